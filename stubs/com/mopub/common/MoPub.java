// Stand-in for the MoPub SDK's entry point: the MoPub artifacts on Maven Central do not resolve
// as published (their POMs name AAR dependencies without a type). Initialising sets up nothing; a
// listener, when given, is told it is done, posted to the main looper. Calls are written to
// logcat under the tag "MoPub".
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class MoPub {
    private static final String TAG = "MoPub";

    private MoPub() {
    }

    public static void initializeSdk(Context context, SdkConfiguration configuration,
            SdkInitializationListener listener) {
        Log.i(TAG, "initializeSdk " + configuration.getAdUnitId());
        if (listener != null) {
            // Reports finished without setting anything up, where MoPub first initializes its SDK.
            new Handler(Looper.getMainLooper()).post(listener::onInitializationFinished);
        }
    }
}
