/*
 * Holds one shared Firebase Performance trace for interstitial loading, created on first access.
 */
package app.analytics

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

object PerformanceTraces {
    val interstitialTrace: Trace by lazy { FirebasePerformance.getInstance().newTrace("interstitial_loading") }
}
