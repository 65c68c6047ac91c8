/*
 * Chooses the ad display type once, at construction, from a remote config flag. It records the
 * choice as an analytics user property and publishes it through read-only LiveData, and nothing in
 * this class changes it afterwards.
 */
package app.ads.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ads.AdType
import app.ads.analyticsValue
import app.analytics.AnalyticsTracker
import app.config.RemoteConfigRepository

/**
 * This class is useful to know which strategy to use for the ad display.
 */
class AdTypeProviderImpl(
    private val analyticsWrapper: AnalyticsTracker,
    private val remoteConfigRepository: RemoteConfigRepository
) : AdTypeProvider {

    private val mutableAdType = MutableLiveData<AdType>()
    override val adType: LiveData<AdType> = mutableAdType

    init {
        val initialAdType = if (remoteConfigRepository.isLaunchInterstitialActivated()) {
            AdType.INTERSTITIAL
        } else {
            AdType.BANNER
        }
        analyticsWrapper.setUserProperty("adType", initialAdType.analyticsValue())
        // Assigning value directly must run on the main thread, so this object has to be
        // constructed there.
        mutableAdType.value = initialAdType
    }
}
