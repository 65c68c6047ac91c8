/*
 * Builds analytics parameter bundles for a character and a quote, sending ids as strings.
 */
package app.analytics

import androidx.core.os.bundleOf
import quote.ui.model.QuoteUi
import com.rallato.soundboard.character.model.Character
import kotlin.math.min

fun toCharacterBundle(character: Character) = bundleOf(
    "character_id" to character.id.toString(),
    "character_name" to character.name
)

/**
 * Citations are cut to at most 25 characters; min keeps endIndex in range, so a 10-character
 * citation passes whole.
 */
fun toQuoteBundle(quote: QuoteUi) = bundleOf(
    "quote_id" to quote.id.toString(),
    "quote_citation" to quote.citation.substring(
        startIndex = 0,
        endIndex = min(quote.citation.length, 25)
    ),
    "quote_character_name" to quote.characterName,
    "quote_character_id" to quote.characterId.toString(),
    "quote_file_path" to quote.filePath,
    "favorite_value" to quote.isFavorite
)
