/*
 * Drives the launch screen. When the launching intent carries an "action" extra, the notification
 * handler decides where to go and no import runs. Otherwise the view model starts the data import,
 * and the activity observes its ad type and destination streams. Each destination maps to one
 * step: Started opens the quote list, Stopped begins loading an interstitial, and Paused shows the
 * loaded interstitial. The ad listener feeds load, close, failure and click events back into the
 * view model, whose state machine emits the next destination.
 */
package com.rallato.soundboard.splash

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.LoadAdError
import com.rallato.k.R
import app.ads.AdAnalyticsListener
import app.ads.AdType as AdDisplayed
import app.ads.SplashDestination
import app.analytics.AnalyticsTracker
import app.analytics.PerformanceTraces
import app.extensions.appComponent
import app.extensions.exhaustive
import app.extensions.observeNotNull
import com.rallato.soundboard.quote.ui.activity.QuoteListActivity
import javax.inject.Inject

class SplashActivity : AppCompatActivity() {

    @Inject
    internal lateinit var viewModelFactory: SplashViewModel.ViewModelFactory
    @Inject
    internal lateinit var notificationHandler: NotificationHandler
    @Inject
    internal lateinit var analyticsWrapper: AnalyticsTracker

    private val splashViewModel: SplashViewModel by viewModels { viewModelFactory }
    private val interstitialAd: InterstitialAd by lazy { InterstitialAd(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Injection must run before splashViewModel is first read, because its lazy delegate uses
        // viewModelFactory, which is only set here.
        appComponent.inject(this)

        intent?.extras?.getString("action")?.let { action ->
            notificationHandler.handleAction(this, action) {
                startHome()
            }
        } ?: run {
            splashViewModel.importData()
            splashViewModel.adType.observeNotNull(this, ::onAdDisplayed)
            splashViewModel.destinationsLiveData.observeNotNull(this, ::onSplashDestination)
        }
    }

    private fun loadInterstitial() {
        splashViewModel.startInterstitialLoading()
        PerformanceTraces.interstitialTrace.start()
        interstitialAd.adUnitId = application.getString(R.string.admob_launch_inter_id)
        // Failure, close and click all report the ad as dismissed, so the flow can move on to the
        // home screen once the import has finished. Only a successful load reports loaded, which
        // shows the ad if the timeout has not yet passed.
        interstitialAd.adListener = object : AdAnalyticsListener(analyticsWrapper) {
            override fun onAdClosed() {
                super.onAdClosed()
                splashViewModel.onInterstitialShown()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                super.onAdFailedToLoad(loadAdError)
                PerformanceTraces.interstitialTrace.stop()
                splashViewModel.onInterstitialShown()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                PerformanceTraces.interstitialTrace.stop()
                splashViewModel.onInterstitialLoaded()
            }

            override fun onAdClicked() {
                super.onAdClicked()
                splashViewModel.onInterstitialShown()
            }
        }
        interstitialAd.loadAd(AdRequest.Builder().build())
    }

    private fun onAdDisplayed(adDisplayed: AdDisplayed) {
        splashViewModel.onAdDisplayed(adDisplayed)
    }

    private fun onSplashDestination(destination: SplashDestination) {
        when (destination) {
            SplashDestination.Started -> startHome()
            SplashDestination.Stopped -> loadInterstitial()
            SplashDestination.Paused -> showInterstitial()
        }.exhaustive
    }

    private fun showInterstitial() {
        splashViewModel.onInterstitialShowing()
        interstitialAd.show()
    }

    private fun startHome() {
        startActivity(QuoteListActivity.createIntent(this))
        // Passing 0 for both animations suppresses the transition.
        overridePendingTransition(0, 0)
    }
}
