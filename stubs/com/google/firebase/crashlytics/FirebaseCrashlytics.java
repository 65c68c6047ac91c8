// Stand-in for Firebase Crashlytics, which no registry here serves. It sends nothing: it writes
// what it receives to logcat under the tag "FirebaseCrashlytics".
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        Log.i(TAG, "setCrashlyticsCollectionEnabled " + enabled);
    }

    public void recordException(Throwable throwable) {
        // Only logs at error level; Crashlytics stores it as a non-fatal report to send.
        Log.e(TAG, "recordException", throwable);
    }
}
