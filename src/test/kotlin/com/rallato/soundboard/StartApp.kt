/*
 * Launches the app the way a user opens it, splash first and then home, and prints and screenshots
 * what home displays for manual inspection. Native graphics mode makes the drawn pixels real
 * enough to save as PNG files. The test has no assertions and calls AppRobot.prepareDevice itself,
 * since the class has no @Before.
 */
package com.rallato.soundboard

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.rallato.k.R
import com.rallato.soundboard.quote.ui.activity.QuoteListActivity
import com.rallato.soundboard.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as a user opens it and shows what its home screen displays; not part of the
 * test run: `mvn test -Dtest=StartApp`. Screens are written to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    /**
     * Draws the whole window at its current size into a bitmap and saves it as
     * target/screens/<name>.png, relative to the working directory.
     */
    private fun screenshot(activity: Activity, name: String) {
        val view = activity.window.decorView
        // Bitmap.createBitmap throws on a zero width or height, so the activity must be set up and
        // laid out before this is called.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // mkdirs creates target/screens on first use and does nothing once it exists.
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        // PNG is lossless, so the quality value 100 has no effect on the output.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${file.absolutePath}")
    }

    @Test
    fun start() {
        AppRobot.prepareDevice()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        screenshot(splash, "splash")
        // Home is built from the intent the splash screen started, following the same path as a
        // real launch.
        val home = Robolectric.buildActivity(QuoteListActivity::class.java, AppRobot.nextStarted(splash)).setup().get()
        val list = AppRobot.list(home, 3)
        println("toolbar title: ${home.findViewById<TextView>(R.id.toolbarTitle).text}")
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // Prints the title of the bottom navigation item that is selected by default.
        println("selected tab: ${tabs.menu.findItem(tabs.selectedItemId).title}")
        AppRobot.rows(list).forEach { println("row: $it") }
        screenshot(home, "home")
    }
}
