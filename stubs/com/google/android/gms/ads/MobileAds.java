// Stand-in for Google Mobile Ads' entry point, which no registry here serves. Initialising sets up
// nothing; the listener is told it is done, posted to the main looper. Calls are written to
// logcat under the tag "MobileAds".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private static final String TAG = "MobileAds";

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.i(TAG, "initialize");
        if (listener != null) {
            // Reports completion at once with an empty status; Mobile Ads first sets up its
            // adapters.
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.onInitializationComplete(new InitializationStatus() { }));
        }
    }
}
