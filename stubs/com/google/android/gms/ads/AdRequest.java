// Stand-in for Google Mobile Ads' AdRequest, which no registry here serves. It carries nothing, and
// as on an offline device it loads no ad.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public final class AdRequest {
    /** The code Mobile Ads gives a request that failed for want of a network. */
    static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdRequest() {
    }

    /** Tells the listener set when the main looper gets to it that loading failed. */
    void failOffline(Supplier<AdListener> listener) {
        // Every load fails here, even online, whereas Mobile Ads loads an ad when it can.
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener current = listener.get();
            if (current != null) {
                current.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NETWORK_ERROR, "Network error"));
            }
        });
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
