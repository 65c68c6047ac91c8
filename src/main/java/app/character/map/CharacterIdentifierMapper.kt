/*
 * Maps a character to an Int by indexing CharacterSwitchMap.characterOrdinalMap with the enum
 * ordinal. The reverse walks every character and returns the first whose number matches, so its
 * cost grows with the cast size.
 */
package app.character.map

import com.rallato.soundboard.character.model.CharacterIdentifier

/**
 * Gives each character the fixed number stored in character_id; fromId is its exact inverse.
 */
class CharacterIdentifierMapper {

    fun toId(characterIdentifier: CharacterIdentifier): Int =
        CharacterSwitchMap.characterOrdinalMap[characterIdentifier.ordinal]

    /**
     * Throws IllegalArgumentException for a number no character has.
     */
    fun fromId(id: Int): CharacterIdentifier =
        requireNotNull(CharacterIdentifier.values().firstOrNull { toId(it) == id })
}
