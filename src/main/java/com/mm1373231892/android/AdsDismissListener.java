package com.mm1373231892.android;

import android.content.DialogInterface;

class AdsDismissListener implements DialogInterface.OnDismissListener
{
	final Ads1373231892 ads;

	AdsDismissListener(Ads1373231892 ads)
	{
		this.ads = ads;
	}
	
	@Override
	public void onDismiss(DialogInterface arg0) 
	{
		// clear web view if any
		try 
		{
			// Each cleanup step has its own guard, so a failure destroying the web view doesn't
			// skip dismissing the progress dialog.
			if(ads.webView != null)
			{
				ads.webView.stopLoading();  
				ads.webView.removeAllViews();
				ads.webView.destroy();
			}
		} 
		catch (Throwable t) {}
		
		// clear progress dialog
		try 
		{
			if(ads.progressDialog != null)
				ads.progressDialog.dismiss();
		}
		catch(Throwable t)
		{
			// fail silently in case of any errors
		}
	}
}
