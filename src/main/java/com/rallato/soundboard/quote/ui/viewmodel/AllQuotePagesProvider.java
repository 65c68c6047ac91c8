/*
 * Builds the flow of all quotes for AllQuoteViewModel: a Pager with page size 20 takes its sources
 * from AllQuotePagingSourceFactory, the flow goes with an AllQuoteMapFunction to mapItems, and
 * cachedIn ties the result to the view model's scope. The view model runs invoke once through a
 * Lazy, and invokeMap is the static entry the map function calls for each item.
 */
package com.rallato.soundboard.quote.ui.viewmodel;

import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import com.rallato.soundboard.quote.repository.model.QuoteEntityDetails;
import com.rallato.soundboard.quote.ui.model.QuoteUi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.Flow;

import pagingflow.PagingFlowExtensions;

import quotemapper.QuoteUiMapper;

import quoterepository.QuoteRepository;

final class AllQuotePagesProvider extends Lambda<Flow<? extends PagingData<QuoteUi>>> implements Function0<Flow<? extends PagingData<QuoteUi>>> {
   final QuoteUiMapper quoteUiMapper;
   final AllQuoteViewModel viewModel;
   final QuoteRepository quoteRepository;

   AllQuotePagesProvider(QuoteUiMapper quoteUiMapper, AllQuoteViewModel viewModel, QuoteRepository quoteRepository) {
      super(0);
      this.quoteUiMapper = quoteUiMapper;
      this.viewModel = viewModel;
      this.quoteRepository = quoteRepository;
   }

   /**
    * Each call builds a new Pager and a new cache, which is why the view model keeps the result in
    * a Lazy instead of calling this on every request.
    */
   @Override
   public final Flow<PagingData<QuoteUi>> invoke() {
      // Page size 20; the remaining PagingConfig values use their defaults.
      return CachedPagingDataKt.cachedIn(PagingFlowExtensions.mapItems(new Pager<>(new PagingConfig(20, 0, false, 0, 0, 0, 62, null), null,
            new AllQuotePagingSourceFactory(this.quoteRepository), 2, null).getFlow(), new AllQuoteMapFunction(this.quoteUiMapper)),
            ViewModelKt.getViewModelScope(this.viewModel));
   }

   public static final Object invokeMap(QuoteUiMapper mapper, QuoteEntityDetails entity, Continuation continuation) {
      return mapQuote(mapper, entity, continuation);
   }

   /**
    * Passes the entity to the mapper and returns the QuoteUi at once, without suspending.
    */
   private static final Object mapQuote(QuoteUiMapper mapper, QuoteEntityDetails entity, Continuation continuation) {
      return mapper.map(entity);
   }
}
