/*
 * Handles the opt-out button. With a connection it sets the static opt-out tag, dismisses the
 * dialog and relaunches with the optout action; without one it dismisses and relaunches with no
 * action. Both paths pass false to relaunchWithAction and finish the activity, and any exception
 * is only printed.
 */
package com.mm1373231892.android;

import android.view.View;

class OptinOptOutClickListener implements View.OnClickListener
{
	final OptinActivity1373231892.OptinDialog dialog;
	OptinOptOutClickListener(OptinActivity1373231892.OptinDialog dialog)
	{
		this.dialog=dialog;
	}
	
	@Override
	public void onClick(View arg0) 
	{
		try
		{
			// check for internet
			if(Constants.checkInternetConnection(dialog.activity))
			{
				// dismiss dialog
				OptinActivity1373231892.optOutTag="optout";
				dialog.dismiss();
				//re-launch app
				MiniMob1373231892.relaunchWithAction(dialog.activity.getApplicationContext(),false, "optout");
				//finish the optin activity
				dialog.activity.finish();
			}
			else
			{
				//re-launch without a re-check of optin/optout
				dialog.dismiss();
				MiniMob1373231892.relaunchWithAction(dialog.activity.getApplicationContext(),false, null);
				dialog.activity.finish();
			}
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
