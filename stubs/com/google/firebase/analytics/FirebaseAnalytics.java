// Stand-in for Firebase Analytics, which no registry here serves. It sends nothing: it writes
// what it receives to logcat under the tag "FirebaseAnalytics".
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeSet;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        // Only logs the flag; Firebase Analytics keeps this setting across app sessions.
        Log.i(TAG, "setAnalyticsCollectionEnabled " + enabled);
    }

    /** Logged as "logEvent <name> {key=value, ...}"; a null bundle shows as {}. */
    public void logEvent(String name, Bundle params) {
        // Only logs; Firebase Analytics would queue the event for upload.
        Log.i(TAG, "logEvent " + name + " " + describe(params));
    }

    public void setUserProperty(String name, String value) {
        Log.i(TAG, "setUserProperty " + name + "=" + value);
    }

    @SuppressWarnings("deprecation")
    private static String describe(Bundle params) {
        StringBuilder text = new StringBuilder("{");
        if (params != null) {
            for (String key : new TreeSet<>(params.keySet())) {
                if (text.length() > 1) {
                    text.append(", ");
                }
                text.append(key).append('=').append(params.get(key));
            }
        }
        return text.append('}').toString();
    }
}
