/*
 * Dialog click handler that finishes the given ad activity for any button, whichever one was
 * pressed.
 */
package com.mm1373231892.android;

import android.content.DialogInterface;

class AdsFinishClickListener implements DialogInterface.OnClickListener
{
	final Ads1373231892 ads;

	AdsFinishClickListener(Ads1373231892 ads)
	{
		this.ads = ads;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		ads.finish();
	}
}
