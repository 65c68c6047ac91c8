/*
 * Turns a raw imported JSON quote into an ImportQuote, resolving the character name and parsing
 * the season from the episode label.
 */
package com.rallato.soundboard.importation.usecase

import app.character.map.CharacterNameResolver
import app.importer.ImportQuoteJson

class ImportQuoteMapper(
    private val characterNameResolver: CharacterNameResolver,
    private val getSeasonByImportName: GetSeasonByImportName,
) {
    fun map(importQuoteJson: ImportQuoteJson): ImportQuote {
        // Every !! throws when its JSON field is null, and parseSeason throws on an unknown label.
        val characterIdentifier = characterNameResolver.findCharacterIdentifier(dirtyImportCharacterName = importQuoteJson.character!!)
        val seasonIdentifier = getSeasonByImportName.parseSeason(episode = importQuoteJson.episode!!)
        return ImportQuote(
            title = importQuoteJson.title!!,
            characterIdentifier = characterIdentifier,
            seasonIdentifier = seasonIdentifier,
            file = importQuoteJson.file!!,
        )
    }
}
