/*
 * Reports not served to the global status listener when the reply named a non-banner channel.
 */
package com.mm1373231892.android;

class BannerNextCheckServedTask implements Runnable
{
	final BannerMessageFetchTask owner;
	
	BannerNextCheckServedTask(BannerMessageFetchTask owner)
	{
		this.owner=owner;
	}
	
	@Override
	public void run()
	{
		MiniMob1373231892.adStatusListener.adServed(false);
	}
}
