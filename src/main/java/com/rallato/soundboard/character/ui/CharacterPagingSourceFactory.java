/*
 * Supplies the character Pager with PagingSources by asking CharacterRepository for one on each
 * call.
 */
package com.rallato.soundboard.character.ui;

import androidx.paging.PagingSource;

import characterdata.CharacterRepository;

import com.rallato.soundboard.character.model.CharacterEntity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CharacterPagingSourceFactory extends Lambda<PagingSource<Integer, CharacterEntity>> implements Function0<PagingSource<Integer, CharacterEntity>> {
   final CharacterRepository characterRepository;

   CharacterPagingSourceFactory(CharacterRepository characterRepository) {
      super(0);
      this.characterRepository = characterRepository;
   }

   /**
    * Pager calls this for the first load and again after each invalidation, and an invalidated
    * PagingSource cannot be reused, so the repository is asked every time.
    */
   @Override
   public final PagingSource<Integer, CharacterEntity> invoke() {
      return this.characterRepository.getPagingSource();
   }
}
