/*
 * Reads two settings from Firebase Remote Config: a quote read count narrowed from Long to Int,
 * and the launch interstitial flag.
 */
package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigRepository(private val firebaseRemoteConfig: FirebaseRemoteConfig) {

    fun getRatingQuoteReadCount(): Int {
        return firebaseRemoteConfig.getLong("rating_quote_read_count").toInt()
    }

    fun isLaunchInterstitialActivated(): Boolean {
        return firebaseRemoteConfig.getBoolean("is_launch_interstitial_activated")
    }
}
