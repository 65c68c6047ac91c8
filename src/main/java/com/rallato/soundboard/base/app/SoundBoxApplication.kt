/*
 * Sets up process-wide services at startup: MultiDex when the base context attaches, then the
 * date-time library, performance collection and two ad SDKs in onCreate. The dependency graph is
 * built only when appComponent is first read.
 */
package com.rallato.soundboard.base.app

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import app.di.AppComponent
import app.di.AppComponentImpl
import app.extensions.consume
import com.google.android.gms.ads.MobileAds
import com.google.firebase.perf.FirebasePerformance
import com.jakewharton.threetenabp.AndroidThreeTen
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.rallato.k.R

class SoundBoxApplication : Application() {
    /**
     * Built once, on first access; the application itself is handed to the builder as its root.
     */
    val appComponent: AppComponent by lazy {
        AppComponentImpl.builder()
            .withApplication(this).build()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs before onCreate, so classes in secondary dex files can load during startup.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        AndroidThreeTen.init(this)
        FirebasePerformance.getInstance().isPerformanceCollectionEnabled = true

        MobileAds.initialize(this, ::consume)

        val sdkConfiguration = SdkConfiguration.Builder(getString(R.string.mobpub_banner_id)).build()
        MoPub.initializeSdk(this, sdkConfiguration, null)
    }
}
