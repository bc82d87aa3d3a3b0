/*
 * Robolectric tests of what MainActivity does: its camera preview and looping sound, ghosts with
 * vibration, the rate prompt and its stored answer, ads through the StartAppAd stub, Back, a phone
 * without a camera, and the Serv notification. Before each test, a back camera and fake media are
 * registered. Each test then launches through the launcher intent and advances the paused main
 * looper to fire the app's timed work.
 */
package us.lanbero.ghost.camera.hd.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mm1373231892.android.Phone;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void phoneWithBackCamera() {
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, new Camera.CameraInfo());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100000, 0));
    }

    /**
     * True once any stub log line starts with showAd, whether or not an ad was loaded first.
     */
    static boolean adShown() {
        return ShadowLog.getLogsForTag("StartAppAd").stream().anyMatch(item -> item.msg.startsWith("showAd"));
    }

    /** Starts the app as the launcher does, through the manifest's launcher activity. */
    static MainActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("us.lanbero.ghost.camera.hd.free");
        // Fails unless the manifest's launcher activity is MainActivity.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    @Test
    public void ghostComesAndGoesOverTheCameraPreview() throws Exception {
        MainActivity activity = launch();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        RelativeLayout preview = (RelativeLayout) activity.findViewById(R.id.layout);
        assertTrue(preview.getChildAt(0) instanceof CameraPreview);
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, ShadowCamera.getLastOpenedCameraId());
        assertTrue(activity.mPlayer.isPlaying());
        assertTrue(activity.mPlayer.isLooping());

        RelativeLayout ghosts = (RelativeLayout) activity.findViewById(R.id.mainLayout);
        // Counted first, so the fixed children of mainLayout are not mistaken for a ghost.
        int before = ghosts.getChildCount();
        // Phone.await waits until exactly one view has been added, the ghost at index before.
        Phone.await(() -> ghosts.getChildCount() == before + 1);
        ImageView ghost = (ImageView) ghosts.getChildAt(before);
        // A non-empty animation list on the ghost is its blinking.
        assertFalse(shadowOf(ghost).getAnimations().isEmpty());
        assertTrue(shadowOf(activity.vibrator).isVibrating());
        Phone.await(() -> ghosts.getChildCount() == before);
        // Removing the ghost also cancels the vibration.
        assertTrue(shadowOf(activity.vibrator).isCancelled());
    }

    @Test
    public void ratePromptOpensTheStoreAndIsAskedOnce() {
        MainActivity activity = launch();
        // 15 s of looper time lets the prompt's delayed post run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Would you help us?", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=us.lanbero.ghost.camera.hd.free", store.getDataString());
        // The positive button stores this flag, which keeps the prompt away at the next launch.
        assertTrue(activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getBoolean("wasratedbythisuser", false));

        // Clears the first run's dialog and logs, so the checks below see only the second launch.
        ShadowAlertDialog.reset();
        ShadowLog.clear();
        launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Without the prompt, the second launch still shows an ad within the same time.
        assertTrue(adShown());
    }

    @Test
    public void notNowShowsAnAd() {
        launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        // The prompt alone shows no ad; only its Not now button leads to one.
        assertFalse(adShown());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adShown());
    }

    @Test
    public void noPromptOnceTheUserHasLeft() {
        MainActivity activity = launch();
        activity.onBackPressed();
        assertTrue(ShadowLog.getLogsForTag("StartAppAd").stream().anyMatch(item -> item.msg.equals("onBackPressed")));
        assertTrue(activity.isFinishing());
        // The prompt's delay passes, yet a finishing activity shows no prompt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void phoneWithoutTheCameraIsToldAndShownAnAd() {
        // Drops the back camera that phoneWithBackCamera registered, so the app finds none.
        ShadowCamera.clearCameraInfo();
        launch();
        assertEquals("Your phone is not supported", ShadowToast.getTextOfLatestToast());
        assertTrue(adShown());
    }

    @Test
    public void startPostsTheStoreNotification() {
        launch();
        // Robolectric only records that launch started Serv; the test builds the service itself
        // and runs onStartCommand with start id 1.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(Serv.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(Serv.class, started).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(0);
        String title = shadowOf(notification).getContentTitle().toString();
        // Either title can appear, so both pass; the actual title serves as the failure message.
        assertTrue(title, title.equals("Check the best new apps!") || title.equals("New apps on Google Play!"));
        Intent search = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("market://search?q=pub:Sample Studio", search.getDataString());
    }
}
