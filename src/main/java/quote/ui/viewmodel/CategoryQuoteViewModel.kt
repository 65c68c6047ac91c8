package quote.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.quote.repository.QuoteRepository
import quote.ui.mapper.QuoteUiMapper
import quote.ui.model.QuoteUi
import com.rallato.soundboard.quote.ui.view.CellInteractionListener

/** ViewModel of the screen of one batch of quotes */
class CategoryQuoteViewModel(
    batchNumber: Int,
    quoteRepository: QuoteRepository,
    private val quoteUiMapper: QuoteUiMapper,
    onCellInteraction: CellInteractionListener
) : ViewModel(), CellInteractionListener by onCellInteraction {

  /** LiveData of the quotes of that batch */
  val batchQuotes: LiveData<PagedList<QuoteUi>> =
      LivePagedListBuilder(
              quoteRepository.getQuotesByBatch(batchNumber).map(quoteUiMapper::map),
              PagedList.Config.Builder()
                  .setPageSize(20)
                  .setEnablePlaceholders(true)
                  .build())
          .build()

  /** Factory of CategoryQuoteViewModel */
  class CategoryQuoteViewModelFactory(
      private val quoteRepository: QuoteRepository,
      private val quoteUiMapper: QuoteUiMapper,
      private val onCellInteraction: CellInteractionListener
) : ViewModelProvider.Factory {

      /** -1 until a batch number is set */
      private var batchNumber = -1

      // batchNumber is read when the provider calls create, not when the factory is built, so
      // setBatchNumber must run first; otherwise the ViewModel queries batch -1. modelClass is
      // not checked.
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T =
          CategoryQuoteViewModel(
              batchNumber = batchNumber,
              quoteRepository = quoteRepository,
              quoteUiMapper = quoteUiMapper,
              onCellInteraction = onCellInteraction
          ) as T

      /** Sets the batch of the ViewModels created afterwards */
      fun setBatchNumber(batchNumber: Int) {
        // Affects only ViewModels created afterwards; one already kept by the ViewModelStore keeps
        // the batch it was built with.
        this.batchNumber = batchNumber
      }
    }
}
