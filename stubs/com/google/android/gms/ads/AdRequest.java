// Stand-in for the ad SDK's AdRequest: the SDK is not served here and ad services are not rebuilt.
package com.google.android.gms.ads;

/** A request for an ad, made with its Builder. */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        /** The stand-in serves no ad, so who asks for it changes nothing. */
        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
