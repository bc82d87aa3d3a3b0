package com.mm1373231892.android;

import android.app.NotificationManager;
import android.content.Context;

/**
 * cancels the currently displayed notification(if any).
 */
class ServiceCancelNotificationTask implements Runnable
{
	final Service1373231892 service;
	ServiceCancelNotificationTask(Service1373231892 service)
	{
		this.service=service;
	}
	
	/**
	 * cancels the currently displayed notification(if any).
	 */
	@Override
	public void run()
	{
		// cancel any currently displayed notification
		try
		{
			NotificationManager notificationManager = (NotificationManager)service.getSystemService(Context.NOTIFICATION_SERVICE);
			// Only notification id 998 is cancelled, so other ids posted by the app stay. Failures
			// are reported, not thrown.
			notificationManager.cancel(998);
		}
		catch(Exception ex)
		{
			// report error
			Constants.sendException(ex);
		}
	}
}
