/*
 * Runs the app end to end under Robolectric and narrates it on standard output, with each line
 * stamped with the seconds since launch. run registers a back camera and 100 s media, then
 * launches MainActivity from the launcher intent and lets Phone run the services it started. It
 * then loops for 20 s of real time, advancing the paused main looper by the time passed so that
 * ghosts and the rate dialog appear on schedule. After Not now and Back it hands over to showSdk,
 * which steps the push-ad SDK through its checks and describes each ad it opens.
 */
package us.lanbero.ghost.camera.hd.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm1373231892.android.Ads1373231892;
import com.mm1373231892.android.OptinActivity1373231892;
import com.mm1373231892.android.Phone;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app in its host here, Robolectric, as the launcher does, and prints what its screen
 * shows for 20 seconds of real time, then the ads of its push-ad SDK. Robolectric's ShadowCamera
 * and ShadowMediaPlayer stand in for the phone's camera and player. Run with:
 * mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    /**
     * Wall-clock millis at launch; say and the 20 s loop both measure from it.
     */
    private long start;

    private void say(String what) {
        // Elapsed seconds with one decimal, padded to four characters: 1234 ms gives [ 1.2 s].
        System.out.printf("[%4.1f s] %s%n", (System.currentTimeMillis() - start) / 1000.0, what);
    }

    @Test
    public void run() throws Exception {
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, new Camera.CameraInfo());
        // Every source reports 100000 ms with no preparation delay, so the app's player can
        // prepare and loop.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100000, 0));
        Context app = RuntimeEnvironment.getApplication();
        start = System.currentTimeMillis();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs create, start, postCreate, resume and visible, so the preview and sound are
        // live on return.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        ViewGroup screen = (ViewGroup) activity.findViewById(R.id.mainLayout);
        say(launcher.getComponent().getShortClassName() + " shows full screen: "
                + ((ViewGroup) activity.findViewById(R.id.layout)).getChildAt(0).getClass().getSimpleName()
                + " of camera " + ShadowCamera.getLastOpenedCameraId() + " behind, sound "
                + (activity.mPlayer.isPlaying() && activity.mPlayer.isLooping() ? "looping" : "off"));

        // the phone runs the services that the app and its SDK started: Serv, and the SDK's first check
        Phone.awaitSdkStart();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification store = shadowOf(notifications).getNotification(0);
        say("notification: \"" + shadowOf(store).getContentTitle() + "\" / \"" + shadowOf(store).getContentText() + "\" opens "
                + shadowOf(store.contentIntent).getSavedIntent().getDataString());

        View ghost = null;
        AlertDialog dialog = null;
        long clock = 0;
        while (System.currentTimeMillis() - start < 20000) {
            Thread.sleep(100);
            long now = System.currentTimeMillis() - start;
            // Idles the main looper for exactly the real time since the last pass, so delayed
            // posts fire near their wall-clock time: with now at 3150 and clock at 3040, it idles
            // 110 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock));
            clock = now;
            // A third child of mainLayout is taken as the ghost; the first two are never reported.
            View shown = screen.getChildCount() > 2 ? screen.getChildAt(2) : null;
            // Compared by identity, so only a ghost's arrival or removal prints a line, not its
            // staying.
            if (shown != ghost)
                say(shown != null ? "a ghost appears at (" + shown.getLeft() + ", " + shown.getTop() + "), blinking; the phone vibrates"
                        : "the ghost is gone; vibration stops");
            ghost = shown;
            // The assignment inside the condition keeps the first alert dialog, which the tap
            // after the loop then uses.
            if (dialog == null && (dialog = ShadowAlertDialog.getLatestAlertDialog()) != null)
                say("dialog \"" + shadowOf(dialog).getTitle() + "\": " + shadowOf(dialog).getMessage() + " [Not now] [OK]");
        }
        say("the user taps Not now");
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        say("the user presses Back; finishing: " + activity.isFinishing());
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StartAppAd"))
            System.out.println("  StartAppAd stand-in: " + item.msg);
        showSdk(activity.getApplication(), notifications);
    }

    /**
     * Runs the push-ad SDK's services and alarms, as the phone would, for eight message checks and
     * prints the ads that it shows. It fetches them from the stand-in ad server when that runs.
     */
    private void showSdk(Application app, NotificationManager notifications) throws Exception {
        Notification shown = null;
        int broadcasts = 0;
        // Check 0 runs the services, and checks 1 to 7 each make a message check; every check then
        // fires the alarms.
        for (int check = 0; check < 8; check++) {
            if (check > 0) {
                say("message check " + check);
                Phone.checkMessages();
            } else
                Phone.runServices();
            Phone.fireAlarms();
            Notification tray = shadowOf(notifications).getNotification(998);
            if (tray != null && tray != shown)
                say("ad notification:" + texts(tray.contentView.apply(app, null)));
            shown = tray;
            List<Intent> sent = shadowOf(app).getBroadcastIntents();
            // Only the newest broadcast is read, and only when it carries a shortcut name.
            if (sent.size() > broadcasts && sent.get(sent.size() - 1).hasExtra(Intent.EXTRA_SHORTCUT_NAME))
                say(sent.get(sent.size() - 1).getAction() + " \"" + sent.get(sent.size() - 1).getStringExtra(Intent.EXTRA_SHORTCUT_NAME) + "\"");
            broadcasts = sent.size();
            Intent started;
            while ((started = shadowOf(app).getNextStartedActivity()) != null) {
                say("opens " + started.getComponent().getShortClassName() + " " + started.getAction());
                // Forgets earlier dialogs, so getLatestDialog below can only find one that this
                // activity showed.
                ShadowDialog.reset();
                // A component ending in Ads1373231892 is built as that class; any other is built
                // as OptinActivity1373231892.
                Class<? extends Activity> type = started.getComponent().getClassName().endsWith("Ads1373231892")
                        ? Ads1373231892.class : OptinActivity1373231892.class;
                Activity ad = Robolectric.buildActivity(type, started).setup().get();
                // For 3 s of real time, Phone.idle runs after every 50 ms sleep so the activity's
                // posted work gets done.
                for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Phone.idle())
                    Thread.sleep(50);
                Dialog dialog = ShadowDialog.getLatestDialog();
                say(dialog != null ? "  dialog:" + texts(dialog.getWindow().getDecorView()) : "  full screen:" + texts(ad.getWindow().getDecorView()));
                ad.finish();
            }
        }
    }

    /** The texts, images and web pages that a view shows. */
    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return "";
        // Leaves come first: a WebView is a ViewGroup, so this check keeps the walk out of its
        // children.
        if (view instanceof WebView)
            return " [web page " + shadowOf((WebView) view).getLastLoadedUrl() + "]";
        if (view instanceof TextView)
            return " \"" + ((TextView) view).getText() + "\"";
        if (view instanceof ImageView)
            return " [image]";
        String texts = "";
        // Other views recurse over their children in order; a view with no children gives an empty
        // string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            texts += texts(((ViewGroup) view).getChildAt(i));
        return texts;
    }
}
