// Stand-in for the ad SDK's banner AdView: the SDK is not served here and ad services are not rebuilt.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Holds the banner's place in a layout and keeps the request it was handed; it shows no ad. */
public class AdView extends View {

    private AdRequest loadedRequest;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        loadedRequest = request;
    }

    /** The request last handed to loadAd, or null when none was. */
    public AdRequest getLoadedRequest() {
        return loadedRequest;
    }
}
