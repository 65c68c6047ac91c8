/*
 * Hosts the quote screens: tab switching, back handling and saved tab state go through
 * BottomNavigator, a banner ad sits above the bottom navigation, and the toolbar shows its title
 * in its own text views. onCreate injects dependencies first, because the view model's factory is
 * a lateinit field filled by that injection and is read when the view model is first used. Three
 * view model streams drive snackbars. The volume-off prompt is kept in a field so that a later
 * volume rise can dismiss it, and a new-batch prompt opens the batch screen. Views are looked up
 * through a per-activity cache keyed by id.
 */
package com.rallato.soundboard.quote.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.rallato.k.R.id as AppIds
import app.ads.BannerAdListener
import app.analytics.AnalyticsTracker
import app.extensions.appComponent
import app.extensions.applyAdaptiveBanner
import app.extensions.loadAdRequest
import app.extensions.observeNotNull
import app.extensions.playStoreThisApp
import app.extensions.snack
import quote.ui.model.QuoteUi
import quote.ui.viewmodel.QuoteListActivityViewModel
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.rallato.k.R
import com.rallato.soundboard.base.ui.BaseActivity
import com.rallato.soundboard.base.ui.BottomNavAppBarHost
import com.rallato.soundboard.others.webview.WebViewActivity
import javax.inject.Inject

class QuoteListActivity : BaseActivity(), BottomNavAppBarHost {
    companion object {
        fun createIntent(context: Context) = Intent(context, QuoteListActivity::class.java)
    }

    @Inject
    lateinit var analyticsWrapper: AnalyticsTracker

    // Volume-off snackbar, dismissed once the volume goes up
    private var snackbar: Snackbar? = null

    @Inject
    lateinit var quoteListActivityViewModelFactory: QuoteListActivityViewModel.QuoteListActivityViewModelFactory
    private val viewModel: QuoteListActivityViewModel by viewModels { quoteListActivityViewModelFactory }

    val navigator = BottomNavigator()

    // speed up findViewById
    private val viewCache: HashMap<Int, View?> = hashMapOf()

    /**
     * The first lookup for an id is stored even when it returns null, so later calls give that
     * null back without searching again. A call made before setContentView would cache null for
     * that id.
     */
    private fun <V : View> Int.findViewCached(): V? {
        return viewCache.getOrPut(this) { findViewById(this) } as? V
    }

    override val bottomNavigationView
        get() = AppIds.bottomNavigation.findViewCached<BottomNavigationView>()!!

    override val appBarLayout: AppBarLayout get() = AppIds.appbar.findViewCached<AppBarLayout>()!!

    /**
     * The listener is set before the tab is restored, so assigning selectedItemId afterwards runs
     * the listener and makes navigator.selectTab show the restored tab. Returning true lets the
     * item be shown as selected.
     */
    private fun setupBottomNavigation(savedInstanceState: Bundle?) {
        bottomNavigationView.setOnNavigationItemSelectedListener { item ->
            navigator.selectTab(item.itemId, this)
            true
        }
        navigator.restoreState(savedInstanceState)
        bottomNavigationView.selectedItemId = navigator.getSelectedItemId()
    }

    override fun onBackPressed() {
        // handleBack returns true when the navigator used the back press itself. Otherwise the
        // default behaviour runs.
        if (!navigator.handleBack(this)) super.onBackPressed()
    }

    /**
     * Created on first access, which is in setupAdView.
     */
    private val banner by lazy { AdView(this) }
    private fun setupAdView() {
        banner.applyAdaptiveBanner(this, AppIds.coordinator.findViewCached<CoordinatorLayout>()!!)
        AppIds.coordinator.findViewCached<CoordinatorLayout>()!!.addView(
            banner
        )
        // The cast holds because addView into a CoordinatorLayout gives the banner
        // CoordinatorLayout.LayoutParams. Anchoring to the bottom navigation with TOP gravities
        // puts the banner just above that bar.
        val bannerLayoutParams = banner.layoutParams as CoordinatorLayout.LayoutParams
        bannerLayoutParams.anchorId = R.id.bottomNavigation
        bannerLayoutParams.anchorGravity = Gravity.TOP
        bannerLayoutParams.gravity = Gravity.TOP
        banner.layoutParams = bannerLayoutParams
        // Padding the nav host by the reported height keeps the fragment content from sitting
        // behind the banner.
        banner.adListener = BannerAdListener(banner, analyticsWrapper) { bottomPadding ->
            // Set the nav host's bottom padding to the value reported by the ad listener.
            with(this.findViewById<View>(R.id.nav_host_fragment)) {
                setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
            }
        }
        banner.loadAdRequest()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before the first use of viewModel below, because the viewModels lambda
        // reads the injected factory.
        this.appComponent.inject(this)

        setContentView(R.layout.activity_quotes)

        // Runs after setContentView because it needs the coordinator from that layout. A lookup
        // done earlier would cache null.
        setupAdView()

        setSupportActionBar(AppIds.toolbar.findViewCached<Toolbar>())
        // The built-in title is turned off, and the overridden setTitle writes into the
        // toolbarTitle text view instead.
        supportActionBar?.setDisplayShowTitleEnabled(false)

        setupBottomNavigation(savedInstanceState)

        showTitle()

        // Assigning title goes through the overridden setTitle below.
        title = getString(R.string.app_name)
        showTitle()

        AppIds.toolbarTitleCountdown.findViewCached<TextView>()!!.setOnClickListener {
            showCountDownMessage()
        }

        viewModel.checkPlayable.observeNotNull(this, ::onCheckPlayable)
        viewModel.volume.observeNotNull(this, ::onVolumeChanged)
        viewModel.isNewBatchAvailable.observeNotNull(this, ::snackNewContent)
    }

