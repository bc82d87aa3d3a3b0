/*
 * Dismisses the opt-in activity's dialog if there is one, then finishes the activity in either
 * case.
 */
package com.mm1373231892.android;

class OptinDismissRunnable implements Runnable
{
	final OptinActivity1373231892 activity;
	OptinDismissRunnable(OptinActivity1373231892 activity)
	{
		this.activity=activity;
	}
	
	@Override
	public void run() 
	{
		if(activity.dialog!=null) 
			activity.dialog.dismiss();
		activity.finish();
	}
}
