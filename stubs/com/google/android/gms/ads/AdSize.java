// Stand-in for Google Mobile Ads' AdSize, which no registry here serves. It only holds the width
// asked for.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int widthDp;

    private AdSize(int widthDp) {
        this.widthDp = widthDp;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Keeps only the width; Mobile Ads also works out a height for the device.
        return new AdSize(width);
    }

    @Override
    public String toString() {
        return "AdSize[width=" + widthDp + "dp, anchored adaptive]";
    }
}
