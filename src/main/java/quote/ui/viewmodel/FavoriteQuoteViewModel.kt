/*
 * Exposes the favourites screen's data as two LiveData streams: a single quote for the empty state
 * and a paged list of favourites, both mapped to QuoteUi by the same mapper. Cell interaction
 * calls go to the listener passed in, and the nested factory builds the ViewModel from its shared
 * dependencies.
 */
package quote.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.model.provider.GetPasFauxQuoteUseCase
import app.quote.repository.QuoteRepository
import quote.ui.mapper.QuoteUiMapper
import quote.ui.model.QuoteUi
import com.rallato.soundboard.quote.ui.view.CellInteractionListener

/** ViewModel of the favourite quotes screen */
class FavoriteQuoteViewModel(
    quoteRepository: QuoteRepository,
    private val quoteUiMapper: QuoteUiMapper,
    private val getEmptyFavoriteQuoteUseCase: GetPasFauxQuoteUseCase,
    onCellInteraction: CellInteractionListener
) : ViewModel(), CellInteractionListener by onCellInteraction {

  /** LiveData of the quote shown when there is no favourite */
  val emptyFavoriteQuotes: LiveData<QuoteUi?> = liveData {
    // Runs when the LiveData first gets an active observer, so fetch waits until the screen
    // observes it, then emits once.
    emit(quoteUiMapper.map(getEmptyFavoriteQuoteUseCase.fetch()))
  }

  /** LiveData of all favourite quotes */
  val favoriteQuotes by lazy {
    // Built on first access and reused afterwards; pages hold 20 quotes, and with placeholders on,
    // rows not yet loaded appear as null items.
    val paginatedFavorites = quoteRepository.getFavoritePagedQuotes().map { quoteUiMapper.map(it) }
    LivePagedListBuilder(
            paginatedFavorites, PagedList.Config.Builder().setPageSize(20).setEnablePlaceholders(true).build())
        .build()
  }

  class FavoriteQuoteViewModelFactory(
      private val quoteRepository: QuoteRepository,
      private val quoteUiMapper: QuoteUiMapper,
      private val getEmptyFavoriteQuoteUseCase: GetPasFauxQuoteUseCase,
      private val onCellInteraction: CellInteractionListener
  ) : ViewModelProvider.Factory {

    /**
     * modelClass is not checked; each call makes a new ViewModel that shares this factory's
     * dependencies.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        FavoriteQuoteViewModel(
            quoteRepository = quoteRepository,
            quoteUiMapper = quoteUiMapper,
            getEmptyFavoriteQuoteUseCase = getEmptyFavoriteQuoteUseCase,
            onCellInteraction = onCellInteraction
        ) as T
  }
}
