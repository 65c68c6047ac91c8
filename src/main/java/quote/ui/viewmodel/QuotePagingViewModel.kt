/*
 * Exposes one character's quotes as a paged LiveData list of QuoteUi, and forwards cell
 * interactions to the injected listener by implementing CellInteractionListener through
 * delegation. The paged source comes from the repository and each item is mapped to QuoteUi as it
 * loads. The nested factory needs its character set before create is called.
 */
package quote.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.quote.repository.QuoteRepository
import com.rallato.soundboard.character.model.Character
import quote.ui.mapper.QuoteUiMapper
import quote.ui.model.QuoteUi
import com.rallato.soundboard.quote.ui.view.CellInteractionListener

class QuotePagingViewModel(
    private val character: Character,
    private val quoteRepository: QuoteRepository,
    private val quoteUiMapper: QuoteUiMapper,
    private val onCellInteraction: CellInteractionListener
) : ViewModel(), CellInteractionListener by onCellInteraction {

    /**
     * Built once when the view model is constructed, so the character is fixed for its lifetime;
     * pages hold 20 items, and placeholders let the list report its full size with null entries
     * that are not yet loaded.
     */
    val pagedQuotes: LiveData<PagedList<QuoteUi>> = LivePagedListBuilder(
        quoteRepository
            .getPagedQuotesByCharacter(character)
            .map(quoteUiMapper::map),
        PagedList.Config.Builder()
            .setPageSize(20)
            .setEnablePlaceholders(true)
            .build()
    ).build()


    class Factory(
        private val quoteRepository: QuoteRepository,
        private val quoteUiMapper: QuoteUiMapper,
        private val onCellInteraction: CellInteractionListener
    ) : ViewModelProvider.Factory {

        // Must be set before the view model is created.
        lateinit var character: Character

        // Reads the lateinit character, so calling this before it is assigned throws
        // UninitializedPropertyAccessException.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return QuotePagingViewModel(
                character = character,
                quoteRepository = quoteRepository,
                quoteUiMapper = quoteUiMapper,
                onCellInteraction = onCellInteraction
            ) as T
        }
    }
}
