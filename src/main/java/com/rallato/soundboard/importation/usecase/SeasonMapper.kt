/*
 * Turns each distinct season identifier found during import into a season entity that wraps that
 * identifier.
 */
package com.rallato.soundboard.importation.usecase

import app.season.mapping.SeasonIdentifierMapper
import com.rallato.soundboard.season.model.SeasonEntity

class SeasonMapper(
    seasonIdentifierMapper: SeasonIdentifierMapper,
) {

    fun createSeason(seasonIdentifier: SeasonIdentifier) : SeasonEntity {
        return SeasonEntity(seasonIdentifier)
    }
}
