/*
 * Turns ad SDK callbacks into named analytics events, logging a request event as soon as a
 * listener is built. Subclasses that override a callback call super first, so the parent's event
 * still fires before their own handling.
 */
package app.ads

import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

open class AdAnalyticsListener(
    private val analyticsWrapper: AnalyticsTracker
) : AdListener() {
    init {
        analyticsWrapper.logEvent("ads_request")
    }

    override fun onAdClosed() {
        analyticsWrapper.logEvent("ads_closed")
    }

    override fun onAdFailedToLoad(errorCode: Int) {
        analyticsWrapper.logEvent("ads_failed", bundleOf("error_code" to errorCode))
    }

    override fun onAdFailedToLoad(error: LoadAdError?) {
        super.onAdFailedToLoad(error)
        // When error is null the bundle still carries error_code, with a null value.
        analyticsWrapper.logEvent("ads_failed", bundleOf("error_code" to error?.code))
    }

    override fun onAdImpression() {
        analyticsWrapper.logEvent("ads_impression")
    }

    override fun onAdLoaded() {
        analyticsWrapper.logEvent("ads_loaded")
    }

    override fun onAdClicked() {
        analyticsWrapper.logEvent("ads_clicked")
    }
}
