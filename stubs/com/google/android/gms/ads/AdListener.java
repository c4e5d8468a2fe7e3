// Stand-in for the ad SDK's AdListener: the SDK is not served here and ad services are not rebuilt.
package com.google.android.gms.ads;

/** Told of an ad's events; each does nothing unless overridden. */
public abstract class AdListener {

    /** Called once an ad has finished loading. */
    public void onAdLoaded() {
    }
}
