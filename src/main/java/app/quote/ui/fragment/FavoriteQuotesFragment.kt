/*
 * Lists the favourite quotes from FavoriteQuoteViewModel. When that list is null or empty, it
 * shows a centered empty view holding a sample quote cell with a star animation. The empty view is
 * built lazily on the first list update and forgotten in onDestroyView, so a recreated view gets
 * its own.
 */
package app.quote.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.paging.PagedList
import com.rallato.k.R.id as AppIds
import app.extensions.appComponent
import app.extensions.observeNotNull
import com.rallato.k.R
import com.rallato.soundboard.quote.ui.view.CellInteractionListener
import com.rallato.soundboard.quote.ui.view.QuoteCellView
import javax.inject.Inject
import quote.ui.model.QuoteUi
import quote.ui.viewmodel.FavoriteQuoteViewModel
import quote.ui.viewmodel.FavoriteQuoteViewModel.FavoriteQuoteViewModelFactory

class FavoriteQuotesFragment : QuoteListBaseFragment() {

    companion object {
        fun newInstance(): FavoriteQuotesFragment {
            return FavoriteQuotesFragment()
        }
    }

    @Inject
    lateinit var viewModelFactory: FavoriteQuoteViewModelFactory

    private val viewModel: FavoriteQuoteViewModel by viewModels { viewModelFactory }

    // Built on first use for each view, added centered over the list and dropped with the view
    private var emptyViewOfView: View? = null
    private val emptyView: View
        get() = emptyViewOfView ?: createEmptyView(requireView() as ViewGroup).also { emptyViewOfView = it }

    /**
     * Cell taps go to the view model, which implements the listener.
     */
    override val quoteView: CellInteractionListener get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.favoriteQuotes.observeNotNull(viewLifecycleOwner, ::onQuotes)
    }

    override fun onAttach(context: Context) {
        // Injection runs before viewModel is first read in onViewCreated, because the lazy
        // delegate needs viewModelFactory.
        context.appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onQuotes(quotes: PagedList<QuoteUi>?) {
        super.onQuotes(quotes)

        // A null list counts as empty, so the empty view is shown until data arrives.
        val empty = quotes?.isEmpty() ?: true
        emptyView.visibility = when (empty) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    private fun createEmptyView(container: ViewGroup): View {

        val emptyView =
            LayoutInflater.from(context)
                .inflate(R.layout.view_no_favorite, container, false)
        // Added before observing: a sample quote already loaded is bound at once, and the star
        // animation only starts on an attached view.
        addCenteredView(emptyView)
        viewModel.emptyFavoriteQuotes.observeNotNull(viewLifecycleOwner) { quote ->

            emptyView.findViewById<QuoteCellView>(AppIds.quoteCellId).apply {
                setQuote(quote, viewModel)
                startStarAnimation()
            }
        }

        return emptyView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this reset, the next view would reuse an empty view attached to the destroyed
        // hierarchy.
        emptyViewOfView = null
    }
}
