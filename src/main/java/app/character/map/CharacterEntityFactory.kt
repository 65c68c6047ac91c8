/*
 * Builds a character entity from an identifier and its imported quotes, keeping only how many
 * quotes there are.
 */
package app.character.map

import com.rallato.soundboard.character.model.CharacterEntity
import com.rallato.soundboard.character.model.CharacterIdentifier
import com.rallato.soundboard.importation.usecase.ImportQuote

class CharacterEntityFactory() {

	fun create(
		characterIdentifier: CharacterIdentifier,
		quotes: List<ImportQuote>
	): CharacterEntity =
		CharacterEntity(characterIdentifier, quotes.size)
}
