// Stand-in for Google Mobile Ads' initialization status, which no registry here serves. It
// carries nothing.
package com.google.android.gms.ads.initialization;

/**
 * Has no methods here, unlike Mobile Ads, whose status gives an adapter status map.
 */
public interface InitializationStatus {
}
