/*
 * Wraps QuoteUiMapper.map as a function of a QuoteEntityDetails and a Continuation, which
 * AllQuotePagesProvider passes to mapItems to turn quote entities into QuoteUi items.
 */
package com.rallato.soundboard.quote.ui.viewmodel;

import com.rallato.soundboard.quote.repository.model.QuoteEntityDetails;
import com.rallato.soundboard.quote.ui.model.QuoteUi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.AdaptedFunctionReference;

import quotemapper.QuoteUiMapper;

final class AllQuoteMapFunction extends AdaptedFunctionReference implements Function2<QuoteEntityDetails, Continuation<? super QuoteUi>, Object> {
   /**
    * invoke casts the receiver to QuoteUiMapper, so a receiver of any other type fails with
    * ClassCastException when the first item is mapped.
    */
   AllQuoteMapFunction(Object receiver) {
      super(2, receiver, QuoteUiMapper.class, "map", "map(Lcom/rallato/soundboard/quote/repository/model/QuoteEntityDetails;)Lcom/rallato/soundboard/quote/ui/model/QuoteUi;", 4);
   }

   @Override
   public final Object invoke(QuoteEntityDetails entity, Continuation<? super QuoteUi> continuation) {
      return AllQuotePagesProvider.invokeMap((QuoteUiMapper)this.receiver, entity, continuation);
   }
}
