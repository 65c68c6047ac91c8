// Stand-in for the MoPub SDK's initialization callback: the MoPub artifacts on Maven Central do
// not resolve as published (their POMs name AAR dependencies without a type).
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
