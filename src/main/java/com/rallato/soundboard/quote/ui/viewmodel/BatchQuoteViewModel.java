/*
 * Serves a screen of quotes from one batch: the batch number is read from the saved state at
 * construction, and getQuotePages returns a lazily built, cached flow of QuoteUi pages for that
 * batch. The inner BatchQuotePagesProvider builds a Pager whose sources come from
 * BatchQuotePagingSourceFactory and whose items are mapped through BatchQuoteMapFunction, and both
 * read this view model's fields through the access$ methods. Every QuoteCellInteraction method
 * forwards to the injected delegate, and the LiveData getters hand back the delegate's own
 * objects.
 */
package com.rallato.soundboard.quote.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import com.rallato.soundboard.quote.repository.model.QuoteEntityDetails;
import com.rallato.soundboard.quote.ui.model.QuoteUi;
import com.rallato.soundboard.quote.ui.model.QuoteUiState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.Flow;

import pagingflow.PagingFlowExtensions;

import quotecell.QuoteCellInteraction;

import quotemapper.QuoteUiMapper;

import quoterepository.QuoteRepository;

import rating.RatingResponse;

public final class BatchQuoteViewModel extends ViewModel implements QuoteCellInteraction {
   /**
    * Filled by running BatchQuotePagesProvider once on the first getQuotePages call; later calls
    * reuse the cached flow.
    */
   private final Lazy pagesLazy;
   /**
    * Read through access$getQuoteUiMapper$p when the page flow builds its BatchQuoteMapFunction.
    */
   private final QuoteUiMapper quoteUiMapper;
   private final QuoteCellInteraction onCellInteraction;
   /**
    * Fixed for the life of the view model, so every PagingSource the factory creates uses the same
    * batch.
    */
   private final int batchNumber;

   public BatchQuoteViewModel(SavedStateHandle savedStateHandle, QuoteRepository quoteRepository, QuoteUiMapper quoteUiMapper, QuoteCellInteraction onCellInteraction) {
      super();
      Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
      Intrinsics.checkNotNullParameter(quoteRepository, "quoteRepository");
      Intrinsics.checkNotNullParameter(quoteUiMapper, "quoteUiMapper");
      Intrinsics.checkNotNullParameter(onCellInteraction, "onCellInteraction");
      this.quoteUiMapper = quoteUiMapper;
      this.onCellInteraction = onCellInteraction;
      // The BATCH_NUMBER_ARG entry must be present: checkNotNull throws NullPointerException when
      // the key is missing or its value is null.
      Object batchNumberArg = savedStateHandle.get("BATCH_NUMBER_ARG");
      Intrinsics.checkNotNull(batchNumberArg);
      // Any Number is accepted and narrowed with intValue, so a stored Integer 3 or Long 3 both
      // give batch 3; a value that is not a Number throws ClassCastException.
      this.batchNumber = ((Number)batchNumberArg).intValue();
      // Created last, after quoteUiMapper and batchNumber are set; the provider reads both through
      // the outer instance, and only when the flow is first requested.
      this.pagesLazy = LazyKt.lazy(new BatchQuotePagesProvider(quoteRepository));
   }

   @Override
   public void onQuoteClicked(QuoteUi quote) {
      Intrinsics.checkNotNullParameter(quote, "quote");
      // A null quote is rejected before delegating; each handler below checks its arguments the
      // same way and passes them on unchanged.
      this.onCellInteraction.onQuoteClicked(quote);
   }

   @Override
   public void onMoreClicked(QuoteUi quote) {
      Intrinsics.checkNotNullParameter(quote, "quote");
      this.onCellInteraction.onMoreClicked(quote);
   }

   @Override
   public void onQuoteLongClicked(QuoteUi quote) {
      Intrinsics.checkNotNullParameter(quote, "quote");
      this.onCellInteraction.onQuoteLongClicked(quote);
   }

   @Override
   public void onQuoteVoted(QuoteUi quote, int vote) {
      Intrinsics.checkNotNullParameter(quote, "quote");
      this.onCellInteraction.onQuoteVoted(quote, vote);
   }

