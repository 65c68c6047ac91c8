/*
 * Exposes a paged flow of Character objects to the UI, built on first request by a
 * CharacterPagesProvider that holds the repository, the converter and this view model.
 */
package com.rallato.soundboard.character.ui;

import androidx.lifecycle.ViewModel;
import androidx.paging.PagingData;

import characterdata.CharacterConverter;
import characterdata.CharacterRepository;

import com.rallato.soundboard.character.model.Character;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

public final class CharacterListViewModel extends ViewModel {
   private final Lazy pagesLazy;

   public CharacterListViewModel(CharacterRepository characterRepository, CharacterConverter characterConverter) {
      Intrinsics.checkNotNullParameter(characterRepository, "characterRepository");
      Intrinsics.checkNotNullParameter(characterConverter, "characterConverter");
      // The provider keeps this view model but reads its viewModelScope only when invoke runs,
      // which is after construction has finished.
      this.pagesLazy = LazyKt.lazy(new CharacterPagesProvider(characterConverter, this, characterRepository));
   }

   public final Flow<PagingData<Character>> getCharacterPages() {
      return (Flow)this.pagesLazy.getValue();
   }
}
