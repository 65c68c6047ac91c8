/*
 * Builds a lazily created, paged LiveData of every quote from the repository, each mapped to
 * QuoteUi, and forwards cell interaction calls to the listener it receives; its nested factory
 * creates it.
 */
package quote.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.quote.repository.QuoteRepository
import quote.ui.mapper.QuoteUiMapper
import com.rallato.soundboard.quote.ui.view.CellInteractionListener

/** ViewModel of the list of all quotes */
class QuoteListViewModel(
    quoteRepository: QuoteRepository,
    private val quoteUiMapper: QuoteUiMapper,
    onCellInteraction: CellInteractionListener
) : ViewModel(), CellInteractionListener by onCellInteraction {

  /** LiveData of all quotes */
  val allQuotes by lazy {
    // The data source factory and LiveData are made on first access to allQuotes and reused after
    // that; pages hold 20 quotes, and placeholders leave rows not yet loaded as null items.
    val paginatedQuotes =
        quoteRepository.getAllPagedQuotes().map(quoteUiMapper::map)
    LivePagedListBuilder(
            paginatedQuotes,
            PagedList.Config.Builder()
                .setPageSize(20)
                .setEnablePlaceholders(true)
                .build())
        .build()
  }

  class QuoteListViewModelFactory(
      private val quoteRepository: QuoteRepository,
      private val quoteUiMapper: QuoteUiMapper,
      private val onCellInteraction: CellInteractionListener
  ) : ViewModelProvider.Factory {

    /**
     * modelClass is not checked; each call returns a new QuoteListViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        QuoteListViewModel(
            quoteRepository = quoteRepository,
            quoteUiMapper = quoteUiMapper,
            onCellInteraction = onCellInteraction
        ) as T
  }
}
