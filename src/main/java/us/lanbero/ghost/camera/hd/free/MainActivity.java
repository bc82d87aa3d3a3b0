/*
 * Runs a full-screen back-camera preview with a looping sound, and on a background timer overlays
 * a random ghost image at a random spot while vibrating. onResume builds the preview, starts the
 * sound and launches the timer thread. onPause tears all three down and clears the runned flag so
 * the thread loop ends. The thread only sleeps and posts work to a main-thread Handler, so every
 * view change happens on the UI thread. Separately, a delayed task asks for a store rating, or
 * shows an interstitial ad once the user has agreed to rate.
 */
package us.lanbero.ghost.camera.hd.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.mm1373231892.android.MiniMob1373231892;
import com.startapp.android.publish.StartAppAd;

import java.util.Random;

public class MainActivity extends Activity {
    private CameraPreview mPreview;
    private RelativeLayout mLayout;
    private SharedPreferences prefs;
    Context context = this;
    private StartAppAd startAppAd = new StartAppAd(this);

    RelativeLayout layout;
    Vibrator vibrator;
    Random random;
    MediaPlayer mPlayer;
    ImageView imageView;
    BitmapDrawable bitmapDrawable;

    /**
     * Step counter for the ghost cycle: 1 means no ghost is shown and 2 means a ghost is on
     * screen; 3 is reached only briefly before it is reset to 1.
     */
    int visible = 1;
    /**
     * The timer thread reads this flag and the UI thread writes it, hence volatile; setting it
     * false ends the loop after the current sleep.
     */
    volatile boolean runned = true;

    /**
     * Candidate images for one ghost appearance; each appearance picks an index uniformly with
     * Random.nextInt(ghosts.length).
     */
    private int[] ghosts = { R.drawable.ghost1, R.drawable.ghost2, R.drawable.ghost3, R.drawable.ghost4, R.drawable.ghost5,
            R.drawable.ghost6, R.drawable.ghost8, R.drawable.ghost9, R.drawable.ghost10, R.drawable.ghost11, R.drawable.ghost12,
            R.drawable.ghost13, R.drawable.ghost14, R.drawable.ghost15, R.drawable.ghost16 };

    @Override
    public void onBackPressed() {
        startAppAd.onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");

        setContentView(R.layout.main);

        mLayout = findViewById(R.id.layout);
        random = new Random();
        prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);

        // after 15 seconds ask for a rating or show an ad
        final Handler handler = new Handler();
        // Runs once, 15 seconds after creation, and the isFinishing check avoids opening a dialog
        // or ad for a closing activity. The preference key is the one set by the OK button in
        // askAboutRate, so a user who chose OK gets an ad instead of the prompt.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {

