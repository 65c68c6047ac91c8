/*
 * Hides a banner until an ad loads, then shows it and passes its height to a callback; the parent
 * listener logs the analytics events.
 */
package app.ads

import android.view.View
import app.analytics.AnalyticsTracker
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class BannerAdListener(
    private val adView: AdView,
    analyticsWrapper: AnalyticsTracker,
    private val onAdHeight: (Int) -> Unit
) : AdAnalyticsListener(analyticsWrapper) {

    init {
        adView.visibility = View.GONE
    }

    override fun onAdFailedToLoad(error: LoadAdError?) {
        super.onAdFailedToLoad(error)
        adView.visibility = View.GONE
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        adView.visibility = View.VISIBLE
        // Height is read in a posted task so the newly visible view can be laid out first; read at
        // once, it may still be 0 from GONE.
        adView.post {
            onAdHeight(adView.height)
        }
    }
}
