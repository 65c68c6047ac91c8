/*
 * Gives the batch Pager its PagingSources, each built by QuoteRepository for the batch number held
 * by a BatchQuoteViewModel.
 */
package com.rallato.soundboard.quote.ui.viewmodel;

import androidx.paging.PagingSource;

import com.rallato.soundboard.quote.repository.model.QuoteEntityDetails;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import quoterepository.QuoteRepository;

final class BatchQuotePagingSourceFactory extends Lambda<PagingSource<Integer, QuoteEntityDetails>> implements Function0<PagingSource<Integer, QuoteEntityDetails>> {
   final QuoteRepository quoteRepository;
   final BatchQuoteViewModel viewModel;

   BatchQuotePagingSourceFactory(QuoteRepository quoteRepository, BatchQuoteViewModel viewModel) {
      super(0);
      this.quoteRepository = quoteRepository;
      this.viewModel = viewModel;
   }

   @Override
   public final PagingSource<Integer, QuoteEntityDetails> invoke() {
      return this.quoteRepository.getBatchQuotesPagingSource(BatchQuoteViewModel.access$getBatchNumber$p(this.viewModel));
   }
}
