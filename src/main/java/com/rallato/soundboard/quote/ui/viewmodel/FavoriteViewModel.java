/*
 * Exposes the number of favorite quotes as a Flow taken from GetCountFavoriteQuoteUseCase.
 */
package com.rallato.soundboard.quote.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import favoriteusecase.GetCountFavoriteQuoteUseCase;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

public final class FavoriteViewModel extends ViewModel {
   private final Flow<Integer> countFlow;
   private final GetCountFavoriteQuoteUseCase countUseCase;

   public FavoriteViewModel(GetCountFavoriteQuoteUseCase getCountFavoriteQuoteUseCase) {
      super();
      Intrinsics.checkNotNullParameter(getCountFavoriteQuoteUseCase, "getCountFavoriteQuoteUseCase");
      this.countUseCase = getCountFavoriteQuoteUseCase;
      // The use case is invoked once here, and getCountFlow returns that same flow on every call
      // instead of invoking the use case again.
      this.countFlow = getCountFavoriteQuoteUseCase.invoke();
   }

   public final Flow<Integer> getCountFlow() {
      return this.countFlow;
   }
}
