/*
 * Posted as a runnable; owner is kept, but run calls only the app's static listener with false.
 */
package com.mm1373231892.android;

/**
 * Reports no ad served when the server returned no entity.
 */
class BannerNoResponseServedTask implements Runnable
{
	final BannerMessageFetchTask owner;
	
	BannerNoResponseServedTask(BannerMessageFetchTask owner)
	{
		this.owner=owner;
	}
	
	@Override
	public void run()
	{
		MiniMob1373231892.adStatusListener.adServed(false);
	}
}
