/*
 * Checks what a quote cell's actions do through the real home screen: tap to play, long press to
 * copy, the star, share, and the overflow's ringtone items. Each test resets the device with
 * AppRobot.prepareDevice, launches through the splash, finds a cell by its citation and acts on
 * it. AppRobot.waitFor then polls for the outcome in the media player shadows, clipboard, started
 * intents, system settings or the database file. The database is read through a separate read-only
 * connection to soundbox.db, so assertions see committed rows, not what the screen shows.
 */
package com.rallato.soundboard

import android.Manifest
import android.app.AppOpsManager
import android.content.ClipboardManager
import android.content.ContentUris
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Environment
import android.os.Process
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.content.Context
import android.media.AudioManager
import android.provider.Settings
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.rallato.k.R
import com.rallato.soundboard.quote.ui.view.QuoteCellView
import java.io.File
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CellActionsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Returns null unless the snackbar is on screen, so callers can wait for it to appear or, by
     * mapping null, to go.
     */
    private fun snackbarText(activity: android.app.Activity): String? =
        activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.takeIf { it.isShown }?.text?.toString()

    @Before
    fun prepareDevice() = AppRobot.prepareDevice()

    @Test
    fun `a tap plays the quote's bundled sound`() {
        val home = AppRobot.launchHome().get()
        AppRobot.cell(AppRobot.list(home, 10), "On en a gros !").performClick()
        AppRobot.playing("on_en_a_gros.mp3")
    }

    @Test
    fun `after a sound fails to prepare, the next tap still plays`() {
        // A -1 preparation delay keeps the first player in PREPARING, so the test can fire its
        // error listener itself.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, -1) }
        val home = AppRobot.launchHome().get()
        val list = AppRobot.list(home, 10)
        AppRobot.cell(list, "On en a gros !").performClick()
        AppRobot.waitFor { AppRobot.players.lastOrNull { it.state == ShadowMediaPlayer.State.PREPARING } }
            .invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        // Restored before the second tap, so only the first sound fails and the second can reach
        // STARTED.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        AppRobot.cell(list, "C'est bien fait !").performClick()
        AppRobot.playing("cest_bien_fait.mp3")
    }

    @Test
    fun `at volume zero a snackbar offers to raise the volume and play, and goes when the volume rises`() {
        // Muted before launch, so the first tap finds the volume at zero.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        val home = AppRobot.launchHome().get()
        val list = AppRobot.list(home, 10)
        AppRobot.cell(list, "On en a gros !").performClick()
        assertEquals("Le volume est coupé", AppRobot.waitFor { snackbarText(home) })
        // No player was given a data source, so the muted tap did not try to play.
        assertTrue(AppRobot.players.all { it.dataSource == null })
        home.findViewById<TextView>(com.google.android.material.R.id.snackbar_action).performClick()
        // The snackbar's action raised the music volume above zero before playing the quote.
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 0)
        AppRobot.playing("on_en_a_gros.mp3")

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        AppRobot.cell(list, "On en a gros !").performClick()
        AppRobot.waitFor { snackbarText(home) }
        // The user raises the volume with the keys; the device reports it through the settings.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        // The notice is posted on Settings.System.CONTENT_URI, the URI the existing comment names
        // for volume changes; the snackbar must then go without any tap.
        app.contentResolver.notifyChange(Settings.System.CONTENT_URI, null)
        // waitFor returns only on a non-null value, so the snackbar's absence maps to true and its
        // presence to null.
        AppRobot.waitFor { if (snackbarText(home) == null) true else null }
    }

    @Test
    fun `a long press copies the citation and says so`() {
        val home = AppRobot.launchHome().get()
        AppRobot.cell(AppRobot.list(home, 10), "On en a gros !").performLongClick()
        // The copy is read back from the system clipboard; !! fails the test if nothing was
        // copied.
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("On en a gros !", clip.getItemAt(0).text)
        assertEquals("Citation copiée", AppRobot.waitFor { ShadowToast.getTextOfLatestToast() })
    }

    private fun View.star() = findViewById<ImageView>(R.id.star)

    /**
     * createdFromResId gives the drawable resource the star was last set from, compared below with
     * the filled favourite icon.
     */
    private fun View.shownStar() = shadowOf(star().drawable).createdFromResId

    private fun favorites(): List<String> = rows("SELECT quote_name FROM quotes WHERE favorite = 1 ORDER BY quote_name")

    /**
     * A new read-only connection per call, closed by use, collecting the first column of every row
     * until the cursor is exhausted.
     */
    private fun rows(sql: String): List<String> =
        SQLiteDatabase.openDatabase(app.getDatabasePath("soundbox.db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery(sql, null).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        }

    @Test
    fun `the star flips a favourite in the database and the cell, and the favourites tab follows`() {
        val home = AppRobot.launchHome().get()
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // Setting selectedItemId switches the tab as a user's tap on it would.
        tabs.selectedItemId = R.id.favoriteQuoteListFragment
        // With no favourite, the empty view shows a sample quote whose star blinks.
        val sample = AppRobot.waitFor { home.findViewById<QuoteCellView>(R.id.quoteCellId)?.takeIf { it.isShown } }
        assertEquals("C'est pas faux.", AppRobot.waitFor { sample.findViewById<TextView>(R.id.quoteText).text.takeIf { it.isNotEmpty() } })
        // The blink is observed as the pressed state appearing in the star background's state set.
        AppRobot.waitFor { sample.star().background.state.takeIf { android.R.attr.state_pressed in it } }
        // A rebuilt view of the tab shows the empty view again.
        AppRobot.rebuildView(home)
        // The rebuilt view must show the sample cell again, not an empty list.
        AppRobot.waitFor { home.findViewById<QuoteCellView>(R.id.quoteCellId)?.takeIf { it.isShown } }

        tabs.selectedItemId = R.id.allQuoteListFragment
        val all = AppRobot.list(home, 10)
        AppRobot.cell(all, "On en a gros !").star().performClick()
        AppRobot.cell(all, "C'est bien fait !").star().performClick()
        // The database is checked first, since the writes land on another thread before the cell
        // updates.
        AppRobot.waitFor { favorites().takeIf { it.size == 2 } }
        // The cell is fetched again on each pass, because it is redrawn once the favourite change
        // reaches the list.
        AppRobot.waitFor { AppRobot.cell(all, "On en a gros !").takeIf { it.shownStar() == R.drawable.ic_action_favorite } }

        tabs.selectedItemId = R.id.favoriteQuoteListFragment
        val listed = AppRobot.list(home, 2)
        // Sorted because only the set of favourites is asserted, not their order; rows read
        // "character: citation".
        assertEquals(listOf("Arthur: On en a gros !", "Karadoc: C'est bien fait !"), AppRobot.rows(listed).sorted())
        // With favourites present, the sample cell of the empty view is hidden.
        assertFalse(home.findViewById<View>(R.id.quoteCellId).isShown)
        AppRobot.cell(listed, "On en a gros !").star().performClick()
        // Unstarring in the favourites tab removes that row from the list, leaving only the other
        // favourite.
        AppRobot.waitFor { AppRobot.rows(listed).takeIf { it == listOf("Karadoc: C'est bien fait !") } }
        assertEquals(listOf("C'est bien fait !"), favorites())
    }

    @Test
    fun `share starts a chooser for the sound through the app's file provider`() {
        val home = AppRobot.launchHome().get()
        AppRobot.cell(AppRobot.list(home, 10), "On en a gros !").findViewById<View>(R.id.share).performClick()
        // The share click started the chooser from the app, so it is read from the application's
        // shadow.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The sound is shared through a content URI under the app's provider authority rather than
        // as a file path.
        assertEquals("com.rallato.k.provider", uri.authority)
        assertEquals("on_en_a_gros.mp3", uri.lastPathSegment)
        // The sound was copied into files/audios before sharing, and the copy is not empty.
        assertTrue(File(app.filesDir, "audios/on_en_a_gros.mp3").length() > 0)
    }

    private fun chooseFromOverflow(cell: View, item: Int) {
        cell.findViewById<View>(R.id.overflow).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The popup's item is delivered straight to the click listener the app installed, with the
        // item taken from that popup's own menu.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    }

    @Test
    fun `the overflow sets the sound as default ringtone, and the snackbar's cancel restores the previous one`() {
        // A media store provider registered under MediaStore.AUTHORITY; the rows it records are
        // checked below.
        val mediaStore = Robolectric.setupContentProvider(LegacyMediaStore::class.java, MediaStore.AUTHORITY)
        val previous = Uri.parse("content://media/internal/audio/media/7")
        // A prior ringtone is stored first so the snackbar's cancel can be checked against it.
        Settings.System.putString(app.contentResolver, Settings.System.RINGTONE, previous.toString())
        val home = AppRobot.launchHome().get()
        chooseFromOverflow(AppRobot.cell(AppRobot.list(home, 10), "On en a gros !"), R.id.action_ringtone)
        // The user takes a while to allow storage: memory is reclaimed meanwhile.
        val request = AppRobot.waitFor { shadowOf(home).lastRequestedPermission }
        val canary = WeakReference(Any())
        // Loops until the weakly held object is cleared, which proves a garbage collection has run
        // before the permission result arrives.
        while (canary.get() != null) System.gc()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The result is delivered by hand with the request's own code and permissions, as the
        // system would after the user allows it.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        // Waits until the default ringtone differs from the stored one, i.e. the app has written
        // the new one.
        val ringtone = AppRobot.waitFor { RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE)?.takeIf { it != previous } }
        val copy = File(app.getExternalFilesDir(Environment.DIRECTORY_RINGTONES), "kaa/on_en_a_gros.mp3")
        // The expected URI is the media URI for the copy's path with id 1, the first row inserted
        // into the fresh provider.
        assertEquals(ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUriForPath(copy.absolutePath), 1), ringtone)
        // Exactly one row was inserted, and it points at the copy under the external Ringtones
        // folder.
        assertEquals(copy.absolutePath, mediaStore.rows.single().getAsString(MediaStore.MediaColumns.DATA))
        assertTrue(copy.length() > 0)

        assertEquals("Citation définie comme sonnerie", AppRobot.waitFor { snackbarText(home) })
        home.findViewById<TextView>(com.google.android.material.R.id.snackbar_action).performClick()
        // The cancel action puts the earlier ringtone back.
        AppRobot.waitFor { RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE)?.takeIf { it == previous } }
    }

    @Test
    fun `with the settings permission refused the notification sound stays as it was`() {
        val mediaStore = Robolectric.setupContentProvider(LegacyMediaStore::class.java, MediaStore.AUTHORITY)
        // Marks the write-settings permission as denied for this app, so choosing the notification
        // item brings up the dialog.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        val home = AppRobot.launchHome().get()
        chooseFromOverflow(AppRobot.cell(AppRobot.list(home, 10), "On en a gros !"), R.id.action_notification)
        val dialog = AppRobot.waitFor { ShadowAlertDialog.getLatestDialog() as? android.app.AlertDialog }
        // The negative button declines.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // A single idle pass lets the work posted by the click run before the assertions.
        AppRobot.waitFor { true }
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_NOTIFICATION))
        // Declining left both the notification setting and the media store untouched.
        assertTrue(mediaStore.rows.isEmpty())
    }
}
