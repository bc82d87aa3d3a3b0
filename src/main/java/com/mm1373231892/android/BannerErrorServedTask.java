/*
 * Tells the global status listener that no ad was served after a failed banner fetch.
 */
package com.mm1373231892.android;

class BannerErrorServedTask implements Runnable
{
	final BannerMessageFetchTask owner;
	
	BannerErrorServedTask(BannerMessageFetchTask owner)
	{
		this.owner=owner;
	}
	
	@Override
	public void run()
	{
		MiniMob1373231892.adStatusListener.adServed(false);
	}
}
