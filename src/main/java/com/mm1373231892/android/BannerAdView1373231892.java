/*
 * Runs a fetch, show and schedule loop while attached to a window. loadNextAd starts one
 * background fetch at a time, and updateAd shows currentAd in a fading flipper and then schedules
 * a hide task and the next fetch on a Timer. The timer and the install receiver exist only between
 * onAttachedToWindow and onDetachedFromWindow. Timer threads never touch views; they post to the
 * main handler. A tap goes through the touch listener to handleAdClick, which opens the ad through
 * Ads1373231892.
 */
package com.mm1373231892.android;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * A banner of the SDK's ads that an app puts in its layout:
 *
 * <pre>
 * &lt;com.mm1373231892.android.BannerAdView1373231892
 *     android:layout_width="match_parent"
 *     android:layout_height="50dp" /&gt;
 * </pre>
 *
 * While it is attached it fetches banner ads, shows each (a web page or an image) until the next
 * check that the ad names, hides it when it expires, and opens the ad on a tap.
 */
public class BannerAdView1373231892 extends FrameLayout
{
	/**
	 * Used to register the receiver and to start the ad activity.
	 */
	final Context context;
	final Handler handler = new Handler();
	/**
	 * Copied once at construction; later changes to the static flag don't reach this view.
	 */
	final boolean demoMode = MiniMob1373231892.demoMode;
	/**
	 * Read without a null check by updateAd, handleAdClick and nextCheckRunnable, so it must be
	 * set before any of them runs.
	 */
	BannerAd currentAd;
	/**
	 * loadNextAd starts a fetch only while this is null.
	 */
	BannerMessageFetchTask fetchTask;
	boolean touchMoved;
	boolean mIsInForeground;
	/** Shows currentAd. */
	final Runnable showAdRunnable = new BannerAdUpdateRunnable(this);
	/** Schedules the next fetch when there was no banner to show. */
	final Runnable nextCheckRunnable = new Runnable()
	{
		@Override
		public void run()
		{
			scheduleNextCheck(currentAd.getNextmessagecheck());
		}
	};
	private final BannerAdViewFlipper flipper;
	private final BannerAdTouchListener touchListener = new BannerAdTouchListener(this);
	private final BannerInstallReceiver installReceiver = new BannerInstallReceiver(this);
	/**
	 * Exists only while attached; schedule drops tasks while it is null.
	 */
	private Timer timer;
	/** The shown ad's pending expiry and the one pending next check. */
	private TimerTask hideTask, nextCheckTask;

	public BannerAdView1373231892(Context context)
	{
		this(context, null);
	}

