/*
 * Maps each quote from GetEmptyFavoriteQuoteUseCase into a QuoteUi flow for the screen, and
 * forwards cell interaction calls to the injected QuoteCellInteraction by delegation.
 */
package com.rallato.soundboard.quote.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.rallato.soundboard.quote.ui.QuoteCellInteraction
import com.rallato.soundboard.quote.ui.mapper.QuoteUiMapper
import com.rallato.soundboard.quote.usecase.GetEmptyFavoriteQuoteUseCase
import kotlinx.coroutines.flow.map

class EmptyFavoriteViewModel(
    private val getEmptyFavoriteQuoteUseCase: GetEmptyFavoriteQuoteUseCase,
    private val quoteUiMapper: QuoteUiMapper,
    private val onCellInteraction: QuoteCellInteraction
) : ViewModel(), QuoteCellInteraction by onCellInteraction {

    /**
     * quotes() is called once, when the ViewModel is built, and the mapper then runs on each
     * emitted value for each collector.
     */
    val emptyFavoriteQuotes = getEmptyFavoriteQuoteUseCase
        .quotes()
        .map { quoteUiMapper(it) }

}
