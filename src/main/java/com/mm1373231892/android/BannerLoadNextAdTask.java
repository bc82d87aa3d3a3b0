package com.mm1373231892.android;

import java.util.TimerTask;

/**
 * TimerTask subclass for retrieving a new banner ad.
 *
 */
class BannerLoadNextAdTask extends TimerTask 
{

    private final BannerAdView1373231892 owner;

    public BannerLoadNextAdTask(BannerAdView1373231892 owner) 
    {
        this.owner = owner;
    }

    /**
     * When scheduled on a Timer, loadNextAd is called from the timer's thread.
     */
    public void run() 
    {
        //retrieve ad.
        owner.loadNextAd();
    }
}
