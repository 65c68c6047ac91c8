/*
 * Builds the stored QuoteEntity for an imported quote: name, file, character, season and search
 * tags always come from the import, while batch, order, favorite flag and play count are kept from
 * the existing entity when one is given.
 */
package com.rallato.soundboard.importation.usecase

import app.character.map.CharacterDisplayNameProvider
import app.character.map.CharacterIdentifierMapper
import com.rallato.soundboard.quote.repository.model.QuoteEntity

class QuoteEntityMapper(
    private val getTitleTagsUseCase: GetTitleTagsUseCase,
    private val characterDisplayNameProvider: CharacterDisplayNameProvider,
    characterIdentifierMapper: CharacterIdentifierMapper,
    private val seasonMapper: SeasonMapper,
) {
    fun map(importQuote: ImportQuote, entity: QuoteEntity?, defaultBatch: Int): QuoteEntity {
        val tags = getTitleTagsUseCase.buildSearchableTitle(
            quoteTitle = importQuote.title,
            characterName = characterDisplayNameProvider.getDisplayName(importQuote.characterIdentifier),
            seasonName = importQuote.seasonIdentifier.title,
        )
        val season = seasonMapper.createSeason(importQuote.seasonIdentifier)
        return QuoteEntity(
            name = importQuote.title,
            fileName = importQuote.file,
            characterId = importQuote.characterIdentifier,
            seasonId = season.id,
            quoteTags = tags,
            batch = entity?.batch ?: defaultBatch + 1,
            defaultOrder = entity?.defaultOrder ?: 0,
            favorite = entity?.favorite ?: false,
            playingCount = entity?.playingCount ?: 0,
        )
    }
}
