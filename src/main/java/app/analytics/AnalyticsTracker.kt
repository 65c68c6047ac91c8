/*
 * Wraps Firebase Analytics and Crashlytics so callers log events, user properties and exceptions
 * through one injected object.
 */
package app.analytics

import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AnalyticsTracker(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val firebaseCrashlytics: FirebaseCrashlytics,
) {

    fun logEvent(event: String, bundle: Bundle? = null) {
        firebaseAnalytics.logEvent(event, bundle)
    }

    /**
     * Each exception goes to Crashlytics and also to Logcat under the AppAnalytics tag.
     */
    fun recordException(throwable: Throwable) {
        firebaseCrashlytics.recordException(throwable)
        Log.e("AppAnalytics", "recordException", throwable)
    }

    fun setUserProperty(key: String, value: String) {
        firebaseAnalytics.setUserProperty(key, value)
    }
}
