/*
 * Entry point of the SDK and the owner of its alarm. start keeps the application context, reports
 * the install once on a background thread, then posts a refresh to the main thread and sets the
 * check alarm. showAd posts an event runnable; requestAd sends the service a "message" request
 * with the channel, the event and the demo flag. reStartSDK sets one RTC_WAKEUP alarm to
 * MessageReceiver1373231892, and because that receiver calls it again, the checks repeat. The
 * install flag lives in the SDK's shared preferences.
 */
package com.mm1373231892.android;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * The SDK's start: an app calls start(context) once, from its launcher activity.
 */
public class MiniMob1373231892
{
	/** Hears whether an ad that was asked for on a channel was served. */
	public interface AdStatusListener
	{
		void adServed(boolean served);
	}

	/** Set by the app to hear about the ads that it asks for. */
	public static AdStatusListener adStatusListener;
	/** Set by the app to get the server's demo ads. */
	public static boolean demoMode;

	/**
	 * The application context, so no activity is held by this static field.
	 */
	static Context context;
	/**
	 * Bound to the main looper, so posts run on the UI thread whatever thread calls.
	 */
	static final Handler handler = new Handler(Looper.getMainLooper());
	/** True while the install is being reported. */
	static boolean conversionTrackingStarted;

	/**
	 * Reports the install on the first run, then asks for the default ad and schedules the next
	 * check.
	 */
	public static MiniMob1373231892 start(Context ctx)
	{
		context = ctx.getApplicationContext();
		final MiniMob1373231892 mob = new MiniMob1373231892();
		new Thread()
		{
			@Override
			public void run()
			{
				// The stored flag covers later launches; the static flag keeps a second start in
				// the same process from reporting again while the first report runs.
				if (!isInstalled(context) && !conversionTrackingStarted)
				{
					conversionTrackingStarted = true;
					// Runs on this background thread, before the refresh is posted.
					new InstallRunnable().run();
				}
				// Posted only after the install report has finished.
				handler.post(new MiniMobRefreshRunnable(mob));
				reStartSDK(context);
			}
		}.start();
		return mob;
	}

	/**
	 * Asks for an ad on the given channel, for the given event.
	 */
	public void showAd(String adChannel, String event)
	{
		handler.post(new MiniMobEventRunnable(this, adChannel, event));
	}

	void requestAd(String adChannel, String event)
	{
		Intent intent = new Intent(context, Service1373231892.class);
		intent.putExtra("type", "message");
		intent.putExtra("adchannel", adChannel);
		intent.putExtra("event", event);
		// The demo flag is read at the moment of the request.
		intent.putExtra("demo", demoMode);
		context.startService(intent);
	}

	void requestDefaultAd()
	{
		// A null channel with the "applaunch" event asks for the default ad.
		requestAd(null, "applaunch");
	}

	static boolean isInstalled(Context ctx)
	{
		return SetPreferences1373231892.get(ctx).getBoolean("installed", false);
	}

	static void markInstalled(Context ctx)
	{
		// commit writes synchronously before returning.
		SetPreferences1373231892.get(ctx).edit().putBoolean("installed", true).commit();
	}

	static void reStartSDK(Context ctx)
	{
		// Uses the stored interval, which is an hour by default.
		reStartSDK(ctx, SetPreferences1373231892.resetTime(ctx));
	}

	/**
	 * Schedules the next message check.
	 */
	static void reStartSDK(Context ctx, long milliseconds)
	{
		Intent intent = new Intent(ctx, MessageReceiver1373231892.class);
		intent.setAction("message");
		// The same request code and intent each time, with FLAG_UPDATE_CURRENT, so this one alarm
		// is replaced rather than added to; 3600000 ms sets it an hour ahead.
		PendingIntent pi = PendingIntent.getBroadcast(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
		// RTC_WAKEUP fires on wall-clock time and wakes the device.
		am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + milliseconds, pi);
	}

	/**
	 * Starts a message check that carries the user's opt-in choice as its action, or a plain one
	 * when the action is null.
	 */
	static void relaunchWithAction(Context ctx, boolean optIn, String action)
	{
		// optIn is only logged; the choice reaches the service through action.
		Log.i(Constants.TAG, optIn ? "opted in" : "opted out");
		Intent intent = new Intent(ctx, Service1373231892.class);
		intent.putExtra("type", "message");
		intent.putExtra("action", action);
		ctx.startService(intent);
	}
}
