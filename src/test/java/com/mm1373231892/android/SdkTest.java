/*
 * End-to-end Robolectric tests of the ad SDK inside the camera app. Each test queues JSON replies
 * on the shared server, then checks what the SDK did: requests sent, notifications, broadcasts,
 * alarms, started activities and dialogs. A typical test runs Phone.startSdk so that the install
 * report and first fetch happen. It then moves the flow on by firing alarms, building launched
 * activities or calling checkMessages, each of which takes the next queued reply. Queued ads,
 * recorded requests and the conversion-tracking flag are reset before every test, so request
 * indexes count from that test's own start.
 */
package com.mm1373231892.android;

import static com.mm1373231892.android.Phone.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.PowerManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adserver.AdServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import us.lanbero.ghost.camera.hd.free.MainActivity;
import us.lanbero.ghost.camera.hd.free.R;

@RunWith(RobolectricTestRunner.class)
public class SdkTest
{
	static AdServer server;

	@BeforeClass
	public static void startServer() throws Exception
	{
		server = Phone.startServer();
	}

	@AfterClass
	public static void stopServer()
	{
		server.stop();
	}

	@Before
	public void clear()
	{
		server.ads.clear();
		server.requests.clear();
		// The flag is static and would otherwise keep its value from an earlier test.
		MiniMob1373231892.conversionTrackingStarted = false;
	}

	static NotificationManager notifications()
	{
		return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	static List<ShadowAlarmManager.ScheduledAlarm> alarms()
	{
		return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
	}

	@Test
	public void appStartReportsTheInstallThenAsksForTheDefaultAd() throws Exception
	{
		// Creating the main activity is enough to start the SDK. The wait then drains the install
		// report and the first fetch.
		Robolectric.buildActivity(MainActivity.class).create();
		Phone.awaitSdkStart();
		// Requests are recorded as method, action name and form body. Index 0 is therefore the
		// install report and index 1 the first fetch.
		assertTrue(server.requests.get(0).startsWith("POST install package=us.lanbero.ghost.camera.hd.free&installid="));
		assertTrue(server.requests.get(1).startsWith("POST getmessage "));
		assertTrue(server.requests.get(1).contains("&event=applaunch&"));
		assertEquals(Phone.SERVER, SetPreferences1373231892.getHost(app()));
		// With no nextmessagecheck in any reply, the check interval is an hour.
		assertEquals(3600000L, SetPreferences1373231892.resetTime(app()));
		assertEquals("com.pushbox.action.ACTION_INSTALL", shadowOf(app()).getBroadcastIntents().get(0).getAction());
		ShadowAlarmManager.ScheduledAlarm check = alarms().get(0);
		assertEquals("message", shadowOf(check.operation).getSavedIntent().getAction());
		// The 5000 ms tolerance absorbs the time the start took.
		assertEquals(System.currentTimeMillis() + 3600000L, check.triggerAtTime, 5000);
	}

	@Test
	public void trayAdPostsItsNotificationUntilItExpires() throws Exception
	{
		server.ads.add("{\"adchannel\":\"tray\",\"adtype\":\"web\",\"creativeid\":\"7\",\"title\":\"Hi\",\"text\":\"A game\",\"footer\":\"Ad\","
				+ "\"url\":\"http://example.com/game\",\"imageurl\":\"" + Phone.SERVER + "images/ic_launcher.png\",\"expirytime\":\"60\"}");
		Phone.startSdk();
		// Tray ads are posted under notification id 998, which the later tray tests also read.
		Notification tray = shadowOf(notifications()).getNotification(998);
		assertEquals(R.layout.minimob_notify, tray.contentView.getLayoutId());
		// Tapping the notification goes through the Ads activity, carrying the target in its url
		// extra, rather than straight to the browser.
		Intent open = shadowOf(tray.contentIntent).getSavedIntent();
		assertEquals(Ads1373231892.class.getName(), open.getComponent().getClassName());
		assertEquals("http://example.com/game", open.getStringExtra("url"));
		assertTrue(server.requests.contains("GET /images/ic_launcher.png"));
		// The tracking report that a shown ad sends comes last, after its image was fetched.
		assertTrue(server.requests.get(server.requests.size() - 1).startsWith("POST tracking "));
		assertTrue(server.requests.get(server.requests.size() - 1).contains("&creativeid=7&"));

		ShadowAlarmManager.ScheduledAlarm expiry = alarms().get(0);
		// expirytime 60 sets a "cancel" alarm 60 seconds ahead. Firing it and running the services
		// removes the notification.
		assertEquals("cancel", shadowOf(expiry.operation).getSavedIntent().getAction());
		assertEquals(System.currentTimeMillis() + 60000, expiry.triggerAtTime, 5000);
		shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).fireAlarm(expiry);
		Phone.runServices();
		assertNull(shadowOf(notifications()).getNotification(998));
	}

