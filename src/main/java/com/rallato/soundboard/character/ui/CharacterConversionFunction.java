/*
 * Wraps CharacterConverter.toCharacter as a two-argument function of an entity and a Continuation,
 * so CharacterPagesProvider can hand it to mapItems together with the character page flow.
 */
package com.rallato.soundboard.character.ui;

import characterdata.CharacterConverter;

import com.rallato.soundboard.character.model.Character;
import com.rallato.soundboard.character.model.CharacterEntity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.AdaptedFunctionReference;

final class CharacterConversionFunction extends AdaptedFunctionReference implements Function2<CharacterEntity, Continuation<? super Character>, Object> {
   /**
    * The receiver must be a CharacterConverter, because invoke casts it to that type; any other
    * object fails with ClassCastException when the first item is converted.
    */
   CharacterConversionFunction(Object receiver) {
      super(2, receiver, CharacterConverter.class, "toCharacter", "toCharacter(Lcom/rallato/soundboard/character/model/CharacterEntity;)Lcom/rallato/soundboard/character/model/Character;", 4);
   }

   @Override
   public final Object invoke(CharacterEntity entity, Continuation<? super Character> continuation) {
      return CharacterPagesProvider.invokeToCharacter((CharacterConverter)this.receiver, entity, continuation);
   }
}
