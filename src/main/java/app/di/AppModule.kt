/*
 * Provides app-wide singletons drawn from the Application and Firebase: assets, a private
 * preferences file, the clipboard, analytics, crash reporting, remote config and Gson. With
 * @Singleton each provider runs at most once per component, so side effects such as enabling
 * collection or starting a remote config fetch happen on first injection.
 */
package app.di

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Module
class AppModule {

    @Provides
    @Singleton
    fun provideAssetManager(application: Application) : AssetManager {
        return application.assets
    }

    @Singleton
    @Provides
    fun provideSharedPreferences(
        application: Application
    ): SharedPreferences {
        return application.getSharedPreferences("kaapref", Context.MODE_PRIVATE)
    }

    @Singleton
    @Provides
    fun provideClipboardManager(application: Application): ClipboardManager {
        return application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    @Singleton
    @Provides
    fun provideFirebaseAnalytics(application: Application): FirebaseAnalytics {
        return FirebaseAnalytics
            .getInstance(application)
            .also { it.setAnalyticsCollectionEnabled(true) }
    }

    @Singleton
    @Provides
    fun provideFirebaseCrashlytics(): FirebaseCrashlytics {
        return FirebaseCrashlytics
            .getInstance()
            .also { it.setCrashlyticsCollectionEnabled(true) }
    }

    @Singleton
    @Provides
    fun provideRemoteConfig(): FirebaseRemoteConfig {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(
            mapOf(
                "rating_quote_read_count" to 10,
                "is_launch_interstitial_activated" to true,
            )
        )
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(TimeUnit.DAYS.toSeconds(1))
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        // fetch is asynchronous and not awaited, and fetched values stay inactive until activate
        // is called, so reads return these defaults until then.
        remoteConfig.fetch()
        return remoteConfig
    }

    @Singleton
    @Provides
    fun provideGson(): Gson {
        val gsonBuilder = GsonBuilder()
        // Dates are parsed and written as year-month-day, a literal T, then hours-minutes-seconds,
        // with no zone.
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        return gsonBuilder.create()
    }
}
