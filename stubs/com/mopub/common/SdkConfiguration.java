// Stand-in for the MoPub SDK's configuration: the MoPub artifacts on Maven Central do not resolve
// as published (their POMs name AAR dependencies without a type). It only holds the ad unit id.
package com.mopub.common;

public final class SdkConfiguration {
    private final String adUnitId;

    private SdkConfiguration(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Takes only the ad unit id; MoPub's builder also sets a log level.
     */
    public static final class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration(adUnitId);
        }
    }
}
