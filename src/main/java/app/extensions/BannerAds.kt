/*
 * Sets an AdView up as an anchored adaptive banner sized to its container, then loads it with a
 * default request. applyAdaptiveBanner has to run before loadAdRequest, so that the size and unit
 * id are in place when the request goes out.
 */
package app.extensions

import android.app.Activity
import android.util.DisplayMetrics
import android.view.ViewGroup
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.rallato.k.R

fun AdView.applyAdaptiveBanner(
    activity: Activity,
    adViewContainer: ViewGroup,
    bannerUnitId: String = activity.getString(R.string.admob_home_banner_id)
) {
    val adSize = createAdaptiveSize(activity, adViewContainer)
    this.adSize = adSize
    adUnitId = bannerUnitId
}

private fun createAdaptiveSize(activity: Activity, adViewContainer: ViewGroup): AdSize {
    val windowManager = activity.windowManager
    val display = windowManager.defaultDisplay
    val outMetrics = DisplayMetrics()
    display.getMetrics(outMetrics)

    val density = outMetrics.density

    // Falls back to the screen width while the container has not been laid out yet.
    val initialContainerWidth: Float? = adViewContainer.width.toFloat().takeIf { it > 0f }
    val adWidthPixels = initialContainerWidth ?: outMetrics.widthPixels.toFloat()

    // Converts pixels to dp, truncating toward zero: 1080 px at density 2.75 gives 392.7, which
    // becomes 392 dp.
    val adWidth = (adWidthPixels / density).toInt()
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
}

fun AdView.loadAdRequest() {
    this.loadAd(AdRequest.Builder().build())
}
