package com.rallato.soundboard

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.rallato.k.R
import com.rallato.soundboard.quote.ui.activity.SearchQuoteListActivity
import com.rallato.soundboard.quote.ui.view.QuoteCellView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * Checks the search screen opened from home's toolbar: how a typed query filters quotes, the
 * sample quotes shown when nothing matches, analytics on an empty result, and the query kept
 * across recreation. Helpers wait on the toolbar's SearchView and on the list's rows because
 * results arrive after the text changes. The test runs one activity through several queries in
 * order, then rebuilds its view and recreates it.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    @Before
    fun prepareDevice() = AppRobot.prepareDevice()

    /**
     * The toolbar menu may not be inflated yet, so this waits until the search item has its
     * SearchView.
     */
    private fun SearchQuoteListActivity.searchView(): SearchView = AppRobot.waitFor("the search field") {
        findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search)?.actionView as? SearchView
    }

    /** Types [query] and waits until the list shows exactly [expected]. */
    private fun SearchQuoteListActivity.type(query: String, vararg expected: String) {
        searchView().setQuery(query, false)
        AppRobot.waitFor("$query to list ${expected.toList()}") {
            // Rows read as "Character: quote", as the expected strings below show.
            AppRobot.list(this).takeIf { AppRobot.rows(it).toSet() == expected.toSet() && it.adapter!!.itemCount == expected.size }
        }
    }

    @Test
    fun `typing filters quotes ignoring accents and punctuation, an empty search shows samples, and the query survives recreation`() {
        val home = AppRobot.launchHome().get()
        AppRobot.list(home)
        // Clicking the search item from home starts the search screen; its intent is taken from
        // home and used to build it.
        shadowOf(home).clickMenuItem(R.id.action_search)
        val controller = Robolectric.buildActivity(SearchQuoteListActivity::class.java, AppRobot.nextStarted(home)).setup()
        val search = controller.get()

        // "merlin" matches the character name, so both of Merlin's quotes are listed.
        search.type("merlin", "Merlin: La porte est fermée.", "Merlin: Quelle belle journée !")
        // "ben revolte" without accent or comma still matches "Bon ben, révolte !".
        search.type("ben revolte", "Léodagan: Bon ben, révolte !")
        // A single word from the middle of a line is enough to match it.
        search.type("mortel", "Perceval: Wooouuuhouhouhou ! C'est mortel !")
        // The label typed with its accent and comma matches the same single quote.
        search.type("Bon ben, révolte", "Léodagan: Bon ben, révolte !")

        // "zzz" matches no quote, which switches the screen to its no-result view.
        search.searchView().setQuery("zzz", false)
        // Waits until both sample cells are shown, then reads their quote texts in cell order.
        val samples = {
            AppRobot.waitFor("the no-result view") {
                listOf(R.id.cellQuote1, R.id.cellQuote2).map { search.findViewById<QuoteCellView>(it) }
                    .takeIf { cells -> cells.all { it?.isShown == true } }
                    ?.map { it.findViewById<TextView>(R.id.quoteText).text.toString() }
            }
        }
        // The no-result view offers these two quotes, in this order.
        assertEquals(listOf("On en a gros !", "Bon ben, révolte !"), samples())
        // A rebuilt view of the list shows the no-result view again.
        AppRobot.rebuildView(search)
        assertEquals(listOf("On en a gros !", "Bon ben, révolte !"), samples())
        // The empty result is logged as quote_search_empty with the query as its parameter.
        AppRobot.waitFor("the empty search to be logged") {
            ShadowLog.getLogsForTag("FirebaseAnalytics").firstOrNull { it.msg == "logEvent quote_search_empty {query=zzz}" }
        }

        // Recreating the activity, as on a configuration change, must bring back "zzz" in the
        // search field.
        val recreated = controller.recreate().get()
        AppRobot.waitFor("the query back") { recreated.searchView().query.toString().takeIf { it == "zzz" } }
    }
}
