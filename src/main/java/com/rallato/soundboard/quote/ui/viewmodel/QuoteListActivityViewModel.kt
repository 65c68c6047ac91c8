/*
 * Exposes a one-time check for whether a new batch is available, and plays a random quote from the
 * repository on request. Playback calls such as play are forwarded to the injected
 * PlayQuoteDelegate through Kotlin interface delegation. Failures in the batch check are sent to
 * analytics.
 */
package com.rallato.soundboard.quote.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import lb.IsNewBatchAvailableUseCase
import ob.PlayQuoteDelegate
import qa.GetCountDownQuoteUseCase
import ra.QuoteRepository
import w9.AnalyticsWrapper
import ya.QuoteUiMapper

class QuoteListActivityViewModel(
    private val isNewBatchAvailableUseCase: IsNewBatchAvailableUseCase,
    private val quoteRepository: QuoteRepository,
    private val quoteUiMapper: QuoteUiMapper,
    private val analyticsWrapper: AnalyticsWrapper,
    private val playQuoteDelegate: PlayQuoteDelegate,
    private val getCountDownQuoteUseCase: GetCountDownQuoteUseCase
) : ViewModel(), PlayQuoteDelegate by playQuoteDelegate {

    private val exceptionHandler = CoroutineExceptionHandler { _, error ->
        analyticsWrapper.logError(error)
    }

    /**
     * The block runs when the LiveData first gets an active observer. If the use case throws, the
     * handler logs the error and no value is emitted.
     */
    val isNewBatchAvailable: LiveData<Int> = liveData(exceptionHandler) {
        emit(isNewBatchAvailableUseCase())
    }

    fun playRandomQuote() {
        // Runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            val quote = quoteUiMapper.map(quoteRepository.getRandomQuote())
            play(quote)
        }
    }
}
