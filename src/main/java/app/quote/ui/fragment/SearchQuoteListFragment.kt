/*
 * Shows search results held by a SearchViewModel that the whole activity shares. Each
 * searchResults list passes through onQuotes, which hands it to the base class and toggles a
 * no-result view. A null or empty list shows that view and reports the empty search, and any other
 * list hides it. The view is inflated into the root on the first onQuotes call, and its two quote
 * cells are filled from emptyQuotes. onDestroyView forgets it so the next view builds its own.
 */
package app.quote.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.paging.PagedList
import app.extensions.appComponent
import app.extensions.observeNotNull
import quote.ui.model.QuoteUi
import quote.ui.viewmodel.SearchViewModel
import quote.ui.viewmodel.SearchViewModelFactory
import com.rallato.k.R
import com.rallato.soundboard.quote.ui.view.CellInteractionListener
import com.rallato.soundboard.quote.ui.view.QuoteCellView
import javax.inject.Inject

class SearchQuoteListFragment : QuoteListBaseFragment() {

    companion object {
        fun newInstance(): SearchQuoteListFragment = SearchQuoteListFragment()
    }

    @Inject
    lateinit var viewModelFactory: SearchViewModelFactory

    /**
     * Scoped to the activity, so every fragment in that activity shares one SearchViewModel; its
     * first access needs viewModelFactory already injected.
     */
    private val viewModel by activityViewModels<SearchViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the factory is set before anything can touch
        // viewModel.
        context.appComponent.inject(this)
        super.onAttach(context)
    }

    // Inflated on first use for each view, attached to the fragment's root view and dropped with it
    private var emptyViewOfView: View? = null
    private val emptyView: View
        get() = emptyViewOfView ?: run {
            // requireView throws unless a view exists. The first access comes from onQuotes, which
            // only runs while the view lifecycle is active.
            val group = requireView() as ViewGroup
            group.inflateEmptyView.also { group.addView(it); emptyViewOfView = it }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideLoader()
        viewModel.searchResults.observeNotNull(viewLifecycleOwner, ::onQuotes)
    }

    private val ViewGroup.inflateEmptyView: View
        get() {
            // attachToRoot is false, so this group only supplies the layout params, and the
            // emptyView getter adds the view to it.
            val v = LayoutInflater.from(context).inflate(R.layout.view_no_search_result, this, false)

            // The observer is registered once per inflated view and bound to the current view
            // lifecycle, so every emission refills the cells until the view is destroyed.
            viewModel.emptyQuotes.observeNotNull(viewLifecycleOwner) {
                // With fewer than two quotes, the unmatched cells are left unchanged.
                it.getOrNull(0)?.let {
                    v.findViewById<QuoteCellView>(R.id.cellQuote1).setQuote(it, viewModel)
                }
                it.getOrNull(1)?.let {
                    v.findViewById<QuoteCellView>(R.id.cellQuote2).setQuote(it, viewModel)
                }
            }

            return v
        }

    override val quoteView: CellInteractionListener get() = viewModel

    private fun trackEmptySearch() {
        viewModel.trackEmptySearch()
    }

    override fun onQuotes(quotes: PagedList<QuoteUi>?) {
        super.onQuotes(quotes)
        // A null list counts as empty.
        val noQuotes = quotes?.isEmpty() ?: true
        // Even a first list of three quotes inflates and adds the view, then sets it GONE, and a
        // later empty list only switches it to VISIBLE.
        emptyView.visibility = if (noQuotes) View.VISIBLE else View.GONE
        if (noQuotes) trackEmptySearch()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next view gets a fresh empty view on its first onQuotes call instead of the one
        // attached to the old root.
        emptyViewOfView = null
    }
}
