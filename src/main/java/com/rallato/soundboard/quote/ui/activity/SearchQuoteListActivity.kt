/*
 * Hosts quote search. Every text change in the toolbar's search action view is normalized with
 * searchableForm and passed to SearchViewModel, and a SearchQuoteListFragment fills the
 * searchContent area. The query survives recreation: onSaveInstanceState writes the text,
 * onRestoreInstanceState keeps the bundle, and onCreateOptionsMenu puts it back into the search
 * view. An adaptive banner is pinned to the bottom and pads the content by its reported height.
 * Collapsing the search action closes the screen.
 */
package com.rallato.soundboard.quote.ui.activity

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ads.BannerAdListener
import app.analytics.AnalyticsTracker
import app.extensions.appComponent
import app.extensions.applyAdaptiveBanner
import app.extensions.loadAdRequest
import app.extensions.searchableForm
import app.quote.ui.fragment.SearchQuoteListFragment
import quote.ui.viewmodel.SearchViewModel
import quote.ui.viewmodel.SearchViewModelFactory
import com.google.android.gms.ads.AdView
import com.rallato.k.R
import com.rallato.soundboard.base.ui.BaseActivity
import javax.inject.Inject

class SearchQuoteListActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: SearchViewModelFactory
    @Inject
    lateinit var analyticsWrapper: AnalyticsTracker

    private lateinit var searchView: SearchView
    /**
     * Lazy, so the AdView is built with this activity as context only when setupAdView first
     * touches it.
     */
    private val adView by lazy { AdView(this) }
    /**
     * The factory lambda is read on first access, which must come after injection in onCreate.
     */
    val viewModel: SearchViewModel by viewModels { viewModelFactory }
    /**
     * Set only in onRestoreInstanceState, so on a fresh launch it stays null and no query is
     * reapplied.
     */
    private var savedState: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes before setupAdView, which passes analyticsWrapper to the banner
        // listener.
        appComponent.inject(this)
        setContentView(R.layout.activity_search_quotes)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupAdView()
        // After recreation the fragment manager restores the tagged fragment, so the lookup keeps
        // a second copy from being added.
        if (supportFragmentManager.findFragmentByTag(SEARCH_FRAGMENT_TAG) == null) addSearchFragment()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchItem = menu.findItem(R.id.action_search)
        // closing the search view leaves the screen
        searchItem.apply {
            setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
                    // Collapsing the action view, for example with the search view's back arrow,
                    // finishes the activity.
                    finish()
                    return true
                }
                override fun onMenuItemActionExpand(item: MenuItem?): Boolean {
                    return true
                }
            })
        }
        searchView = searchItem.actionView as SearchView
        searchView.apply {
            setSearchableInfo(searchManager.getSearchableInfo(componentName))
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String): Boolean {
                    // Search runs on every keystroke; submit does nothing extra because results
                    // already follow the text.
                    viewModel.search(newText.searchableForm())
                    return true
                }
                override fun onQueryTextSubmit(s: String?): Boolean {
                    return true
                }
            })
        }

        // Posting defers setQuery until the search view can take it; setting the text fires
        // onQueryTextChange and reruns the saved search.
        savedState?.getString(QUERY_CONTENT)?.let { searchView.post { searchView.setQuery(it, true) } }
        // Expanded straight away so the screen opens in search mode.
        searchItem.expandActionView()
        return true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls see this newest search intent.
        setIntent(intent)
        handleSearchIntent(intent)
    }

    /**
     * Handle search events through the intent send by the system
     */
    private fun handleSearchIntent(intent: Intent) {
        if (Intent.ACTION_SEARCH == intent.action) {
            val query = intent.getStringExtra(SearchManager.QUERY)
            // submit is false, so this only fills the text; the text change listener still runs
            // the search.
            query?.let { searchView.setQuery(it, false) }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            // Tapping the search item expands it again.
            R.id.action_search -> { item.expandActionView(); return true }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedState = savedInstanceState
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // State can be saved before the menu creates searchView, and the check keeps the
        // uninitialized lateinit from being read.
        if (::searchView.isInitialized) {
            outState.putString(QUERY_CONTENT, searchView.query.toString())
        }
    }

    private fun setupAdView() {
        val coordinatorLayout = findViewById<CoordinatorLayout>(R.id.coordinator)
        adView.applyAdaptiveBanner(this, coordinatorLayout)
        coordinatorLayout.addView(adView)
        // The params are CoordinatorLayout.LayoutParams because the view was added to the
        // coordinator, and bottom gravity pins the banner there.
        val coordinatorParams = adView.layoutParams as CoordinatorLayout.LayoutParams
        coordinatorParams.gravity = Gravity.BOTTOM
        adView.layoutParams = coordinatorParams
        // The reported height becomes the content's bottom padding, so the last results stay above
        // the banner.
        adView.adListener = BannerAdListener(adView, analyticsWrapper) { height ->
            val content = findViewById<View>(R.id.searchContent)
            content.setPadding(content.paddingLeft, content.paddingTop, content.paddingRight, height) }
        adView.loadAdRequest()
    }

    private fun addSearchFragment() {
        supportFragmentManager.beginTransaction().apply {
            // The tag lets onCreate find this fragment after recreation.
            replace(R.id.searchContent, SearchQuoteListFragment.newInstance(), SEARCH_FRAGMENT_TAG)
            commit()
        }
    }

    companion object {

        private const val SEARCH_FRAGMENT_TAG = "SEARCH_FRAGMENT_TAG"
        /**
         * One key for both writing and reading the query text.
         */
        private const val QUERY_CONTENT = "SEARCH_INPUT"

        /**
         * Carries no extras; the search starts empty.
         */
        fun newIntent(context: Context) = Intent(context, SearchQuoteListActivity::class.java)
    }

}
