/*
 * Resumes the banner view that owns the receiver, three seconds after an install broadcast.
 */
package com.mm1373231892.android;

class InstallReceiverResumeTask implements Runnable 
{
	final BannerInstallReceiver receiver;
	
	InstallReceiverResumeTask(BannerInstallReceiver receiver)
	{
		this.receiver=receiver;
	}
	
	@Override
	public void run() 
	{
		receiver.owner.resume();
	}

}
