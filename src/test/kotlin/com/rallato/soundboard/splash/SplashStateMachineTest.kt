/*
 * Tests the splash screen's state machine, which decides where the splash goes once it has heard
 * from both the import and the interstitial ad. Each report is fed through onImportState or
 * onInterstitialState, and a null result means no decision yet. Home opens once the import is
 * finished and the ad is ready, in either order. A failed or empty ad decides at once.
 */
package com.rallato.soundboard.splash

import app.ads.SplashDestination
import app.ads.ScreenState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The machine logs through android.util.Log, so it runs under Robolectric. */
@RunWith(RobolectricTestRunner::class)
class SplashStateMachineTest {

    /**
     * The ad states that count as ready to leave the splash screen.
     */
    private val readyAdStates = listOf(ScreenState.Loaded, ScreenState.Retrying, ScreenState.Dismissed)

    @Test
    fun `home opens on whichever of import finished and ad ready comes second`() {
        // Both orders are checked for each ready state, on a fresh machine each time.
        for (ad in readyAdStates) {
            val adFirst = SplashStateMachine()
            // A ready ad alone decides nothing while the import has not finished.
            assertNull("$ad before the import ends", adFirst.onInterstitialState(ad))
            // The import finishing second is what opens home.
            assertEquals("import ends after $ad", SplashDestination.Started, adFirst.onImportState(SplashState.FinishedState))

            val importFirst = SplashStateMachine()
            assertNull("import ends while the ad loads", importFirst.onImportState(SplashState.FinishedState))
            // Here the ad becoming ready second is what opens home.
            assertEquals("$ad after the import ended", SplashDestination.Started, importFirst.onInterstitialState(ad))
        }
    }

    @Test
    fun `a failed ad stops and an empty ad pauses at once, whatever the import`() {
        // Covers every import state, from idle through to finished.
        for (import in listOf(SplashState.IdleState, SplashState.ImportingState, SplashState.FinishedState)) {
            val machine = SplashStateMachine()
            machine.onImportState(import)
            // Failed returns Stopped right away, even with the import idle or still running.
            assertEquals("Failed during $import", SplashDestination.Stopped, machine.onInterstitialState(ScreenState.Failed))
            // Empty returns Paused on the same machine, even after Failed has already been
            // reported.
            assertEquals("Empty during $import", SplashDestination.Paused, machine.onInterstitialState(ScreenState.Empty))
        }
    }

    @Test
    fun `nothing opens home while the import is still running`() {
        val machine = SplashStateMachine()
        // An import still running decides nothing on its own.
        assertNull(machine.onImportState(SplashState.ImportingState))
        for (ad in readyAdStates) {
            // No ready ad state opens home while the import runs.
            assertNull("$ad during the import", machine.onInterstitialState(ad))
        }
        // The ad is ready by now; a further import progress report still does not open home.
        assertNull(machine.onImportState(SplashState.ImportingState))
    }
}
