// Stand-in for the ad SDK's AdRequest: the SDK is not served here and ad services are not rebuilt.
package com.google.android.gms.ads;

/** A request for an ad, made with its Builder. */
public final class AdRequest {

    private final String requestAgent;

    private AdRequest(Builder builder) {
        this.requestAgent = builder.requestAgent;
    }

    public static final class Builder {

        private String requestAgent;

        public Builder setRequestAgent(String requestAgent) {
            this.requestAgent = requestAgent;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
