package com.mm1373231892.android;

/**
 * Reports no ad served when the server returned no entity.
 */
class BannerDemoAdServedTask implements Runnable
{
	final BannerMessageFetchTask owner;
	
	BannerDemoAdServedTask(BannerMessageFetchTask owner)
	{
		this.owner=owner;
	}
	
	@Override
	public void run()
	{
		MiniMob1373231892.adStatusListener.adServed(false);
	}
}
