/*
 * Creates SearchViewModel instances for ViewModelProvider, holding the dependencies it passes to
 * each new instance.
 */
package quote.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.model.provider.GetQuotesByFileNamesUseCase
import app.quote.repository.QuoteRepository
import com.rallato.soundboard.quote.ui.view.CellInteractionListener
import quote.ui.mapper.QuoteUiMapper

class SearchViewModelFactory(
    private val quoteRepository: QuoteRepository,
    private val quoteUiMapper: QuoteUiMapper,
    private val analyticsWrapper: AnalyticsTracker,
    private val onCellInteraction: CellInteractionListener,
    private val getEmptySearchQuotesUseCase: GetQuotesByFileNamesUseCase
) : ViewModelProvider.Factory {

    /**
     * modelClass is never checked: every request returns a new SearchViewModel cast to T, so the
     * factory must only be used for SearchViewModel, or the caller gets a ClassCastException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SearchViewModel(
            quoteRepository,
            quoteUiMapper,
            analyticsWrapper,
            onCellInteraction,
            getEmptySearchQuotesUseCase
        ) as T
}
