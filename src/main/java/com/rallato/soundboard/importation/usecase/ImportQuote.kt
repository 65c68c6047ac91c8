/*
 * Holds one imported quote after its character and season names have been resolved to identifiers.
 */
package com.rallato.soundboard.importation.usecase

import com.rallato.soundboard.character.model.CharacterIdentifier

data class ImportQuote(
    val title: String,
    val characterIdentifier: CharacterIdentifier,
    val seasonIdentifier: SeasonIdentifier,
    val file: String,
)
