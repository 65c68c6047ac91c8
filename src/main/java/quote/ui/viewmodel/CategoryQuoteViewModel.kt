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

/** ViewModel eines Kategoriezitate-Bildschirms */
class CategoryQuoteViewModel(
    categoryId: Int,
    quoteRepository: QuoteRepository,
    private val quoteUiMapper: QuoteUiMapper,
    onCellInteraction: CellInteractionListener
) : ViewModel(), CellInteractionListener by onCellInteraction {

  /** LiveData für nach Kategorien gefilterte Zitate */
  val categoryQuotes: LiveData<PagedList<QuoteUi>> =
      LivePagedListBuilder(
              quoteRepository.getQuotesByBatch(categoryId).map(quoteUiMapper::map),
              PagedList.Config.Builder()
                  .setPageSize(20)
                  .setEnablePlaceholders(true)
                  .build())
          .build()

  /** Factory für CategoryQuoteViewModel */
  class CategoryQuoteViewModelFactory(
      private val quoteRepository: QuoteRepository,
      private val quoteUiMapper: QuoteUiMapper,
      private val onCellInteraction: CellInteractionListener
) : ViewModelProvider.Factory {

      /** -1, solange keine Kategorie gesetzt wurde */
      private var categoryId = -1

      // categoryId is read when the provider calls create, not when the factory is built, so
      // setCategoryId must run first; otherwise the ViewModel queries category -1. modelClass is
      // not checked.
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T =
          CategoryQuoteViewModel(
              categoryId = categoryId,
              quoteRepository = quoteRepository,
              quoteUiMapper = quoteUiMapper,
              onCellInteraction = onCellInteraction
          ) as T

      /** Setzt die Kategorie für neu erzeugte ViewModels */
      fun setCategoryId(categoryId: Int) {
        // Affects only ViewModels created afterwards; one already kept by the ViewModelStore keeps
        // the category it was built with.
        this.categoryId = categoryId
      }
    }
}
