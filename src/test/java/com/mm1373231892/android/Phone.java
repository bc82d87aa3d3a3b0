/*
 * Plays the device's part for the SDK under Robolectric, which only records the services, alarms
 * and activities the SDK requests. These helpers start them for real: they drain the main looper,
 * run started services, fire due alarms, build launched activities and poll for asynchronous work.
 * Most helpers end by idling the main looper, so work posted by what they ran is done before a
 * test asserts. startSdk and awaitSdkStart rely on the first scheduled alarm marking the end of
 * the SDK's start.
 */
package com.mm1373231892.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import adserver.AdServer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Does the phone's part for the SDK under Robolectric: runs the services it starts and the alarms
 * it sets, beside the stand-in ad server at the manifest's address.
 */
public class Phone
{
	/**
	 * Tests use this base to build the image and callback addresses the SDK fetches. Its port must
	 * match startServer's.
	 */
	static final String SERVER = "http://127.0.0.1:18089/";

	public static AdServer startServer() throws Exception
	{
		// The folder path is relative to the working directory, so tests must run from the module
		// root.
		return new AdServer(18089, new File("src/main/res/drawable"));
	}

	public static Application app()
	{
		return RuntimeEnvironment.getApplication();
	}

	public static void idle()
	{
		// Runs every task already due on the main looper; delayed tasks wait until their time.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs each started service, an intent service to its end, and what they post to the main thread. */
	@SuppressWarnings("unchecked")
	public static void runServices() throws Exception
	{
		Intent intent;
		int id = 0;
		// Idling first lets work that is already posted start its services before the queue is
		// read.
		idle();
		// Each recorded intent is turned into a fresh service instance. Services that service
		// starts are then picked up by the same loop.
		while ((intent = shadowOf(app()).getNextStartedService()) != null)
		{
			Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
			Service service = Robolectric.buildService(type, intent).create().startCommand(0, ++id).get();
			// An intent service handles its intent on its own looper. Draining that looper makes
			// the work finish before the next intent is taken.
			if (service instanceof IntentService)
				shadowOf(serviceLooper((IntentService) service)).idle();
			idle();
		}
	}

	/** The looper on which an intent service handles its intents. */
	static Looper serviceLooper(IntentService service) throws Exception
	{
		// The looper sits in a private framework field and is read by reflection, so this depends
		// on that field's name.
		Field looper = IntentService.class.getDeclaredField("mServiceLooper");
		looper.setAccessible(true);
		return (Looper) looper.get(service);
	}

	/** Fires the alarms due within the next second. */
	public static void fireAlarms()
	{
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
		// The one-second margin also catches alarms set for now, or for a moment after this call.
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms())
			if (alarm.triggerAtTime <= System.currentTimeMillis() + 1000)
				alarms.fireAlarm(alarm);
		idle();
	}

	/** Runs the next message check, as its alarm does. */
	public static void checkMessages() throws Exception
	{
		// Sends the receiver the same "message" action that the scheduled check alarm carries.
		app().sendBroadcast(new Intent("message", null, app(), MessageReceiver1373231892.class));
		runServices();
	}

	/** Creates and shows the activity that was started last, with its intent. */
	public static <T extends Activity> T launched(Class<T> type)
	{
		Intent intent = shadowOf(app()).getNextStartedActivity();
		// Fails unless the last started activity has the expected type. Reading it also removes it
		// from the recorded queue.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Waits up to ten seconds until it is done, running the main thread's work meanwhile. */
	public static void await(BooleanSupplier done) throws InterruptedException
	{
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean())
		{
			// The deadline is checked before each sleep, so a condition that never holds fails
			// after ten seconds instead of hanging.
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			idle();
		}
	}

	/** Waits for the dialog that an activity shows once its image is loaded. */
	static AlertDialog awaitDialog() throws Exception
	{
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Starts the SDK as the app does, and runs it until it has asked for the default ad. */
	public static void startSdk() throws Exception
	{
		MiniMob1373231892.start(app());
		awaitSdkStart();
	}

	/** Waits until the SDK's start has scheduled its next check, its last step, then runs what it started. */
	public static void awaitSdkStart() throws Exception
	{
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
		// Polling with sleeps gives work on other threads time to finish. Once the alarm appears,
		// runServices drains what the start queued.
		await(() -> alarms.peekNextScheduledAlarm() != null);
		runServices();
	}
}