	public BannerAdView1373231892(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		flipper = new BannerAdViewFlipper(this, context);
		flipper.setInAnimation(context, android.R.anim.fade_in);
		flipper.setOutAnimation(context, android.R.anim.fade_out);
		// The flipper fills the banner, and every ad view is added to it.
		addView(flipper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// a tap's later events reach the touch listener only when the press is taken
		setClickable(true);
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// in the foreground from now until it is detached or its window is hidden
		mIsInForeground = true;
		// A cancelled Timer can't schedule again, so each attach makes a new one.
		timer = new Timer();
		// Registered here and unregistered on detach; the two calls must stay paired.
		context.registerReceiver(installReceiver, new IntentFilter("com.pushbox.action.ACTION_INSTALL"));
		loadNextAd();
	}

	@Override
	protected void onDetachedFromWindow()
	{
		mIsInForeground = false;
		context.unregisterReceiver(installReceiver);
		// Cancels the pending hide and next-check tasks at once.
		timer.cancel();
		timer = null;
		// Drops pending shows and hides posted to the main thread.
		handler.removeCallbacksAndMessages(null);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility)
	{
		super.onWindowVisibilityChanged(visibility);
		mIsInForeground = visibility == VISIBLE;
	}

	private void schedule(TimerTask task, long milliseconds)
	{
		// A task scheduled after detach, for example by a fetch that finishes late, is silently
		// dropped.
		if (timer != null)
			timer.schedule(task, milliseconds);
	}

	/** Replaces the pending next check, so that one at most is pending. */
	private void scheduleNextCheck(long milliseconds)
	{
		if (nextCheckTask != null)
			nextCheckTask.cancel();
		schedule(nextCheckTask = new BannerLoadNextAdTask(this), milliseconds);
	}

	/**
	 * Fetches the next ad off the main thread, unless a fetch is running.
	 */
	synchronized void loadNextAd()
	{
		// Synchronized because the main thread and the timer's thread can both call it.
		if (fetchTask == null)
		{
			fetchTask = new BannerMessageFetchTask(this);
			new Thread(fetchTask).start();
		}
	}

	void resume()
	{
		loadNextAd();
	}

	/**
	 * Shows currentAd, then schedules its expiry and the next fetch in place of the previous ad's.
	 */
	void updateAd()
	{
		final BannerAd ad = currentAd;
		// The local ad stays fixed for the image thread, even if currentAd changes meanwhile.
		if (ad.getBannerurl() != null)
		{
			WebView web = new WebView(context);
			web.setWebViewClient(new BannerAdWebViewClient(this));
			web.loadUrl(ad.getBannerurl());
			show(web, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		else
			new Thread()
			{
				@Override
				public void run()
				{
					// The image is fetched off the main thread and shown through the main handler.
					final Bitmap bitmap = Ads1373231892.loadImage(ad.getBannerimageurl(), context);
					handler.post(new Runnable()
					{
						@Override
						public void run()
						{
							// A failed load keeps the previous ad on screen.
							if (bitmap == null)
								return;
							ImageView image = new ImageView(context);
							image.setImageBitmap(bitmap);
							// Banner sizes are in dp: 320 by 50 at density 2.0 gives 640 by 100
							// px, centred.
							float density = getResources().getDisplayMetrics().density;
							show(image, new LayoutParams(ad.getBannerWidth() > 0 ? (int) (ad.getBannerWidth() * density) : LayoutParams.MATCH_PARENT,
									ad.getBannerHeight() > 0 ? (int) (ad.getBannerHeight() * density) : LayoutParams.MATCH_PARENT, Gravity.CENTER));
						}
					});
				}
			}.start();
		// The previous ad's hide task is cancelled so it can't hide this ad early.
		if (hideTask != null)
			hideTask.cancel();
		hideTask = null;
		if (ad.getExpirytime() > 0)
			schedule(hideTask = new BannerHideTask(this), ad.getExpirytime() * 1000);
		// The next check is in milliseconds, with no scaling.
		scheduleNextCheck(ad.getNextmessagecheck());
	}

	private void show(View view, LayoutParams params)
	{
		view.setOnTouchListener(touchListener);
		// The new view fades in, and the older child is removed so only the new ad stays in the
		// flipper.
		flipper.addView(view, params);
		flipper.showNext();
		if (flipper.getChildCount() > 1)
			flipper.removeViewAt(0);
		// Makes visible again a banner that hideAd had set to GONE.
		setVisibility(VISIBLE);
	}

	/**
	 * Hides the banner when its ad expires; the timer calls it on its own thread.
	 */
	void hideAd()
	{
		// The timer thread can't touch views, so the change is posted to the main thread.
		handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				setVisibility(GONE);
			}
		});
	}

	/**
	 * Opens the current ad as Ads1373231892 does, which reports the click. An answer without a
	 * banner leaves nothing to open.
	 */
	void handleAdClick()
	{
		// A null adtype means the answer carried no banner, so a tap does nothing.
		if (currentAd.getAdtype() != null)
			context.startActivity(Ads1373231892.adIntent(context, currentAd));
	}

	/**
	 * A tapped ad is used up: the next one is fetched.
	 */
	void onAdClickHandled()
	{
		loadNextAd();
	}
}
