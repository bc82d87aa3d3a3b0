/*
 * Holds the SDK's fixed strings and thin wrappers around android.util.Log under one tag, plus a
 * network check. The shortcut, permission and wake-lock names are plain strings gathered here for
 * other classes to share. Log writes warnings, LogNetworkServer writes the server's answer at
 * debug level, and sendException writes errors. checkInternetConnection asks ConnectivityManager
 * for the active network.
 */
package com.mm1373231892.android;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The SDK's fixed names, and its logging.
 */
final class Constants
{
	/**
	 * Every log line of the SDK uses this tag.
	 */
	static final String TAG = "MiniMob1373231892";

	static final String ANDROID_INTENT_EXTRA_SHORTCUT_INTENT = "android.intent.extra.shortcut.INTENT";
	static final String ANDROID_INTENT_EXTRA_SHORTCUT_NAME = "android.intent.extra.shortcut.NAME";
	static final String ANDROID_INTENT_EXTRA_SHORTCUT_ICON = "android.intent.extra.shortcut.ICON";
	static final String COM_ANDROID_LAUNCHER_ACTION_INSTALL_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";
	static final String COM_ANDROID_LAUNCHER_ACTION_UNINSTALL_SHORTCUT = "com.android.launcher.action.UNINSTALL_SHORTCUT";
	static final String COM_ANDROID_LAUNCHER_PERMISSION_INSTALL_SHORTCUT = "com.android.launcher.permission.INSTALL_SHORTCUT";
	static final String COM_ANDROID_LAUNCHER_PERMISSION_UNINSTALL_SHORTCUT = "com.android.launcher.permission.UNINSTALL_SHORTCUT";
	static final String ANDROID_PERMISSION_VIBRATE = "android.permission.VIBRATE";
	static final String COM_MINIMOB_ANDROID_WAKEFUL_INTENT_SERVICE = "com.minimob.android:WakefulIntentService";
	static final String REQUIRED_MINIMOB_NOTIFY_XML_FILE_NOT_FOUND_IN_LAYOUT_FOLDER_PLEASE_ADD = "Required minimob_notify.xml file not found in layout folder, please add it";

	/**
	 * Logs at warning level with the throwable's stack trace.
	 */
	static void Log(String message, Throwable t)
	{
		android.util.Log.w(TAG, message, t);
	}

	/**
	 * Logs what the server answered.
	 */
	static void LogNetworkServer(String response, Context ctx)
	{
		// Debug level, prefixed with "server: ".
		android.util.Log.d(TAG, "server: " + response);
	}

	static void sendException(Throwable t)
	{
		// Error level; failed requests and activity launches end up here.
		android.util.Log.e(TAG, "exception", t);
	}

	/**
	 * The status-bar icon of the SDK's notifications.
	 */
	static int selectIcon()
	{
		// A built-in platform drawable, so the app needs no resource of its own.
		return android.R.drawable.stat_notify_more;
	}

	static boolean checkInternetConnection(Context ctx)
	{
		NetworkInfo network = ((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// False when there is no active network, as in airplane mode, or when that network is not
		// yet connected.
		return network != null && network.isConnected();
	}
}