                    if (!prefs.getBoolean("wasratedbythisuser", false))
                        askAboutRate();
                    else
                        ads();
                }
            }
        }, 15000);

        // If the vibrator cannot be obtained the field stays null, which is why every later
        // vibrator call is wrapped in try/catch.
        try {
            vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        } catch (Exception e) {

        }

        layout = findViewById(R.id.mainLayout);
        // Starts Serv, which posts a store notification on each start.
        startService(new Intent(this, Serv.class));
        MiniMob1373231892.start(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A fresh preview is built on each resume because onPause stops and discards the previous
        // one. Any failure in the camera, sound or thread setup lands in the catch, which reports
        // the phone as unsupported and shows an ad instead.
        try {
            // Create the camera preview and put it behind the other views.
            mPreview = new CameraPreview(this, Camera.CameraInfo.CAMERA_FACING_BACK, CameraPreview.LayoutMode.FitToParent);
            RelativeLayout.LayoutParams previewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Index 0 places the preview beneath the layout's other children.
            mLayout.addView(mPreview, 0, previewLayoutParams);

            startAppAd.onResume();
            // Set before createThread so the new loop does not exit at once after an earlier
            // pause.
            runned = true;

            mPlayer = MediaPlayer.create(this, R.raw.sound);
            mPlayer.setLooping(true);
            mPlayer.start();

            createThread();

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Your phone is not supported", 1000).show();
            StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
            ads();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (mPreview != null) {
            mPreview.stop();
            mLayout.removeView(mPreview);
            mPreview = null;
        }
        startAppAd.onPause();
        // Clearing the flag together with the interrupt below makes the timer thread's sleep
        // throw, so its loop returns.
        runned = false;
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        if (thread != null)
            thread.interrupt();

        // Stops a ghost's repeating vibration, which would otherwise keep going; the catch covers
        // a null vibrator.
        try {
            vibrator.cancel();
        } catch (Exception e) {
        }
    }

    /**
     * OK records the rating flag even when the store cannot be opened, in which case an ad is
     * shown, so the prompt does not come back. Not now shows an ad and leaves the flag unset, so
     * the prompt appears again on the next launch.
     */
    public void askAboutRate() {
        new AlertDialog.Builder(context).setTitle("Would you help us?").setMessage("Please rate this app if you like it. It will help us!")
                .setNegativeButton("Not now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ads();
                    }
                }).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
                            context.startActivity(intent);
                        } catch (Exception e) {
                            ads();
                        }

                        SharedPreferences.Editor e = prefs.edit();
                        e.putBoolean("wasratedbythisuser", true);
                        e.commit();
                    }
                }).show();
    }

    private void ads() {
        startAppAd.showAd();
        startAppAd.loadAd();
    }

    Thread thread;
    /**
     * 0 ms delay, 100 ms on, 100 ms off; because vibrate is called with repeat index 0, the
     * pattern loops until cancel is called.
     */
    long[] pattern = { 0, 100, 100 };

    private void createThread() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        final int width = display.getWidth();
        final int height = display.getHeight();
        // One LayoutParams object is shared by every ghost, and only its margins change for each
        // appearance.
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(5000, 5000);

        // Created on the UI thread, so the runnables posted to it run there and may touch views.
        final Handler mHandler = new Handler();

        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (MainActivity.this.runned) {
                    try {

                        // Each tick lasts 8 seconds and the cycle alternates a tick with a ghost
                        // and a tick without one, so a ghost appears every 16 seconds and stays
                        // for 8.
                        Thread.sleep(8000);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                visible++;
                                if (visible == 2) {
                                    try {
                                        vibrator.vibrate(pattern, 0);
                                    } catch (Exception e) {

                                    }

                                    int ghost = ghosts[random.nextInt(ghosts.length)];
                                    imageView = new ImageView(context);
                                    imageView.setImageResource(ghost);
                                    bitmapDrawable = (BitmapDrawable) context.getResources().getDrawable(ghost);
                                    int height2 = bitmapDrawable.getBitmap().getHeight();
                                    int width2 = bitmapDrawable.getBitmap().getWidth();
                                    // The left margin is width - width2 - nextInt(width - width2),
                                    // which lies between 1 and width - width2, so the image stays
                                    // on screen. For a 720-px display and a 200-px image,
                                    // nextInt(520) gives 0..519 and the margin is 1..520. The top
                                    // margin follows the same rule with the heights.
                                    params.setMargins(width - width2 - random.nextInt(width - width2), height - height2
                                            - random.nextInt(height - height2), 0, 0);

                                    imageView.setLayoutParams(params);

                                    imageView.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink));
                                    layout.addView(imageView);
                                } else if (visible == 3) {
                                    try {
                                        vibrator.cancel();
                                    } catch (Exception e) {

                                    }
                                    imageView.setVisibility(View.INVISIBLE);

                                    layout.removeView(imageView);
                                    imageView = null;
                                }

                                if (visible == 3)
                                    visible = 1;

                            }
                        });

                    } catch (Exception e) {
                        // The InterruptedException caused by onPause ends up here and ends the
                        // thread.
                        return;
                    }
                }
            }
        });

        thread.start();
    }

}
