/*
 * Maps each ad type to the lowercase string sent as an analytics value.
 */
package app.ads

fun AdType.analyticsValue() = when (this) {
    AdType.INTERSTITIAL -> "interstitial"
    AdType.BANNER -> "banner"
    else -> "unknown"
}
