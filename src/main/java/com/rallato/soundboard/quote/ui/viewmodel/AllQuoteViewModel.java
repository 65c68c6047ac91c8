/*
 * Serves the screen that lists all quotes: getQuotePages returns a lazily built, cached flow of
 * QuoteUi pages, and every QuoteCellInteraction method is forwarded to the instance passed in.
 * Clicks, votes, shares, favorites, rating responses and playback events reach that delegate
 * unchanged, and the LiveData getters return the delegate's own objects, so state such as the
 * playing or rated quote lives in the delegate, not here.
 */
package com.rallato.soundboard.quote.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagingData;

import com.rallato.soundboard.quote.ui.model.QuoteUi;
import com.rallato.soundboard.quote.ui.model.QuoteUiState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

import quotecell.QuoteCellInteraction;

import quotemapper.QuoteUiMapper;

import quoterepository.QuoteRepository;

import rating.RatingResponse;

public final class AllQuoteViewModel extends ViewModel implements QuoteCellInteraction {
   /**
    * Runs AllQuotePagesProvider once on the first getValue; later calls get the same cached flow.
    */
   private final Lazy pagesLazy;
   /**
    * Receives every cell event and answers every LiveData getter; this view model keeps no cell
    * state of its own.
    */
   private final QuoteCellInteraction cellInteraction;

   public AllQuoteViewModel(QuoteRepository quoteRepository, QuoteUiMapper quoteUiMapper, QuoteCellInteraction onCellInteraction) {
      super();
      Intrinsics.checkNotNullParameter(quoteRepository, "quoteRepository");
      Intrinsics.checkNotNullParameter(quoteUiMapper, "quoteUiMapper");
      Intrinsics.checkNotNullParameter(onCellInteraction, "onCellInteraction");
      this.cellInteraction = onCellInteraction;
      // The provider keeps a reference to this view model to reach its viewModelScope, which it
      // does only when the flow is first requested.
      this.pagesLazy = LazyKt.lazy(new AllQuotePagesProvider(quoteUiMapper, this, quoteRepository));
   }

   @Override
   public void onQuoteClicked(QuoteUi quote) {
      // A null quote throws NullPointerException here before the delegate sees it; the other
      // handlers below check their arguments the same way.
      Intrinsics.checkNotNullParameter(quote, "quote");
      this.cellInteraction.onQuoteClicked(quote);
   }

   @Override
   public void onMoreClicked(QuoteUi quote) {
      Intrinsics.checkNotNullParameter(quote, "quote");
      this.cellInteraction.onMoreClicked(quote);
   }

   @Override
   public void onQuoteLongClicked(QuoteUi quote) {
      Intrinsics.checkNotNullParameter(quote, "quote");
      this.cellInteraction.onQuoteLongClicked(quote);
   }

   @Override
   public void onQuoteVoted(QuoteUi quote, int vote) {
      Intrinsics.checkNotNullParameter(quote, "quote");
      // The vote value is not checked here and reaches the delegate as is.
      this.cellInteraction.onQuoteVoted(quote, vote);
   }

   @Override
   public void onShareClicked(QuoteUi quote) {
      Intrinsics.checkNotNullParameter(quote, "quote");
      this.cellInteraction.onShareClicked(quote);
   }

   @Override
   public void onFavoriteClicked(QuoteUi quote) {
      Intrinsics.checkNotNullParameter(quote, "quote");
      this.cellInteraction.onFavoriteClicked(quote);
   }

   @Override
   public void onRatingResponse(RatingResponse ratingResponse) {
      Intrinsics.checkNotNullParameter(ratingResponse, "ratingResponse");
      this.cellInteraction.onRatingResponse(ratingResponse);
   }

   @Override
   public void onPlaybackFinished(QuoteUi quote, boolean finished) {
      Intrinsics.checkNotNullParameter(quote, "quote");
      this.cellInteraction.onPlaybackFinished(quote, finished);
   }

   @Override
   public LiveData<QuoteUi> getRatedQuote() {
      // Returns the delegate's LiveData object itself, so observers of this view model and of the
      // delegate see the same updates.
      return this.cellInteraction.getRatedQuote();
   }

   @Override
   public LiveData<Boolean> isLoading() {
      return this.cellInteraction.isLoading();
   }

   @Override
   public LiveData<QuoteUiState> getQuoteUiState() {
      return this.cellInteraction.getQuoteUiState();
   }

   @Override
   public LiveData<QuoteUi> getPlayingQuote() {
      return this.cellInteraction.getPlayingQuote();
   }

   @Override
   public LiveData<Integer> getMessageRes() {
      return this.cellInteraction.getMessageRes();
   }

   @Override
   public LiveData<QuoteUi> getSharedQuote() {
      return this.cellInteraction.getSharedQuote();
   }

   /**
    * The first call builds the Pager and caches it in viewModelScope; later calls return that same
    * flow, so all collectors share the loaded pages.
    */
   public final Flow<PagingData<QuoteUi>> getQuotePages() {
      return (Flow)this.pagesLazy.getValue();
   }
}
