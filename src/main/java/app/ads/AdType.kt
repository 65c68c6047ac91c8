/*
 * Lists the two ad formats the app distinguishes: interstitial and banner.
 */
package app.ads

enum class AdType {
    INTERSTITIAL,
    BANNER;
}
