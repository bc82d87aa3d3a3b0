package com.mm1373231892.android;

import android.view.View;

class OptinOptInClickListener implements View.OnClickListener
{
	final OptinActivity1373231892.OptinDialog dialog;
	OptinOptInClickListener(OptinActivity1373231892.OptinDialog dialog)
	{
		this.dialog=dialog;
	}
	
	@Override
	public void onClick(View arg0) 
	{
		// The dialog is dismissed before the connectivity check. Offline, the relaunch carries no
		// action, so the opt-in is not sent.
		try
		{
			// dismiss the dialog
			dialog.dismiss();
			
			// check for internet
			if(Constants.checkInternetConnection(dialog.context))
			{
				// re-launch with the optin action
				MiniMob1373231892.relaunchWithAction(dialog.activity.getApplicationContext(),true, "optin");
				// finish the optin activity
				dialog.activity.finish();
			}
			else
			{
				//re-launch with no action
				MiniMob1373231892.relaunchWithAction(dialog.activity.getApplicationContext(),true, null);
				dialog.activity.finish();
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
