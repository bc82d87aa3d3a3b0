/*
 * Base IntentService that keeps the CPU awake while subclasses do their work in doWakefulWork. A
 * single process-wide, reference-counted partial wake lock is created lazily. Each onStartCommand
 * acquires it, and each handled intent releases it in a finally block, so the count falls back as
 * the queue drains. Intent redelivery is on, so a restarted service gets its pending intents
 * again.
 */
package com.mm1373231892.android;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;

/**
 * Template for implementing a wakeful intent service.
 */
public abstract class WakefulIntentService1373231892 extends IntentService {

	public WakefulIntentService1373231892(String name) 
	{
		super(name);
		setIntentRedelivery(true);
	}

	static final String wakeLockTag = Constants.COM_MINIMOB_ANDROID_WAKEFUL_INTENT_SERVICE;

	private static volatile WakeLock wakeLock = null;

	private static synchronized WakeLock getWakeLock(Context context) 
	{
		if (wakeLock == null) 
		{
			PowerManager pm = (PowerManager)context.
				getSystemService(Context.POWER_SERVICE);

			wakeLock = pm.newWakeLock(PowerManager.
				PARTIAL_WAKE_LOCK, wakeLockTag);

			wakeLock.setReferenceCounted(true);
		}

		return(wakeLock);
	}

	protected abstract void doWakefulWork(Intent intent);

	@Override
	protected final void onHandleIntent(Intent intent) 
	{
		try 
		{
			doWakefulWork(intent);
		} 
		finally 
		{
			WakeLock lock = getWakeLock(getApplicationContext());

			// The isHeld check stops a release once the count has reached zero, which a
			// reference-counted lock would reject with an exception.
			if (lock.isHeld()) 
			{
				lock.release();
			}
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags,
		int startId) 
	{
		WakeLock lock = getWakeLock(getApplicationContext());

		// Each start acquires once, and onHandleIntent releases once for its intent.
		lock.acquire();

		super.onStartCommand(intent, flags, startId);

		return(START_REDELIVER_INTENT);
	}
}
