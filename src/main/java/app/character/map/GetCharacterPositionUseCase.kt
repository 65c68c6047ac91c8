/*
 * Returns an Int for a character by indexing a precomputed table with the enum's ordinal, and
 * keeps no state.
 */
package app.character.map

import com.rallato.soundboard.character.model.CharacterIdentifier

/**
 * The character's 1-based place in the cast list.
 */
class GetCharacterPositionUseCase {

    fun getPosition(characterIdentifier: CharacterIdentifier): Int =
        CharacterTypeSwitchMap.`$SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier`[characterIdentifier.ordinal]
}
