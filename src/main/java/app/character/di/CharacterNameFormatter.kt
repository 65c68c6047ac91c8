package app.character.di

import app.extensions.removeAccents

/*
get "Milet - Début Niveux 3" on "Milet - Sort d'Attaque Spécial"
and it will return "Milet"
 */
class CharacterNameFormatter {
    fun extractBaseName(characterName: String): String {
        val dashIndex = characterName.indexOf("-")
        // Subtracting one drops the space before the dash, giving "Milet". A name without a dash
        // is kept whole.
        val index = if (dashIndex == -1) characterName.length else dashIndex - 1
        return characterName.substring(0, index).removeAccents()
    }
}
