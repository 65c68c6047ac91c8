// Stand-in for Google Mobile Ads' interstitial, which no registry here serves. It loads no ad: as
// on an offline device, each loadAd ends with onAdFailedToLoad (network error, code 2) posted to
// the main looper, and show() has nothing to show. Calls are written to logcat under the tag
// "InterstitialAd".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
    private static final String TAG = "InterstitialAd";

    private String adUnitId;
    private AdListener adListener;

    /**
     * The context is ignored in this stub.
     */
    public InterstitialAd(Context context) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        Log.i(TAG, "loadAd " + adUnitId + ": offline, no ad");
        request.failOffline(this::getAdListener);
    }

    /**
     * Never shows anything here, whereas Mobile Ads shows an ad that has loaded.
     */
    public void show() {
        Log.i(TAG, "show " + adUnitId + ": no ad loaded, nothing shown");
    }
}
