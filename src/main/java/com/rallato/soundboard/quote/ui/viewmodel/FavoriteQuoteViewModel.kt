/*
 * Turns the repository's paging source into a stream of pages of QuoteUi for the favorites list.
 * Each item goes through QuoteUiMapper before the pages are cached in viewModelScope, so a
 * collector that comes back gets the loaded pages again. Cell interaction calls are forwarded to
 * the injected QuoteCellInteraction by delegation.
 */
package com.rallato.soundboard.quote.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.rallato.soundboard.common.paging.mapPaging
import com.rallato.soundboard.quote.repository.QuoteRepository
import com.rallato.soundboard.quote.ui.QuoteCellInteraction
import com.rallato.soundboard.quote.ui.mapper.QuoteUiMapper
import com.rallato.soundboard.quote.ui.model.QuoteUi
import com.rallato.soundboard.quote.usecase.GetEmptyFavoriteQuoteUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FavoriteQuoteViewModel(
    quoteRepository: QuoteRepository,
    private val quoteUiMapper: QuoteUiMapper,
    private val getEmptyFavoriteQuoteUseCase: GetEmptyFavoriteQuoteUseCase,
    private val onCellInteraction: QuoteCellInteraction
) : ViewModel(), QuoteCellInteraction by onCellInteraction {

    private val emptyFavoriteQuotes: Flow<QuoteUi> = getEmptyFavoriteQuoteUseCase
        .quotes()
        .map { quoteUiMapper(it) }

    private val favoriteQuotesLiveData: LiveData<QuoteUi> = liveData {
        emit(quoteUiMapper(getEmptyFavoriteQuoteUseCase()))
    }

    /**
     * Built on the first getFavoriteQuotes call. Paging calls the factory again after each
     * invalidation, so it must return a new source each time. With pageSize 20, the first load
     * asks for 60 items by PagingConfig's default and later loads ask for 20.
     */
    private val favoriteQuotesPager: Flow<PagingData<QuoteUi>> by lazy {
        Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = { quoteRepository.pagingSource() }
        ).flow
            .mapPaging(quoteUiMapper::map)
            .cachedIn(viewModelScope)
    }

    /**
     * Every call returns the same cached flow, so collectors share the pages already loaded.
     */
    fun getFavoriteQuotes(): Flow<PagingData<QuoteUi>> = favoriteQuotesPager
}
