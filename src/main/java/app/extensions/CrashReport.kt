/*
 * Reports a quote failure to two Firebase services. The exception goes to Crashlytics, and an
 * analytics event carrying the quote bundle is logged under the given name.
 */
package app.extensions

import android.content.Context
import app.analytics.toQuoteBundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import quote.ui.model.QuoteUi

/**
 * Records the exception in Crashlytics and logs the quote under firebaseEventName, so every
 * failure reaches both services.
 */
inline fun logQuoteError(context : Context, quote: QuoteUi, exception : Exception, firebaseEventName: String) {

    // Report the exception to Crashlytics
    FirebaseCrashlytics.getInstance().recordException(exception)

    // getInstance returns the app-wide analytics instance, so any context can be passed.
    FirebaseAnalytics.getInstance(context)
        .logEvent(
            firebaseEventName,
            toQuoteBundle(quote)
        )

}
