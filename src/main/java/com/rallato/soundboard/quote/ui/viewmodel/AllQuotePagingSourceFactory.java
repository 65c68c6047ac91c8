/*
 * Gives the all-quotes Pager its PagingSources, each taken from
 * QuoteRepository.getAllQuotesPagingSource.
 */
package com.rallato.soundboard.quote.ui.viewmodel;

import androidx.paging.PagingSource;

import com.rallato.soundboard.quote.repository.model.QuoteEntityDetails;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import quoterepository.QuoteRepository;

final class AllQuotePagingSourceFactory extends Lambda<PagingSource<Integer, QuoteEntityDetails>> implements Function0<PagingSource<Integer, QuoteEntityDetails>> {
   final QuoteRepository quoteRepository;

   AllQuotePagingSourceFactory(QuoteRepository quoteRepository) {
      super(0);
      this.quoteRepository = quoteRepository;
   }

   @Override
   public final PagingSource<Integer, QuoteEntityDetails> invoke() {
      return this.quoteRepository.getAllQuotesPagingSource();
   }
}
