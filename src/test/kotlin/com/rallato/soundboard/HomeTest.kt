/*
 * Checks the home screen's three tabs through the real activity started from the splash: the
 * all-quotes list, the characters grid and favourites. Each test resets the device with
 * AppRobot.prepareDevice, launches with AppRobot.launchHome and polls with AppRobot helpers until
 * lists are laid out. Expected orders are read from the soundbox.db file through a separate
 * read-only connection. Tabs are switched through the bottom navigation, and the fragment shown is
 * read from the nav host. That is how back navigation and recreation are checked.
 */
package com.rallato.soundboard

import android.database.sqlite.SQLiteDatabase
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.LinearLayoutManager
import app.character.inject.CharacterListFragment
import app.quote.ui.fragment.FavoriteQuotesFragment
import app.quote.ui.fragment.QuoteListFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.rallato.k.R
import com.rallato.soundboard.quote.ui.activity.QuoteListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private fun QuoteListActivity.select(tab: Int) {
        // Setting selectedItemId switches tabs as a user's tap would.
        findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = tab
    }

    /**
     * The fragment currently hosted by the navigation container, used to know which tab or screen
     * is showing.
     */
    private fun QuoteListActivity.shownFragment() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)

    @Before
    fun prepareDevice() = AppRobot.prepareDevice()

    @Test
    fun `the all tab lists every quote in the order of the DAO's query`() {
        val home = AppRobot.launchHome().get()
        val recycler = AppRobot.list(home, 10)
        val path = RuntimeEnvironment.getApplication().getDatabasePath("soundbox.db").path
        // Each play outweighs up to 999 steps of default order: playing_count 1 with default_order
        // 5 scores 1005 and ranks above count 0 with default_order 999, which scores 999.
        val expected = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT quote_name FROM quotes ORDER BY playing_count * 1000 + default_order DESC", null).use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
            }
        }
        val shown = AppRobot.rows(recycler)
        // Only the laid-out prefix is compared, and the "Character: " part each row carries is cut
        // off to match the database's citations.
        assertEquals(expected.take(shown.size), shown.map { it.substringAfter(": ") })
        assertEquals("Perceval: C'est pas faux.", shown.first())
        val cell = recycler.getChildAt(0)
        // The first row shows both an avatar and a star image.
        assertNotNull(cell.findViewById<android.widget.ImageView>(R.id.characterAvatar).drawable)
        assertNotNull(cell.findViewById<android.widget.ImageView>(R.id.star).drawable)
    }

    @Test
    fun `the characters tab counts each character's quotes and opens a character's own quotes`() {
        val home = AppRobot.launchHome().get()
        AppRobot.list(home)
        home.select(R.id.characterListFragment)
        val grid = AppRobot.list(home, 5)
        val cells = (0 until grid.childCount).map(grid::getChildAt)
        val counts = cells.associate { it.findViewById<TextView>(R.id.name).text.toString() to it.findViewById<TextView>(R.id.count).text.toString() }
        // Exact labels, with the singular form for a count of 1.
        assertEquals(mapOf("Perceval" to "3 citations", "Arthur" to "2 citations", "Karadoc" to "2 citations", "Léodagan" to "1 citation", "Merlin" to "2 citations"), counts)

        cells.first { it.findViewById<TextView>(R.id.name).text == "Perceval" }.performClick()
        val quotes = AppRobot.list(home, 3)
        assertEquals(3, quotes.adapter!!.itemCount)
        // The character's screen lists only that character's quotes.
        assertTrue(AppRobot.rows(quotes).all { it.startsWith("Perceval: ") })
        assertEquals("Perceval", home.findViewById<TextView>(R.id.toolbarTitle).text)
        // The up arrow is shown on the character's screen.
        assertTrue(home.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)

        home.onBackPressed()
        // The first back returns to the characters grid.
        AppRobot.waitFor { home.shownFragment() as? CharacterListFragment }
        home.onBackPressed()
        AppRobot.waitFor { home.shownFragment() as? QuoteListFragment }
        // The second back returns to the all-quotes list, and the bottom navigation's selection
        // follows.
        assertEquals(R.id.allQuoteListFragment, home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId)
    }

    @Test
    fun `each tab keeps its scroll position and the selected tab survives recreation`() {
        val controller = AppRobot.launchHome()
        val home = controller.get()
        val all = AppRobot.list(home, 10)
        all.scrollToPosition(9)
        // scrollToPosition is laid out later, so the test waits until row 9 is the last visible
        // one.
        AppRobot.waitFor { (all.layoutManager as LinearLayoutManager).findLastVisibleItemPosition().takeIf { it == 9 } }
        home.select(R.id.characterListFragment)
        AppRobot.list(home, 5)
        home.select(R.id.allQuoteListFragment)
        val back = AppRobot.list(home, 10)
        // The all tab's list came back scrolled past its first row, so its position was kept
        // across the tab switch.
        assertTrue((back.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 0)

        home.select(R.id.favoriteQuoteListFragment)
        AppRobot.waitFor { home.shownFragment() as? FavoriteQuotesFragment }
        // recreate() destroys and rebuilds the activity; the favourites tab must come back shown
        // and selected.
        val recreated = controller.recreate().get()
        AppRobot.waitFor { recreated.shownFragment() as? FavoriteQuotesFragment }
        assertEquals(R.id.favoriteQuoteListFragment, recreated.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId)
    }
}
