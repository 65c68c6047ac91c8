/*
 * Backs a quote search screen: each query given to search is stored in a LiveData, which swaps the
 * paged results to a fresh repository source, and is also logged to analytics. A second list,
 * loaded once from another use case, is mapped to the same UI model.
 */
package quote.ui.viewmodel

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.analytics.AnalyticsTracker
import app.model.provider.GetQuotesByFileNamesUseCase
import app.quote.repository.QuoteRepository
import com.rallato.soundboard.quote.ui.view.CellInteractionListener
import quote.ui.mapper.QuoteUiMapper
import quote.ui.model.QuoteUi

/**
 * Cell interaction calls are forwarded to the injected listener through delegation.
 */
class SearchViewModel(
    private val quoteRepository: QuoteRepository,
    private val quoteUiMapper: QuoteUiMapper,
    private val analyticsWrapper: AnalyticsTracker,
    private val onCellInteraction: CellInteractionListener,
    private val getEmptySearchQuotesUseCase: GetQuotesByFileNamesUseCase
) : ViewModel(), CellInteractionListener by onCellInteraction {

    private val searchQuery = MutableLiveData<String>()

    /**
     * The fetch starts only when the first observer becomes active, and its single result is kept
     * for later observers.
     */
    val emptyQuotes: LiveData<List<QuoteUi>> by lazy {
        liveData {
            val quotes = getEmptySearchQuotesUseCase.fetch()
            emit(quotes.map { quoteUiMapper.map(it) })
        }
    }

    /**
     * Each new query value replaces the previous paged list with one backed by a new data source.
     */
    val searchResults: LiveData<PagedList<QuoteUi>> = Transformations.switchMap(searchQuery) { search ->
        val dataSourceFactory = quoteRepository.getPagedQuotesLike(search).map { quoteUiMapper.map(it) }
        // Pages of 20 items with placeholders, so the list can size itself to the full result
        // count before all pages load.
        val config = PagedList.Config.Builder()
            .setPageSize(20)
            .setEnablePlaceholders(true)
            .build()

        LivePagedListBuilder(dataSourceFactory, config).build()
    }

    /**
     * Logs the latest query, which is null if search was never called.
     */
    fun trackEmptySearch() =
        analyticsWrapper.logEvent("quote_search_empty", bundleOf("query" to searchQuery.value))

    private fun trackSearch(query: String) =
        analyticsWrapper.logEvent("quote_search", bundleOf("query" to query))

    /**
     * setValue must run on the main thread.
     */
    fun search(search: String) {
        searchQuery.value = search
        trackSearch(search)
    }
}
