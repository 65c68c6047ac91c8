/*
 * Covers the actions reachable from home's toolbar: the random quote, the rating and privacy menu
 * items, the snackbar announcing a newer batch of quotes, and the countdown title. launch opens
 * home and waits for its list, so every action starts from a loaded screen. Snackbar helpers read
 * the Material snackbar's text and action views. Started activities are read from home's shadow
 * and built by hand to check the screen they open.
 */
package com.rallato.soundboard

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.happening.CountDownTimeUseCase
import com.rallato.k.R
import com.rallato.soundboard.others.webview.WebViewActivity
import com.rallato.soundboard.quote.ui.activity.BatchQuoteListActivity
import com.rallato.soundboard.quote.ui.activity.QuoteListActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class ToolbarTest {

    @Before
    fun prepareDevice() = AppRobot.prepareDevice()

    /**
     * Returns home only after its list is available, so toolbar actions act on loaded quotes.
     */
    private fun launch(): QuoteListActivity = AppRobot.launchHome().get().also { AppRobot.list(it) }

    /**
     * Null while no snackbar is showing, since its text view only counts when shown.
     */
    private fun QuoteListActivity.snackbar(): TextView? =
        findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.takeIf { it.isShown }

    private fun QuoteListActivity.snackbarAction() =
        findViewById<TextView>(com.google.android.material.R.id.snackbar_action)

    @Test
    fun `random plays one of the quotes`() {
        val home = launch()
        // The random item uses an action view, so the view itself is clicked rather than the menu
        // item.
        home.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_random).actionView.performClick()
        val player = AppRobot.waitFor { AppRobot.players.lastOrNull { it.state == ShadowMediaPlayer.State.STARTED } }
        val assets = RuntimeEnvironment.getApplication().assets
        // Builds a Robolectric DataSource for every bundled MP3 in assets/remote, the same form
        // the shadow player records.
        val bundled = assets.list("remote")!!.filter { it.endsWith(".mp3") }
            .map { file -> assets.openFd("remote/$file").use(org.robolectric.shadows.util.DataSource::toDataSource) }
        // The started player must be playing one of the bundled files.
        assertTrue(player.dataSource in bundled)
    }

    @Test
    fun `rate opens the store page and privacy opens the privacy page`() {
        val home = launch()
        shadowOf(home).clickMenuItem(R.id.action_rating)
        val store = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("com.rallato.k", store.data!!.getQueryParameter("id"))
        // Rating from the toolbar is logged as rating_toolbar, separate from the prompt shown
        // after plays.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("logEvent rating_toolbar") })

        shadowOf(home).clickMenuItem(R.id.action_privacy)
        val privacy = shadowOf(home).nextStartedActivity
        // Privacy opens the app's own WebViewActivity rather than an outside browser.
        assertEquals(WebViewActivity::class.java.name, privacy.component?.className)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, privacy).setup().get()
        // The web view's last loaded URL shows which page the activity loaded.
        assertEquals("https://privacy-policy.example/home", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun `a newer batch of quotes is announced and its screen lists only the new quotes`() {
        // With only the bundled list, launching shows no new-quotes snackbar.
        assertNull(launch().let { AppRobot.waitFor { true }; it.snackbar() })
        // Two quotes from later episodes are added to the bundled list, and the next launch
        // imports them.
        AppRobot.installSoundList(
            AppRobot.bundledListWith(
                AppRobot.sound("Arthur", "Livre II, 7", "arthur_nouveau.mp3", "Une nouvelle citation."),
                AppRobot.sound("Merlin", "Livre III, 2", "merlin_nouveau.mp3", "Encore une autre.")
            )
        )
        val home = launch()
        // The new quotes are announced by a snackbar on home.
        assertEquals("Nouvelles citations disponibles", AppRobot.waitFor { home.snackbar()?.text?.toString() })
        // The snackbar's action opens the screen for the new batch.
        home.snackbarAction().performClick()
        val batch = shadowOf(home).nextStartedActivity
        assertEquals(BatchQuoteListActivity::class.java.name, batch.component?.className)
        val screen = Robolectric.buildActivity(BatchQuoteListActivity::class.java, batch).setup().get()
        val list = AppRobot.list(screen, 2)
        assertEquals(2, list.adapter!!.itemCount)
        // Only the two added quotes are listed, not the ten bundled ones.
        assertEquals(setOf("Arthur: Une nouvelle citation.", "Merlin: Encore une autre."), AppRobot.rows(list).toSet())
    }

    @Test
    fun `the countdown title offers a snackbar that plays the countdown quote`() {
        val home = launch()
        // Clicking the countdown title shows a snackbar whose action plays a quote.
        home.findViewById<TextView>(R.id.toolbarTitleCountdown).performClick()
        assertTrue(AppRobot.waitFor { home.snackbar()?.text?.toString() }.startsWith("Bientôt de nouvelles citations !"))
        assertEquals("Mortel !", home.snackbarAction().text.toString())
        home.snackbarAction().performClick()
        // The action plays this file.
        AppRobot.playing("wooouuuhouhouhou_c_est_mortel.mp3")
        // The countdown's date has passed: no time is left, and none below zero.
        val left = runBlocking { CountDownTimeUseCase().getRemainingTime() } as CountDownTimeUseCase.CountDownResult.Success
        // The remaining time is formatted as days, hours, minutes and seconds, each 0 here, after
        // a leading space.
        assertEquals(" 0j 0h 0m 0s", left.duration)
    }
}
