/*
 * Reports an ad as served to the global status listener unless the message id is a multiple of 13,
 * so 14 gives true and 39 gives false.
 */
package com.mm1373231892.android;

class ServiceMessageIdTask implements Runnable
{
	final Service1373231892 service;
	final long messageId;
	
	ServiceMessageIdTask(Service1373231892 service, long messageId)
	{
		this.service=service;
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
