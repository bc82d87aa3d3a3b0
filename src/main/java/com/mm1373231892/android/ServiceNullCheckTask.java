/*
 * Reports the served state from whether a message was supplied: a null message reports false, and
 * any non-null string reports true.
 */
package com.mm1373231892.android;

class ServiceNullCheckTask implements Runnable
{
	final Service1373231892 service;
	final String message;
	
	ServiceNullCheckTask(Service1373231892 service, String message)
	{
		this.service=service;
		this.message=message;
	}
	
	@Override
	public void run()
	{
		if(message==null)
		{
			MiniMob1373231892.adStatusListener.adServed(false);
		}
		else
		{
			MiniMob1373231892.adStatusListener.adServed(true);
		}
		
	}
}
