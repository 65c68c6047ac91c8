/*
 * Drives quote search: each string passed to search replaces the query StateFlow, and pagedQuotes
 * switches to a new Pager over the repository's paging source for that query, mapping each item to
 * a UI model. Cell interactions are forwarded to the injected delegate, and searches are logged to
 * analytics.
 */
package com.rallato.soundboard.quote.ui.viewmodel

import ab.QuoteCellInteraction
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.map
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import qa.GetEmptySearchQuotesUseCase
import ra.QuoteRepository
import w9.AnalyticsWrapper
import ya.QuoteUiMapper
import za.QuoteUi

class SearchViewModel(
    private val quoteRepository: QuoteRepository,
    private val quoteUiMapper: QuoteUiMapper,
    private val analyticsWrapper: AnalyticsWrapper,
    private val onCellInteraction: QuoteCellInteraction,
    private val getEmptySearchQuotesUseCase: GetEmptySearchQuotesUseCase
) : ViewModel(), QuoteCellInteraction by onCellInteraction {

    /**
     * Starts as "", so pagedQuotes pages the empty query before search is first called. A
     * StateFlow skips a value equal to the current one, so repeating a query does not restart
     * paging, though it is still logged.
     */
    private val searchQuery = MutableStateFlow("")

    /**
     * Cold flow, so every new collector calls the use case again.
     */
    val emptyQuotes: Flow<List<QuoteUi>> = flow {
        emit(getEmptySearchQuotesUseCase().map { quoteUiMapper.map(it) })
    }

    /**
     * flatMapLatest cancels the previous query's pager, and cachedIn keeps each query's pages for
     * the life of viewModelScope.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val pagedQuotes = searchQuery.flatMapLatest { query ->
        Pager(
            config = PagingConfig(pageSize = 20),
            initialKey = null,
            pagingSourceFactory = { quoteRepository.searchQuotesPagingSource(query) }
        ).flow.map { pagingData ->
            pagingData.map { quoteUiMapper.map(it) }
        }.cachedIn(viewModelScope)
    }

    fun search(search: String) {
        searchQuery.value = search
        logSearch(search)
    }

    /**
     * Logs the last query set by search.
     */
    fun logEmptySearch() {
        analyticsWrapper.logEvent(
            event = "quote_search_empty",
            params = bundleOf("query" to searchQuery.value)
        )
    }

    private fun logSearch(search: String) {
        analyticsWrapper.logEvent(
            event = "quote_search",
            params = bundleOf("query" to search)
        )
    }
}
