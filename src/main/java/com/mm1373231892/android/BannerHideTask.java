package com.mm1373231892.android;

import java.util.TimerTask;

/**
 * TimerTask subclass for hiding a banner ad.
 *
 */
class BannerHideTask extends TimerTask 
{
    private final BannerAdView1373231892 owner;

    public BannerHideTask(BannerAdView1373231892 owner) 
    {
        this.owner = owner;
    }

    /**
     * When scheduled on a Timer, this runs on the timer's thread, not the UI thread.
     */
    public void run() 
    {
        //hide the ad.
        owner.hideAd();
    }
}
