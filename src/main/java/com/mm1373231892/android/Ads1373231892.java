/*
 * Routes an ad intent by its action string: onCreate chooses an interstitial, an appwall, a
 * dialogue, a confirmation for call or sms, or a direct open. act builds the intent that opens the
 * ad: the dialer, the SMS composer, a target intent built from extras, or a view of the url. It
 * then starts that intent, stores the click time and asks Service1373231892 to report the click
 * with the creative id. The handler holds the expiry runnables, and onDestroy clears them so none
 * fires after the activity is gone. adIntent is shared with the banner view, so a tapped banner
 * opens through this same path.
 */
package com.mm1373231892.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows an ad and acts on it. Its action is the ad's type: web, market, call, sms and intent open
 * the ad; dialogue* first show a dialog; appwall shows a web page for a while; interstitial shows
 * a banner full screen. Calls and messages only open the dialer or the composer.
 */
public class Ads1373231892 extends Activity
{
	/**
	 * The appwall's or the interstitial's web view; only one of the two show methods runs in any
	 * one instance, so they never both set it.
	 */
	WebView webView;
	ProgressDialog progressDialog;
	boolean touchMoved;
	/**
	 * The interstitial's banner, kept so that handleAdClick can build its intent later.
	 */
	BannerAd currentAd;
	/**
	 * Main-thread handler for every delayed close in this activity; onDestroy removes everything
	 * it holds.
	 */
	private final Handler handler = new Handler();
	/**
	 * One shared runnable, so the dialogue and the interstitial expiry both end the activity the
	 * same way.
	 */
	private final Runnable finisher = new Runnable()
	{
		@Override
		public void run()
		{
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		final Intent ad = getIntent();
		// String.valueOf turns a null action into "null", which matches no branch and falls to the
		// last one, so act then opens a view of the url extra.
		final String action = String.valueOf(ad.getAction());
		// The branch order matters because "dialogue" is a prefix: "dialogueweb" leaves "web" as
		// the type that act later uses. Call and sms ask for confirmation unless direct is exactly
		// "1".
		if (action.equals("interstitial"))
			showInterstitial((BannerAd) ad.getSerializableExtra("banner"));
		else if (action.equals("appwall"))
			showAppwall(ad);
		else if (action.startsWith("dialogue"))
			showDialogue(ad, action.substring("dialogue".length()));
		else if ((action.equals("call") || action.equals("sms")) && !"1".equals(ad.getStringExtra("direct")))
			show(new AlertDialog.Builder(this).setMessage((action.equals("call") ? "Call " : "Send a message to ") + ad.getStringExtra("phonenumber") + "?")
					.setPositiveButton("OK", new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							act(action, ad);
							finish();
						}
					}).setNegativeButton("Cancel", new AdsFinishClickListener(this)));
		else
		{
			// A web, market or intent ad, or a direct call or sms, is opened at once and the
			// activity closes with no UI.
			act(action, ad);
			finish();
		}
	}

	/**
	 * The intent that opens a banner's ad in this activity.
	 */
	static Intent adIntent(Context ctx, BannerAd ad)
	{
		// The action carries the ad type so that onCreate branches on it; only the fields that act
		// and onCreate read are copied as extras.
		Intent intent = new Intent(ctx, Ads1373231892.class);
		intent.setAction(ad.getAdtype());
		intent.putExtra("url", ad.getUrl());
		intent.putExtra("phonenumber", ad.getPhonenumber());
		intent.putExtra("smsbody", ad.getSmsbody());
		intent.putExtra("direct", ad.getDirect());
		intent.putExtra("creativeid", ad.getCreativeId());
		// Needed because ctx may be a view's or an application's context, which can only start an
		// activity in a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}

	/**
	 * Opens the interstitial's ad, as a tap on it asks.
	 */
	void handleAdClick()
	{
		// The new activity's action is the banner's ad type, so act opens it and reports the click
		// there.
		startActivity(adIntent(this, currentAd));
	}

	/**
	 * Opens the ad of the given type, records the time of the click and reports it.
	 */
	private void act(String type, Intent ad)
	{
		Intent open;
		// ACTION_DIAL only fills in the number; the user still places the call.
		if (type.equals("call"))
			open = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ad.getStringExtra("phonenumber")));
		else if (type.equals("sms"))
		{
			open = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + ad.getStringExtra("phonenumber")));
			open.putExtra("sms_body", ad.getStringExtra("smsbody"));
		}
		else if (type.equals("intent"))
			open = targetIntent(ad);
		else
			open = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getStringExtra("url")));
		// The opened app is started in its own task, apart from this short-lived activity.
		open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try
		{
			// A missing handler is only logged; the click is still stored and reported below.
			startActivity(open);
		}
		catch (ActivityNotFoundException e)
		{
			Constants.sendException(e);
		}
		// Stores the click time in milliseconds; getTimeOfClick formats it later in GMT.
		SetPreferences1373231892.setTimeOfClick(this);
		// The service receives type "clicked" with the creative id taken from the extras.
		Intent clicked = new Intent(this, Service1373231892.class);
		clicked.putExtra("type", "clicked");
		clicked.putExtra("creativeid", ad.getStringExtra("creativeid"));
		startService(clicked);
	}

	/**
	 * The target of an intent ad: its action, package, flags and extras, the extras a JSON array
	 * of objects whose names and values are put as strings.
	 */
	private static Intent targetIntent(Intent ad)
	{
		// The target extra becomes the intent's action.
		Intent target = new Intent(ad.getStringExtra("target"));
		if (ad.getStringExtra("package") != null)
			target.setPackage(ad.getStringExtra("package"));
		// The flags extra is parsed as a decimal int and OR-ed into the intent's flags.
		if (ad.getStringExtra("flags") != null)
			target.addFlags(Integer.parseInt(ad.getStringExtra("flags")));
		try
		{
			// A missing extras value becomes "null", which is not a JSON array, so the parse
			// throws and the catch leaves the target without extras. For [{"a":"1"},{"b":"2"}] the
			// loops put a="1" and b="2"; a failure partway keeps the extras already put.
			JSONArray extras = new JSONArray(String.valueOf(ad.getStringExtra("extras")));
			for (int i = 0; i < extras.length(); i++)
			{
				JSONObject extra = extras.getJSONObject(i);
				for (java.util.Iterator<String> names = extra.keys(); names.hasNext();)
				{
					String name = names.next();
					target.putExtra(name, extra.getString(name));
				}
			}
		}
		catch (Exception e)
		{
			// no extras
		}
		return target;
	}

	private void show(AlertDialog.Builder builder)
	{
		// Not cancelable, so Back can't close the dialog; every dialog shown here gets the same
		// dismiss listener.
		Dialog dialog = builder.setCancelable(false).create();
		dialog.setOnDismissListener(new AdsDismissListener(this));
		dialog.show();
	}

	private void showDialogue(final Intent ad, final String type)
	{
		// Vibrates only when vibration is 1, for the vibrationlenght extra in ms, 900 by default.
		if (ad.getIntExtra("vibration", 0) == 1)
			((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(ad.getIntExtra("vibrationlenght", 900));
		final AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(ad.getStringExtra("title")).setMessage(ad.getStringExtra("text"))
				.setPositiveButton(ad.getStringExtra("actionBtn"), new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						act(type, ad);
						finish();
					}
				}).setNegativeButton(ad.getStringExtra("dismissBtn"), new AdsFinishClickListener(this));
		// expirytime is in seconds, so 30 gives 30000 ms before finisher closes the activity; 0 or
		// a missing value means no expiry.
		if (ad.getIntExtra("expirytime", 0) > 0)
			handler.postDelayed(finisher, ad.getIntExtra("expirytime", 0) * 1000L);
		// The image is fetched off the main thread, and the dialog appears only after the fetch,
		// with the image or without it.
		new Thread()
		{
			@Override
			public void run()
			{
				final Bitmap image = loadImage(ad.getStringExtra("imageurl"), Ads1373231892.this);
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						if (image != null)
						{
							ImageView view = new ImageView(Ads1373231892.this);
							view.setImageBitmap(image);
							view.setAdjustViewBounds(true);
							builder.setView(view);
						}
						// Skips showing on an activity that is already finishing, for example one
						// the expiry closed while the image loaded.
						if (!isFinishing())
							show(builder);
					}
				});
			}
		}.start();
	}

	/**
	 * The image at that URL, or null; not on the main thread.
	 */
	static Bitmap loadImage(String url, Context ctx)
	{
		// A null URL or a failed request gives a null stream and so a null bitmap; decodeStream
		// also returns null for data it can't decode.
		InputStream in = HttpPostData1373231892.submitHttpRequest(url, null, ctx);
		return in == null ? null : BitmapFactory.decodeStream(in);
	}

	private void showAppwall(Intent ad)
	{
		// The progress dialog stays until the first page finishes loading.
		progressDialog = ProgressDialog.show(this, null, "Loading...");
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient()
		{
			@Override
			public void onPageFinished(WebView view, String url)
			{
				progressDialog.dismiss();
			}
		});
		webView.loadUrl(ad.getStringExtra("url"));
		// A full-screen dialog that can't be cancelled hosts the page, so the wall stays until its
		// timer runs.
		final Dialog wall = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		wall.setContentView(webView);
		wall.setCancelable(false);
		wall.setOnDismissListener(new AdsDismissListener(this));
		wall.show();
		// Here expirytime is read as a string of seconds, unlike the int extra in showDialogue;
		// "20" closes the wall and the activity after 20000 ms.
		handler.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				wall.dismiss();
				finish();
			}
		}, Long.parseLong(ad.getStringExtra("expirytime")) * 1000);
		// The callback is reported only when the ad names a callback URL.
		if (ad.getStringExtra("callbackurl") != null)
		{
			Intent callback = new Intent(this, Service1373231892.class);
			callback.putExtra("type", "callback");
			callback.putExtra("callbackurl", ad.getStringExtra("callbackurl"));
			startService(callback);
		}
	}

	private void showInterstitial(final BannerAd banner)
	{
		currentAd = banner;
		final AdsTouchListener touch = new AdsTouchListener(this);
		// A web banner is preferred; otherwise the image at bannerimageurl is shown on black.
		if (banner.getBannerurl() != null)
		{
			webView = new WebView(this);
			webView.setOnTouchListener(touch);
			webView.loadUrl(banner.getBannerurl());
			setContentView(webView);
		}
		else
		{
			final ImageView image = new ImageView(this);
			image.setBackgroundColor(Color.BLACK);
			image.setOnTouchListener(touch);
			// a tap's later events reach the touch listener only when the press is taken
			image.setClickable(true);
			setContentView(image);
			new Thread()
			{
				@Override
				public void run()
				{
					final Bitmap bitmap = loadImage(banner.getBannerimageurl(), Ads1373231892.this);
					runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							// A null bitmap clears the image and leaves only the black background.
							image.setImageBitmap(bitmap);
						}
					});
				}
			}.start();
		}
		// Seconds again: 15 closes the interstitial after 15000 ms.
		if (banner.getExpirytime() > 0)
			handler.postDelayed(finisher, banner.getExpirytime() * 1000);
	}

	@Override
	protected void onDestroy()
	{
		// Drops finisher and the appwall closer, so neither calls finish or dismiss on a destroyed
		// activity.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
