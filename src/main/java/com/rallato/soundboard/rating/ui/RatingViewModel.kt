package com.rallato.soundboard.rating.ui

import ab.QuoteCellInteraction
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import qa.GetRatingQuoteUseCase
import ya.QuoteUiMapper
import za.QuoteUi

//The ViewModel class for the rating screen. The ViewModel class is responsible for preparing and managing
// the data for an Activity or a Fragment.
class RatingViewModel(
    // [getRatingQuoteUseCase] is a class that is responsible for fetching the quote to rate.
    private val getRatingQuoteUseCase: GetRatingQuoteUseCase,
    // [quoteUiMapper] is a class that is responsible for mapping the model of the quote from the model layer to
    // the model that can be displayed on the view.
    private val quoteUiMapper: QuoteUiMapper,
    // [onCellInteraction] handles the interactions with a quote cell; all of them are delegated to it.
    private val onCellInteraction: QuoteCellInteraction,
) : ViewModel(),
    QuoteCellInteraction by onCellInteraction {

    // The variable [ratingQuote] is a LiveData object that holds the quote to rate.
    // The [by lazy] keyword makes the variable to be initialized lazily. It is initialized only when it
    // is used for the first time.
    val ratingQuote: LiveData<QuoteUi> by lazy {
        // The block starts once the LiveData gets an active observer. Because of the lazy delegate
        // every caller shares this one LiveData, so the quote is fetched once per ViewModel, and a
        // finished block does not run again when observers return.
        liveData {
            // Fetches the quote, maps it for the view and emits it.
            emit(quoteUiMapper.map(getRatingQuoteUseCase()))
        }
    }
}
