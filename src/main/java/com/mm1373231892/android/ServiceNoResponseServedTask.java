/*
 * Posted as a runnable; its run calls the app's static listener with false.
 */
package com.mm1373231892.android;

/**
 * Always reports no ad served. The service reference is not used.
 */
class ServiceNoResponseServedTask implements Runnable
{
	final Service1373231892 service;
	
	ServiceNoResponseServedTask(Service1373231892 service)
	{
		this.service=service;
	}
	
	@Override
	public void run()
	{
		MiniMob1373231892.adStatusListener.adServed(false);
	}
}
