// Stand-in for Google Mobile Ads' AdRequest, which no registry here serves. It carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    /** The code Mobile Ads gives a request that failed for want of a network. */
    static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
