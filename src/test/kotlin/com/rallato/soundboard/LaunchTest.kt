/*
 * Drives the app under Robolectric from a fresh install through the splash screen to home, and
 * checks what launching leaves behind: imported database rows, the preference holding the sound
 * list's hash, recorded crash reports, started intents, ad logs and analytics events. Each test
 * starts from AppRobot.prepareDevice, then uses AppRobot to install a different sound list, launch
 * home and read its list. The rows helper reads the database file directly, so checks see what the
 * import committed rather than what the UI shows. Firebase and ad calls are read back from
 * ShadowLog by their tag.
 */
package com.rallato.soundboard

import android.content.ComponentName
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.character.map.CharacterIdentifierMapper
import app.quote.ui.adapter.QuoteAdapter
import com.google.android.gms.ads.AdView
import com.rallato.k.R
import com.rallato.soundboard.base.messaging.MyFirebaseMessagingService
import com.rallato.soundboard.character.model.CharacterIdentifier
import com.rallato.soundboard.importation.usecase.ImportErrorException
import com.rallato.soundboard.importation.usecase.exception.CharacterNotFoundException
import com.rallato.soundboard.quote.ui.activity.QuoteListActivity
import com.rallato.soundboard.splash.SplashActivity
import com.rallato.soundboard.splash.SplashViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    /**
     * The Robolectric application, used to locate the database file and the "kaapref" preferences.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Opens soundbox.db read-only for each call, so every assertion sees the current committed
     * state. It returns the first column of every row as a string, so a count comes back as "10",
     * not 10. Both `use` blocks close the cursor and the database even when an assertion fails.
     */
    private fun rows(sql: String): List<String> =
        SQLiteDatabase.openDatabase(app.getDatabasePath("soundbox.db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery(sql, null).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        }

    /**
     * Every test starts from the device state AppRobot.prepareDevice sets up, which this class
     * does not reset itself.
     */
    @Before
    fun prepareDevice() = AppRobot.prepareDevice()

    @Test
    fun `a fresh launch imports the bundled list once and opens home`() {
        // Launching goes through the splash screen, which runs the import before home shows the
        // bundled list.
        val home = AppRobot.launchHome().get()
        // The bundled list holds ten quotes, so home's adapter must show exactly ten rows.
        assertEquals(10, AppRobot.list(home, 10).adapter!!.itemCount)
        // Quotes, characters with their quote counts, and seasons are stored.
        assertEquals(listOf("10"), rows("SELECT COUNT(*) FROM quotes"))
        // The characters table stores the integer the mapper derives from the enum, not the enum
        // name, so the query needs the mapped id.
        val perceval = CharacterIdentifierMapper().toId(CharacterIdentifier.PERCEVAL)
        // Three of the ten bundled quotes are Perceval's, and the import stores that count on his
        // character row.
        assertEquals(listOf("3"), rows("SELECT character_quote_count FROM characters WHERE character_id = $perceval"))
        // The bundled quotes name five distinct characters, one row each.
        assertEquals(5, rows("SELECT character_id FROM characters").size)
        // The bundled quotes cover three seasons, stored by their numbers 1, 2 and 3.
        assertEquals(listOf("1", "2", "3"), rows("SELECT season_id FROM seasons ORDER BY season_id"))
        // The hash of the asset's full text must match what the import wrote under
        // SOUNDS_JSON_HASHCODE; -1 is only the read default and means nothing was stored.
        val hash = app.assets.open("remote/sounds.json").reader().readText().hashCode()
        assertEquals(hash, app.getSharedPreferences("kaapref", 0).getInt("SOUNDS_JSON_HASHCODE", -1))

        // The same file is not imported again: the rows keep their ids.
        val ids = rows("SELECT quote_id FROM quotes ORDER BY quote_id")
        // Only the second launch's effect on the database matters here, so its result is dropped.
        AppRobot.launchHome()
        // The ids stay the same, so nothing was deleted and re-inserted. This shows that the
        // stored hash let the unchanged file skip the import.
        assertEquals(ids, rows("SELECT quote_id FROM quotes ORDER BY quote_id"))
    }

    @Test
    fun `an entry naming an unknown character fails the import, which is recorded, and home still opens`() {
        // The bundled list gets one extra entry whose character, "Inconnu", matches no known
        // character.
        AppRobot.installSoundList(AppRobot.bundledListWith(AppRobot.sound("Inconnu", "Livre I, 1", "inconnu.mp3", "Qui ?")))
        val home = AppRobot.launchHome().get()
        // Home still opens, so a failed import does not block the splash screen's path to home.
        assertEquals(QuoteListActivity::class.java, home.javaClass)
        // Crashlytics reports show up in ShadowLog under their tag, carrying the reported
        // throwable.
        val recorded = ShadowLog.getLogsForTag("FirebaseCrashlytics").mapNotNull { it.throwable }
        // The import wraps the character lookup failure as the cause of an ImportErrorException.
        assertTrue(recorded.any { it is ImportErrorException && it.cause is CharacterNotFoundException })
        // Home's list loads in the background, creating the database; it stays empty.
        assertEquals(0, AppRobot.waitFor("home's list") { (AppRobot.list(home, 0).adapter as QuoteAdapter).currentList }.size)
        // No quote was stored at all, including the ten valid ones: one bad entry fails the whole
        // import.
        assertEquals(listOf("0"), rows("SELECT COUNT(*) FROM quotes"))
    }

    @Test
    fun `a notification opens its link, and any other action goes home without importing`() {
        // A notification intent with action "uri" carries the page to open in uri_param.
        val link = Intent(app, SplashActivity::class.java).putExtra("action", "uri").putExtra("uri_param", "https://example.org/news")
        // The splash screen is built directly from the notification intent, and the activity it
        // starts next is read back.
        val opened = AppRobot.nextStarted(Robolectric.buildActivity(SplashActivity::class.java, link).setup().get())
        // The link opens as a plain ACTION_VIEW intent on the same URI.
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://example.org/news"), opened.data)

        // Any action value other than "uri", such as "open", takes the path checked here.
        val other = Intent(app, SplashActivity::class.java).putExtra("action", "open")
        val home = AppRobot.nextStarted(Robolectric.buildActivity(SplashActivity::class.java, other).setup().get())
        // This path starts home directly instead of opening a link.
        assertEquals(QuoteListActivity::class.java.name, home.component?.className)
        // With no hash stored and no database file created, the notification path ran no import.
        assertEquals(-1, app.getSharedPreferences("kaapref", 0).getInt("SOUNDS_JSON_HASHCODE", -1))
        assertFalse(app.getDatabasePath("soundbox.db").exists())
    }

    @Test
    fun `an interstitial loaded within five seconds is shown, one loaded later is not`() {
        // Each call builds a new splash activity and gets its own SplashViewModel, so each model's
        // five-second window starts when it is built.
        fun splashModel() = ViewModelProvider(Robolectric.buildActivity(SplashActivity::class.java).setup().get())[SplashViewModel::class.java]
        // Counts "show" lines logged under InterstitialAd since the test began, so counts add up
        // across both models.
        fun shows() = ShadowLog.getLogsForTag("InterstitialAd").count { it.msg.startsWith("show") }
        // The splash's ad listener reports a loaded ad through onInterstitialLoaded.
        splashModel().onInterstitialLoaded()
        // An ad that loads immediately is inside the window and is shown once.
        assertEquals(1, shows())
        val late = splashModel()
        // Advancing the main looper by five seconds ends the second model's window before its ad
        // reports loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        late.onInterstitialLoaded()
        // The count stays at 1, so the late ad was not shown.
        assertEquals(1, shows())
    }

    @Test
    fun `ads load nothing offline, the banner stays hidden, and analytics and messaging are in place`() {
        val home = AppRobot.launchHome().get()
        AppRobot.list(home)
        // The banner is found as the only AdView child of the coordinator; single() fails if there
        // is none or more than one.
        val banner = home.findViewById<View>(R.id.coordinator).let { it as android.view.ViewGroup }
            .let { parent -> (0 until parent.childCount).map(parent::getChildAt).filterIsInstance<AdView>().single() }
        // With no network the ad never loads, and the banner stays GONE.
        assertEquals(View.GONE, banner.visibility)
        val events = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        // The failed banner load is reported as an ads_failed analytics event.
        assertTrue(events.any { it.startsWith("logEvent ads_failed") })
        // A user property records which ad type is in use.
        assertTrue(events.any { it.startsWith("setUserProperty adType=interstitial") })
        // getServiceInfo throws if the messaging service is not declared for the app, so returning
        // is the assertion.
        app.packageManager.getServiceInfo(ComponentName(app, MyFirebaseMessagingService::class.java), 0)
    }
}
