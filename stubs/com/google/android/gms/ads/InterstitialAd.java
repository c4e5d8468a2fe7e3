// Stand-in for the ad SDK's InterstitialAd: the SDK is not served here and ad services are not rebuilt.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad. Loading fetches nothing: it completes on the main thread after a delay, as a
 * network load would, and only then is the ad loaded and the listener told.
 */
public class InterstitialAd {

    /** How long a load takes, in milliseconds. */
    private static final long LOAD_DELAY_MILLIS = 1000;

    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        }, LOAD_DELAY_MILLIS);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Puts up a plain dialog where the ad would be. */
    public void show() {
        new AlertDialog.Builder(context).setMessage("Ad " + adUnitId).show();
    }
}
