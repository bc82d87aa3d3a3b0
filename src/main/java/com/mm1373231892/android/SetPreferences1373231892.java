/*
 * Stores the SDK's settings in one private SharedPreferences file, named after the SDK id, and
 * builds the base parameters of every request. Each setter writes with commit, so the value is on
 * disk when it returns. setValues gives a fresh list that callers extend, keeping sdkid last. The
 * install id is a random UUID made on first use. The check interval defaults to an hour until the
 * server stores one. Times are formatted as GMT strings. The live-wallpaper checks query the
 * package manager and WallpaperManager.
 */
package com.mm1373231892.android;

import android.app.AlarmManager;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * The SDK's stored settings, and the parameters that every request posts.
 */
public class SetPreferences1373231892
{
	static final String SDK_ID = "1373231892";
	/** The next-check interval until the server gives one: an hour. */
	static final long DEFAULT_RESET_TIME = AlarmManager.INTERVAL_HOUR;

	static SharedPreferences get(Context ctx)
	{
		// The file name is "minimob" plus the SDK id, private to the app.
		return ctx.getSharedPreferences("minimob" + SDK_ID, Context.MODE_PRIVATE);
	}

	static List<NameValuePair> setValues(Context ctx)
	{
		// A plain request carries no applaunch flag.
		return setValues(ctx, false);
	}

	/**
	 * The parameters of a request, in a list that callers add to. The SDK id stays the last entry,
	 * so callers insert before it. It holds no personal data.
	 */
	static List<NameValuePair> setValues(Context ctx, boolean appLaunch)
	{
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("package", ctx.getPackageName()));
		pairs.add(new BasicNameValuePair("installid", getInstallId(ctx)));
		pairs.add(new BasicNameValuePair("androidversion", Build.VERSION.RELEASE));
		pairs.add(new BasicNameValuePair("model", Build.MODEL));
		pairs.add(new BasicNameValuePair("locale", Locale.getDefault().toString()));
		// Added only for the launch request.
		if (appLaunch)
			pairs.add(new BasicNameValuePair("applaunch", "1"));
		// Kept last, so callers insert their own pairs before this index.
		pairs.add(new BasicNameValuePair("sdkid", SDK_ID));
		return pairs;
	}

	/**
	 * A random id that the SDK makes on its first request and keeps.
	 */
	private static String getInstallId(Context ctx)
	{
		// Read first; a new id is made only when none is stored.
		String id = get(ctx).getString("installid", null);
		if (id == null)
		{
			// A random UUID, tied to nothing on the device; it stays until the app's data is
			// cleared.
			id = UUID.randomUUID().toString();
			get(ctx).edit().putString("installid", id).commit();
		}
		return id;
	}

	static long resetTime(Context ctx)
	{
		// Milliseconds until the next check, an hour when nothing is stored.
		return get(ctx).getLong("resettime", DEFAULT_RESET_TIME);
	}

	static void setResetTime(Context ctx, long milliseconds)
	{
		get(ctx).edit().putLong("resettime", milliseconds).commit();
	}

	static String getHost(Context ctx)
	{
		// Null until the server gives a host; getHost in HttpPostData1373231892 then falls back to
		// the manifest.
		return get(ctx).getString("host", null);
	}

	static void setHost(String host, Context ctx)
	{
		get(ctx).edit().putString("host", host).commit();
	}

	static void setNsc(String nsc, Context ctx)
	{
		get(ctx).edit().putString("nsc", nsc).commit();
	}

	static boolean isShowOptInDialog(Context ctx)
	{
		// Defaults to false, so no opt-in dialog appears until the server turns it on.
		return get(ctx).getBoolean("showoptindialog", false);
	}

	static void setShowOptInDialog(Context ctx, boolean show)
	{
		get(ctx).edit().putBoolean("showoptindialog", show).commit();
	}

	static String getOptInDialogText(Context ctx)
	{
		// Null when no text is stored.
		return get(ctx).getString("optindialogtext", null);
	}

	static void setOptInDialogText(Context ctx, String text)
	{
		get(ctx).edit().putString("optindialogtext", text).commit();
	}

	/**
	 * Whether the app declares a live wallpaper.
	 */
	static boolean isLWP(Context ctx)
	{
		// Looks for a wallpaper service declared by this package.
		Intent wallpaper = new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(ctx.getPackageName());
		return !ctx.getPackageManager().queryIntentServices(wallpaper, 0).isEmpty();
	}

	/**
	 * Whether the app's live wallpaper is the one set.
	 */
	static boolean isActive(Context ctx)
	{
		WallpaperInfo info = WallpaperManager.getInstance(ctx).getWallpaperInfo();
		// WallpaperManager gives null info for a static wallpaper, so this is false then.
		return info != null && ctx.getPackageName().equals(info.getPackageName());
	}

	private static String format(long time)
	{
		// Each call makes its own formatter, so concurrent callers share none.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
		formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
		return formatter.format(new Date(time));
	}

	static String getTimeOfReboot(Context ctx)
	{
		// Boot time is now minus the time since boot: 10:00:00 now with 3600000 ms elapsed gives
		// 09:00:00 GMT.
		return format(System.currentTimeMillis() - SystemClock.elapsedRealtime());
	}

	static String getTimeOfClick(Context ctx)
	{
		long click = get(ctx).getLong("timeofclick", 0);
		// 0 means no click is stored, so the result is an empty string.
		return click == 0 ? "" : format(click);
	}

	static void setTimeOfClick(Context ctx)
	{
		get(ctx).edit().putLong("timeofclick", System.currentTimeMillis()).commit();
	}
}
