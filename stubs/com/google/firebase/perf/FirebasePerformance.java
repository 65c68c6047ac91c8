// Stand-in for Firebase Performance Monitoring, which no registry here serves. It sends nothing:
// it writes what it receives to logcat under the tag "FirebasePerformance".
package com.google.firebase.perf;

import android.util.Log;

import com.google.firebase.perf.metrics.Trace;

public final class FirebasePerformance {
    private static final String TAG = "FirebasePerformance";
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    /**
     * Starts false, so isPerformanceCollectionEnabled is false until set; Firebase Performance is
     * enabled by default.
     */
    private volatile boolean performanceCollectionEnabled;

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public boolean isPerformanceCollectionEnabled() {
        return performanceCollectionEnabled;
    }

    public void setPerformanceCollectionEnabled(boolean enabled) {
        performanceCollectionEnabled = enabled;
        Log.i(TAG, "setPerformanceCollectionEnabled " + enabled);
    }

    public Trace newTrace(String name) {
        Log.i(TAG, "newTrace " + name);
        return new Trace(name);
    }
}
