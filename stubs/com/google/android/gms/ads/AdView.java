// Stand-in for Google Mobile Ads' banner view, which no registry here serves. It loads no ad: as
// on an offline device, each loadAd ends with onAdFailedToLoad (network error, code 2) posted to
// the main looper. Calls are written to logcat under the tag "AdView".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private static final String TAG = "AdView";

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    /**
     * Can be set again here; Mobile Ads throws IllegalStateException once a size is set.
     */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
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

    /**
     * No check here that size and unit id are set, which Mobile Ads requires before loading.
     */
    public void loadAd(AdRequest request) {
        Log.i(TAG, "loadAd " + adUnitId + " " + adSize + ": offline, no ad");
        request.failOffline(this::getAdListener);
    }
}
