/*
 * Backs the quote list screen by exposing a new-batch result as LiveData and starting playback of
 * either a countdown quote or a random quote. Both play paths fetch a quote in viewModelScope, map
 * it with quoteUiMapper and pass it to playQuoteDelegate. The class also implements
 * PlayQuoteDelegate by forwarding to that same delegate, so callers reach its members through the
 * view model. The nested factory passes its constructor arguments straight through to build it.
 */
package quote.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.batch.usecase.IsNewBatchAvailableUseCase
import app.happening.CountDownTimeUseCase
import app.model.provider.GetMortelQuoteUseCase
import app.common.core.delegate.play.PlayQuoteDelegate
import app.quote.repository.QuoteRepository
import quote.ui.mapper.QuoteUiMapper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class QuoteListActivityViewModel(
    private val isNewBatchAvailableUseCase: IsNewBatchAvailableUseCase,
    private val quoteRepository: QuoteRepository,
    private val quoteUiMapper: QuoteUiMapper,
    private val analyticsWrapper: AnalyticsTracker,
    private val playQuoteDelegate: PlayQuoteDelegate,
    private val getCountDownQuoteUseCase: GetMortelQuoteUseCase,
    private val getCountDownTimeUseCase: CountDownTimeUseCase
) : ViewModel(), PlayQuoteDelegate by playQuoteDelegate {

    /**
     * Catches failures from coroutines started with this context and reports them through
     * analyticsWrapper instead of letting them crash.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        analyticsWrapper.recordException(throwable)
    }

    /**
     * The block runs once the LiveData gets an active observer and emits the use case's single
     * result; if it throws, exceptionHandler records it and no value is emitted.
     */
    val isNewBatchAvailable: LiveData<Int> =
        liveData(context = exceptionHandler) {
            emit(isNewBatchAvailableUseCase.getAndSetLatestBatch())
        }

    private val countDown: LiveData<CountDownTimeUseCase.CountDownResult> = liveData(
        context = Dispatchers.Default
    ) {
        // Emits the remaining time about once per second for as long as the liveData block stays
        // running.
        while (true) {
            emit(getCountDownTimeUseCase.getRemainingTime())
            delay(1000L)
        }
    }

    /**
     * The fetched quote is mapped and played without a null check, unlike playRandomQuote.
     */
    fun playCountDownQuote() {
        viewModelScope.launch {
            val quote = getCountDownQuoteUseCase.fetch()
            playQuoteDelegate.playQuote(quoteUiMapper.map(quote))
        }
    }

    fun playRandomQuote() {
        viewModelScope.launch {
            // A null result ends the coroutine early, so nothing is played when the repository has
            // no quote.
            val quote = quoteRepository.getRandomQuote() ?: return@launch
            playQuoteDelegate.playQuote(quoteUiMapper.map(quote))
        }
    }

    class QuoteListActivityViewModelFactory(
        private val isNewBatchAvailableUseCase: IsNewBatchAvailableUseCase,
        private val quoteRepository: QuoteRepository,
        private val quoteUiMapper: QuoteUiMapper,
        private val analyticsWrapper: AnalyticsTracker,
        private val playQuoteDelegate: PlayQuoteDelegate,
        private val getCountDownQuoteUseCase: GetMortelQuoteUseCase,
        private val getCountDownTimeUseCase: CountDownTimeUseCase
    ) : ViewModelProvider.Factory {

        /**
         * modelClass is not read; every call returns a new QuoteListActivityViewModel cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return QuoteListActivityViewModel(
                isNewBatchAvailableUseCase,
                quoteRepository,
                quoteUiMapper,
                analyticsWrapper,
                playQuoteDelegate,
                getCountDownQuoteUseCase,
                getCountDownTimeUseCase
            ) as T
        }
    }
}
