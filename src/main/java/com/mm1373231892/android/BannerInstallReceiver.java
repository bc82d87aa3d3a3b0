/*
 * Listens for the install broadcast and, only while the banner view is in the foreground, resumes
 * the view three seconds later through a task posted on it.
 */
package com.mm1373231892.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BannerInstallReceiver extends BroadcastReceiver 
{

	final BannerAdView1373231892 owner;
	BannerInstallReceiver(BannerAdView1373231892 owner)
	{
		this.owner=owner;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		if("com.pushbox.action.ACTION_INSTALL".equals(intent.getAction()) && owner.mIsInForeground)
		{
			owner.postDelayed(new InstallReceiverResumeTask(this), 3000);
		}
	}
}
