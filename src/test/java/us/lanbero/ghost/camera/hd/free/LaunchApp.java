package us.lanbero.ghost.camera.hd.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app in its host here, Robolectric, as the launcher does, and prints what its screen
 * shows for 20 seconds of real time. Robolectric's ShadowCamera and ShadowMediaPlayer stand in for
 * the phone's camera and player. Run with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    private long start;

    private void say(String what) {
        System.out.printf("[%4.1f s] %s%n", (System.currentTimeMillis() - start) / 1000.0, what);
    }

    @Test
    public void run() throws Exception {
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, new Camera.CameraInfo());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100000, 0));
        Context app = RuntimeEnvironment.getApplication();
        start = System.currentTimeMillis();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        ViewGroup screen = (ViewGroup) activity.findViewById(R.id.mainLayout);
        say(launcher.getComponent().getShortClassName() + " shows full screen: "
                + ((ViewGroup) activity.findViewById(R.id.layout)).getChildAt(0).getClass().getSimpleName()
                + " of camera " + ShadowCamera.getLastOpenedCameraId() + " behind, sound "
                + (activity.mPlayer.isPlaying() && activity.mPlayer.isLooping() ? "looping" : "off"));

        Intent service;
        while ((service = shadowOf(activity.getApplication()).getNextStartedService()) != null) {
            say("started service " + service.getComponent().getShortClassName());
            if (service.getComponent().getClassName().equals(Serv.class.getName()))
                Robolectric.buildService(Serv.class, service).create().startCommand(0, 1);
        }
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(notifications).getAllNotifications())
            say("notification: \"" + shadowOf(n).getContentTitle() + "\" / \"" + shadowOf(n).getContentText() + "\" opens "
                    + shadowOf(n.contentIntent).getSavedIntent().getDataString());

        View ghost = null;
        AlertDialog dialog = null;
        long clock = 0;
        while (System.currentTimeMillis() - start < 20000) {
            Thread.sleep(100);
            long now = System.currentTimeMillis() - start;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock));
            clock = now;
            View shown = screen.getChildCount() > 2 ? screen.getChildAt(2) : null;
            if (shown != ghost)
                say(shown != null ? "a ghost appears at (" + shown.getLeft() + ", " + shown.getTop() + "), blinking; the phone vibrates"
                        : "the ghost is gone; vibration stops");
            ghost = shown;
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
    }
}
