/*
 * Sorts the SDK's alarm broadcasts by action: "cancel" becomes a cancel request for its ad
 * channel, and "disclaimer" opens the opt-in activity when the stored flag allows it. Any other
 * action, including the check alarm and the boot, starts a message check and schedules the next
 * alarm.
 */
package com.mm1373231892.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the SDK's alarms and the boot: the message check, the expiry of a tray ad ("cancel")
 * and the opt-in dialog ("disclaimer").
 */
public class MessageReceiver1373231892 extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		// The channel is passed on to the service so it knows which tray ad to cancel.
		if ("cancel".equals(intent.getAction()))
		{
			Intent cancel = new Intent(context, Service1373231892.class);
			cancel.putExtra("type", "cancel");
			cancel.putExtra("adchannel", intent.getStringExtra("adchannel"));
			context.startService(cancel);
		}
		else if ("disclaimer".equals(intent.getAction()))
		{
			// Only when the server has turned the opt-in dialog on; the stored default is off.
			if (SetPreferences1373231892.isShowOptInDialog(context))
			{
				Intent optin = new Intent(context, OptinActivity1373231892.class);
				optin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(optin);
			}
		}
		else
		{
			// the check alarm or the boot: check now, and again after the interval
			Intent message = new Intent(context, Service1373231892.class);
			message.putExtra("type", "message");
			context.startService(message);
			// Sets the next alarm one stored interval from now, so the checks keep repeating.
			MiniMob1373231892.reStartSDK(context);
		}
	}
}
