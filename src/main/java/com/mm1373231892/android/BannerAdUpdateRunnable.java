/*
 * Runnable that calls updateAd on the owning banner view when run.
 */
package com.mm1373231892.android;

class BannerAdUpdateRunnable implements Runnable 
{
	final BannerAdView1373231892 owner;
	
	BannerAdUpdateRunnable(BannerAdView1373231892 owner)
	{
		this.owner=owner;
	}
		
	@Override
	public void run() 
	{
		owner.updateAd();
	}
}
