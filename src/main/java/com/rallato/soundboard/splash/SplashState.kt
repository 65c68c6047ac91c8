/*
 * Import progress states that SplashStateMachine combines with the interstitial state.
 */
package com.rallato.soundboard.splash

sealed class SplashState {
    object IdleState : SplashState()
    object ImportingState : SplashState()
    object FinishedState : SplashState()
}
