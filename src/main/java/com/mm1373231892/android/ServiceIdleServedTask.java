/*
 * When run, reports not served to the global status listener.
 */
package com.mm1373231892.android;

class ServiceIdleServedTask implements Runnable
{
	final Service1373231892 service;
	
	ServiceIdleServedTask(Service1373231892 service)
	{
		this.service=service;
	}
	
	@Override
	public void run()
	{
		MiniMob1373231892.adStatusListener.adServed(false);
	}
}