   @Override
   public void onShareClicked(QuoteUi quote) {
      Intrinsics.checkNotNullParameter(quote, "quote");
      this.onCellInteraction.onShareClicked(quote);
   }

   @Override
   public void onFavoriteClicked(QuoteUi quote) {
      Intrinsics.checkNotNullParameter(quote, "quote");
      this.onCellInteraction.onFavoriteClicked(quote);
   }

   @Override
   public void onRatingResponse(RatingResponse ratingResponse) {
      Intrinsics.checkNotNullParameter(ratingResponse, "ratingResponse");
      this.onCellInteraction.onRatingResponse(ratingResponse);
   }

   @Override
   public void onPlaybackFinished(QuoteUi quote, boolean finished) {
      Intrinsics.checkNotNullParameter(quote, "quote");
      this.onCellInteraction.onPlaybackFinished(quote, finished);
   }

   @Override
   public LiveData<QuoteUi> getRatedQuote() {
      return this.onCellInteraction.getRatedQuote();
   }

   @Override
   public LiveData<Boolean> isLoading() {
      return this.onCellInteraction.isLoading();
   }

   @Override
   public LiveData<QuoteUiState> getQuoteUiState() {
      return this.onCellInteraction.getQuoteUiState();
   }

   @Override
   public LiveData<QuoteUi> getPlayingQuote() {
      return this.onCellInteraction.getPlayingQuote();
   }

   @Override
   public LiveData<Integer> getMessageRes() {
      return this.onCellInteraction.getMessageRes();
   }

   @Override
   public LiveData<QuoteUi> getSharedQuote() {
      return this.onCellInteraction.getSharedQuote();
   }

   public final Flow<PagingData<QuoteUi>> getQuotePages() {
      // Triggers the Lazy: the first call creates the Pager and caches it in viewModelScope, and
      // later calls return the same flow.
      return (Flow)this.pagesLazy.getValue();
   }

   public static final QuoteUiMapper access$getQuoteUiMapper$p(BatchQuoteViewModel viewModel) {
      return viewModel.quoteUiMapper;
   }

   /**
    * Used by BatchQuotePagingSourceFactory, which reads the batch number each time it creates a
    * PagingSource.
    */
   public static final int access$getBatchNumber$p(BatchQuoteViewModel viewModel) {
      return viewModel.batchNumber;
   }

   /**
    * An inner class, so it can reach the outer view model for its mapper, its batch number and its
    * viewModelScope.
    */
   final class BatchQuotePagesProvider extends Lambda<Flow<? extends PagingData<QuoteUi>>> implements Function0<Flow<? extends PagingData<QuoteUi>>> {
      final QuoteRepository quoteRepository;

      BatchQuotePagesProvider(QuoteRepository quoteRepository) {
         super(0);
         this.quoteRepository = quoteRepository;
      }

      @Override
      public final Flow<PagingData<QuoteUi>> invoke() {
         // Page size 20; the remaining PagingConfig values use their defaults.
         return CachedPagingDataKt.cachedIn(PagingFlowExtensions.mapItems(new Pager<>(new PagingConfig(20, 0, false, 0, 0, 0, 62, null), null,
               new BatchQuotePagingSourceFactory(this.quoteRepository, BatchQuoteViewModel.this), 2, null).getFlow(),
               new BatchQuoteMapFunction(BatchQuoteViewModel.access$getQuoteUiMapper$p(BatchQuoteViewModel.this))),
               ViewModelKt.getViewModelScope(BatchQuoteViewModel.this));
      }

      /**
       * Static entry called by BatchQuoteMapFunction for every item; it returns the mapped QuoteUi
       * directly, without suspending.
       */
      public static final Object invokeMap(QuoteUiMapper mapper, QuoteEntityDetails entity, Continuation continuation) {
         return mapQuote(mapper, entity, continuation);
      }

      private static final Object mapQuote(QuoteUiMapper mapper, QuoteEntityDetails entity, Continuation continuation) {
         return mapper.map(entity);
      }
   }
}
