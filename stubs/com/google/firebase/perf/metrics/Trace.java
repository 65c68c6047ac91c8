// Stand-in for Firebase Performance Monitoring's Trace, which no registry here serves. It sends
// nothing: start and stop are written to logcat under the tag "Trace", stop with the elapsed time.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

public final class Trace {
    private static final String TAG = "Trace";

    private final String name;
    private long startedAt = -1;

    public Trace(String name) {
        this.name = name;
    }

    public synchronized void start() {
        // A second start resets the clock here; Firebase Performance ignores a start on a running
        // trace.
        startedAt = SystemClock.elapsedRealtime();
        Log.i(TAG, "start " + name);
    }

    public synchronized void stop() {
        if (startedAt < 0) {
            Log.i(TAG, "stop " + name + " (not started)");
        } else {
            Log.i(TAG, "stop " + name + " " + (SystemClock.elapsedRealtime() - startedAt) + " ms");
            startedAt = -1;
        }
    }
}
