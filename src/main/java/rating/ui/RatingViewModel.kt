/*
 * Supplies the rating dialog's quote by fetching it through the use case and mapping it to a UI
 * model. It exposes the result as LiveData. Cell interactions are forwarded unchanged to the
 * injected listener. The nested factory builds it from the same three dependencies.
 */
package rating.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import app.model.provider.GetBienFaitQuoteUseCase
import quote.ui.mapper.QuoteUiMapper
import com.rallato.soundboard.quote.ui.view.CellInteractionListener

/**
 * Implementing CellInteractionListener by delegation lets this instance be handed to the quote
 * cell as its listener.
 */
open class RatingViewModel(
    private val getRatingQuoteUseCase: GetBienFaitQuoteUseCase,
    private val quoteUiMapper: QuoteUiMapper,
    private val onCellInteraction: CellInteractionListener
) : ViewModel(), CellInteractionListener by onCellInteraction {

    val ratingQuote by lazy {
        // The block runs once an observer is active and emits one mapped quote. `lazy` keeps it to
        // one LiveData per view model.
        liveData {
            val quoteUi = quoteUiMapper.map(getRatingQuoteUseCase.fetch())
            emit(quoteUi)
        }
    }

    class RatingViewModelFactory(
        private val getRatingQuoteUseCase: GetBienFaitQuoteUseCase,
        private val quoteUiMapper: QuoteUiMapper,
        private val onCellInteraction: CellInteractionListener
    ) : ViewModelProvider.Factory {
        /**
         * Returns a RatingViewModel whatever `modelClass` is asked for.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RatingViewModel(
                getRatingQuoteUseCase,
                quoteUiMapper,
                onCellInteraction
            ) as T
        }
    }
}
