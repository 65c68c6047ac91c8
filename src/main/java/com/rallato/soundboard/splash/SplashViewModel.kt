/*
 * Runs the data import and translates ad events into ScreenState values, feeding both through
 * SplashStateMachine and publishing each result on a single-event stream that the activity
 * observes. The ad type from the delegated AdTypeProvider picks the path: BANNER posts Loaded,
 * while INTERSTITIAL posts Failed, which the machine turns into Stopped so the activity starts
 * loading an interstitial. That loading arms a five-second timer job. Whichever comes first, the
 * ad loading or the timer firing, decides whether the ad is shown or the flow goes home.
 */
package com.rallato.soundboard.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ads.viewmodel.AdTypeProvider
import app.ads.AdType as AdDisplayed
import app.ads.ScreenState
import app.ads.SplashDestination
import app.analytics.AnalyticsTracker
import app.extensions.exhaustive
import com.rallato.soundboard.base.ui.SingleLiveEvent
import com.rallato.soundboard.importation.usecase.ImportErrorException
import com.rallato.soundboard.importation.usecase.ImportUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

class SplashViewModel(
    adTypeProvider: AdTypeProvider,
    private val splashStateMachine: SplashStateMachine,
    private val importUseCase: ImportUseCase,
    private val analyticsWrapper: AnalyticsTracker
) : ViewModel(), AdTypeProvider by adTypeProvider {

    class ViewModelFactory @Inject constructor(
        private val adTypeProvider: AdTypeProvider,
        private val splashStateMachine: SplashStateMachine,
        private val importUseCase: ImportUseCase,
        private val analyticsWrapper: AnalyticsTracker
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SplashViewModel(
                adTypeProvider,
                splashStateMachine,
                importUseCase,
                analyticsWrapper
            ) as T
        }
    }

    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        analyticsWrapper.recordException(ImportErrorException(exception))
    }
    private val destinations = SingleLiveEvent<SplashDestination>()
    val destinationsLiveData: LiveData<SplashDestination> = destinations
    private var job: Job? = null

    /**
     * Throws if startInterstitialLoading has not created the job yet.
     */
    private fun isJobActive(): Boolean = requireNotNull(job).isActive

    fun onAdDisplayed(adDisplayed: AdDisplayed) {
        when (adDisplayed) {
            AdDisplayed.INTERSTITIAL -> postInterstitialState(ScreenState.Failed)
            AdDisplayed.BANNER -> postInterstitialState(ScreenState.Loaded)
        }.exhaustive
    }

    fun onInterstitialShown() {
        postInterstitialState(ScreenState.Dismissed)
    }

    fun onInterstitialLoaded() {
        // An ad that loads after the timer has fired is ignored here, since the completed job is
        // no longer active.
        if (isJobActive()) {
            job?.cancel()
            postInterstitialState(ScreenState.Empty)
        }
    }

    fun onInterstitialShowing() {
        postInterstitialState(ScreenState.Idle)
    }

    fun startInterstitialLoading() {
        postInterstitialState(ScreenState.Cancelled)
        job = viewModelScope.launch(Dispatchers.Main) {
            delay(5000)
            postInterstitialState(ScreenState.Retrying)
        }
    }

    private fun postInterstitialState(state: ScreenState) {
        destinations.value = splashStateMachine.onInterstitialState(state)
    }

    private fun postImportState(state: SplashState) {
        destinations.value = splashStateMachine.onImportState(state)
    }

    fun importData() {
        viewModelScope.launch(exceptionHandler) {
            postImportState(SplashState.ImportingState)
            importUseCase.import()
        }.invokeOnCompletion {
            // invokeOnCompletion also runs after a failed import, whose exception the handler
            // records, so the splash still reaches FinishedState.
            postImportState(SplashState.FinishedState)
        }
    }
}
