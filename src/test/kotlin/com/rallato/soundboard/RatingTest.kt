/*
 * Checks the in-app rating prompt that follows repeated plays of the same quote: when it appears,
 * which answer it stores under RATING_KEY, and whether the store page opens. The play helper
 * clicks the first quote, waits for its MediaPlayer to start and finishes the playback, so each
 * call counts one full play. The stored answer is a JSON string read back from the "kaapref"
 * preferences.
 */
package com.rallato.soundboard

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import com.rallato.k.R
import com.rallato.soundboard.quote.ui.activity.QuoteListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class RatingTest {

    @Before
    fun prepareDevice() = AppRobot.prepareDevice()

    /**
     * Null until the dialog has been answered; the answer is stored as JSON under RATING_KEY.
     */
    private fun storedAnswer(): String? =
        RuntimeEnvironment.getApplication().getSharedPreferences("kaapref", 0).getString("RATING_KEY", null)

    /** Plays the first quote [times] times, each play to its start. */
    private fun QuoteListActivity.play(times: Int) = repeat(times) {
        // Clicks the "C'est pas faux." cell in home's list, which starts a new player.
        AppRobot.cell(AppRobot.list(this), "C'est pas faux.").performClick()
        // Waits for the newest player to reach STARTED, so completing it below ends a play that
        // actually began.
        AppRobot.waitFor { AppRobot.players.lastOrNull()?.takeIf { it.state == ShadowMediaPlayer.State.STARTED } }
        // Fires the completion listener on that player, so the app sees the play run to its end.
        AppRobot.players.last().invokeCompletionListener()
    }

    /**
     * Returns only a showing AlertDialog, so a dialog that was dismissed earlier reads as null.
     */
    private fun ratingDialog(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

    @Test
    fun `the tenth play of a quote asks for a rating, and rating opens the store page once`() {
        val home = AppRobot.launchHome().get()
        // Nine plays stay below the threshold, and no dialog shows.
        home.play(9)
        assertNull(ratingDialog())
        // The tenth play reaches the threshold, and the dialog appears.
        home.play(1)
        val dialog = AppRobot.waitFor("the rating dialog") { ratingDialog() }
        // The dialog's quote text is filled in after it shows, so the test waits for non-empty
        // text.
        assertEquals("C'est bien fait !", AppRobot.waitFor { dialog.findViewById<TextView>(R.id.quoteText)?.text?.toString()?.takeIf(String::isNotEmpty) })

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button stores selectedAnswer 1.
        assertTrue(AppRobot.waitFor { storedAnswer() }.contains("\"selectedAnswer\":1"))
        // The store intent may be started from the application context or from the activity, so
        // both are checked.
        val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store link names the app's package in its id parameter.
        assertEquals("com.rallato.k", store.data!!.getQueryParameter("id"))
        home.play(1)
        // Once answered, a further play does not ask again.
        assertTrue(ratingDialog() == null)
    }

    @Test
    fun `closing the rating dialog stores not now and opens nothing`() {
        val home = AppRobot.launchHome().get()
        home.play(10)
        // Cancelling, for example with back, counts as closing the dialog.
        AppRobot.waitFor("the rating dialog") { ratingDialog() }.cancel()
        // Closing stores selectedAnswer 2, the "not now" answer.
        assertTrue(AppRobot.waitFor { storedAnswer() }.contains("\"selectedAnswer\":2"))
        // Unlike rating, closing starts no activity.
        assertNull(shadowOf(home).nextStartedActivity)
    }
}
