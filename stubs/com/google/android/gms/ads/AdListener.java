// Stand-in for Google Mobile Ads' AdListener, which no registry here serves. Every callback does
// nothing until overridden.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }

    /** @deprecated the LoadAdError variant is the one called. */
    @Deprecated
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }
}