	static String last()
	{
		return server.requests.get(server.requests.size() - 1);
	}

	/**
	 * A reusable JSON fragment pointing imageurl at an image the server serves from the drawable
	 * folder.
	 */
	static final String IMAGE = "\"imageurl\":\"" + Phone.SERVER + "images/ic_launcher.png\"";

	@Test
	public void dialogueAdShowsItsDialogAndOpensTheAd() throws Exception
	{
		server.ads.add("{\"adchannel\":\"dialogue\",\"adtype\":\"web\",\"creativeid\":\"8\",\"title\":\"New game\",\"text\":\"Play it now\","
				+ "\"actionBtn\":\"Play\",\"url\":\"http://example.com/play\"," + IMAGE + "}");
		Phone.startSdk();
		// A dialogue ad is not shown during the fetch. An alarm due at once starts the Ads
		// activity, which shows the dialog once the image is loaded.
		Phone.fireAlarms();
		Phone.launched(Ads1373231892.class);
		AlertDialog dialog = Phone.awaitDialog();
		assertEquals("New game", shadowOf(dialog).getTitle());
		assertEquals("Play it now", shadowOf(dialog).getMessage());
		assertEquals("Dismiss", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		// The positive button opens the ad's url with ACTION_VIEW and queues the click report that
		// runServices then sends.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Phone.idle();
		Intent open = shadowOf(app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("http://example.com/play", open.getDataString());
		Phone.runServices();
		assertTrue(last().startsWith("POST clicked ") && last().contains("&creativeid=8&"));
	}

	@Test
	public void iconAdAddsItsShortcutAndDropRemovesIt() throws Exception
	{
		String icon = "{\"adchannel\":\"icon\",\"adtype\":\"web\",\"creativeid\":\"9\",\"title\":\"Game\",\"url\":\"http://example.com/g\"," + IMAGE;
		// The start's fetch takes the first reply and adds the shortcut. The next check takes the
		// copy with drop set and removes the shortcut.
		server.ads.add(icon + "}");
		server.ads.add(icon + ",\"drop\":\"1\"}");
		Phone.startSdk();
		List<Intent> broadcasts = shadowOf(app()).getBroadcastIntents();
		Intent added = broadcasts.get(broadcasts.size() - 1);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", added.getAction());
		assertEquals("Game", added.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Intent shortcut = added.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(Ads1373231892.class.getName(), shortcut.getComponent().getClassName());
		assertEquals("http://example.com/g", shortcut.getStringExtra("url"));
		// Adding the shortcut is reported like a shown ad.
		assertTrue(last().startsWith("POST tracking "));

		Phone.checkMessages();
		broadcasts = shadowOf(app()).getBroadcastIntents();
		assertEquals("com.android.launcher.action.UNINSTALL_SHORTCUT", broadcasts.get(broadcasts.size() - 1).getAction());
	}

	@Test
	public void dropCancelsTheTrayAd() throws Exception
	{
		String tray = "{\"adchannel\":\"tray\",\"adtype\":\"call\",\"creativeid\":\"5\",\"title\":\"Call us\",\"phonenumber\":\"555\"";
		server.ads.add(tray + "}");
		server.ads.add(tray + ",\"drop\":\"1\"}");
		Phone.startSdk();
		assertNotNull(shadowOf(notifications()).getNotification(998));
		// The next check takes the copy with drop set and cancels notification 998.
		Phone.checkMessages();
		assertNull(shadowOf(notifications()).getNotification(998));
	}

	@Test
	public void aQueuedRequestRunsUnderTheWakeLock() throws Exception
	{
		// The service is only created and its looper paused, so both start commands queue up
		// before either runs.
		Service1373231892 service = Robolectric.buildService(Service1373231892.class).create().get();
		Looper looper = Phone.serviceLooper(service);
		shadowOf(looper).pause();
		Intent cancel = new Intent(app(), Service1373231892.class).putExtra("type", "cancel").putExtra("adchannel", "tray");
		service.onStartCommand(cancel, 0, 1);
		service.onStartCommand(cancel, 0, 2);
		// The wake lock is a static field of the wakeful base class and is read by reflection.
		Field field = WakefulIntentService1373231892.class.getDeclaredField("wakeLock");
		field.setAccessible(true);
		PowerManager.WakeLock lock = (PowerManager.WakeLock) field.get(null);
		// After the first of the two queued intents is handled, the lock is still held for the
		// second. It is released only once the queue is empty.
		shadowOf(looper).runOneTask();
		assertTrue(lock.isHeld());
		shadowOf(looper).runOneTask();
		assertFalse(lock.isHeld());
	}

	@Test
	public void adClicksOpenTheDialerComposerOrTargetAndAreReported() throws Exception
	{
		// direct set to 1 makes a tap dial straight away, without a confirmation.
		server.ads.add("{\"adchannel\":\"tray\",\"adtype\":\"call\",\"creativeid\":\"11\",\"title\":\"Call us\",\"phonenumber\":\"555123\",\"direct\":\"1\"}");
		Phone.startSdk();
		// Sending the notification's pending intent records the Ads activity start that launched
		// then builds.
		shadowOf(notifications()).getNotification(998).contentIntent.send();
		Phone.launched(Ads1373231892.class);
		Intent dial = shadowOf(app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:555123", dial.getDataString());
		Phone.runServices();
		assertTrue(last().startsWith("POST clicked ") && last().contains("&creativeid=11&"));
		// A click also stores its time in the preferences.
		assertTrue(SetPreferences1373231892.getTimeOfClick(app()).length() > 0);

		// without direct, the user is asked first
		Intent sms = new Intent("sms", null, app(), Ads1373231892.class).putExtra("phonenumber", "555").putExtra("smsbody", "WIN").putExtra("creativeid", "12");
		// Without direct, an sms action shows a confirmation dialog and starts nothing until its
		// positive button is pressed.
		Robolectric.buildActivity(Ads1373231892.class, sms).setup();
		assertNull(shadowOf(app()).getNextStartedActivity());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Phone.idle();
		Intent compose = shadowOf(app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, compose.getAction());
		assertEquals("smsto:555", compose.getDataString());
		assertEquals("WIN", compose.getStringExtra("sms_body"));

		// An intent ad builds the started intent from extras. target becomes the action, package
		// the package, each pair in the JSON array a string extra, and flags is read as an
		// integer.
		Intent target = new Intent("intent", null, app(), Ads1373231892.class).putExtra("target", "com.example.PLAY").putExtra("package", "com.example")
				.putExtra("extras", "[{\"level\":\"3\"}]").putExtra("flags", "32768").putExtra("creativeid", "13");
		Robolectric.buildActivity(Ads1373231892.class, target).setup();
		Intent started = shadowOf(app()).getNextStartedActivity();
		assertEquals("com.example.PLAY", started.getAction());
		assertEquals("com.example", started.getPackage());
		assertEquals("3", started.getStringExtra("level"));
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
	}

	@Test
	public void optInDialogRelaunchesWithTheChoice() throws Exception
	{
		server.ads.add("{\"showoptindialog\":\"true\",\"optindialogtext\":\"Allow ads?\"}");
		Phone.startSdk();
		Phone.fireAlarms();
		OptinActivity1373231892 optin = Phone.launched(OptinActivity1373231892.class);
		// The dialog's own layout is the first child of its content view. The text is at index 0,
		// and the two choices are at 1 and 2.
		ViewGroup content = (ViewGroup) ((ViewGroup) optin.dialog.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("Allow ads?", ((TextView) content.getChildAt(0)).getText().toString());
		// Picking a choice finishes the activity and queues the optin request that runServices
		// sends.
		content.getChildAt(1).performClick();
		assertTrue(optin.isFinishing());
		Phone.runServices();
		assertTrue(last().startsWith("POST optin "));

		// offline, the choice is not sent
		ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network counts as offline. The choice at index 2 then sends no optin
		// request, the last request stays a getmessage, and optOutTag stays null.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		optin = Robolectric.buildActivity(OptinActivity1373231892.class).setup().get();
		((ViewGroup) ((ViewGroup) optin.dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2).performClick();
		Phone.runServices();
		assertTrue(last().startsWith("POST getmessage "));
		assertNull(OptinActivity1373231892.optOutTag);
	}

	@Test
	public void submitDataTaskHandsTheBodyOrNullToItsListener() throws Exception
	{
		final List<String> bodies = new ArrayList<String>();
		AsyncTaskCompleteListener1373231892 listener = new AsyncTaskCompleteListener1373231892()
		{
			@Override
			public void onTaskComplete(String result)
			{
				bodies.add(result);
			}
		};
		List<NameValuePair> pairs = SetPreferences1373231892.setValues(app());
		// The action pair is inserted before the last pair setValues returns, so that last pair
		// stays at the end. The action becomes the name shown after POST.
		pairs.add(pairs.size() - 1, new BasicNameValuePair("action", "event"));
		new SubmitDataTask1373231892(app(), listener).execute(pairs);
		Phone.await(() -> bodies.size() == 1);
		// The server's empty-object reply reaches onTaskComplete as its raw body.
		assertEquals("{}", bodies.get(0));
		assertTrue(last().startsWith("POST event "));

		// With the host moved to an address where the request fails, the listener gets null
		// instead of a body.
		SetPreferences1373231892.setHost("http://127.0.0.1:9/", app());
		new SubmitDataTask1373231892(app(), listener).execute(pairs);
		Phone.await(() -> bodies.size() == 2);
		assertNull(bodies.get(1));
	}

	@Test
	public void listenerHearsWhetherAnAdWasServed() throws Exception
	{
		final List<Boolean> served = new ArrayList<Boolean>();
		MiniMob1373231892.adStatusListener = new MiniMob1373231892.AdStatusListener()
		{
			@Override
			public void adServed(boolean ad)
			{
				served.add(ad);
			}
		};
		// The start's fetch takes the first reply and each showAd the next; the third showAd finds
		// nothing queued. That gives the four results the listener hears, in order.
		server.ads.add("{\"messageid\":\"27\"}");
		server.ads.add("{\"messageid\":\"26\"}");
		server.ads.add("{\"adchannel\":\"tray\"}");
		MiniMob1373231892 mob = MiniMob1373231892.start(app());
		Phone.awaitSdkStart();
		for (int i = 0; i < 3; i++)
		{
			mob.showAd("tray", "levelup");
			Phone.runServices();
		}
		// The listener is static, and clearing it keeps it from hearing later tests.
		MiniMob1373231892.adStatusListener = null;
		assertEquals(Arrays.asList(true, false, true, false), served);
		assertTrue(last().contains("&adchannel=tray&event=levelup&"));
	}

	@Test
	public void nextCheckFollowsTheServerOrWaitsAnHourWithoutIt() throws Exception
	{
		// nextmessagecheck 120 sets the interval to 120000 ms. The following check, with nothing
		// queued, falls back to an hour.
		server.ads.add("{\"nextmessagecheck\":\"120\"}");
		Phone.startSdk();
		assertEquals(120000L, SetPreferences1373231892.resetTime(app()));
		assertEquals(System.currentTimeMillis() + 120000, alarms().get(0).triggerAtTime, 5000);
		Phone.checkMessages();
		assertEquals(System.currentTimeMillis() + 3600000, alarms().get(0).triggerAtTime, 5000);
	}

	@Test
	public void trayBannerAppwallAndInterstitialAdsShow() throws Exception
	{
		server.ads.add("{\"adchannel\":\"traybanner\",\"adtype\":\"web\",\"creativeid\":\"20\",\"footer\":\"Sponsored\",\"url\":\"http://example.com/b\"," + IMAGE + "}");
		server.ads.add("{\"adchannel\":\"appwall\",\"url\":\"http://example.com/wall\",\"expirytime\":\"30\",\"callbackurl\":\"" + Phone.SERVER + "seen\"}");
		server.ads.add("{\"adchannel\":\"interstitialbannerimage\",\"adtype\":\"web\",\"creativeid\":\"21\",\"url\":\"http://example.com/i\","
				+ "\"bannerimageurl\":\"" + Phone.SERVER + "images/logo.png\"}");
		Phone.startSdk();
		// Applying the remote views inflates the notification's layout, so its views can be
		// checked.
		View banner = shadowOf(notifications()).getNotification(998).contentView.apply(app(), null);
		assertEquals(View.VISIBLE, banner.findViewById(R.id.image).getVisibility());
		assertEquals("Sponsored", ((TextView) banner.findViewById(R.id.footer)).getText().toString());
		assertEquals(View.GONE, banner.findViewById(R.id.title).getVisibility());

		// Each checkMessages takes the next queued reply. The appwall, and later the interstitial,
		// is shown by an alarm due at once.
		Phone.checkMessages();
		Phone.fireAlarms();
		Ads1373231892 wall = Phone.launched(Ads1373231892.class);
		assertEquals("http://example.com/wall", shadowOf(wall.webView).getLastLoadedUrl());
		Phone.runServices();
		// Loading the wall fetches its callbackurl, which the server records as a GET of that
		// path.
		assertEquals("GET /seen", last());
		// Advancing the main looper by 30 seconds, the appwall's expirytime, finishes the
		// activity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertTrue(wall.isFinishing());

		Phone.checkMessages();
		Phone.fireAlarms();
		Ads1373231892 interstitial = Phone.launched(Ads1373231892.class);
		View screen = interstitial.getWindow().getDecorView();
		// A down and an up 2 pixels apart count as a tap anywhere on the interstitial. The tap
		// opens the ad through the "web" action and closes the interstitial.
		screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 12, 10, 0));
		Intent open = shadowOf(app()).getNextStartedActivity();
		assertEquals("web", open.getAction());
		assertEquals("http://example.com/i", open.getStringExtra("url"));
		assertTrue(interstitial.isFinishing());
	}
}
