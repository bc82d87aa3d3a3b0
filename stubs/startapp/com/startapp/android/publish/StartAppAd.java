/*
 * Stand-in for StartApp's ad SDK, an ad service that is not rebuilt here. It fetches and shows no
 * ad: it logs each call under the tag "StartAppAd" and keeps whether an ad is loaded.
 */
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    private static final String TAG = "StartAppAd";

    private boolean loaded;

    /**
     * The context is ignored here, while StartApp's real StartAppAd keeps it to load and show ads.
     */
    public StartAppAd(Context context) {
    }

    public static void init(Context context, String developerId, String appId) {
        Log.i(TAG, "init " + developerId + " " + appId);
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public void onPause() {
        Log.i(TAG, "onPause");
    }

    public void onBackPressed() {
        Log.i(TAG, "onBackPressed");
    }

    public void loadAd() {
        loaded = true;
        Log.i(TAG, "loadAd: an ad is loaded");
    }

    public void showAd() {
        Log.i(TAG, loaded ? "showAd: the loaded ad is shown" : "showAd: an ad is shown");
        loaded = false;
    }
}
