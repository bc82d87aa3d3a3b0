/*
 * Turns intents delivered to this wakeful service into exchanges with an ad server, and turns the
 * server's JSON replies into ads. doWakefulWork reads the "type" extra and then does one of four
 * things: cancels the tray notification, sends click or tracking reports, requests a callback URL,
 * or handles "message". For "message" it reports the install first and fetches messages once the
 * app is marked installed. Both network paths pass the reply text to parseJson. parseJson stores
 * polling, host and opt-in settings in SetPreferences1373231892, then builds a home-screen
 * shortcut, posts a status-bar notification with id 998, or sets an alarm that later broadcasts a
 * dialogue, app wall or interstitial to DeliveryReceiver1373231892. Failures are reported through
 * Constants.sendException, and the SDK is re-armed with MiniMob1373231892.reStartSDK, mostly one
 * hour out.
 */
package com.mm1373231892.android;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Almost all lasting state lives in SetPreferences1373231892 and static members, not in instance
 * fields, so each intent is handled from stored preferences plus its own extras. parseJson is
 * synchronized, so two replies handled on the same instance never interleave their preference
 * writes, alarms or updates to notification 998.
 */
public class Service1373231892 extends WakefulIntentService1373231892 {
	private boolean started;
	/**
	 * A single Runnable, built once with this service, that the tray and traybanner branches post
	 * to the main looper when a reply carries drop "1". Every drop posts this same instance
	 * instead of creating a new task object.
	 */
	private Runnable dropRunnable = new ServiceCancelNotificationTask(this);
	/**
	 * Posts the pairs through HttpPostData1373231892.postData, reads the reply to its end, and
	 * logs it with Constants.LogNetworkServer. Returns true whenever an entity came back and could
	 * be read, whatever its content. Returns false in three cases: postData returned null, an
	 * IOException occurred (also reported via sendException), or any other Throwable was thrown
	 * (swallowed). The callers in this class ignore the result, so a lost click or tracking report
	 * is not retried here.
	 */
	public static boolean SubmitDataTask1373231892(final Context ctx, final List pairs) {
		try {
			final HttpEntity entity = HttpPostData1373231892.postData(pairs, ctx);
			if (entity != null) {
				final InputStream contentStream = entity.getContent();
				StringBuffer buffer = new StringBuffer();
				// read() returns -1 only at end of stream, so the loop stops exactly when the body
				// is used up. Each byte becomes one char, so a 3-byte ASCII body gives a 3-char
				// string, and a multi-byte UTF-8 character turns into several chars.
				for (;;) {
					final int b = contentStream.read();
					if (b == -1) {
						break;
					}
					buffer.append((char) b);
				}
				Constants.LogNetworkServer(buffer.toString(), ctx);
				return true;
			}
		} catch (IOException e) {
			Constants.sendException(e);
		} catch (final Throwable te) {
		}
		return false;
	}
	/**
	 * Static, so the latest "type" extra is shared by every instance and by other classes in the
	 * package. doWakefulWork overwrites it at the start of each intent, before branching on it.
	 */
	static protected String _type = null;
	/**
	 * Finds the host app's generated R$layout class by reflection and reads its static int field
	 * minimob_notify, so the notification layout can live in the embedding app. Returns 0 when the
	 * class or the field is absent. The notification builders treat 0 as "no custom layout": tray
	 * ads fall back to the platform view, and traybanner ads return without notifying.
	 */
	static int getNotifyLayout(final Context ctx) {
		int layout = 0;
		try {
			// getInt is passed the Class object. For a static field the instance argument is
			// ignored, so any value would do.
			Class<?> layoutClass = Class.forName(ctx.getPackageName() + ".R$layout");
			layout = layoutClass.getField("minimob_notify").getInt(layoutClass);
		} catch (NoSuchFieldException e) {
			// A missing field logs the Constants message at error level. A missing R$layout class
			// raises ClassNotFoundException instead; the generic handler below prints that, and
			// the method also returns 0.
			Log.e("info", Constants.REQUIRED_MINIMOB_NOTIFY_XML_FILE_NOT_FOUND_IN_LAYOUT_FOLDER_PLEASE_ADD);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return layout;
	}
	/**
	 * Returns its last argument unchanged; the context, name and intent play no part. The shortcut
	 * branches call it with false before installing, so their pre-check always passes. They call
	 * it with true afterwards, so the tracking report after an install always runs.
	 */
	static boolean shortcutExists(final Context ctx, final String name, final Intent intent, final boolean exists) {
		return exists;
	}
	/**
	 * Public no-argument constructor, which the platform needs in order to instantiate a declared
	 * service. It gives the parent the worker name "PushService".
	 */
	public Service1373231892() {
		super("PushService");
	}
	/**
	 * Lets a subclass or caller choose the worker name passed to the parent.
	 */
	public Service1373231892(String name) {
		super(name);
	}
	/**
	 * Reads the key as text and parses it in base 16, so "00FF00" gives 65280 and "FF0000" gives
	 * 16711680. Any parse failure returns defaultValue. This includes text with a "#" prefix and
	 * eight-digit values above 7FFFFFFF such as "FF00FF00", which overflow int parsing.
	 */
	private int getOptionalHexInt(JSONObject msg, String key, int defaultValue) {
		String value = getOptional(msg, key, "" + defaultValue);
		try {
			return Integer.parseInt(value, 16);
		} catch (final Throwable t) {
			return defaultValue;
		}
	}
	/**
	 * With the key absent, getOptional supplies the default's decimal text, which parses back to
	 * defaultValue. A JSON number arrives as text through getString, so 900 becomes "900" and
	 * parses. Non-numeric text such as "900ms" also returns defaultValue.
	 */
	private int getOptionalInt(JSONObject msg, String key, int defaultValue) {
		String value = getOptional(msg, key, "" + defaultValue);
		try {
			return Integer.parseInt(value);
		} catch (final Throwable t) {
			return defaultValue;
		}
	}
	/**
	 * Rebuilds exactly the PendingIntent that scheduleAlarm registers: same receiver class, action
	 * "cancel" and request code 0. AlarmManager matches alarms by PendingIntent equality, which
	 * ignores extras, so this removes any pending expiry alarm left by an earlier tray ad. When
	 * none is pending, nothing happens.
	 */
	private void cancelAlarm() {
		final Intent intent = new Intent(this, MessageReceiver1373231892.class);
		intent.setAction("cancel");
		intent.putExtra("adchannel", "tray");
		final PendingIntent pi = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		final AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		mgr.cancel(pi);
	}
	/**
	 * Parses both strings with the same pattern and the default time zone, so the zone cancels out
	 * and the result is time minus now in milliseconds. Example: a time ten minutes after now
	 * gives 600000, and one thirty seconds before gives -30000. If either string fails to parse,
	 * the result is 0, which every caller treats as "deliver now".
	 */
	private long timeDifference(String time, String now) {
		try {
			// Each call creates fresh formatters, so no SimpleDateFormat instance is shared
			// between calls; the class is not thread-safe.
			final Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(time);
			final Date date2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(now);
			return date.getTime() - date2.getTime();
		} catch (final ParseException e) {
			return 0;
		}
	}
	/**
	 * Sets a one-shot RTC_WAKEUP alarm that broadcasts the "cancel" intent with adchannel "tray".
	 * For 300 seconds it fires at currentTimeMillis() + 300000. The PendingIntent equals the one
	 * from any earlier call, so FLAG_UPDATE_CURRENT reuses it and set replaces the earlier alarm.
	 * At most one expiry is therefore pending: the one for the latest tray ad.
	 */
	private void scheduleAlarm(int seconds) {
		final Intent intent = new Intent(this, MessageReceiver1373231892.class);
		intent.setAction("cancel");
		intent.putExtra("adchannel", "tray");
		final PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		final AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + seconds * 1000, sender);
	}
	/**
	 * Sends an "install" request built from SetPreferences1373231892.setValues plus the optional
	 * event and adchannel pairs. When the reply can be read, it applies the opt-in settings, logs
	 * the text, marks the app installed, broadcasts the install action, and passes the reply to
	 * parseJson. A null reply, or any exception while reading or handling it, leads to reStartSDK
	 * without a delay argument.
	 */
	private void reportInstall(String check, String Channel) {
		List<NameValuePair> nameValuePairs = SetPreferences1373231892.setValues(this);
		// Adding at size() - 1 inserts before the last element, so whatever setValues put last
		// stays last. Every pair added in this class follows the same rule.
		nameValuePairs.add(nameValuePairs.size() - 1, new BasicNameValuePair("action", "install"));
		if (check != null) {
			nameValuePairs.add(nameValuePairs.size() - 1, new BasicNameValuePair("event", check));
		}
		if (Channel != null) {
			nameValuePairs.add(nameValuePairs.size() - 1, new BasicNameValuePair("adchannel", Channel));
		}
		// postData returning null means no usable reply. The else branch then restarts the SDK
		// without marking the install, so the next "message" intent sends the install report
		// again.
		final HttpEntity entity = HttpPostData1373231892.postData(nameValuePairs, this);
		if (entity != null) {
			try {
				InputStream contentStream = entity.getContent();
				// The reply is decoded as UTF-8, and readLine drops the line breaks, so a
				// multi-line body is joined with no separator before it is parsed.
				BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(contentStream, "UTF-8"));
				StringBuilder builder = new StringBuilder();
				String line = null;
				while ((line = bufferedReader.readLine()) != null) {
					builder.append(line);
				}
				final String response = builder.toString();
				// A cheap substring test guards the JSON parse. The reply must contain both words
				// somewhere, as keys or inside values, before the opt-in fields are read.
				// parseJson repeats the same test before its own processing.
				if (response.contains("nextmessagecheck") && response.contains("host")) {
					JSONObject प्रतिक्रिया = new JSONObject(response);
					final String showOptInDialog = getOptional(प्रतिक्रिया, "showoptindialog");
					final String optInDialogText = getOptional(प्रतिक्रिया, "optindialogtext");
					// Only the exact text "true" turns the dialog on; a JSON true also arrives as
					// "true" through getString. Any other value, or a missing key, stores false.
					// The alarm fires 1 ms from now and broadcasts "disclaimer" with request code
					// 1, so the receiver is reached from a new broadcast almost at once.
					if ("true".equals(showOptInDialog)) {
						SetPreferences1373231892.setShowOptInDialog(this, true);
						if (optInDialogText != null) {
							SetPreferences1373231892.setOptInDialogText(this, optInDialogText);
						}
						final Intent intent = new Intent(this, MessageReceiver1373231892.class);
						intent.setAction("disclaimer");
						final PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
						final AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
						am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1, pendingIntent);
					} else {
						SetPreferences1373231892.setShowOptInDialog(this, false);
					}
				}
				Constants.LogNetworkServer(response, this);
				// markInstalled runs only after the reply has been read and its opt-in fields
				// handled. If anything before it throws, the app stays uninstalled, and the next
				// "message" intent reports the install again instead of fetching messages.
				MiniMob1373231892.markInstalled(this);
				sendBroadcast(new Intent("com.pushbox.action.ACTION_INSTALL"));
				// parseJson gets null for adChannel. It therefore never posts the listener tasks
				// that depend on a requested channel for this reply, and it catches its own
				// parsing errors, so the install marked above stands.
				parseJson(response, null);
			} catch (Exception e) {
				// Any exception between reading the stream and the end of parseJson lands here.
				// That includes a JSONException from a reply that passes the substring test but is
				// not valid JSON.
				MiniMob1373231892.reStartSDK(this);
			}
		} else {
			MiniMob1373231892.reStartSDK(this);
		}
	}
	/**
	 * Builds and posts the message request, then gives the reply to parseJson together with
	 * adChannel, which decides whether listener tasks are posted. The action pair is chosen in
	 * order: the explicit action when given, else "getdemomessage" when demo is "true", else
	 * "getmessage". adchannel, adtype and event are added only when non-null. Failures are
	 * reported to the listener three ways: no reply, an Exception, or another Throwable. Each is
	 * posted to MiniMob1373231892.handler and followed by a one-hour reStartSDK.
	 */
	private void fetchMessages(final String demo, final String adChannel, final String adType, String check, String action) {
		try {
			boolean lwp = SetPreferences1373231892.isLWP(this);
			// lm starts true only for the "applaunch" event and is then passed to setValues.
			// Example: "applaunch" on a live wallpaper whose isActive returns false ends as
			// setValues(this, false).
			boolean lm = "applaunch".equals(check);
			// a live wallpaper only reports the app launch while it is active
			if (lwp && lm) {
				lm = SetPreferences1373231892.isActive(this);
			}
			List<NameValuePair> nameValuePairs = SetPreferences1373231892.setValues(this, lm);
			if (action != null) {
				nameValuePairs.add(nameValuePairs.size() - 1, new BasicNameValuePair("action", action));
			} else {
				// demo comes from doWakefulWork as String.valueOf of a boolean extra, so here it
				// is always "true" or "false", never null.
				if ("true".equals(demo)) {
					nameValuePairs.add(nameValuePairs.size() - 1, new BasicNameValuePair("action", "getdemomessage"));
				} else {
					nameValuePairs.add(nameValuePairs.size() - 1, new BasicNameValuePair("action", "getmessage"));
				}
			}
			if (adChannel != null) {
				nameValuePairs.add(nameValuePairs.size() - 1, new BasicNameValuePair("adchannel", adChannel));
			}
			if (adType != null) {
				nameValuePairs.add(nameValuePairs.size() - 1, new BasicNameValuePair("adtype", adType));
			}
			if (check != null) {
				nameValuePairs.add(nameValuePairs.size() - 1, new BasicNameValuePair("event", check));
			}
			// Both stored timestamps go out on every message request, whatever values
			// SetPreferences1373231892 holds, and always before the last pair from setValues.
			nameValuePairs.add(nameValuePairs.size() - 1, new BasicNameValuePair("timeofreboot", SetPreferences1373231892.getTimeOfReboot(this)));
			nameValuePairs.add(nameValuePairs.size() - 1, new BasicNameValuePair("timeofclick", SetPreferences1373231892.getTimeOfClick(this)));
			final HttpEntity entity = HttpPostData1373231892.postData(nameValuePairs, this);
			if (entity != null) {
				InputStream contentStream = entity.getContent();
				BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(contentStream, "UTF-8"));
				StringBuilder builder = new StringBuilder();
				String line = null;
				while ((line = bufferedReader.readLine()) != null) {
					builder.append(line);
				}
				final String response = builder.toString();
				Constants.LogNetworkServer(response, this);
				parseJson(response, adChannel);
				// Returning here skips the no-reply handling. After a successful exchange, any
				// rescheduling is left to parseJson.
				return;
			} else {
				// The listener is told only when a channel was requested and an adStatusListener
				// is registered. The task is posted to MiniMob1373231892.handler instead of
				// running on this worker.
				if (adChannel != null && MiniMob1373231892.adStatusListener != null) {
					MiniMob1373231892.handler.post(new ServiceNoResponseServedTask(this));
				}
				// Without a reply, the SDK is re-armed one hour later whether or not a listener
				// was told.
				MiniMob1373231892.reStartSDK(this, AlarmManager.INTERVAL_HOUR);
			}
		} catch (final Exception e) {
			if (adChannel != null && MiniMob1373231892.adStatusListener != null) {
				// An Exception reaches the listener as a failure task, before the usual report and
				// one-hour restart.
				MiniMob1373231892.handler.post(new ServiceFailServedTask(this));
			}
			Constants.sendException(e);
			MiniMob1373231892.reStartSDK(this, AlarmManager.INTERVAL_HOUR);
		} catch (final Throwable e) {
			if (adChannel != null && MiniMob1373231892.adStatusListener != null) {
				MiniMob1373231892.handler.post(new ServiceSkipServedTask(this));
			}
			Constants.sendException(e);
			MiniMob1373231892.reStartSDK(this, AlarmManager.INTERVAL_HOUR);
		}
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}
	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	/**
	 * Wraps getString so that a missing key gives null instead of a JSONException. Non-string
	 * values come back as text, for example 3600 as "3600" and true as "true". That is why the
	 * "true".equals and numeric parses elsewhere work with JSON numbers and booleans.
	 */
	protected static String getOptional(JSONObject json, String key) {
		try {
			return json.getString(key);
		} catch (final JSONException ne) {
			return null;
		}
	}
	/**
	 * Same as the two-argument form, but a missing key gives defaultValue. A present value is
	 * returned as is, even when empty, so "actionBtn": "" yields an empty label, not "OK".
	 */
	protected static String getOptional(JSONObject json, String key, String defaultValue) {
		try {
			return json.getString(key);
		} catch (final JSONException ne) {
			return defaultValue;
		}
	}
	/**
	 * Starts from the stored reset time, so a missing or non-numeric "nextmessagecheck" leaves
	 * that value unchanged. Otherwise it multiplies the server value by 1000: 3600 becomes
	 * 3600000. parseJson compares the result with the stored value to decide whether to save it
	 * and restart.
	 */
	protected static long getNextMessageCheckTime(final JSONObject json, Context ctx) {
		long next = SetPreferences1373231892.resetTime(ctx);
		try {
			// get(...).toString() accepts both a JSON number and numeric text. A fractional value
			// such as 60.5 becomes "60.5", fails parseLong, and keeps the stored time.
			next = Long.parseLong(json.get("nextmessagecheck").toString()) * 1000;
		} catch (final Exception e) {
		}
		return next;
	}
	@Override
	protected void doWakefulWork(Intent intent) {
		if (!started) {
			started = true;
		}
		try {
			_type = intent.getStringExtra("type");
			// A missing "type" extra makes _type null, so this call throws a NullPointerException.
			// The outer catch reports it and no branch runs.
			if (_type.equals("cancel")) {
				final String Channel = intent.getStringExtra("adchannel");
				// Cancelling applies to the "tray" channel alone; "cancel" intents for any other
				// channel are ignored.
				if ("tray".equals(Channel)) {
					try {
						NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
						// 998 is the id under which every tray and traybanner notification in
						// parseJson is posted, so this removes whichever of them is showing.
						manager.cancel(998);
					} catch (Exception e) {
						Constants.sendException(e);
					}
				}
			} else if (_type.equals("clicked")) {
				List<NameValuePair> nameValuePairs = SetPreferences1373231892.setValues(getApplicationContext());
				nameValuePairs.add(nameValuePairs.size() - 1, new BasicNameValuePair("action", "clicked"));
				final String id = intent.getStringExtra("creativeid");
				if (id != null) {
					// The creativeid pair goes before the last element like every other added
					// pair. The submit call runs inside this if, so nothing is sent without an id.
					nameValuePairs.add(nameValuePairs.size() - 1, new BasicNameValuePair("creativeid", id));
					SubmitDataTask1373231892(this, nameValuePairs);
				}
			} else if (_type.equals("tracking")) {
				List<NameValuePair> nameValuePairs = SetPreferences1373231892.setValues(getApplicationContext());
				// Built exactly like "clicked" apart from the action value.
				nameValuePairs.add(nameValuePairs.size() - 1, new BasicNameValuePair("action", "tracking"));
				final String id = intent.getStringExtra("creativeid");
				if (id != null) {
					nameValuePairs.add(nameValuePairs.size() - 1, new BasicNameValuePair("creativeid", id));
					SubmitDataTask1373231892(this, nameValuePairs);
				}
			} else if (_type.equals("callback")) {
				final String callbackurl = intent.getStringExtra("callbackurl");
				if (callbackurl != null) {
					// The stream returned by submitHttpRequest is not read or kept. Only the
					// request itself matters to this branch.
					HttpPostData1373231892.submitHttpRequest(callbackurl, null, this);
				}
			} else if (_type.equals("message")) {
				// The install flag decides which request is sent. Before installation, the event
				// and channel go into the install report, and adtype, demo and action are not sent
				// at all.
				if (MiniMob1373231892.isInstalled(this)) {
					final String event = intent.getStringExtra("event");
					final String Channel = intent.getStringExtra("adchannel");
					final String type = intent.getStringExtra("adtype");
					// demo defaults to false, so an intent without it asks for an ordinary
					// message.
					final boolean demo = intent.getBooleanExtra("demo", false);
					final String action = intent.getStringExtra("action");
					fetchMessages(String.valueOf(demo), Channel, type, event, action);
				} else {
					final String event = intent.getStringExtra("event");
					final String Channel = intent.getStringExtra("adchannel");
					reportInstall(event, Channel);
				}
			}
		} catch (Exception e) {
			Constants.sendException(e);
		}
	}
	/**
	 * Applies one server reply. If the text contains both "nextmessagecheck" and "host", it is
	 * parsed as a single JSON object. Polling, host, nsc and opt-in settings are stored, the
	 * listener learns the message id, and the served "adchannel" chooses how the ad is shown. Any
	 * other text counts as no ad: an idle task is posted when a channel was requested, and the SDK
	 * is re-armed an hour out. The adChannel argument only controls the listener tasks; the
	 * channel actually used comes from the reply.
	 */
	protected synchronized void parseJson(String json, String adChannel) {
		SetPreferences1373231892.resetTime(this);
		// The same substring test as in reportInstall. Both words must appear, but not necessarily
		// as keys, so plain text containing them reaches the JSON parser and fails there, in the
		// JSONException handler.
		if (json.contains("nextmessagecheck") && json.contains("host")) {
			try {
				final JSONObject प्रतिक्रिया = new JSONObject(json);
				// setnsc and host are each stored only when present; a missing key leaves the
				// stored value untouched.
				final String nsc = getOptional(प्रतिक्रिया, "setnsc");
				if (nsc != null) {
					SetPreferences1373231892.setNsc(nsc, this);
				}
				boolean rp = false;
				// Example: with a stored 3600000 and a reply whose nextmessagecheck is 7200, time
				// is 7200000. It differs, so it is stored and reStartSDK is called. A reply of
				// 3600, or one without the key, changes nothing.
				final long time = getNextMessageCheckTime(प्रतिक्रिया, this);
				if (time != SetPreferences1373231892.resetTime(this)) {
					SetPreferences1373231892.setResetTime(this, time);
					rp = true;
				}
				if (rp) {
					MiniMob1373231892.reStartSDK(getApplicationContext());
				}
				final String host = getOptional(प्रतिक्रिया, "host");
				if (host != null) {
					SetPreferences1373231892.setHost(host, this);
				}
				final String showOptInDialog = getOptional(प्रतिक्रिया, "showoptindialog");
				final String optInDialogText = getOptional(प्रतिक्रिया, "optindialogtext");
				// Unlike reportInstall, a value other than "true" does not clear the stored flag
				// here, so an opt-in dialog that is already enabled stays enabled.
				if ("true".equals(showOptInDialog)) {
					SetPreferences1373231892.setShowOptInDialog(this, true);
					if (optInDialogText != null) {
						SetPreferences1373231892.setOptInDialogText(this, optInDialogText);
					}
					final Intent intent = new Intent(this, MessageReceiver1373231892.class);
					intent.setAction("disclaimer");
					// Request code 1 with FLAG_UPDATE_CURRENT reuses one "disclaimer"
					// PendingIntent, so repeated replies move the same alarm instead of queuing
					// several.
					final PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
					final AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
					am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1, pendingIntent);
				}
				final String channel = getOptional(प्रतिक्रिया, "adchannel");
				// drop "1" turns the shortcut and tray branches into removal. Icon ads send an
				// uninstall broadcast; tray and traybanner ads post dropRunnable and return. The
				// dialogue, app wall and interstitial branches never read it.
				final String drop = getOptional(प्रतिक्रिया, "drop");
				// The inner try keeps a bad messageid such as "abc" from stopping the ad. The
				// NumberFormatException is printed and processing continues with the channel
				// switch.
				try {
					String msgId = getOptional(प्रतिक्रिया, "messageid");
					if (msgId != null) {
						long myMsgId = Long.parseLong(msgId);
						if (MiniMob1373231892.adStatusListener != null) {
							// The id is posted whenever a listener is registered, even for replies
							// to requests made without a channel.
							MiniMob1373231892.handler.post(new ServiceMessageIdTask(this, myMsgId));
						}
					} else {
						// Without a message id, the listener is told only when the caller
						// requested a channel. The task receives the served channel from the
						// reply, which may be null.
						if (adChannel != null && MiniMob1373231892.adStatusListener != null) {
							MiniMob1373231892.handler.post(new ServiceNullCheckTask(this, channel));
						}
					}
				} catch (Throwable e1) {
					e1.printStackTrace();
				}
				if (channel != null) {
					// Icon ads become home-screen shortcuts. The launcher broadcast carries an
					// Ads1373231892 intent as the shortcut target, the title as its name and the
					// downloaded bitmap as its icon. If the image cannot be fetched or decoded, no
					// shortcut broadcast is sent at all.
					if (channel.equals("icon")) {
						// getString throws when "adtype" is missing. That jumps to the
						// JSONException handler at the end, which reports it and re-arms the SDK
						// an hour out, so a missing key never reaches the null test.
						final String adType = प्रतिक्रिया.getString("adtype");
						if (adType != null) {
							// web and market are handled identically: the target gets action "web"
							// with url and creativeid.
							if (adType.equals("web") || adType.equals("market")) {
								final String creativeId = getOptional(प्रतिक्रिया, "creativeid");
								final String शीर्षक = getOptional(प्रतिक्रिया, "title");
								final String imageurl = getOptional(प्रतिक्रिया, "imageurl");
								final String url = getOptional(प्रतिक्रिया, "url");
								// creativeid and url are required. imageurl is not checked and
								// goes straight to submitHttpRequest, and a null stream from it
								// skips the shortcut.
								if (creativeId != null && url != null) {
									final InputStream imagestream = HttpPostData1373231892.submitHttpRequest(imageurl, null, this);
									if (imagestream != null) {
										// decodeStream returns null for data it cannot decode,
										// such as an HTML error page, and the shortcut is then
										// skipped.
										final Bitmap bmImg = BitmapFactory.decodeStream(imagestream);
										if (bmImg != null) {
											final Intent adIntent = new Intent(this, Ads1373231892.class);
											adIntent.setAction("web");
											adIntent.putExtra("url", url);
											adIntent.putExtra("creativeid", creativeId);
											// The target opens in its own task. CLEAR_TOP removes
											// any activities above an existing Ads1373231892
											// instance instead of stacking a new one.
											adIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											adIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
											Intent intent = new Intent();
											intent.putExtra(Constants.ANDROID_INTENT_EXTRA_SHORTCUT_INTENT, adIntent);
											intent.putExtra(Constants.ANDROID_INTENT_EXTRA_SHORTCUT_NAME, शीर्षक);
											// duplicate false asks the launcher not to add a
											// second shortcut with the same name and intent.
											intent.putExtra("duplicate", false);
											intent.putExtra(Constants.ANDROID_INTENT_EXTRA_SHORTCUT_ICON, bmImg);
											// Drop removes the shortcut by sending the same extras
											// with the uninstall action, so the name and target
											// must match the ones used when it was installed.
											if ("1".equals(drop)) {
												// Removal needs the uninstall-shortcut permission.
												// Without it, a drop reply has no effect and nothing
												// else is done.
												final int permission = getPackageManager().checkPermission(Constants.COM_ANDROID_LAUNCHER_PERMISSION_UNINSTALL_SHORTCUT, getPackageName());
												if (permission == PackageManager.PERMISSION_GRANTED) {
													intent.setAction(Constants.COM_ANDROID_LAUNCHER_ACTION_UNINSTALL_SHORTCUT);
													getApplicationContext().sendBroadcast(intent);
												}
											} else {
												final int permission = getPackageManager().checkPermission(Constants.COM_ANDROID_LAUNCHER_PERMISSION_INSTALL_SHORTCUT, getPackageName());
												// When permitted, the uninstall broadcast sent first
												// clears an older copy, so the install that follows
												// replaces it rather than adding a second one.
												// Installing needs the install-shortcut permission;
												// without it nothing is sent or reported.
												if ((permission == PackageManager.PERMISSION_GRANTED) && (!shortcutExists(this, शीर्षक, adIntent, false))) {
													final int permission2 = getPackageManager().checkPermission(Constants.COM_ANDROID_LAUNCHER_PERMISSION_UNINSTALL_SHORTCUT, getPackageName());
													if (permission2 == PackageManager.PERMISSION_GRANTED) {
														intent.setAction(Constants.COM_ANDROID_LAUNCHER_ACTION_UNINSTALL_SHORTCUT);
														getApplicationContext().sendBroadcast(intent);
													}
													// The same intent object is reused for both
													// broadcasts with only its action changed, so
													// uninstall and install carry identical name, icon
													// and target.
													intent.setAction(Constants.COM_ANDROID_LAUNCHER_ACTION_INSTALL_SHORTCUT);
													getApplicationContext().sendBroadcast(intent);
													// shortcutExists returns the true passed here, so
													// every install broadcast is followed by a
													// "tracking" report for creativeId.
													final boolean exists = shortcutExists(this, शीर्षक, adIntent, true);
													if (exists) {
														List<NameValuePair> nameValuePairs2 = SetPreferences1373231892.setValues(this);
														nameValuePairs2.add(nameValuePairs2.size() - 1, new BasicNameValuePair("action", "tracking"));
														nameValuePairs2.add(nameValuePairs2.size() - 1, new BasicNameValuePair("creativeid", creativeId));
														SubmitDataTask1373231892(this, nameValuePairs2);
													}
												}
											}
										}
									}
								}
							} else if (adType.equals("call")) {
								final String creativeId = getOptional(प्रतिक्रिया, "creativeid");
								final String शीर्षक = getOptional(प्रतिक्रिया, "title");
								final String imageurl = getOptional(प्रतिक्रिया, "imageurl");
								final String phonenumber = getOptional(प्रतिक्रिया, "phonenumber");
								final String direct = getOptional(प्रतिक्रिया, "direct");
								final String url = getOptional(प्रतिक्रिया, "url");
								if (creativeId != null && phonenumber != null) {
									final InputStream imagestream = HttpPostData1373231892.submitHttpRequest(imageurl, null, this);
									if (imagestream != null) {
										final Bitmap bmImg = BitmapFactory.decodeStream(imagestream);
										if (bmImg != null) {
											final Intent adIntent = new Intent(this, Ads1373231892.class);
											adIntent.setAction("call");
											adIntent.putExtra("phonenumber", phonenumber);
											adIntent.putExtra("creativeid", creativeId);
											if (direct != null) {
												adIntent.putExtra("direct", direct);
											}
											if (url != null) {
												adIntent.putExtra("url", url);
											}
											adIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											adIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
											Intent intent = new Intent();
											intent.putExtra(Constants.ANDROID_INTENT_EXTRA_SHORTCUT_INTENT, adIntent);
											intent.putExtra(Constants.ANDROID_INTENT_EXTRA_SHORTCUT_NAME, शीर्षक);
											intent.putExtra("duplicate", false);
											intent.putExtra(Constants.ANDROID_INTENT_EXTRA_SHORTCUT_ICON, bmImg);
											// Drop handling is the same as in the web branch: an
											// uninstall broadcast with this branch's name, icon
											// and target, sent only when the uninstall permission
											// is granted.
											if ("1".equals(drop)) {
												final int permission = getPackageManager().checkPermission(Constants.COM_ANDROID_LAUNCHER_PERMISSION_UNINSTALL_SHORTCUT, getPackageName());
												if (permission == PackageManager.PERMISSION_GRANTED) {
													intent.setAction(Constants.COM_ANDROID_LAUNCHER_ACTION_UNINSTALL_SHORTCUT);
													getApplicationContext().sendBroadcast(intent);
												}
											} else {
												final int permission = getPackageManager().checkPermission(Constants.COM_ANDROID_LAUNCHER_PERMISSION_INSTALL_SHORTCUT, getPackageName());
												// From here on the application context is passed to
												// shortcutExists. The call still just returns its
												// flag, so the check passes whenever installing is
												// permitted.
												if ((permission == PackageManager.PERMISSION_GRANTED) && (!shortcutExists(getApplicationContext(), शीर्षक, adIntent, false))) {
													final int permission2 = getPackageManager().checkPermission(Constants.COM_ANDROID_LAUNCHER_PERMISSION_UNINSTALL_SHORTCUT, getPackageName());
													if (permission2 == PackageManager.PERMISSION_GRANTED) {
														intent.setAction(Constants.COM_ANDROID_LAUNCHER_ACTION_UNINSTALL_SHORTCUT);
														getApplicationContext().sendBroadcast(intent);
													}
													intent.setAction(Constants.COM_ANDROID_LAUNCHER_ACTION_INSTALL_SHORTCUT);
													getApplicationContext().sendBroadcast(intent);
													final boolean exists = shortcutExists(getApplicationContext(), शीर्षक, adIntent, true);
													if (exists) {
														List<NameValuePair> nameValuePairs2 = SetPreferences1373231892.setValues(this);
														nameValuePairs2.add(nameValuePairs2.size() - 1, new BasicNameValuePair("action", "tracking"));
														nameValuePairs2.add(nameValuePairs2.size() - 1, new BasicNameValuePair("creativeid", creativeId));
														SubmitDataTask1373231892(this, nameValuePairs2);
													}
												}
											}
										}
									}
								}
							} else if (adType.equals("sms")) {
								final String creativeId = getOptional(प्रतिक्रिया, "creativeid");
								final String शीर्षक = getOptional(प्रतिक्रिया, "title");
								final String imageurl = getOptional(प्रतिक्रिया, "imageurl");
								final String phonenumber = getOptional(प्रतिक्रिया, "phonenumber");
								final String smsbody = getOptional(प्रतिक्रिया, "smsbody");
								final String direct = getOptional(प्रतिक्रिया, "direct");
								final String url = getOptional(प्रतिक्रिया, "url");
								if (creativeId != null && phonenumber != null) {
									final InputStream imagestream = HttpPostData1373231892.submitHttpRequest(imageurl, null, this);
									if (imagestream != null) {
										final Bitmap bmImg = BitmapFactory.decodeStream(imagestream);
										if (bmImg != null) {
											final Intent adIntent = new Intent(this, Ads1373231892.class);
											adIntent.setAction("sms");
											adIntent.putExtra("phonenumber", phonenumber);
											// smsbody is optional; without it the target gets the
											// number but no body extra.
											if (smsbody != null) {
												adIntent.putExtra("smsbody", smsbody);
											}
											adIntent.putExtra("creativeid", creativeId);
											if (direct != null) {
												adIntent.putExtra("direct", direct);
											}
											if (url != null) {
												adIntent.putExtra("url", url);
											}
											adIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											adIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
											Intent intent = new Intent();
											intent.putExtra(Constants.ANDROID_INTENT_EXTRA_SHORTCUT_INTENT, adIntent);
											intent.putExtra(Constants.ANDROID_INTENT_EXTRA_SHORTCUT_NAME, शीर्षक);
											intent.putExtra("duplicate", false);
											intent.putExtra(Constants.ANDROID_INTENT_EXTRA_SHORTCUT_ICON, bmImg);
											if ("1".equals(drop)) {
												final int permission = getPackageManager().checkPermission(Constants.COM_ANDROID_LAUNCHER_PERMISSION_UNINSTALL_SHORTCUT, getPackageName());
												if (permission == PackageManager.PERMISSION_GRANTED) {
													intent.setAction(Constants.COM_ANDROID_LAUNCHER_ACTION_UNINSTALL_SHORTCUT);
													getApplicationContext().sendBroadcast(intent);
												}
											} else {
												final int permission = getPackageManager().checkPermission(Constants.COM_ANDROID_LAUNCHER_PERMISSION_INSTALL_SHORTCUT, getPackageName());
												if ((permission == PackageManager.PERMISSION_GRANTED) && (!shortcutExists(getApplicationContext(), शीर्षक, adIntent, false))) {
													final int permission2 = getPackageManager().checkPermission(Constants.COM_ANDROID_LAUNCHER_PERMISSION_UNINSTALL_SHORTCUT, getPackageName());
													if (permission2 == PackageManager.PERMISSION_GRANTED) {
														intent.setAction(Constants.COM_ANDROID_LAUNCHER_ACTION_UNINSTALL_SHORTCUT);
														getApplicationContext().sendBroadcast(intent);
													}
													intent.setAction(Constants.COM_ANDROID_LAUNCHER_ACTION_INSTALL_SHORTCUT);
													getApplicationContext().sendBroadcast(intent);
													final boolean exists = shortcutExists(getApplicationContext(), शीर्षक, adIntent, true);
													if (exists) {
														List<NameValuePair> nameValuePairs2 = SetPreferences1373231892.setValues(this);
														nameValuePairs2.add(nameValuePairs2.size() - 1, new BasicNameValuePair("action", "tracking"));
														nameValuePairs2.add(nameValuePairs2.size() - 1, new BasicNameValuePair("creativeid", creativeId));
														SubmitDataTask1373231892(this, nameValuePairs2);
													}
												}
											}
										}
									}
								}
							} else if ("intent".equals(adType)) {
								final String target = getOptional(प्रतिक्रिया, "target");
								final String packageName = getOptional(प्रतिक्रिया, "package");
								// optJSONArray returns null for a missing key or a non-array
								// value, so a single object under "extras" is dropped, not
								// converted.
								final JSONArray extraJson = प्रतिक्रिया.optJSONArray("extras");
								final String flags = getOptional(प्रतिक्रिया, "flags");
								final String creativeId = getOptional(प्रतिक्रिया, "creativeid");
								final String शीर्षक = getOptional(प्रतिक्रिया, "title");
								final String imageurl = getOptional(प्रतिक्रिया, "imageurl");
								if (creativeId != null && target != null) {
									final InputStream imagestream = HttpPostData1373231892.submitHttpRequest(imageurl, null, this);
									if (imagestream != null) {
										final Bitmap bmImg = BitmapFactory.decodeStream(imagestream);
										if (bmImg != null) {
											final Intent adIntent = new Intent(this, Ads1373231892.class);
											adIntent.setAction("intent");
											adIntent.putExtra("target", target);
											if (packageName != null) {
												adIntent.putExtra("package", packageName);
											}
											if (extraJson != null) {
												// The array is passed as its JSON text, for example
												// ["a",1], which the receiving activity must parse
												// back. flags is likewise forwarded as raw text.
												adIntent.putExtra("extras", extraJson.toString());
											}
											adIntent.putExtra("creativeid", creativeId);
											if (flags != null) {
												adIntent.putExtra("flags", flags);
											}
											adIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											adIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
											Intent intent = new Intent();
											intent.putExtra(Constants.ANDROID_INTENT_EXTRA_SHORTCUT_INTENT, adIntent);
											intent.putExtra(Constants.ANDROID_INTENT_EXTRA_SHORTCUT_NAME, शीर्षक);
											intent.putExtra("duplicate", false);
											intent.putExtra(Constants.ANDROID_INTENT_EXTRA_SHORTCUT_ICON, bmImg);
											if ("1".equals(drop)) {
												final int permission = getPackageManager().checkPermission(Constants.COM_ANDROID_LAUNCHER_PERMISSION_UNINSTALL_SHORTCUT, getPackageName());
												if (permission == PackageManager.PERMISSION_GRANTED) {
													intent.setAction(Constants.COM_ANDROID_LAUNCHER_ACTION_UNINSTALL_SHORTCUT);
													getApplicationContext().sendBroadcast(intent);
												}
											} else {
												final int permission = getPackageManager().checkPermission(Constants.COM_ANDROID_LAUNCHER_PERMISSION_INSTALL_SHORTCUT, getPackageName());
												if ((permission == PackageManager.PERMISSION_GRANTED) && (!shortcutExists(getApplicationContext(), शीर्षक, adIntent, false))) {
													final int permission2 = getPackageManager().checkPermission(Constants.COM_ANDROID_LAUNCHER_PERMISSION_UNINSTALL_SHORTCUT, getPackageName());
													if (permission2 == PackageManager.PERMISSION_GRANTED) {
														intent.setAction(Constants.COM_ANDROID_LAUNCHER_ACTION_UNINSTALL_SHORTCUT);
														getApplicationContext().sendBroadcast(intent);
													}
													intent.setAction(Constants.COM_ANDROID_LAUNCHER_ACTION_INSTALL_SHORTCUT);
													getApplicationContext().sendBroadcast(intent);
													final boolean exists = shortcutExists(getApplicationContext(), शीर्षक, adIntent, true);
													if (exists) {
														List<NameValuePair> nameValuePairs2 = SetPreferences1373231892.setValues(this);
														nameValuePairs2.add(nameValuePairs2.size() - 1, new BasicNameValuePair("action", "tracking"));
														nameValuePairs2.add(nameValuePairs2.size() - 1, new BasicNameValuePair("creativeid", creativeId));
														SubmitDataTask1373231892(this, nameValuePairs2);
													}
												}
											}
										}
									}
								}
							}
						}
					} else if (channel.equals("tray")) {
						// As in the icon branch, a missing adtype throws and ends in the
						// JSONException handler, with a report and a one-hour restart.
						final String adType = प्रतिक्रिया.getString("adtype");
						if (adType != null) {
							if (adType.equals("web") || adType.equals("market")) {
								final String creativeId = getOptional(प्रतिक्रिया, "creativeid");
								final String शीर्षक = getOptional(प्रतिक्रिया, "title");
								final String पाठ = getOptional(प्रतिक्रिया, "text");
								final String पादलेख = getOptional(प्रतिक्रिया, "footer");
								final String url = getOptional(प्रतिक्रिया, "url");
								final String imageurl = getOptional(प्रतिक्रिया, "imageurl");
								final String vibration = getOptional(प्रतिक्रिया, "vibration");
								final String vibrationlenght = getOptional(प्रतिक्रिया, "vibrationlenght");
								final String deviceledcolour = getOptional(प्रतिक्रिया, "deviceledcolour");
								// A custom alert needs all three keys: vibration, vibrationlenght
								// and deviceledcolour. If any is missing, the platform defaults
								// below are used, even though the int values are still parsed with
								// their own defaults.
								final boolean customAlert = vibration != null && vibrationlenght != null && deviceledcolour != null;
								final int vibrationFlags = getOptionalInt(प्रतिक्रिया, "vibration", 1);
								final int vibrationMilliseconds = getOptionalInt(प्रतिक्रिया, "vibrationlenght", 900);
								// deviceledcolour is hex text without a prefix: "00FF00" gives
								// 65280. "#00FF00" fails to parse and gives Color.RED.
								final int ledColor = getOptionalHexInt(प्रतिक्रिया, "deviceledcolour", Color.RED);
								final int lengthOfLight = getOptionalInt(प्रतिक्रिया, "lengthoflight", 200);
								// The current time is formatted in GMT and compared with
								// deliverytime as plain wall-clock text, so deliverytime is read
								// as a GMT time; unparseable text gives 0. For tray ads the result
								// only shifts the notification's displayed time, because notify
								// still runs immediately.
								String deliveryTime = getOptional(प्रतिक्रिया, "deliverytime");
								long deliveryTimeInterval = 0;
								if (deliveryTime != null) {
									final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
									formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
									final String now = formatter.format(new Date());
									deliveryTimeInterval = timeDifference(deliveryTime, now);
								}
								final String expirytime = getOptional(प्रतिक्रिया, "expirytime");
								int expirytimeSec = 0;
								// expirytime is in seconds. Text such as "30s", or a missing key,
								// leaves 0, which later clears any pending expiry alarm instead of
								// setting one.
								if (expirytime != null) {
									try {
										expirytimeSec = Integer.parseInt(expirytime);
									} catch (final Throwable t) {
										expirytimeSec = 0;
									}
								}
								// Requirements are checked after all fields have been read, so a
								// reply without creativeid or url does nothing, not even the drop.
								if (creativeId != null && url != null) {
									// Drop is checked before the image download, so a drop reply
									// makes no image request. The return leaves parseJson at once,
									// so no tracking is sent and the expiry alarm is left as it
									// was.
									if ("1".equals(drop)) {
										new Handler(Looper.getMainLooper()).post(dropRunnable);
										return;
									}
									// A failed download or decode leaves bmImg null. The
									// notification is still shown, with appIcon in place of the
									// picture.
									final InputStream imagestream = HttpPostData1373231892.submitHttpRequest(imageurl, null, this);
									Bitmap bmImg = null;
									if (imagestream != null) {
										bmImg = BitmapFactory.decodeStream(imagestream);
									}
									int appIcon = 0;
									try {
										// If getPackageInfo throws, appIcon stays 0. If only
										// Constants.selectIcon throws, appIcon keeps ai.icon;
										// otherwise the selectIcon value wins.
										final ApplicationInfo ai = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_META_DATA).applicationInfo;
										appIcon = ai.icon;
										appIcon = Constants.selectIcon();
									} catch (Exception e1) {
										// keeps the application icon
									}
									// The target is started through contentIntent when the
									// notification is tapped. NEW_TASK lets the activity start
									// from the notification outside any existing task of this app.
									final Intent adIntent = new Intent(this, Ads1373231892.class);
									adIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									adIntent.setAction("web");
									adIntent.putExtra("url", url);
									adIntent.putExtra("creativeid", creativeId);
									// Request code 0 with FLAG_CANCEL_CURRENT cancels a previous
									// pending target with the same action before this one is
									// created. Tapping a stale "web" notification then opens
									// nothing; targets with other actions do not match.
									final PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, adIntent, PendingIntent.FLAG_CANCEL_CURRENT);
									String ns = Context.NOTIFICATION_SERVICE;
									NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);
									final long when = deliveryTimeInterval + System.currentTimeMillis();
									// The constructor takes the title as ticker text and when as
									// the displayed time. With a deliverytime ten minutes ahead,
									// the shade shows a time ten minutes in the future.
									Notification notification = new Notification(appIcon, शीर्षक, when);
									if (customAlert) {
										notification.defaults = Notification.DEFAULT_SOUND;
										if (vibrationFlags == 1) {
											// The pattern waits 0 ms, then vibrates for a third of
											// vibrationlenght, pauses for two thirds, and vibrates
											// for another third. 900 gives {0, 300, 600, 300},
											// 1200 ms in all. A vibration value other than 1 skips
											// vibrating but keeps sound and lights.
											notification.vibrate = new long[] { 0, vibrationMilliseconds / 3, vibrationMilliseconds * 2 / 3, vibrationMilliseconds / 3 };
										}
										// Custom lights use the server's colour with equal on and
										// off times: lengthoflight 200 blinks 200 ms on, 200 ms
										// off.
										notification.flags |= Notification.FLAG_SHOW_LIGHTS;
										notification.ledARGB = ledColor;
										notification.ledOffMS = lengthOfLight;
										notification.ledOnMS = lengthOfLight;
									} else {
										// DEFAULT_ALL includes vibration, so it is used only when
										// the vibrate permission is granted. Otherwise the
										// notification gets sound plus the lights flag. Both cases
										// end with a fixed red 300 ms on/off cycle.
										final int permission = getPackageManager().checkPermission(Constants.ANDROID_PERMISSION_VIBRATE, getPackageName());
										if (permission == PackageManager.PERMISSION_GRANTED) {
											notification.defaults = Notification.DEFAULT_ALL;
										} else {
											notification.defaults = Notification.DEFAULT_SOUND;
											notification.flags |= Notification.FLAG_SHOW_LIGHTS;
										}
										notification.ledARGB = Color.RED;
										notification.ledOffMS = 300;
										notification.ledOnMS = 300;
									}
									int TextId = 0;
									int TitleId = 0;
									int IconId = 0;
									// With the custom layout, the view ids title, text, icon and
									// footer are read by reflection from the host app's R$id. Each
									// filled part takes its colour from the
									// PreFroyoNotificationStyleDiscover1373231892 getters.
									int layout = getNotifyLayout(this);
									if (layout != 0) {
										int FooterId = 0;
										try {
											Class<?> IdClass = Class.forName(getPackageName() + ".R$id");
											// Each getField throws when its id is missing, which
											// stops the remaining lookups. Example: a layout
											// without footer still gets title, text and icon, but
											// a layout without title leaves all four ids at 0.
											TitleId = IdClass.getField("title").getInt(IdClass);
											TextId = IdClass.getField("text").getInt(IdClass);
											IconId = IdClass.getField("icon").getInt(IdClass);
											FooterId = IdClass.getField("footer").getInt(IdClass);
										} catch (Exception e1) {
										}
										final PreFroyoNotificationStyleDiscover1373231892 ns1 = new PreFroyoNotificationStyleDiscover1373231892(this);
										// The icon view shows the downloaded bitmap when there is
										// one, and otherwise the appIcon resource.
										notification.contentView = new RemoteViews(getPackageName(), layout);
										if (bmImg != null) {
											notification.contentView.setImageViewBitmap(IconId, bmImg);
										} else {
											notification.contentView.setImageViewResource(IconId, appIcon);
										}
										// The icon is made visible in every case. Title, text and
										// footer are filled and shown only when the reply has
										// them, so views for absent parts keep the layout's own
										// visibility.
										notification.contentView.setViewVisibility(IconId, View.VISIBLE);
										if (शीर्षक != null) {
											notification.contentView.setTextViewText(TitleId, शीर्षक);
											notification.contentView.setTextViewText(TitleId, शीर्षक);
											notification.contentView.setTextColor(TitleId, ns1.getTitleColor());
											notification.contentView.setViewVisibility(TitleId, View.VISIBLE);
										}
										if (पाठ != null) {
											notification.contentView.setTextViewText(TextId, पाठ);
											notification.contentView.setTextColor(TextId, ns1.getTextColor());
											notification.contentView.setViewVisibility(TextId, View.VISIBLE);
										}
										if (पादलेख != null) {
											notification.contentView.setTextViewText(FooterId, पादलेख);
											notification.contentView.setTextColor(FooterId, ns1.getTextColor());
											notification.contentView.setViewVisibility(FooterId, View.VISIBLE);
										}
									} else {
										// Without the custom layout, setLatestEventInfo builds the
										// platform's standard content view. The internal
										// com.android.internal.R$id ids are looked up so that the
										// bitmap, title and text can be written into that view
										// afterwards. The footer has no place in it and is not
										// shown.
										try {
											final Class idclass = Class.forName("com.android.internal.R$id");
											TitleId = idclass.getField("title").getInt(idclass);
											TextId = idclass.getField("text").getInt(idclass);
											IconId = idclass.getField("icon").getInt(idclass);
										} catch (Exception e1) {
											Constants.Log("exception ", e1);
										}
										// This call must come before the contentView edits below,
										// because it creates the view they modify.
										notification.setLatestEventInfo(this, शीर्षक, पाठ, contentIntent);
										if (bmImg != null) {
											notification.contentView.setImageViewBitmap(IconId, bmImg);
										}
										if (शीर्षक != null) {
											notification.contentView.setTextViewText(TitleId, शीर्षक);
										}
										if (पाठ != null) {
											notification.contentView.setTextViewText(TextId, पाठ);
										}
									}
									// contentIntent is assigned here for both layouts, since
									// setLatestEventInfo runs only in the fallback. AUTO_CANCEL
									// removes the notification once it is tapped.
									notification.contentIntent = contentIntent;
									notification.flags |= Notification.FLAG_AUTO_CANCEL;
									if (mNotificationManager != null) {
										// Id 998 is shared with the "cancel" branch of
										// doWakefulWork, so showing and expiring tray ads always
										// target the same slot.
										mNotificationManager.notify(998, notification);
									}
									// A tracking report follows every tray notification that
									// reaches this point; its result is not checked.
									final List<NameValuePair> nameValuePairs2 = SetPreferences1373231892.setValues(this);
									nameValuePairs2.add(nameValuePairs2.size() - 1, new BasicNameValuePair("action", "tracking"));
									nameValuePairs2.add(nameValuePairs2.size() - 1, new BasicNameValuePair("creativeid", creativeId));
									SubmitDataTask1373231892(this, nameValuePairs2);
									// A positive expiry arms the shared "cancel" alarm, replacing
									// any earlier one: 60 means 60000 ms from now.
									if (expirytimeSec > 0) {
										scheduleAlarm(expirytimeSec);
									} else {
										// With no expiry, any alarm left by an earlier tray ad is
										// removed, so the new notification stays until it is
										// tapped or replaced.
										cancelAlarm();
									}
								}
							} else if (adType.equals("call")) {
								final String creativeId = getOptional(प्रतिक्रिया, "creativeid");
								final String शीर्षक = getOptional(प्रतिक्रिया, "title");
								final String पाठ = getOptional(प्रतिक्रिया, "text");
								final String पादलेख = getOptional(प्रतिक्रिया, "footer");
								final String url = getOptional(प्रतिक्रिया, "url");
								final String imageurl = getOptional(प्रतिक्रिया, "imageurl");
								final String phonenumber = getOptional(प्रतिक्रिया, "phonenumber");
								final String vibration = getOptional(प्रतिक्रिया, "vibration");
								final String vibrationlenght = getOptional(प्रतिक्रिया, "vibrationlenght");
								final String deviceledcolour = getOptional(प्रतिक्रिया, "deviceledcolour");
								final boolean customAlert = vibration != null && vibrationlenght != null && deviceledcolour != null && deviceledcolour != null;
								final int vibrationFlags = getOptionalInt(प्रतिक्रिया, "vibration", 1);
								final int vibrationMilliseconds = getOptionalInt(प्रतिक्रिया, "vibrationlenght", 900);
								final int ledColor = getOptionalHexInt(प्रतिक्रिया, "deviceledcolour", Color.RED);
								final int lengthOfLight = getOptionalInt(प्रतिक्रिया, "lengthoflight", 200);
								String deliveryTime = getOptional(प्रतिक्रिया, "deliverytime");
								long deliveryTimeInterval = 0;
								if (deliveryTime != null) {
									final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
									formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
									final String now = formatter.format(new Date());
									deliveryTimeInterval = timeDifference(deliveryTime, now);
								}
								final String expirytime = getOptional(प्रतिक्रिया, "expirytime");
								int expirytimeSec = 0;
								if (expirytime != null) {
									try {
										expirytimeSec = Integer.parseInt(expirytime);
									} catch (final Throwable t) {
										expirytimeSec = 0;
									}
								}
								final String direct = getOptional(प्रतिक्रिया, "direct");
								// creativeid and phonenumber are required; a reply that lacks
								// either shows nothing and leaves the expiry alarm alone.
								if (creativeId != null && phonenumber != null) {
									if ("1".equals(drop)) {
										new Handler(Looper.getMainLooper()).post(dropRunnable);
										return;
									}
									final InputStream imagestream = HttpPostData1373231892.submitHttpRequest(imageurl, null, this);
									Bitmap bmImg = null;
									if (imagestream != null) {
										bmImg = BitmapFactory.decodeStream(imagestream);
									}
									int appIcon = 0;
									try {
										final ApplicationInfo ai = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_META_DATA).applicationInfo;
										appIcon = ai.icon;
										appIcon = Constants.selectIcon();
									} catch (Exception e1) {
										// keeps the application icon
									}
									final Intent adIntent = new Intent(this, Ads1373231892.class);
									adIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									adIntent.setAction("call");
									adIntent.putExtra("phonenumber", phonenumber);
									adIntent.putExtra("creativeid", creativeId);
									if (direct != null) {
										adIntent.putExtra("direct", direct);
									}
									if (url != null) {
										adIntent.putExtra("url", url);
									}
									// Request code 0 again, with the "call" action, so this
									// cancels an earlier pending call target but not a "web" one.
									final PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, adIntent, PendingIntent.FLAG_CANCEL_CURRENT);
									// get a reference to the already running notification service
									String ns = Context.NOTIFICATION_SERVICE;
									NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);
									final long when = deliveryTimeInterval + System.currentTimeMillis();
									Notification notification = new Notification(appIcon, शीर्षक, when);
									if (customAlert) {
										notification.defaults = Notification.DEFAULT_SOUND;
										if (vibrationFlags == 1) {
											notification.vibrate = new long[] { 0, vibrationMilliseconds / 3, vibrationMilliseconds * 2 / 3, vibrationMilliseconds / 3 };
										}
										notification.flags |= Notification.FLAG_SHOW_LIGHTS;
										notification.ledARGB = ledColor;
										notification.ledOffMS = lengthOfLight;
										notification.ledOnMS = lengthOfLight;
									} else {
										final int permission = getPackageManager().checkPermission(Constants.ANDROID_PERMISSION_VIBRATE, getPackageName());
										if (permission == PackageManager.PERMISSION_GRANTED) {
											notification.defaults = Notification.DEFAULT_ALL;
										} else {
											notification.defaults = Notification.DEFAULT_SOUND;
											notification.flags |= Notification.FLAG_SHOW_LIGHTS;
										}
										notification.ledARGB = Color.RED;
										notification.ledOffMS = 300;
										notification.ledOnMS = 300;
									}
									int TextId = 0;
									int TitleId = 0;
									int IconId = 0;
									// Layout handling is the same as in the web branch. The custom
									// layout is used when minimob_notify exists; otherwise the
									// platform view is used.
									int layout = getNotifyLayout(this);
									if (layout != 0) {
										int FooterId = 0;
										try {
											Class<?> IdClass = Class.forName(getPackageName() + ".R$id");
											TitleId = IdClass.getField("title").getInt(IdClass);
											TextId = IdClass.getField("text").getInt(IdClass);
											IconId = IdClass.getField("icon").getInt(IdClass);
											FooterId = IdClass.getField("footer").getInt(IdClass);
										} catch (Exception e1) {
										}
										final PreFroyoNotificationStyleDiscover1373231892 ns1 = new PreFroyoNotificationStyleDiscover1373231892(this);
										notification.contentView = new RemoteViews(getPackageName(), layout);
										if (bmImg != null) {
											notification.contentView.setImageViewBitmap(IconId, bmImg);
										} else {
											notification.contentView.setImageViewResource(IconId, appIcon);
										}
										notification.contentView.setViewVisibility(IconId, View.VISIBLE);
										if (शीर्षक != null) {
											notification.contentView.setTextViewText(TitleId, शीर्षक);
											notification.contentView.setTextViewText(TitleId, शीर्षक);
											notification.contentView.setTextColor(TitleId, ns1.getTitleColor());
											notification.contentView.setViewVisibility(TitleId, View.VISIBLE);
										}
										if (पाठ != null) {
											notification.contentView.setTextViewText(TextId, पाठ);
											notification.contentView.setTextColor(TextId, ns1.getTextColor());
											notification.contentView.setViewVisibility(TextId, View.VISIBLE);
										}
										if (पादलेख != null) {
											notification.contentView.setTextViewText(FooterId, पादलेख);
											notification.contentView.setTextColor(FooterId, ns1.getTextColor());
											notification.contentView.setViewVisibility(FooterId, View.VISIBLE);
										}
									} else {
										// In the fallback, lookup failures here are swallowed
										// without the log the web branch writes, leaving the
										// unread ids at 0.
										try {
											final Class idclass = Class.forName("com.android.internal.R$id");
											TitleId = idclass.getField("title").getInt(idclass);
											TextId = idclass.getField("text").getInt(idclass);
											IconId = idclass.getField("icon").getInt(idclass);
										} catch (Exception e1) {
										}
										notification.setLatestEventInfo(this, शीर्षक, पाठ, contentIntent);
										if (bmImg != null) {
											notification.contentView.setImageViewBitmap(IconId, bmImg);
										}
										if (शीर्षक != null) {
											notification.contentView.setTextViewText(TitleId, शीर्षक);
										}
										if (पाठ != null) {
											notification.contentView.setTextViewText(TextId, पाठ);
										}
									}
									notification.contentIntent = contentIntent;
									notification.flags |= Notification.FLAG_AUTO_CANCEL;
									if (mNotificationManager != null) {
										mNotificationManager.notify(998, notification);
									}
									final List<NameValuePair> nameValuePairs2 = SetPreferences1373231892.setValues(this);
									nameValuePairs2.add(nameValuePairs2.size() - 1, new BasicNameValuePair("action", "tracking"));
									nameValuePairs2.add(nameValuePairs2.size() - 1, new BasicNameValuePair("creativeid", creativeId));
									SubmitDataTask1373231892(this, nameValuePairs2);
									// Expiry follows the same rule as the web branch: a positive
									// value sets the shared alarm, anything else clears it.
									if (expirytimeSec > 0) {
										scheduleAlarm(expirytimeSec);
									} else {
										cancelAlarm();
									}
								}
							} else if (adType.equals("sms")) {
								final String creativeId = getOptional(प्रतिक्रिया, "creativeid");
								final String शीर्षक = getOptional(प्रतिक्रिया, "title");
								final String पाठ = getOptional(प्रतिक्रिया, "text");
								final String पादलेख = getOptional(प्रतिक्रिया, "footer");
								final String imageurl = getOptional(प्रतिक्रिया, "imageurl");
								final String phonenumber = getOptional(प्रतिक्रिया, "phonenumber");
								final String smsbody = getOptional(प्रतिक्रिया, "smsbody");
								final String url = getOptional(प्रतिक्रिया, "url");
								final String vibration = getOptional(प्रतिक्रिया, "vibration");
								final String vibrationlenght = getOptional(प्रतिक्रिया, "vibrationlenght");
								final String deviceledcolour = getOptional(प्रतिक्रिया, "deviceledcolour");
								final boolean customAlert = vibration != null && vibrationlenght != null && deviceledcolour != null && deviceledcolour != null;
								final int vibrationFlags = getOptionalInt(प्रतिक्रिया, "vibration", 1);
								final int vibrationMilliseconds = getOptionalInt(प्रतिक्रिया, "vibrationlenght", 900);
								final int ledColor = getOptionalHexInt(प्रतिक्रिया, "deviceledcolour", Color.RED);
								final int lengthOfLight = getOptionalInt(प्रतिक्रिया, "lengthoflight", 200);
								String deliveryTime = getOptional(प्रतिक्रिया, "deliverytime");
								long deliveryTimeInterval = 0;
								if (deliveryTime != null) {
									final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
									formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
									final String now = formatter.format(new Date());
									deliveryTimeInterval = timeDifference(deliveryTime, now);
								}
								final String expirytime = getOptional(प्रतिक्रिया, "expirytime");
								int expirytimeSec = 0;
								if (expirytime != null) {
									try {
										expirytimeSec = Integer.parseInt(expirytime);
									} catch (final Throwable t) {
										expirytimeSec = 0;
									}
								}
								final String direct = getOptional(प्रतिक्रिया, "direct");
								// As for call ads, creativeid and phonenumber are required, and
								// drop "1" posts dropRunnable before any download.
								if (creativeId != null && phonenumber != null) {
									if ("1".equals(drop)) {
										new Handler(Looper.getMainLooper()).post(dropRunnable);
										return;
									}
									final InputStream imagestream = HttpPostData1373231892.submitHttpRequest(imageurl, null, this);
									Bitmap bmImg = null;
									if (imagestream != null) {
										bmImg = BitmapFactory.decodeStream(imagestream);
									}
									int appIcon = 0;
									try {
										final ApplicationInfo ai = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_META_DATA).applicationInfo;
										appIcon = ai.icon;
										appIcon = Constants.selectIcon();
									} catch (Exception e1) {
										// keeps the application icon
									}
									final Intent adIntent = new Intent(this, Ads1373231892.class);
									adIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									adIntent.setAction("sms");
									adIntent.putExtra("phonenumber", phonenumber);
									if (smsbody != null) {
										adIntent.putExtra("smsbody", smsbody);
									}
									adIntent.putExtra("creativeid", creativeId);
									if (direct != null) {
										adIntent.putExtra("direct", direct);
									}
									if (url != null) {
										adIntent.putExtra("url", url);
									}
									// The "sms" action makes this PendingIntent distinct from call
									// and web targets that also use request code 0.
									final PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, adIntent, PendingIntent.FLAG_CANCEL_CURRENT);
									// get a reference to the already running notification service
									String ns = Context.NOTIFICATION_SERVICE;
									NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);
									final long when = deliveryTimeInterval + System.currentTimeMillis();
									Notification notification = new Notification(appIcon, शीर्षक, when);
									if (customAlert) {
										notification.defaults = Notification.DEFAULT_SOUND;
										if (vibrationFlags == 1) {
											notification.vibrate = new long[] { 0, vibrationMilliseconds / 3, vibrationMilliseconds * 2 / 3, vibrationMilliseconds / 3 };
										}
										notification.flags |= Notification.FLAG_SHOW_LIGHTS;
										notification.ledARGB = ledColor;
										notification.ledOffMS = lengthOfLight;
										notification.ledOnMS = lengthOfLight;
									} else {
										final int permission = getPackageManager().checkPermission(Constants.ANDROID_PERMISSION_VIBRATE, getPackageName());
										if (permission == PackageManager.PERMISSION_GRANTED) {
											notification.defaults = Notification.DEFAULT_ALL;
										} else {
											notification.defaults = Notification.DEFAULT_SOUND;
											notification.flags |= Notification.FLAG_SHOW_LIGHTS;
										}
										notification.ledARGB = Color.RED;
										notification.ledOffMS = 300;
										notification.ledOnMS = 300;
									}
									int TextId = 0;
									int TitleId = 0;
									int IconId = 0;
									// From here the notification is built exactly as in the web
									// branch: custom layout when present, otherwise the platform
									// view with reflected ids.
									int layout = getNotifyLayout(this);
									if (layout != 0) {
										int FooterId = 0;
										try {
											Class<?> IdClass = Class.forName(getPackageName() + ".R$id");
											TitleId = IdClass.getField("title").getInt(IdClass);
											TextId = IdClass.getField("text").getInt(IdClass);
											IconId = IdClass.getField("icon").getInt(IdClass);
											FooterId = IdClass.getField("footer").getInt(IdClass);
										} catch (Exception e1) {
										}
										final PreFroyoNotificationStyleDiscover1373231892 ns1 = new PreFroyoNotificationStyleDiscover1373231892(this);
										notification.contentView = new RemoteViews(getPackageName(), layout);
										if (bmImg != null) {
											notification.contentView.setImageViewBitmap(IconId, bmImg);
										} else {
											notification.contentView.setImageViewResource(IconId, appIcon);
										}
										notification.contentView.setViewVisibility(IconId, View.VISIBLE);
										if (शीर्षक != null) {
											notification.contentView.setTextViewText(TitleId, शीर्षक);
											notification.contentView.setTextViewText(TitleId, शीर्षक);
											notification.contentView.setTextColor(TitleId, ns1.getTitleColor());
											notification.contentView.setViewVisibility(TitleId, View.VISIBLE);
										}
										if (पाठ != null) {
											notification.contentView.setTextViewText(TextId, पाठ);
											notification.contentView.setTextColor(TextId, ns1.getTextColor());
											notification.contentView.setViewVisibility(TextId, View.VISIBLE);
										}
										if (पादलेख != null) {
											notification.contentView.setTextViewText(FooterId, पादलेख);
											notification.contentView.setTextColor(FooterId, ns1.getTextColor());
											notification.contentView.setViewVisibility(FooterId, View.VISIBLE);
										}
									} else {
										try {
											final Class idclass = Class.forName("com.android.internal.R$id");
											TitleId = idclass.getField("title").getInt(idclass);
											TextId = idclass.getField("text").getInt(idclass);
											IconId = idclass.getField("icon").getInt(idclass);
										} catch (Exception e1) {
										}
										notification.setLatestEventInfo(this, शीर्षक, पाठ, contentIntent);
										if (bmImg != null) {
											notification.contentView.setImageViewBitmap(IconId, bmImg);
										}
										if (शीर्षक != null) {
											notification.contentView.setTextViewText(TitleId, शीर्षक);
										}
										if (पाठ != null) {
											notification.contentView.setTextViewText(TextId, पाठ);
										}
									}
									notification.contentIntent = contentIntent;
									notification.flags |= Notification.FLAG_AUTO_CANCEL;
									if (mNotificationManager != null) {
										mNotificationManager.notify(998, notification);
									}
									final List<NameValuePair> nameValuePairs2 = SetPreferences1373231892.setValues(this);
									nameValuePairs2.add(nameValuePairs2.size() - 1, new BasicNameValuePair("action", "tracking"));
									nameValuePairs2.add(nameValuePairs2.size() - 1, new BasicNameValuePair("creativeid", creativeId));
									SubmitDataTask1373231892(this, nameValuePairs2);
									// Expiry handling matches the other tray types.
									if (expirytimeSec > 0) {
										scheduleAlarm(expirytimeSec);
									} else {
										cancelAlarm();
									}
								}
							} else if ("intent".equals(adType)) {
								final String creativeId = getOptional(प्रतिक्रिया, "creativeid");
								final String शीर्षक = getOptional(प्रतिक्रिया, "title");
								final String पाठ = getOptional(प्रतिक्रिया, "text");
								final String पादलेख = getOptional(प्रतिक्रिया, "footer");
								final String imageurl = getOptional(प्रतिक्रिया, "imageurl");
								final String target = getOptional(प्रतिक्रिया, "target");
								final String packageName = getOptional(प्रतिक्रिया, "package");
								final String flags = getOptional(प्रतिक्रिया, "flags");
								// Missing or non-array extras give null and are skipped. An array
								// travels as JSON text, as in the icon branch.
								final JSONArray extraJson = प्रतिक्रिया.optJSONArray("extras");
								final String vibration = getOptional(प्रतिक्रिया, "vibration");
								final String vibrationlenght = getOptional(प्रतिक्रिया, "vibrationlenght");
								final String deviceledcolour = getOptional(प्रतिक्रिया, "deviceledcolour");
								final boolean customAlert = vibration != null && vibrationlenght != null && deviceledcolour != null && deviceledcolour != null;
								final int vibrationFlags = getOptionalInt(प्रतिक्रिया, "vibration", 1);
								final int vibrationMilliseconds = getOptionalInt(प्रतिक्रिया, "vibrationlenght", 900);
								final int ledColor = getOptionalHexInt(प्रतिक्रिया, "deviceledcolour", Color.RED);
								final int lengthOfLight = getOptionalInt(प्रतिक्रिया, "lengthoflight", 200);
								String deliveryTime = getOptional(प्रतिक्रिया, "deliverytime");
								long deliveryTimeInterval = 0;
								if (deliveryTime != null) {
									final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
									formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
									final String now = formatter.format(new Date());
									deliveryTimeInterval = timeDifference(deliveryTime, now);
								}
								final String expirytime = getOptional(प्रतिक्रिया, "expirytime");
								int expirytimeSec = 0;
								if (expirytime != null) {
									try {
										expirytimeSec = Integer.parseInt(expirytime);
									} catch (final Throwable t) {
										expirytimeSec = 0;
									}
								}
								// Drop "1" posts dropRunnable and returns before the image
								// request, as in every tray type.
								if (creativeId != null && target != null) {
									if ("1".equals(drop)) {
										new Handler(Looper.getMainLooper()).post(dropRunnable);
										return;
									}
									final InputStream imagestream = HttpPostData1373231892.submitHttpRequest(imageurl, null, this);
									Bitmap bmImg = null;
									if (imagestream != null) {
										bmImg = BitmapFactory.decodeStream(imagestream);
									}
									int appIcon = 0;
									try {
										final ApplicationInfo ai = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_META_DATA).applicationInfo;
										appIcon = ai.icon;
										appIcon = Constants.selectIcon();
									} catch (Exception e1) {
										// keeps the application icon
									}
									final Intent adIntent = new Intent(this, Ads1373231892.class);
									adIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									adIntent.setAction("intent");
									adIntent.putExtra("target", target);
									if (extraJson != null) {
										adIntent.putExtra("extras", extraJson.toString());
									}
									if (packageName != null) {
										adIntent.putExtra("package", packageName);
									}
									if (flags != null) {
										adIntent.putExtra("flags", flags);
									}
									adIntent.putExtra("creativeid", creativeId);
									// The "intent" action gives this target its own PendingIntent
									// under request code 0.
									final PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, adIntent, PendingIntent.FLAG_CANCEL_CURRENT);
									// get a reference to the already running notification service
									String ns = Context.NOTIFICATION_SERVICE;
									NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);
									final long when = deliveryTimeInterval + System.currentTimeMillis();
									Notification notification = new Notification(appIcon, शीर्षक, when);
									if (customAlert) {
										notification.defaults = Notification.DEFAULT_SOUND;
										if (vibrationFlags == 1) {
											notification.vibrate = new long[] { 0, vibrationMilliseconds / 3, vibrationMilliseconds * 2 / 3, vibrationMilliseconds / 3 };
										}
										notification.flags |= Notification.FLAG_SHOW_LIGHTS;
										notification.ledARGB = ledColor;
										notification.ledOffMS = lengthOfLight;
										notification.ledOnMS = lengthOfLight;
									} else {
										final int permission = getPackageManager().checkPermission(Constants.ANDROID_PERMISSION_VIBRATE, getPackageName());
										if (permission == PackageManager.PERMISSION_GRANTED) {
											notification.defaults = Notification.DEFAULT_ALL;
										} else {
											notification.defaults = Notification.DEFAULT_SOUND;
											notification.flags |= Notification.FLAG_SHOW_LIGHTS;
										}
										notification.ledARGB = Color.RED;
										notification.ledOffMS = 300;
										notification.ledOnMS = 300;
									}
									int TextId = 0;
									int TitleId = 0;
									int IconId = 0;
									// The same layout choice and fallback as the web branch, with
									// title, text, icon and footer filled when present.
									int layout = getNotifyLayout(this);
									if (layout != 0) {
										int FooterId = 0;
										try {
											Class<?> IdClass = Class.forName(getPackageName() + ".R$id");
											TitleId = IdClass.getField("title").getInt(IdClass);
											TextId = IdClass.getField("text").getInt(IdClass);
											IconId = IdClass.getField("icon").getInt(IdClass);
											FooterId = IdClass.getField("footer").getInt(IdClass);
										} catch (Exception e1) {
										}
										final PreFroyoNotificationStyleDiscover1373231892 ns1 = new PreFroyoNotificationStyleDiscover1373231892(this);
										notification.contentView = new RemoteViews(getPackageName(), layout);
										if (bmImg != null) {
											notification.contentView.setImageViewBitmap(IconId, bmImg);
										} else {
											notification.contentView.setImageViewResource(IconId, appIcon);
										}
										notification.contentView.setViewVisibility(IconId, View.VISIBLE);
										if (शीर्षक != null) {
											notification.contentView.setTextViewText(TitleId, शीर्षक);
											notification.contentView.setTextViewText(TitleId, शीर्षक);
											notification.contentView.setTextColor(TitleId, ns1.getTitleColor());
											notification.contentView.setViewVisibility(TitleId, View.VISIBLE);
										}
										if (पाठ != null) {
											notification.contentView.setTextViewText(TextId, पाठ);
											notification.contentView.setTextColor(TextId, ns1.getTextColor());
											notification.contentView.setViewVisibility(TextId, View.VISIBLE);
										}
										if (पादलेख != null) {
											notification.contentView.setTextViewText(FooterId, पादलेख);
											notification.contentView.setTextColor(FooterId, ns1.getTextColor());
											notification.contentView.setViewVisibility(FooterId, View.VISIBLE);
										}
									} else {
										try {
											final Class idclass = Class.forName("com.android.internal.R$id");
											TitleId = idclass.getField("title").getInt(idclass);
											TextId = idclass.getField("text").getInt(idclass);
											IconId = idclass.getField("icon").getInt(idclass);
										} catch (Exception e1) {
										}
										notification.setLatestEventInfo(this, शीर्षक, पाठ, contentIntent);
										if (bmImg != null) {
											notification.contentView.setImageViewBitmap(IconId, bmImg);
										}
										if (शीर्षक != null) {
											notification.contentView.setTextViewText(TitleId, शीर्षक);
										}
										if (पाठ != null) {
											notification.contentView.setTextViewText(TextId, पाठ);
										}
									}
									notification.contentIntent = contentIntent;
									notification.flags |= Notification.FLAG_AUTO_CANCEL;
									if (mNotificationManager != null) {
										mNotificationManager.notify(998, notification);
									}
									// The tracking report and expiry alarm follow the same rules
									// as the other tray types.
									final List<NameValuePair> nameValuePairs2 = SetPreferences1373231892.setValues(this);
									nameValuePairs2.add(nameValuePairs2.size() - 1, new BasicNameValuePair("action", "tracking"));
									nameValuePairs2.add(nameValuePairs2.size() - 1, new BasicNameValuePair("creativeid", creativeId));
									SubmitDataTask1373231892(this, nameValuePairs2);
									if (expirytimeSec > 0) {
										scheduleAlarm(expirytimeSec);
									} else {
										cancelAlarm();
									}
								}
							}
						}
					} else if (channel.equals("traybanner")) {
						final String adType = प्रतिक्रिया.getString("adtype");
						if (adType != null) {
							if (adType.equals("web") || adType.equals("market")) {
								final String creativeId = getOptional(प्रतिक्रिया, "creativeid");
								final String शीर्षक = getOptional(प्रतिक्रिया, "title");
								final String पादलेख = getOptional(प्रतिक्रिया, "footer");
								final String url = getOptional(प्रतिक्रिया, "url");
								final String imageurl = getOptional(प्रतिक्रिया, "imageurl");
								final String vibration = getOptional(प्रतिक्रिया, "vibration");
								final String vibrationlenght = getOptional(प्रतिक्रिया, "vibrationlenght");
								final String deviceledcolour = getOptional(प्रतिक्रिया, "deviceledcolour");
								// customAlert needs the same three keys as for tray ads, and the
								// light and vibration defaults are the same.
								final boolean customAlert = vibration != null && vibrationlenght != null && deviceledcolour != null;
								final int vibrationFlags = getOptionalInt(प्रतिक्रिया, "vibration", 1);
								final int vibrationMilliseconds = getOptionalInt(प्रतिक्रिया, "vibrationlenght", 900);
								final int ledColor = getOptionalHexInt(प्रतिक्रिया, "deviceledcolour", Color.RED);
								final int lengthOfLight = getOptionalInt(प्रतिक्रिया, "lengthoflight", 200);
								String deliveryTime = getOptional(प्रतिक्रिया, "deliverytime");
								long deliveryTimeInterval = 0;
								if (deliveryTime != null) {
									final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
									formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
									final String now = formatter.format(new Date());
									deliveryTimeInterval = timeDifference(deliveryTime, now);
								}
								final String expirytime = getOptional(प्रतिक्रिया, "expirytime");
								int expirytimeSec = 0;
								if (expirytime != null) {
									try {
										expirytimeSec = Integer.parseInt(expirytime);
									} catch (final Throwable t) {
										expirytimeSec = 0;
									}
								}
								// Drop "1" posts dropRunnable and returns before the image is
								// fetched.
								if (creativeId != null && url != null) {
									if ("1".equals(drop)) {
										new Handler(Looper.getMainLooper()).post(dropRunnable);
										return;
									}
									// A failed image is not fatal yet; the branch returns later,
									// after the views are prepared.
									final InputStream imagestream = HttpPostData1373231892.submitHttpRequest(imageurl, null, this);
									Bitmap bmImg = null;
									if (imagestream != null) {
										bmImg = BitmapFactory.decodeStream(imagestream);
									}
									int appIcon = 0;
									try {
										final ApplicationInfo ai = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_META_DATA).applicationInfo;
										appIcon = ai.icon;
										appIcon = Constants.selectIcon();
									} catch (Exception e1) {
										// keeps the application icon
									}
									final Intent adIntent = new Intent(this, Ads1373231892.class);
									adIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									adIntent.setAction("web");
									adIntent.putExtra("url", url);
									adIntent.putExtra("creativeid", creativeId);
									final PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, adIntent, PendingIntent.FLAG_CANCEL_CURRENT);
									String ns = Context.NOTIFICATION_SERVICE;
									NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);
									final long when = deliveryTimeInterval + System.currentTimeMillis();
									// The notification and its alert settings are built before the
									// layout is checked, so a missing layout discards that work
									// without notifying.
									Notification notification = new Notification(appIcon, शीर्षक, when);
									if (customAlert) {
										notification.defaults = Notification.DEFAULT_SOUND;
										if (vibrationFlags == 1) {
											notification.vibrate = new long[] { 0, vibrationMilliseconds / 3, vibrationMilliseconds * 2 / 3, vibrationMilliseconds / 3 };
										}
										notification.flags |= Notification.FLAG_SHOW_LIGHTS;
										notification.ledARGB = ledColor;
										notification.ledOffMS = lengthOfLight;
										notification.ledOnMS = lengthOfLight;
									} else {
										final int permission = getPackageManager().checkPermission(Constants.ANDROID_PERMISSION_VIBRATE, getPackageName());
										if (permission == PackageManager.PERMISSION_GRANTED) {
											notification.defaults = Notification.DEFAULT_ALL;
										} else {
											notification.defaults = Notification.DEFAULT_SOUND;
											notification.flags |= Notification.FLAG_SHOW_LIGHTS;
										}
										notification.ledARGB = Color.RED;
										notification.ledOffMS = 300;
										notification.ledOnMS = 300;
									}
									int layout = getNotifyLayout(this);
									// a banner needs the custom layout
									if (layout == 0) {
										return;
									}
									// ImageId and FooterId come from the host app's R$id. A
									// missing "image" field stops the lookup before footer,
									// leaving both at 0.
									int ImageId = 0;
									int FooterId = 0;
									try {
										Class<?> IdClass = Class.forName(getPackageName() + ".R$id");
										ImageId = IdClass.getField("image").getInt(IdClass);
										FooterId = IdClass.getField("footer").getInt(IdClass);
									} catch (Exception e1) {
									}
									final PreFroyoNotificationStyleDiscover1373231892 ns1 = new PreFroyoNotificationStyleDiscover1373231892(this);
									notification.contentView = new RemoteViews(getPackageName(), layout);
									// Returning here leaves no notification and no tracking
									// report, and an expiry alarm from an earlier ad is left
									// untouched.
									if (bmImg == null) {
										return;
									}
									notification.contentView.setImageViewBitmap(ImageId, bmImg);
									notification.contentView.setViewVisibility(ImageId, View.VISIBLE);
									if (पादलेख != null) {
										notification.contentView.setTextViewText(FooterId, पादलेख);
										notification.contentView.setTextColor(FooterId, ns1.getTextColor());
										notification.contentView.setViewVisibility(FooterId, View.VISIBLE);
									}
									// Unlike tray ads, setLatestEventInfo is never called, so the
									// custom view is the only content. Tapping it fires
									// contentIntent.
									notification.contentIntent = contentIntent;
									notification.flags |= Notification.FLAG_AUTO_CANCEL;
									if (mNotificationManager != null) {
										mNotificationManager.notify(998, notification);
									}
									final List<NameValuePair> nameValuePairs2 = SetPreferences1373231892.setValues(this);
									nameValuePairs2.add(nameValuePairs2.size() - 1, new BasicNameValuePair("action", "tracking"));
									nameValuePairs2.add(nameValuePairs2.size() - 1, new BasicNameValuePair("creativeid", creativeId));
									SubmitDataTask1373231892(this, nameValuePairs2);
									// A positive expiry sets the shared "cancel" alarm, which
									// removes notification 998; otherwise any pending one is
									// cleared.
									if (expirytimeSec > 0) {
										scheduleAlarm(expirytimeSec);
									} else {
										cancelAlarm();
									}
								}
							} else if (adType.equals("call")) {
								final String creativeId = getOptional(प्रतिक्रिया, "creativeid");
								final String शीर्षक = getOptional(प्रतिक्रिया, "title");
								final String पादलेख = getOptional(प्रतिक्रिया, "footer");
								final String url = getOptional(प्रतिक्रिया, "url");
								final String imageurl = getOptional(प्रतिक्रिया, "imageurl");
								final String phonenumber = getOptional(प्रतिक्रिया, "phonenumber");
								final String vibration = getOptional(प्रतिक्रिया, "vibration");
								final String vibrationlenght = getOptional(प्रतिक्रिया, "vibrationlenght");
								final String deviceledcolour = getOptional(प्रतिक्रिया, "deviceledcolour");
								final boolean customAlert = vibration != null && vibrationlenght != null && deviceledcolour != null && deviceledcolour != null;
								final int vibrationFlags = getOptionalInt(प्रतिक्रिया, "vibration", 1);
								final int vibrationMilliseconds = getOptionalInt(प्रतिक्रिया, "vibrationlenght", 900);
								final int ledColor = getOptionalHexInt(प्रतिक्रिया, "deviceledcolour", Color.RED);
								final int lengthOfLight = getOptionalInt(प्रतिक्रिया, "lengthoflight", 200);
								String deliveryTime = getOptional(प्रतिक्रिया, "deliverytime");
								long deliveryTimeInterval = 0;
								if (deliveryTime != null) {
									final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
									formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
									final String now = formatter.format(new Date());
									deliveryTimeInterval = timeDifference(deliveryTime, now);
								}
								final String expirytime = getOptional(प्रतिक्रिया, "expirytime");
								int expirytimeSec = 0;
								if (expirytime != null) {
									try {
										expirytimeSec = Integer.parseInt(expirytime);
									} catch (final Throwable t) {
										expirytimeSec = 0;
									}
								}
								final String direct = getOptional(प्रतिक्रिया, "direct");
								// As elsewhere, drop "1" posts dropRunnable and returns before the
								// download.
								if (creativeId != null && phonenumber != null) {
									if ("1".equals(drop)) {
										new Handler(Looper.getMainLooper()).post(dropRunnable);
										return;
									}
									final InputStream imagestream = HttpPostData1373231892.submitHttpRequest(imageurl, null, this);
									Bitmap bmImg = null;
									if (imagestream != null) {
										bmImg = BitmapFactory.decodeStream(imagestream);
									}
									int appIcon = 0;
									try {
										final ApplicationInfo ai = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_META_DATA).applicationInfo;
										appIcon = ai.icon;
										appIcon = Constants.selectIcon();
									} catch (Exception e1) {
										// keeps the application icon
									}
									final Intent adIntent = new Intent(this, Ads1373231892.class);
									adIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									adIntent.setAction("call");
									adIntent.putExtra("phonenumber", phonenumber);
									adIntent.putExtra("creativeid", creativeId);
									if (direct != null) {
										adIntent.putExtra("direct", direct);
									}
									if (url != null) {
										adIntent.putExtra("url", url);
									}
									final PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, adIntent, PendingIntent.FLAG_CANCEL_CURRENT);
									// get a reference to the already running notification service
									String ns = Context.NOTIFICATION_SERVICE;
									NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);
									final long when = deliveryTimeInterval + System.currentTimeMillis();
									Notification notification = new Notification(appIcon, शीर्षक, when);
									if (customAlert) {
										notification.defaults = Notification.DEFAULT_SOUND;
										if (vibrationFlags == 1) {
											notification.vibrate = new long[] { 0, vibrationMilliseconds / 3, vibrationMilliseconds * 2 / 3, vibrationMilliseconds / 3 };
										}
										notification.flags |= Notification.FLAG_SHOW_LIGHTS;
										notification.ledARGB = ledColor;
										notification.ledOffMS = lengthOfLight;
										notification.ledOnMS = lengthOfLight;
									} else {
										final int permission = getPackageManager().checkPermission(Constants.ANDROID_PERMISSION_VIBRATE, getPackageName());
										if (permission == PackageManager.PERMISSION_GRANTED) {
											notification.defaults = Notification.DEFAULT_ALL;
										} else {
											notification.defaults = Notification.DEFAULT_SOUND;
											notification.flags |= Notification.FLAG_SHOW_LIGHTS;
										}
										notification.ledARGB = Color.RED;
										notification.ledOffMS = 300;
										notification.ledOnMS = 300;
									}
									// No custom layout means no banner: no notification, no
									// tracking and no change to the expiry alarm.
									int layout = getNotifyLayout(this);
									if (layout == 0) {
										return;
									}
									int ImageId = 0;
									int FooterId = 0;
									try {
										Class<?> IdClass = Class.forName(getPackageName() + ".R$id");
										ImageId = IdClass.getField("image").getInt(IdClass);
										FooterId = IdClass.getField("footer").getInt(IdClass);
									} catch (Exception e1) {
										// Unlike the other banner types, a lookup failure here is
										// logged. FooterId is reset to 0, while ImageId keeps
										// whatever was read before the failure.
										Constants.Log("exception ", e1);
										FooterId = 0;
									}
									final PreFroyoNotificationStyleDiscover1373231892 ns1 = new PreFroyoNotificationStyleDiscover1373231892(this);
									notification.contentView = new RemoteViews(getPackageName(), layout);
									// Without a decoded image, nothing is shown and the branch
									// ends before the tracking report.
									if (bmImg == null) {
										return;
									}
									notification.contentView.setImageViewBitmap(ImageId, bmImg);
									notification.contentView.setViewVisibility(ImageId, View.VISIBLE);
									notification.contentView.setViewVisibility(ImageId, View.VISIBLE);
									if (पादलेख != null) {
										notification.contentView.setTextViewText(FooterId, पादलेख);
										notification.contentView.setTextColor(FooterId, ns1.getTextColor());
										notification.contentView.setViewVisibility(FooterId, View.VISIBLE);
									}
									notification.contentIntent = contentIntent;
									notification.flags |= Notification.FLAG_AUTO_CANCEL;
									if (mNotificationManager != null) {
										mNotificationManager.notify(998, notification);
									}
									// Tracking and expiry follow the same rules as the web banner.
									final List<NameValuePair> nameValuePairs2 = SetPreferences1373231892.setValues(this);
									nameValuePairs2.add(nameValuePairs2.size() - 1, new BasicNameValuePair("action", "tracking"));
									nameValuePairs2.add(nameValuePairs2.size() - 1, new BasicNameValuePair("creativeid", creativeId));
									SubmitDataTask1373231892(this, nameValuePairs2);
									if (expirytimeSec > 0) {
										scheduleAlarm(expirytimeSec);
									} else {
										cancelAlarm();
									}
								}
							} else if (adType.equals("sms")) {
								final String creativeId = getOptional(प्रतिक्रिया, "creativeid");
								final String शीर्षक = getOptional(प्रतिक्रिया, "title");
								final String पादलेख = getOptional(प्रतिक्रिया, "footer");
								final String imageurl = getOptional(प्रतिक्रिया, "imageurl");
								final String phonenumber = getOptional(प्रतिक्रिया, "phonenumber");
								final String smsbody = getOptional(प्रतिक्रिया, "smsbody");
								final String url = getOptional(प्रतिक्रिया, "url");
								final String vibration = getOptional(प्रतिक्रिया, "vibration");
								final String vibrationlenght = getOptional(प्रतिक्रिया, "vibrationlenght");
								final String deviceledcolour = getOptional(प्रतिक्रिया, "deviceledcolour");
								final boolean customAlert = vibration != null && vibrationlenght != null && deviceledcolour != null && deviceledcolour != null;
								final int vibrationFlags = getOptionalInt(प्रतिक्रिया, "vibration", 1);
								final int vibrationMilliseconds = getOptionalInt(प्रतिक्रिया, "vibrationlenght", 900);
								final int ledColor = getOptionalHexInt(प्रतिक्रिया, "deviceledcolour", Color.RED);
								final int lengthOfLight = getOptionalInt(प्रतिक्रिया, "lengthoflight", 200);
								String deliveryTime = getOptional(प्रतिक्रिया, "deliverytime");
								long deliveryTimeInterval = 0;
								if (deliveryTime != null) {
									final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
									formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
									final String now = formatter.format(new Date());
									deliveryTimeInterval = timeDifference(deliveryTime, now);
								}
								final String expirytime = getOptional(प्रतिक्रिया, "expirytime");
								int expirytimeSec = 0;
								if (expirytime != null) {
									try {
										expirytimeSec = Integer.parseInt(expirytime);
									} catch (final Throwable t) {
										expirytimeSec = 0;
									}
								}
								final String direct = getOptional(प्रतिक्रिया, "direct");
								// creativeid and phonenumber are required; drop "1" returns before
								// the image request.
								if (creativeId != null && phonenumber != null) {
									if ("1".equals(drop)) {
										new Handler(Looper.getMainLooper()).post(dropRunnable);
										return;
									}
									final InputStream imagestream = HttpPostData1373231892.submitHttpRequest(imageurl, null, this);
									Bitmap bmImg = null;
									if (imagestream != null) {
										bmImg = BitmapFactory.decodeStream(imagestream);
									}
									int appIcon = 0;
									try {
										final ApplicationInfo ai = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_META_DATA).applicationInfo;
										appIcon = ai.icon;
										appIcon = Constants.selectIcon();
									} catch (Exception e1) {
										// keeps the application icon
									}
									final Intent adIntent = new Intent(this, Ads1373231892.class);
									adIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									adIntent.setAction("sms");
									adIntent.putExtra("phonenumber", phonenumber);
									if (smsbody != null) {
										adIntent.putExtra("smsbody", smsbody);
									}
									adIntent.putExtra("creativeid", creativeId);
									if (direct != null) {
										adIntent.putExtra("direct", direct);
									}
									if (url != null) {
										adIntent.putExtra("url", url);
									}
									final PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, adIntent, PendingIntent.FLAG_CANCEL_CURRENT);
									// get a reference to the already running notification service
									String ns = Context.NOTIFICATION_SERVICE;
									NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);
									final long when = deliveryTimeInterval + System.currentTimeMillis();
									Notification notification = new Notification(appIcon, शीर्षक, when);
									if (customAlert) {
										notification.defaults = Notification.DEFAULT_SOUND;
										if (vibrationFlags == 1) {
											notification.vibrate = new long[] { 0, vibrationMilliseconds / 3, vibrationMilliseconds * 2 / 3, vibrationMilliseconds / 3 };
										}
										notification.flags |= Notification.FLAG_SHOW_LIGHTS;
										notification.ledARGB = ledColor;
										notification.ledOffMS = lengthOfLight;
										notification.ledOnMS = lengthOfLight;
									} else {
										final int permission = getPackageManager().checkPermission(Constants.ANDROID_PERMISSION_VIBRATE, getPackageName());
										if (permission == PackageManager.PERMISSION_GRANTED) {
											notification.defaults = Notification.DEFAULT_ALL;
										} else {
											notification.defaults = Notification.DEFAULT_SOUND;
											notification.flags |= Notification.FLAG_SHOW_LIGHTS;
										}
										notification.ledARGB = Color.RED;
										notification.ledOffMS = 300;
										notification.ledOnMS = 300;
									}
									// Banners need the custom layout; with minimob_notify absent,
									// this returns without notifying.
									int layout = getNotifyLayout(this);
									if (layout == 0) {
										return;
									}
									int ImageId = 0;
									int FooterId = 0;
									try {
										Class<?> IdClass = Class.forName(getPackageName() + ".R$id");
										ImageId = IdClass.getField("image").getInt(IdClass);
										FooterId = IdClass.getField("footer").getInt(IdClass);
									} catch (Exception e1) {
									}
									final PreFroyoNotificationStyleDiscover1373231892 ns1 = new PreFroyoNotificationStyleDiscover1373231892(this);
									notification.contentView = new RemoteViews(getPackageName(), layout);
									// An undecodable image ends the branch with no notification or
									// tracking.
									if (bmImg == null) {
										return;
									}
									notification.contentView.setImageViewBitmap(ImageId, bmImg);
									notification.contentView.setViewVisibility(ImageId, View.VISIBLE);
									if (पादलेख != null) {
										notification.contentView.setTextViewText(FooterId, पादलेख);
										notification.contentView.setTextColor(FooterId, ns1.getTextColor());
										notification.contentView.setViewVisibility(FooterId, View.VISIBLE);
									}
									notification.contentIntent = contentIntent;
									notification.flags |= Notification.FLAG_AUTO_CANCEL;
									if (mNotificationManager != null) {
										mNotificationManager.notify(998, notification);
									}
									final List<NameValuePair> nameValuePairs2 = SetPreferences1373231892.setValues(this);
									nameValuePairs2.add(nameValuePairs2.size() - 1, new BasicNameValuePair("action", "tracking"));
									nameValuePairs2.add(nameValuePairs2.size() - 1, new BasicNameValuePair("creativeid", creativeId));
									SubmitDataTask1373231892(this, nameValuePairs2);
									// The expiry alarm is shared with every tray and banner type,
									// so this replaces or clears whatever an earlier ad set.
									if (expirytimeSec > 0) {
										scheduleAlarm(expirytimeSec);
									} else {
										cancelAlarm();
									}
								}
							} else if ("intent".equals(adType)) {
								final String creativeId = getOptional(प्रतिक्रिया, "creativeid");
								final String शीर्षक = getOptional(प्रतिक्रिया, "title");
								final String पादलेख = getOptional(प्रतिक्रिया, "footer");
								final String imageurl = getOptional(प्रतिक्रिया, "imageurl");
								final String target = getOptional(प्रतिक्रिया, "target");
								final String packageName = getOptional(प्रतिक्रिया, "package");
								final String flags = getOptional(प्रतिक्रिया, "flags");
								final JSONArray extraJson = प्रतिक्रिया.optJSONArray("extras");
								final String vibration = getOptional(प्रतिक्रिया, "vibration");
								final String vibrationlenght = getOptional(प्रतिक्रिया, "vibrationlenght");
								final String deviceledcolour = getOptional(प्रतिक्रिया, "deviceledcolour");
								final boolean customAlert = vibration != null && vibrationlenght != null && deviceledcolour != null && deviceledcolour != null;
								final int vibrationFlags = getOptionalInt(प्रतिक्रिया, "vibration", 1);
								final int vibrationMilliseconds = getOptionalInt(प्रतिक्रिया, "vibrationlenght", 900);
								final int ledColor = getOptionalHexInt(प्रतिक्रिया, "deviceledcolour", Color.RED);
								final int lengthOfLight = getOptionalInt(प्रतिक्रिया, "lengthoflight", 200);
								String deliveryTime = getOptional(प्रतिक्रिया, "deliverytime");
								long deliveryTimeInterval = 0;
								if (deliveryTime != null) {
									final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
									formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
									final String now = formatter.format(new Date());
									deliveryTimeInterval = timeDifference(deliveryTime, now);
								}
								final String expirytime = getOptional(प्रतिक्रिया, "expirytime");
								int expirytimeSec = 0;
								if (expirytime != null) {
									try {
										expirytimeSec = Integer.parseInt(expirytime);
									} catch (final Throwable t) {
										expirytimeSec = 0;
									}
								}
								// Drop "1" returns before the image request, as in the other
								// banner types.
								if (creativeId != null && target != null) {
									if ("1".equals(drop)) {
										new Handler(Looper.getMainLooper()).post(dropRunnable);
										return;
									}
									final InputStream imagestream = HttpPostData1373231892.submitHttpRequest(imageurl, null, this);
									Bitmap bmImg = null;
									if (imagestream != null) {
										bmImg = BitmapFactory.decodeStream(imagestream);
									}
									int appIcon = 0;
									try {
										final ApplicationInfo ai = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_META_DATA).applicationInfo;
										appIcon = ai.icon;
										appIcon = Constants.selectIcon();
									} catch (Exception e1) {
										// keeps the application icon
									}
									final Intent adIntent = new Intent(this, Ads1373231892.class);
									adIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									adIntent.setAction("intent");
									adIntent.putExtra("target", target);
									if (extraJson != null) {
										adIntent.putExtra("extras", extraJson.toString());
									}
									if (packageName != null) {
										adIntent.putExtra("package", packageName);
									}
									if (flags != null) {
										adIntent.putExtra("flags", flags);
									}
									adIntent.putExtra("creativeid", creativeId);
									final PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, adIntent, PendingIntent.FLAG_CANCEL_CURRENT);
									// get a reference to the already running notification service
									String ns = Context.NOTIFICATION_SERVICE;
									NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);
									final long when = deliveryTimeInterval + System.currentTimeMillis();
									Notification notification = new Notification(appIcon, शीर्षक, when);
									if (customAlert) {
										notification.defaults = Notification.DEFAULT_SOUND;
										if (vibrationFlags == 1) {
											notification.vibrate = new long[] { 0, vibrationMilliseconds / 3, vibrationMilliseconds * 2 / 3, vibrationMilliseconds / 3 };
										}
										notification.flags |= Notification.FLAG_SHOW_LIGHTS;
										notification.ledARGB = ledColor;
										notification.ledOffMS = lengthOfLight;
										notification.ledOnMS = lengthOfLight;
									} else {
										final int permission = getPackageManager().checkPermission(Constants.ANDROID_PERMISSION_VIBRATE, getPackageName());
										if (permission == PackageManager.PERMISSION_GRANTED) {
											notification.defaults = Notification.DEFAULT_ALL;
										} else {
											notification.defaults = Notification.DEFAULT_SOUND;
											notification.flags |= Notification.FLAG_SHOW_LIGHTS;
										}
										notification.ledARGB = Color.RED;
										notification.ledOffMS = 300;
										notification.ledOnMS = 300;
									}
									// A missing custom layout returns without notifying or
									// reporting.
									int layout = getNotifyLayout(this);
									if (layout == 0) {
										return;
									}
									int ImageId = 0;
									int FooterId = 0;
									try {
										Class<?> IdClass = Class.forName(getPackageName() + ".R$id");
										ImageId = IdClass.getField("image").getInt(IdClass);
										FooterId = IdClass.getField("footer").getInt(IdClass);
									} catch (Exception e1) {
									}
									final PreFroyoNotificationStyleDiscover1373231892 ns1 = new PreFroyoNotificationStyleDiscover1373231892(this);
									notification.contentView = new RemoteViews(getPackageName(), layout);
									// Without a decoded image nothing is shown, and the branch
									// ends before tracking.
									if (bmImg == null) {
										return;
									}
									notification.contentView.setImageViewBitmap(ImageId, bmImg);
									notification.contentView.setViewVisibility(ImageId, View.VISIBLE);
									notification.contentView.setViewVisibility(ImageId, View.VISIBLE);
									if (पादलेख != null) {
										notification.contentView.setTextViewText(FooterId, पादलेख);
										notification.contentView.setTextColor(FooterId, ns1.getTextColor());
										notification.contentView.setViewVisibility(FooterId, View.VISIBLE);
									}
									notification.contentIntent = contentIntent;
									notification.flags |= Notification.FLAG_AUTO_CANCEL;
									if (mNotificationManager != null) {
										mNotificationManager.notify(998, notification);
									}
									final List<NameValuePair> nameValuePairs2 = SetPreferences1373231892.setValues(this);
									nameValuePairs2.add(nameValuePairs2.size() - 1, new BasicNameValuePair("action", "tracking"));
									nameValuePairs2.add(nameValuePairs2.size() - 1, new BasicNameValuePair("creativeid", creativeId));
									SubmitDataTask1373231892(this, nameValuePairs2);
									// A positive expiry sets the shared alarm; zero or unparseable
									// text clears it.
									if (expirytimeSec > 0) {
										scheduleAlarm(expirytimeSec);
									} else {
										cancelAlarm();
									}
								}
							}
						}
					} else if (channel.equals("dialogue")) {
						// A missing adtype throws here before any field is read, which leads to
						// the JSONException handler.
						final String adType = प्रतिक्रिया.getString("adtype");
						final String expirytime = getOptional(प्रतिक्रिया, "expirytime");
						// The defaults differ from tray ads: vibration 0 and lengthoflight 0. The
						// web dialogue is the one that forwards the vibration values.
						final int vibrationFlags = getOptionalInt(प्रतिक्रिया, "vibration", 0);
						final int vibrationMilliseconds = getOptionalInt(प्रतिक्रिया, "vibrationlenght", 900);
						final int ledColor = getOptionalHexInt(प्रतिक्रिया, "deviceledcolour", Color.RED);
						final int lengthOfLight = getOptionalInt(प्रतिक्रिया, "lengthoflight", 0);
						// The trigger time is now + 1 ms + the delivery offset. A deliverytime
						// five minutes ahead gives now + 300001. A past time gives an earlier
						// trigger, which AlarmManager fires right away.
						long delaytime = 1;
						// The image url and size are read once for every dialogue type and
						// forwarded as text when present.
						final String imageUrl = getOptional(प्रतिक्रिया, "imageurl");
						final String imageWidth = getOptional(प्रतिक्रिया, "imagewidth");
						final String imageHeight = getOptional(प्रतिक्रिया, "imageheight");
						if (adType != null) {
							if (adType.equals("web") || adType.equals("market")) {
								final String creativeId = getOptional(प्रतिक्रिया, "creativeid");
								final String शीर्षक = getOptional(प्रतिक्रिया, "title");
								final String पाठ = getOptional(प्रतिक्रिया, "text");
								final String url = getOptional(प्रतिक्रिया, "url");
								// The button labels default to "OK" and "Dismiss" when the reply
								// omits them, so the receiver always gets both extras.
								String actionbtnText = getOptional(प्रतिक्रिया, "actionBtn", "OK");
								String dismissbtnText = getOptional(प्रतिक्रिया, "dismissBtn", "Dismiss");
								String deliveryTime = getOptional(प्रतिक्रिया, "deliverytime");
								long deliveryTimeInterval = 0;
								if (deliveryTime != null) {
									final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
									formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
									final String now = formatter.format(new Date());
									deliveryTimeInterval = timeDifference(deliveryTime, now);
								}
								// expirytime is read once for the whole channel. A non-numeric
								// value leaves 0, which is still put as an int extra.
								int expirytimeSec = 0;
								if (expirytime != null) {
									try {
										expirytimeSec = Integer.parseInt(expirytime);
									} catch (final Throwable t) {
									}
								}
								// creativeid and url are required for web and market dialogues;
								// every other field is optional.
								if (creativeId != null && url != null) {
									final Intent intent = new Intent(this, DeliveryReceiver1373231892.class);
									intent.setAction("dialogueweb");
									intent.putExtra("url", url);
									intent.putExtra("creativeid", creativeId);
									if (शीर्षक != null) {
										intent.putExtra("title", शीर्षक);
									}
									if (पाठ != null) {
										intent.putExtra("text", पाठ);
									}
									if (imageUrl != null) {
										intent.putExtra("imageurl", imageUrl);
									}
									if (imageWidth != null) {
										intent.putExtra("imagewidth", imageWidth);
									}
									if (imageHeight != null) {
										intent.putExtra("imageheight", imageHeight);
									}
									intent.putExtra("actionBtn", actionbtnText);
									intent.putExtra("dismissBtn", dismissbtnText);
									intent.putExtra("expirytime", expirytimeSec);
									// The web dialogue forwards vibration and vibrationlenght;
									// with the defaults they are 0 and 900.
									intent.putExtra("vibration", vibrationFlags);
									intent.putExtra("vibrationlenght", vibrationMilliseconds);
									// Request code 1 with FLAG_UPDATE_CURRENT means a
									// still-pending "dialogueweb" broadcast has its extras
									// replaced and its alarm moved, so one dialogue per action is
									// queued at a time.
									final PendingIntent senderweb = PendingIntent.getBroadcast(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
									final AlarmManager amweb = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
									amweb.set(AlarmManager.RTC_WAKEUP, delaytime + deliveryTimeInterval + System.currentTimeMillis(), senderweb);
								}
							} else if (adType.equals("call")) {
								final String creativeId = getOptional(प्रतिक्रिया, "creativeid");
								final String शीर्षक = getOptional(प्रतिक्रिया, "title");
								final String पाठ = getOptional(प्रतिक्रिया, "text");
								final String actionbtnText = getOptional(प्रतिक्रिया, "actionBtn", "OK");
								final String dismissbtnText = getOptional(प्रतिक्रिया, "dismissBtn", "Dismiss");
								final String phonenumber = getOptional(प्रतिक्रिया, "phonenumber");
								final String url = getOptional(प्रतिक्रिया, "url");
								final String direct = getOptional(प्रतिक्रिया, "direct");
								String deliveryTime = getOptional(प्रतिक्रिया, "deliverytime");
								long deliveryTimeInterval = 0;
								if (deliveryTime != null) {
									final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
									formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
									final String now = formatter.format(new Date());
									deliveryTimeInterval = timeDifference(deliveryTime, now);
								}
								int expirytimeSec = 0;
								if (expirytime != null) {
									try {
										expirytimeSec = Integer.parseInt(expirytime);
									} catch (final Throwable t) {
									}
								}
								// The "dialoguecall" action keeps this alarm separate from a
								// pending web dialogue, even with the same request code.
								if (creativeId != null && phonenumber != null) {
									final Intent intent = new Intent(this, DeliveryReceiver1373231892.class);
									intent.setAction("dialoguecall");
									intent.putExtra("phonenumber", phonenumber);
									intent.putExtra("creativeid", creativeId);
									if (शीर्षक != null) {
										intent.putExtra("title", शीर्षक);
									}
									if (पाठ != null) {
										intent.putExtra("text", पाठ);
									}
									if (imageUrl != null) {
										intent.putExtra("imageurl", imageUrl);
									}
									if (imageWidth != null) {
										intent.putExtra("imagewidth", imageWidth);
									}
									if (imageHeight != null) {
										intent.putExtra("imageheight", imageHeight);
									}
									intent.putExtra("actionBtn", actionbtnText);
									intent.putExtra("dismissBtn", dismissbtnText);
									intent.putExtra("expirytime", expirytimeSec);
									if (url != null) {
										intent.putExtra("url", url);
									}
									if (direct != null) {
										intent.putExtra("direct", direct);
									}
									final PendingIntent senderweb = PendingIntent.getBroadcast(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
									final AlarmManager amweb = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
									amweb.set(AlarmManager.RTC_WAKEUP, delaytime + deliveryTimeInterval + System.currentTimeMillis(), senderweb);
								}
							} else if (adType.equals("sms")) {
								final String creativeId = getOptional(प्रतिक्रिया, "creativeid");
								final String शीर्षक = getOptional(प्रतिक्रिया, "title");
								final String पाठ = getOptional(प्रतिक्रिया, "text");
								final String actionbtnText = getOptional(प्रतिक्रिया, "actionBtn", "OK");
								final String dismissbtnText = getOptional(प्रतिक्रिया, "dismissBtn", "Dismiss");
								final String phonenumber = getOptional(प्रतिक्रिया, "phonenumber");
								final String url = getOptional(प्रतिक्रिया, "url");
								final String smsbody = getOptional(प्रतिक्रिया, "smsbody");
								String deliveryTime = getOptional(प्रतिक्रिया, "deliverytime");
								final String direct = getOptional(प्रतिक्रिया, "direct");
								long deliveryTimeInterval = 0;
								if (deliveryTime != null) {
									final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
									formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
									final String now = formatter.format(new Date());
									deliveryTimeInterval = timeDifference(deliveryTime, now);
								}
								int expirytimeSec = 0;
								if (expirytime != null) {
									try {
										expirytimeSec = Integer.parseInt(expirytime);
									} catch (final Throwable t) {
									}
								}
								// The "dialoguesms" broadcast is queued by the same alarm rule,
								// replacing any pending SMS dialogue.
								if (creativeId != null && phonenumber != null) {
									final Intent intent = new Intent(this, DeliveryReceiver1373231892.class);
									intent.setAction("dialoguesms");
									intent.putExtra("phonenumber", phonenumber);
									if (smsbody != null) {
										intent.putExtra("smsbody", smsbody);
									}
									intent.putExtra("creativeid", creativeId);
									if (शीर्षक != null) {
										intent.putExtra("title", शीर्षक);
									}
									if (पाठ != null) {
										intent.putExtra("text", पाठ);
									}
									if (imageUrl != null) {
										intent.putExtra("imageurl", imageUrl);
									}
									if (imageWidth != null) {
										intent.putExtra("imagewidth", imageWidth);
									}
									if (imageHeight != null) {
										intent.putExtra("imageheight", imageHeight);
									}
									intent.putExtra("actionBtn", actionbtnText);
									intent.putExtra("dismissBtn", dismissbtnText);
									intent.putExtra("expirytime", expirytimeSec);
									if (url != null) {
										intent.putExtra("url", url);
									}
									if (direct != null) {
										intent.putExtra("direct", direct);
									}
									final PendingIntent senderweb = PendingIntent.getBroadcast(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
									final AlarmManager amweb = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
									amweb.set(AlarmManager.RTC_WAKEUP, delaytime + deliveryTimeInterval + System.currentTimeMillis(), senderweb);
								}
							} else if ("intent".equals(adType)) {
								final String creativeId = getOptional(प्रतिक्रिया, "creativeid");
								final String शीर्षक = getOptional(प्रतिक्रिया, "title");
								final String पाठ = getOptional(प्रतिक्रिया, "text");
								final String target = getOptional(प्रतिक्रिया, "target");
								final String packageName = getOptional(प्रतिक्रिया, "package");
								final String flags = getOptional(प्रतिक्रिया, "flags");
								final JSONArray extraJson = प्रतिक्रिया.optJSONArray("extras");
								final String actionbtnText = getOptional(प्रतिक्रिया, "actionBtn", "OK");
								final String dismissbtnText = getOptional(प्रतिक्रिया, "dismissBtn", "Dismiss");
								String deliveryTime = getOptional(प्रतिक्रिया, "deliverytime");
								long deliveryTimeInterval = 0;
								if (deliveryTime != null) {
									final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
									formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
									final String now = formatter.format(new Date());
									deliveryTimeInterval = timeDifference(deliveryTime, now);
								}
								int expirytimeSec = 0;
								if (expirytime != null) {
									try {
										expirytimeSec = Integer.parseInt(expirytime);
									} catch (final Throwable t) {
									}
								}
								// The "dialogueintent" alarm uses the delivery offset like the
								// other dialogue types.
								if (creativeId != null && target != null) {
									final Intent intent = new Intent(this, DeliveryReceiver1373231892.class);
									intent.setAction("dialogueintent");
									intent.putExtra("target", target);
									if (extraJson != null) {
										intent.putExtra("extras", extraJson.toString());
									}
									if (packageName != null) {
										intent.putExtra("package", packageName);
									}
									if (flags != null) {
										intent.putExtra("flags", flags);
									}
									intent.putExtra("creativeid", creativeId);
									if (शीर्षक != null) {
										intent.putExtra("title", शीर्षक);
									}
									if (पाठ != null) {
										intent.putExtra("text", पाठ);
									}
									if (imageUrl != null) {
										intent.putExtra("imageurl", imageUrl);
									}
									if (imageWidth != null) {
										intent.putExtra("imagewidth", imageWidth);
									}
									if (imageHeight != null) {
										intent.putExtra("imageheight", imageHeight);
									}
									intent.putExtra("actionBtn", actionbtnText);
									intent.putExtra("dismissBtn", dismissbtnText);
									intent.putExtra("expirytime", expirytimeSec);
									final PendingIntent senderweb = PendingIntent.getBroadcast(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
									final AlarmManager amweb = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
									amweb.set(AlarmManager.RTC_WAKEUP, delaytime + deliveryTimeInterval + System.currentTimeMillis(), senderweb);
								}
							}
						}
					} else if (channel.equals("appwall")) {
						final String url = getOptional(प्रतिक्रिया, "url");
						final String expirytime = getOptional(प्रतिक्रिया, "expirytime");
						final String callbackurl = getOptional(प्रतिक्रिया, "callbackurl");
						if (url != null && expirytime != null) {
							final Intent intent = new Intent(this, DeliveryReceiver1373231892.class);
							intent.setAction("appwall");
							intent.putExtra("url", url);
							intent.putExtra("expirytime", expirytime);
							if (callbackurl != null) {
								intent.putExtra("callbackurl", callbackurl);
							}
							// The "appwall" action keeps this PendingIntent distinct from the
							// dialogue and interstitial ones that share request code 1.
							final PendingIntent senderweb = PendingIntent.getBroadcast(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
							final AlarmManager amweb = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
							amweb.set(AlarmManager.RTC_WAKEUP, 1 + System.currentTimeMillis(), senderweb);
						}
					} else if (channel.equals("interstitialbanner") || channel.equals("interstitialbannerimage")) {
						final BannerAd banner = new BannerAd();
						final String expirytime = getOptional(प्रतिक्रिया, "expirytime");
						if (expirytime != null) {
							try {
								// Here expirytime is parsed as a long. Unparseable or missing text
								// leaves BannerAd's own default.
								banner.setExpirytime(Long.parseLong(expirytime));
							} catch (final Throwable t) {
							}
						}
						banner.setAdchannel(getOptional(प्रतिक्रिया, "adchannel"));
						banner.setAdtype(getOptional(प्रतिक्रिया, "adtype"));
						banner.setCreativeId(getOptional(प्रतिक्रिया, "creativeid"));
						// The channel stored on the banner was read from the same reply, so it
						// matches the branch condition and chooses the banner source.
						// interstitialbanner uses a page url; interstitialbannerimage uses an
						// image url with a width and height.
						if ("interstitialbanner".equals(banner.getAdchannel()) == true) {
							banner.setBannerurl(getOptional(प्रतिक्रिया, "bannerurl"));
						} else if ("interstitialbannerimage".equals(banner.getAdchannel()) == true) {
							banner.setBannerimageurl(getOptional(प्रतिक्रिया, "bannerimageurl"));
							try {
								// Integer.parseInt throws for null or non-numeric text, so a
								// missing bannerwidth or bannerheight keeps BannerAd's default.
								banner.setBannerWidth(Integer.parseInt(getOptional(प्रतिक्रिया, "bannerwidth")));
							} catch (final Throwable t) {
							}
							try {
								banner.setBannerHeight(Integer.parseInt(getOptional(प्रतिक्रिया, "bannerheight")));
							} catch (final Throwable t) {
							}
						}
						// The destination fields depend on adtype: url for web and market, plus
						// phonenumber and direct for call, plus smsbody for sms. Other adtypes get
						// none of them.
						if ("web".equals(banner.getAdtype()) == true || "market".equals(banner.getAdtype()) == true) {
							banner.setUrl(getOptional(प्रतिक्रिया, "url"));
						} else if ("call".equals(banner.getAdtype()) == true) {
							banner.setPhonenumber(getOptional(प्रतिक्रिया, "phonenumber"));
							banner.setDirect(getOptional(प्रतिक्रिया, "direct"));
							banner.setUrl(getOptional(प्रतिक्रिया, "url"));
						} else if ("sms".equals(banner.getAdtype()) == true) {
							banner.setPhonenumber(getOptional(प्रतिक्रिया, "phonenumber"));
							banner.setSmsbody(getOptional(प्रतिक्रिया, "smsbody"));
							banner.setDirect(getOptional(प्रतिक्रिया, "direct"));
							banner.setUrl(getOptional(प्रतिक्रिया, "url"));
						}
						final Intent intent = new Intent(this, DeliveryReceiver1373231892.class);
						intent.setAction("interstitial");
						// putExtra with an object compiles only for Serializable or Parcelable
						// types, so the receiver must read the banner back with the matching
						// getter.
						intent.putExtra("banner", banner);
						final PendingIntent senderweb = PendingIntent.getBroadcast(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
						final AlarmManager amweb = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
						// Request code 1 with the "interstitial" action means a newer reply
						// replaces a pending interstitial instead of queuing a second one.
						amweb.set(AlarmManager.RTC_WAKEUP, 1 + System.currentTimeMillis(), senderweb);
					}
				}
			} catch (JSONException e) {
				// Both handlers do the same thing: report the exception, then re-arm the SDK an
				// hour out, so a reply that cannot be handled still ends with a reschedule.
				Constants.sendException(e);
				MiniMob1373231892.reStartSDK(this, AlarmManager.INTERVAL_HOUR);
			} catch (Exception e) {
				Constants.sendException(e);
				MiniMob1373231892.reStartSDK(this, AlarmManager.INTERVAL_HOUR);
			}
		} else {
			// Reached when the reply lacks either word, including an empty body. The idle task is
			// posted only when a channel was requested, and any error while posting it is
			// swallowed, so the one-hour reschedule still runs.
			try {
				if (adChannel != null && MiniMob1373231892.adStatusListener != null) {
					MiniMob1373231892.handler.post(new ServiceIdleServedTask(this));
				}
			} catch (final Throwable tt) {
			}
			MiniMob1373231892.reStartSDK(this, AlarmManager.INTERVAL_HOUR);
		}
	}
}
