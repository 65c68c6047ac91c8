/*
 * Shows every quote. The view model's allQuotes paged list is observed for the life of the view
 * and passed to the base fragment's onQuotes, while cell interactions go to the view model.
 */
package app.quote.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.extensions.appComponent
import app.extensions.observeNotNull
import com.rallato.soundboard.quote.ui.view.CellInteractionListener
import javax.inject.Inject
import quote.ui.viewmodel.QuoteListViewModel
import quote.ui.viewmodel.QuoteListViewModel.QuoteListViewModelFactory

class QuoteListFragment : QuoteListBaseFragment() {

    companion object {

        fun newInstance(): QuoteListFragment {
            return QuoteListFragment()
        }
    }

    @Inject
    lateinit var viewModelFactory: QuoteListViewModelFactory

    /**
     * The view model is created lazily through the injected factory, so it must not be read before
     * onAttach.
     */
    private val viewModel: QuoteListViewModel by viewModels { viewModelFactory }

    override val quoteView: CellInteractionListener get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.allQuotes.observeNotNull(viewLifecycleOwner, ::onQuotes)
    }

    override fun onAttach(context: Context) {
        // Injection comes first, so viewModelFactory is set before anything can touch viewModel.
        context.appComponent.inject(this)
        super.onAttach(context)
    }
}
