/*
 * Relays a broadcast into Ads1373231892, keeping its action and all its extras so that onCreate
 * branches on the same action.
 */
package com.mm1373231892.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Shows a dialogue, appwall or interstitial ad when its delivery time comes.
 */
public class DeliveryReceiver1373231892 extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		Intent ad = new Intent(context, Ads1373231892.class);
		ad.setAction(intent.getAction());
		ad.putExtras(intent);
		// A receiver's context is not an activity, so the new activity needs its own task.
		ad.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(ad);
	}
}
