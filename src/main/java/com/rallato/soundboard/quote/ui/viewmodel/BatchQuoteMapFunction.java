/*
 * Wraps QuoteUiMapper.map as a function of a QuoteEntityDetails and a Continuation, which
 * BatchQuotePagesProvider passes to mapItems; each entity goes through the provider's static
 * invokeMap.
 */
package com.rallato.soundboard.quote.ui.viewmodel;

import com.rallato.soundboard.quote.repository.model.QuoteEntityDetails;
import com.rallato.soundboard.quote.ui.model.QuoteUi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.AdaptedFunctionReference;

import quotemapper.QuoteUiMapper;

final class BatchQuoteMapFunction extends AdaptedFunctionReference implements Function2<QuoteEntityDetails, Continuation<? super QuoteUi>, Object> {
   /**
    * The receiver is the view model's QuoteUiMapper; invoke casts it to that type, so another type
    * fails with ClassCastException on the first item.
    */
   BatchQuoteMapFunction(Object receiver) {
      super(2, receiver, QuoteUiMapper.class, "map", "map(Lcom/rallato/soundboard/quote/repository/model/QuoteEntityDetails;)Lcom/rallato/soundboard/quote/ui/model/QuoteUi;", 4);
   }

   @Override
   public final Object invoke(QuoteEntityDetails entity, Continuation<? super QuoteUi> continuation) {
      return BatchQuoteViewModel.BatchQuotePagesProvider.invokeMap((QuoteUiMapper)this.receiver, entity, continuation);
   }
}
