/*
 * Combines the latest interstitial state with the latest import state and returns where the splash
 * should go next, or null to keep waiting. Each input method stores its value and then decides
 * using the other stored value, so the two events may arrive in either order.
 */
package com.rallato.soundboard.splash

import android.util.Log
import app.ads.ScreenState
import app.ads.SplashDestination
import app.extensions.exhaustive

class SplashStateMachine {

    private var importState: SplashState = SplashState.IdleState
    private var interstitialState: ScreenState = ScreenState.Loading
    private var lastDestination: SplashDestination? = null

    fun onInterstitialState(interstitialState: ScreenState): SplashDestination? {
        Log.d("statemachine", interstitialState::class.java.simpleName)
        this.interstitialState = interstitialState
        // Failed and Empty decide on their own. Loaded, Retrying and Dismissed lead to Started
        // only once the import is FinishedState; for example, Loaded arriving while the import is
        // in ImportingState gives null.
        lastDestination = when (interstitialState) {
            ScreenState.Loading -> null
            ScreenState.Loaded -> {
                when (importState) {
                    SplashState.FinishedState -> SplashDestination.Started
                    else -> null
                }
            }
            ScreenState.Failed -> SplashDestination.Stopped
            ScreenState.Empty -> SplashDestination.Paused
            ScreenState.Idle -> null
            ScreenState.Cancelled -> null
            ScreenState.Retrying -> when (importState) {
                SplashState.FinishedState -> SplashDestination.Started
                else -> null
            }
            ScreenState.Dismissed -> when (importState) {
                SplashState.FinishedState -> SplashDestination.Started
                else -> null
            }
        }.exhaustive
        return lastDestination
    }

    fun onImportState(importState: SplashState): SplashDestination? {
        Log.d("statemachine", importState::class.java.simpleName)
        this.importState = importState
        lastDestination = when (importState) {
            SplashState.IdleState -> null
            SplashState.ImportingState -> null
            // Mirror of the interstitial side: finishing the import resolves to Started only if
            // the interstitial already reached Retrying, Dismissed or Loaded.
            SplashState.FinishedState -> when (interstitialState) {
                in listOf(ScreenState.Retrying, ScreenState.Dismissed, ScreenState.Loaded) -> SplashDestination.Started
                else -> null
            }
        }.exhaustive
        return lastDestination
    }
}
