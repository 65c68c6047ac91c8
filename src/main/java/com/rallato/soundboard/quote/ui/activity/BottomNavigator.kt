/*
 * Manages what fills the nav_host_fragment container of a QuoteListActivity. A tab switch replaces
 * the container's fragment and clears the back stack. A character screen is added on top with a
 * back stack entry. Before a tab is left, its fragment state is captured with
 * saveFragmentInstanceState, keyed by the menu item id, and it is given back through
 * setInitialSavedState when that tab is recreated. saveState and restoreState carry the selected
 * id and these per-tab states through the activity's Bundle, so restoreState has to run before
 * selectTab for them to apply.
 */
package com.rallato.soundboard.quote.ui.activity

import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.extensions.expand
import app.character.inject.CharacterListFragment
import app.quote.ui.fragment.CharacterQuoteListFragment
import app.quote.ui.fragment.FavoriteQuotesFragment
import app.quote.ui.fragment.QuoteListFragment
import com.rallato.k.R
import com.rallato.soundboard.character.model.Character

private const val ARG_SELECTED_BOTTOM_INDEX = "ARG_SELECTED_BOTTOM_INDEX"
private const val ARG_FRAGMENT_STATE = "ARG_FRAGMENT_STATE"

class BottomNavigator : QuoteNavigator {

    /**
     * Maps a bottom-nav item id to the state its fragment had when that tab was last left; each
     * departure overwrites the entry.
     */
    private var fragmentStates = SparseArray<Fragment.SavedState>()
    private var selectedItemId: Int = R.id.allQuoteListFragment
    fun getSelectedItemId() = this.selectedItemId

    /**
     * Show a new Character in the activity view
     */
    override fun showCharacter(quoteListActivity: QuoteListActivity, character: Character) {
        // add, not replace, keeps the tab fragment underneath, and the back stack entry lets
        // handleBack pop just this character screen.
        quoteListActivity.supportFragmentManager.beginTransaction().apply {
            add(R.id.nav_host_fragment, CharacterQuoteListFragment.newInstance(character))
            addToBackStack(null) // so you can back out of it
            commit()
        }
        quoteListActivity.appBarLayout.setExpanded(true, false)
        quoteListActivity.bottomNavigationView.expand()
    }

    /**
     * Select one of the various menu items in the bottom navigation
     */
    fun selectTab(itemId: Int, quoteListActivity: QuoteListActivity) {
        // Null on the first call, when nothing is shown yet, so even the already selected id still
        // gets a fragment created.
        val visibleFragment = quoteListActivity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        // nothing to do if this tab is already shown
        if (itemId == selectedItemId && visibleFragment != null) return

        // save current fragment's state before switching
        if (null != visibleFragment) fragmentStates.put(selectedItemId, quoteListActivity.supportFragmentManager.saveFragmentInstanceState(visibleFragment))
        // Updated only after the outgoing state is stored under the old id.
        selectedItemId = itemId

        // create new fragment
        val newFragment = createNewFragment(itemId)
        // get returns null for a tab never left, so that fragment starts fresh; after leaving
        // favorites and coming back, its saved state is applied instead.
        newFragment.setInitialSavedState(fragmentStates.get(itemId))

        // switch to new fragment
        quoteListActivity.supportFragmentManager.apply {
            // clear the whole back stack
            popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            // The back stack is popped synchronously first, so character screens added by
            // showCharacter are gone before the tab fragment is replaced; every tab uses the same
            // tag.
            beginTransaction().apply {
                replace(R.id.nav_host_fragment, newFragment, "AllQuoteFragment")
                commit()
            }
        }
    }

    /**
     * Handle back button submits on bottom navigation. Return whether we've dealt with the
     * action
     */
    fun handleBack(quoteListActivity: QuoteListActivity) : Boolean {
        val bottomNavigationView = quoteListActivity.bottomNavigationView

        // Each showCharacter call adds one entry, so a nonzero count means a character screen is
        // on top and is popped first.
        val backStackEntryCount = quoteListActivity.supportFragmentManager.backStackEntryCount
        when {
            backStackEntryCount > 0 -> {
                quoteListActivity.supportFragmentManager.popBackStack()
                return true
            }
            else -> when {
                // back from another tab returns to All
                bottomNavigationView.selectedItemId != R.id.allQuoteListFragment -> {
                    // Back from any other tab moves the selection to the all-quotes tab and
                    // consumes the press.
                    bottomNavigationView.selectedItemId = R.id.allQuoteListFragment
                    return true
                }
            }
        }
        // Reached only with an empty back stack on the all-quotes tab, leaving the default back
        // action to the caller.
        return false
    }

    fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.run {
            // A missing key yields 0, which createNewFragment treats as the all-quotes list.
            selectedItemId = getInt(ARG_SELECTED_BOTTOM_INDEX)
            // A null array is replaced with an empty one, so later get and put calls never see
            // null.
            fragmentStates = getSparseParcelableArray(ARG_FRAGMENT_STATE) ?: SparseArray()
        }
    }

    fun saveState(outState: Bundle) {
        outState.putInt(ARG_SELECTED_BOTTOM_INDEX, selectedItemId)
        outState.putSparseParcelableArray(ARG_FRAGMENT_STATE, fragmentStates)
    }

    /**
     * Unknown ids fall back to the all-quotes list.
     */
    private fun createNewFragment(itemId: Int) = when (itemId) {
        R.id.allQuoteListFragment -> QuoteListFragment.newInstance()
        R.id.characterListFragment -> CharacterListFragment.newInstance()
        R.id.favoriteQuoteListFragment -> FavoriteQuotesFragment.newInstance()
        else -> QuoteListFragment.newInstance()
    }
}
