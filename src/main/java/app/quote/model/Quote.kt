/*
 * Read-only quote model holding the text, audio file name and path, favorite flag, play count, and
 * season and character identifiers.
 */
package app.quote.model

import com.rallato.soundboard.character.model.CharacterIdentifier
import com.rallato.soundboard.importation.usecase.SeasonIdentifier

data class Quote(
    val id: Int,
    val citation: String,
    val fileName: String,
    val filePath: String,
    val isFavorite: Boolean,
    val readingCount: Int,
    val seasonIdentifier: SeasonIdentifier,
    val characterIdentifier: CharacterIdentifier,
)
