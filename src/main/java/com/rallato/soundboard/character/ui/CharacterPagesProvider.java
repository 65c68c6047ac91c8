/*
 * Builds the character page flow: a Pager with page size 20 takes its PagingSources from
 * CharacterPagingSourceFactory, its flow is passed with a CharacterConversionFunction to mapItems,
 * and the result is cached in the view model's scope. CharacterListViewModel runs invoke once
 * through a Lazy, and CharacterConversionFunction calls back into invokeToCharacter for each
 * entity.
 */
package com.rallato.soundboard.character.ui;

import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import characterdata.CharacterConverter;
import characterdata.CharacterRepository;

import com.rallato.soundboard.character.model.Character;
import com.rallato.soundboard.character.model.CharacterEntity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.Flow;

import pagingflow.PagingFlowExtensions;

final class CharacterPagesProvider extends Lambda<Flow<? extends PagingData<Character>>> implements Function0<Flow<? extends PagingData<Character>>> {
   final CharacterConverter characterConverter;
   final CharacterListViewModel viewModel;
   final CharacterRepository characterRepository;

   CharacterPagesProvider(CharacterConverter characterConverter, CharacterListViewModel viewModel, CharacterRepository characterRepository) {
      super(0);
      this.characterConverter = characterConverter;
      this.viewModel = viewModel;
      this.characterRepository = characterRepository;
   }

   /**
    * cachedIn keeps the loaded pages in viewModelScope, so collectors that resubscribe, for
    * example after a configuration change, reuse them instead of reloading; the cache ends when
    * the view model is cleared.
    */
   @Override
   public final Flow<PagingData<Character>> invoke() {
      // Page size 20; the remaining PagingConfig values use their defaults.
      return CachedPagingDataKt.cachedIn(PagingFlowExtensions.mapItems(new Pager<>(new PagingConfig(20, 0, false, 0, 0, 0, 62, null), null,
            new CharacterPagingSourceFactory(this.characterRepository), 2, null).getFlow(), new CharacterConversionFunction(this.characterConverter)),
            ViewModelKt.getViewModelScope(this.viewModel));
   }

   /**
    * Static entry called by CharacterConversionFunction for each item; it returns the Character
    * from toCharacter directly, without suspending.
    */
   public static final Object invokeToCharacter(CharacterConverter converter, CharacterEntity entity, Continuation continuation) {
      return convertCharacter(converter, entity, continuation);
   }

   private static final Object convertCharacter(CharacterConverter converter, CharacterEntity entity, Continuation continuation) {
      return converter.toCharacter(entity);
   }
}
