/*
 * Robolectric tests for the banner view. The first shows the banner in an activity and follows it
 * from a web ad to an image ad; it checks that a drag does not open the ad, that a tap opens it
 * and is reported, and that the web ad's expiry leaves the banner visible. The second runs the
 * banner's fetch task directly to check how the next check interval is chosen. Both read the
 * replies queued on server.ads, which this class never clears, so each test queues only what it
 * needs.
 */
package com.mm1373231892.android;

import static com.mm1373231892.android.Phone.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import adserver.AdServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerAdViewTest
{
	/**
	 * The server is shared by both tests, started once before them and stopped after them.
	 */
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

	static View awaitShown(BannerAdView1373231892 banner, Class<? extends View> type) throws Exception
	{
		// The banner's first child holds the ad on show as its own first child. Phone.await runs
		// the main looper until that child has the wanted type, and fails after ten seconds.
		ViewGroup flipper = (ViewGroup) banner.getChildAt(0);
		Phone.await(() -> type.isInstance(flipper.getChildAt(0)));
		return flipper.getChildAt(0);
	}

	static void touch(View view, int action, float x, float y)
	{
		// Both times and the meta state are 0. The event is dispatched through the given view, as
		// a real touch would be.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void bannerRotatesWebAndImageAdsAndOpensATappedOne() throws Exception
	{
		// nextmessagecheck and expirytime are in seconds, as the second test's 5 becoming 5000
		// shows. So the image ad follows about a second later, and the web ad expires two seconds
		// after it shows.
		server.ads.add("{\"adchannel\":\"banner\",\"adtype\":\"web\",\"creativeid\":\"30\",\"bannerurl\":\"http://example.com/banner\",\"nextmessagecheck\":\"1\",\"expirytime\":\"2\"}");
		server.ads.add("{\"adchannel\":\"bannerimage\",\"adtype\":\"web\",\"creativeid\":\"31\",\"url\":\"http://example.com/shop\","
				+ "\"bannerimageurl\":\"" + Phone.SERVER + "images/logo.png\",\"bannerwidth\":\"128\",\"bannerheight\":\"64\"}");
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		BannerAdView1373231892 banner = new BannerAdView1373231892(activity);
		activity.setContentView(banner);
		WebView web = (WebView) awaitShown(banner, WebView.class);
		// Marks when the web ad appeared, so the wait for its expiry can be measured from this
		// moment.
		long shown = System.currentTimeMillis();
		assertEquals("http://example.com/banner", shadowOf(web).getLastLoadedUrl());

		// a second later the next check shows the image banner
		ImageView image = (ImageView) awaitShown(banner, ImageView.class);
		// The image view takes its width from the bannerwidth the server sent.
		assertEquals(128, image.getLayoutParams().width);
		// on the image, a drag is no tap
		int x = image.getLeft() + 10;
		int y = image.getTop() + 10;
		// A 50-pixel move between down and up makes this a drag, so no activity starts. The later
		// 2-pixel move still counts as a tap.
		touch(banner, MotionEvent.ACTION_DOWN, x, y);
		touch(banner, MotionEvent.ACTION_MOVE, x + 50, y);
		touch(banner, MotionEvent.ACTION_UP, x + 50, y);
		assertNull(shadowOf(app()).getNextStartedActivity());
		touch(banner, MotionEvent.ACTION_DOWN, x, y);
		touch(banner, MotionEvent.ACTION_UP, x + 2, y);
		// The tap first starts the Ads activity. Building that activity with its intent is what
		// starts the view intent checked next.
		Phone.launched(Ads1373231892.class);
		Intent open = shadowOf(app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("http://example.com/shop", open.getDataString());
		// Running the services the tap started sends the click report and the next banner fetch to
		// the server.
		Phone.runServices();
		assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("POST clicked ") && r.contains("&creativeid=31&")));
		assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("POST getmessage ") && r.contains("&adchannel=banner&")));

		// the web ad's expiry does not hide the image ad that replaced it
		Thread.sleep(Math.max(0, shown + 2500 - System.currentTimeMillis()));
		// The sleep lasts until half a second past the web ad's expiry; max keeps it from going
		// negative, which Thread.sleep rejects. Idling then runs any work the expiry posted before
		// visibility is checked.
		Phone.idle();
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	@Test
	public void withoutABannerTheFetchOnlyReschedulesAndABadIntervalIsAMinute() throws Exception
	{
		BannerAdView1373231892 banner = new BannerAdView1373231892(app());
		// Giving the banner a current ad with a known interval lets the test see whether a fetch
		// keeps, replaces or resets that interval.
		banner.currentAd = new BannerAd();
		banner.currentAd.setNextmessagecheck(90000);
		// no ad: the previous interval stays
		new BannerMessageFetchTask(banner).run();
		// The task is run on the test thread with nothing queued. No ad comes back, and the
		// interval is left as it was.
		assertEquals(90000, banner.currentAd.getNextmessagecheck());

		// another channel: its interval, and nothing to show
		server.ads.add("{\"adchannel\":\"tray\",\"adtype\":\"web\",\"bannerurl\":\"http://example.com/b\",\"nextmessagecheck\":\"5\"}");
		new BannerMessageFetchTask(banner).run();
		// An ad for another channel still sets the interval, 5 seconds becoming 5000 ms. It leaves
		// bannerurl unset and adds no view to the container.
		assertEquals(5000, banner.currentAd.getNextmessagecheck());
		assertNull(banner.currentAd.getBannerurl());
		// Idling runs any view change the fetch posted, so the empty container count is
		// meaningful.
		Phone.idle();
		assertEquals(0, ((ViewGroup) banner.getChildAt(0)).getChildCount());

		// a banner without a valid interval: the next check comes in a minute
		server.ads.add("{\"adchannel\":\"banner\",\"adtype\":\"web\",\"bannerurl\":\"http://example.com/b\",\"nextmessagecheck\":\"\"}");
		new BannerMessageFetchTask(banner).run();
		// An empty nextmessagecheck is not taken as zero; the interval falls back to 60000 ms.
		assertEquals(60000, banner.currentAd.getNextmessagecheck());
	}
}
