/*
 * Reports not served when the server reply lacked the nextmessagecheck and host words.
 */
package com.mm1373231892.android;

class BannerNoAdServedTask implements Runnable
{
	final BannerMessageFetchTask owner;
	
	BannerNoAdServedTask(BannerMessageFetchTask owner)
	{
		this.owner=owner;
	}
	
	@Override
	public void run()
	{
		MiniMob1373231892.adStatusListener.adServed(false);
	}
}
