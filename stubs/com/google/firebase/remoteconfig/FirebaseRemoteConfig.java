// Stand-in for Firebase Remote Config, which no registry here serves. Offline, it answers with the
// defaults the app sets; fetch() gets nothing. Calls are written to logcat under the tag
// "FirebaseRemoteConfig".
package com.google.firebase.remoteconfig;

import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    private static final String TAG = "FirebaseRemoteConfig";
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    /** Defaults kept as text, as Remote Config keeps its values; replaced whole on each call. */
    private volatile Map<String, String> defaults = Collections.emptyMap();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setDefaultsAsync(Map<String, Object> defaultsMap) {
        Map<String, String> copy = new HashMap<>();
        for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
            copy.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // Applied at once, so the next get sees them; Remote Config's setDefaultsAsync returns a
        // task that finishes later.
        defaults = Collections.unmodifiableMap(copy);
        Log.i(TAG, "setDefaultsAsync " + copy);
    }

    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        Log.i(TAG, "setConfigSettingsAsync minimumFetchIntervalInSeconds="
                + settings.getMinimumFetchIntervalInSeconds());
    }

    public void fetch() {
        Log.i(TAG, "fetch: offline, nothing fetched");
    }

    /** The default for key as a whole number; 0 when missing or not a number. */
    public long getLong(String key) {
        String value = defaults.get(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException notWhole) {
            try {
                return (long) Double.parseDouble(value.trim());
            } catch (NumberFormatException notNumber) {
                return 0L;
            }
        }
    }

    /** The default for key as a boolean: true for "true"/"1" (any case); false otherwise or missing. */
    public boolean getBoolean(String key) {
        String value = defaults.get(key);
        if (value == null) {
            return false;
        }
        String text = value.trim();
        // Only "true" and "1" count as true here; Remote Config also accepts t, yes, y and on.
        return text.equalsIgnoreCase("true") || text.equals("1");
    }
}
