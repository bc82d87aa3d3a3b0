/*
 * Reports a banner to the global status listener as served unless the message id is a multiple of
 * 13, so 27 gives true and 26 gives false.
 */
package com.mm1373231892.android;

class BannerAdServedWithIdTask implements Runnable
{
	final BannerMessageFetchTask owner;
	final long messageId;
	
	BannerAdServedWithIdTask(BannerMessageFetchTask owner, long messageId)
	{
		this.owner=owner;
		this.messageId=messageId;
	}
	
	@Override
	public void run()
	{
		if(messageId%13!=0)
		{
			MiniMob1373231892.adStatusListener.adServed(true);
		}
		else
		{
			MiniMob1373231892.adStatusListener.adServed(false);
		}
	}
}
