/*
 * Acts out the device and the user for Robolectric tests of the app's screens. prepareDevice
 * resets shared state and sets the volume and the fake media player, so it must run before each
 * test. Then launchHome opens the app through the splash screen, list and cell find rows, and
 * playing checks the media player. Every lookup goes through waitFor, which advances the paused
 * main looper and polls. Results from database threads and coroutines can only be seen that way.
 */
package com.rallato.soundboard

import android.app.Activity
import android.content.Intent
import android.content.res.AssetManager
import android.media.AudioManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.quote.ui.adapter.QuoteAdapter
import com.rallato.k.R
import com.rallato.soundboard.quote.ui.activity.QuoteListActivity
import com.rallato.soundboard.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Drives the app as a user does: the device's part (idling the main thread, describing sounds to
 * the media player) and the steps between screens.
 */
object AppRobot {

    /** The media players the app created. */
    val players = mutableListOf<ShadowMediaPlayer>()

    /** The device plays any sound file it is given, its music volume at mid level. */
    fun prepareDevice() {
        val audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java)
        // Mid volume keeps a tap from hitting the app's muted-volume path; CellActionsTest sets
        // zero itself when it tests that path. Flag 0 shows no volume UI.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, 0)
        // AppRobot is a singleton object, so players from an earlier test would otherwise still be
        // in the list and could match playing().
        players.clear()
        // Every sound is 300 ms long with no preparation delay; CellActionsTest swaps in -1 to
        // keep a player stuck in PREPARING.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        // Players are appended in creation order, which is why lookups take the last match.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
    }

    /** The media player playing the bundled sound [file], once it has started. */
    fun playing(file: String): ShadowMediaPlayer {
        // The descriptor is opened from the same asset path the app plays, and the resulting
        // DataSource is compared with each player's.
        val sound = RuntimeEnvironment.getApplication().assets.openFd("remote/$file").use(DataSource::toDataSource)
        // Only a STARTED player counts, so a player that was merely created or failed to prepare
        // does not satisfy the wait.
        return waitFor("$file to play") { players.lastOrNull { it.dataSource == sound && it.state == ShadowMediaPlayer.State.STARTED } }
    }

    /** Idles the main thread, letting background work land, until [block] gives a value. */
    fun <T> waitFor(what: String = "condition", block: () -> T?): T {
        // A 20-second wall-clock limit on the whole wait.
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            // Each pass moves the paused main looper's clock by 20 ms, running posted and delayed
            // messages due in that span.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // The block is tried before the deadline check, so a value that appears on the last
            // pass is still returned.
            block()?.let { return it }
            // On timeout, check throws IllegalStateException naming what was awaited.
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            // The real sleep gives database and coroutine threads time to post their results back
            // to the main thread.
            Thread.sleep(10)
        }
    }

    /** The activity [activity] started next, once it has started one. */
    fun nextStarted(activity: Activity): Intent =
        waitFor("an activity start") { shadowOf(activity).nextStartedActivity }

    /**
     * Installs an update of the app whose bundled sound list is [json]: an asset-only package laid
     * over the app's own assets, as a newer version of the app would bring.
     */
    fun installSoundList(json: String) {
        val app = RuntimeEnvironment.getApplication()
        val update = File.createTempFile("sounds", ".apk", app.cacheDir)
        // The zip is closed by use before its path is added, so the archive is complete when the
        // asset manager opens it.
        ZipOutputStream(FileOutputStream(update)).use { zip ->
            zip.putNextEntry(ZipEntry("assets/remote/sounds.json"))
            zip.write(json.toByteArray())
        }
        // addAssetPath is reached by reflection on the app's own AssetManager, after which opening
        // remote/sounds.json also searches the new package.
        AssetManager::class.java.getMethod("addAssetPath", String::class.java).invoke(app.assets, update.path)
    }

    /** One entry of a sound list, as the bundled sounds.json writes them. */
    fun sound(character: String, episode: String, file: String, title: String) =
        """{"character": "$character", "episode": "$episode", "file": "$file", "title": "$title"}"""

    /** The bundled list with [extra] entries added at its end. */
    fun bundledListWith(vararg extra: String): String {
        val bundled = RuntimeEnvironment.getApplication().assets.open("remote/sounds.json").reader().readText()
        // Drops trailing whitespace and the closing bracket, then adds each extra entry after a
        // comma and newline and closes again: "[a]" with extras x and y gives "[a,\nx,\ny]". The
        // bundled list must hold at least one entry for the added commas to give valid JSON.
        return bundled.trimEnd().removeSuffix("]") + extra.joinToString("") { ",\n$it" } + "]"
    }

    /** Opens the app from its launcher activity and returns the home screen it reaches. */
    fun launchHome(): ActivityController<QuoteListActivity> {
        // setup() takes the splash through create, start and resume, which is where it starts the
        // home screen.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val home = nextStarted(splash.get())
        check(home.component?.className == QuoteListActivity::class.java.name) { "splash opened $home" }
        // The home activity is built from the splash's own intent, so any extras the splash passed
        // reach it.
        return Robolectric.buildActivity(QuoteListActivity::class.java, home).setup()
    }

    /** Destroys and rebuilds the view of the fragment on top, keeping the fragment, as a pager does. */
    fun rebuildView(activity: FragmentActivity) {
        val fragment = activity.supportFragmentManager.fragments.last { it.isVisible }
        // Each transaction is committed with commitNow, so detach has destroyed the view before
        // attach builds a new one.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
    }

    /** The list on top of the screen's fragments, once it shows [count] rows or more. */
    fun list(activity: FragmentActivity, count: Int = 1): RecyclerView = waitFor("$count rows") {
        // Items must be in the adapter and laid out, but at most 3 rows must be drawn. A count of
        // 10 needs 10 items and 3 child views, and a count of 1 needs 1 of each.
        activity.supportFragmentManager.fragments.lastOrNull { it.isVisible }?.view?.findViewById<RecyclerView>(R.id.recycler)
            ?.takeIf { (it.adapter?.itemCount ?: 0) >= count && it.childCount >= minOf(count, 3) }
    }

    /** The rows a list shows, in order, as "character: citation". */
    fun rows(recycler: RecyclerView): List<String> = (0 until recycler.childCount)
        .map(recycler::getChildAt).sortedBy(recycler::getChildAdapterPosition)
        .map { "${it.findViewById<TextView>(R.id.information).text}: ${it.findViewById<TextView>(R.id.quoteText).text}" }

    /** The cell showing [citation] in [recycler], scrolled into view. */
    fun cell(recycler: RecyclerView, citation: String): View {
        // The position comes from the adapter's data rather than from child views, so a row not
        // yet drawn can still be found.
        val position = (recycler.adapter as QuoteAdapter).currentList!!.indexOfFirst { it?.citation == citation }
        recycler.scrollToPosition(position)
        // Scrolling is laid out on a later frame, so the view holder is polled until it exists.
        return waitFor("the cell of $citation") { recycler.findViewHolderForAdapterPosition(position)?.itemView }
    }
}