    private fun onCheckPlayable(quoteUi: QuoteUi) {
        val message = getString(R.string.volume_is_off)
        val actionText = getString(R.string.activate)
        // Each call replaces the stored reference, so only the latest volume prompt can be
        // dismissed by onVolumeChanged.
        snackbar = AppIds.coordinator.findViewCached<CoordinatorLayout>()!!.snack(message, actionText, Snackbar.LENGTH_INDEFINITE) {
            viewModel.activateVolume(quoteUi)
        }
    }

    private fun onVolumeChanged(volume: Int) {
        // A volume of 0 or less leaves the prompt on screen.
        if (volume > 0) {
            snackbar?.dismiss()
        }
    }

    private fun showCountDownMessage() {
        val message = getString(R.string.countdown_toast) + " \uD83C\uDF89 \uD83C\uDF89 \uD83C\uDF89"
        val actionText = getString(R.string.mortel)
        AppIds.coordinator.findViewCached<CoordinatorLayout>()!!.snack(message, actionText, Snackbar.LENGTH_INDEFINITE) {
            viewModel.playCountDownQuote()
            dismiss()
        }
    }

    private fun snackNewContent(newContentCount: Int) {
        // A count of -1 shows nothing. Any other value, including 0, shows the prompt, and that
        // count is passed to the batch screen.
        if (newContentCount != -1) {
            val message = getString(R.string.new_quotes_available)
            val actionText = getString(R.string.see)
            AppIds.coordinator.findViewCached<CoordinatorLayout>()!!.snack(message, actionText, Snackbar.LENGTH_INDEFINITE) {
                analyticsWrapper.logEvent("new_quote_clicked", bundleOf("access" to "snack"))
                startActivity(BatchQuoteListActivity.newIntent(context, newContentCount))
                dismiss()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written after super, and read back by navigator.restoreState in onCreate.
        navigator.saveState(outState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.home_menu, menu)
        // An action layout shows the whole icon, which carries the item's word, but does not pass
        // its clicks on to the item by itself.
        for (item in listOf(menu.findItem(R.id.action_random), menu.findItem(R.id.action_search))) {
            (item.actionView as ImageView).apply {
                setImageDrawable(item.icon)
                contentDescription = item.title
                // Routing the click here sends it down the same path as a tap on a plain menu
                // item.
                setOnClickListener { onOptionsItemSelected(item) }
            }
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_random -> {
                viewModel.playRandomQuote()
                true
            }

            // The up button first tries the navigator, just as the back press does, and falls back
            // to the default only when the navigator did not handle it.
            android.R.id.home -> {
                if (!navigator.handleBack(this))
                    super.onOptionsItemSelected(item)
                else true
            }

            R.id.action_search -> {
                startActivity(SearchQuoteListActivity.newIntent(this))
                true
            }

            R.id.action_rating -> {
                analyticsWrapper.logEvent("rating_toolbar")
                playStoreThisApp()
                true
            }

            R.id.action_privacy -> {
                startActivity(WebViewActivity.newIntent(this, "https://privacy-policy.example/home"))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun setTitle(title: CharSequence?) {
        // The activity title is cleared so the toolbar shows no text of its own, and the text goes
        // only to the custom view.
        super.setTitle("")
        AppIds.toolbarTitle.findViewCached<TextView>()!!.text = title
    }

    /**
     * Shows the main title and hides the countdown view that carries the countdown click listener.
     */
    fun showTitle() {
        AppIds.toolbarTitle.findViewCached<TextView>()!!.visibility = View.VISIBLE
        AppIds.toolbarTitleCountdown.findViewCached<TextView>()!!.visibility = View.GONE
    }
}
