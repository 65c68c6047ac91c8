/*
 * Forwards both season number conversions to a private SeasonIdentifierMapper, so fromSeasonNumber
 * throws for numbers outside 1 to 7.
 */
package app.season.service

import app.season.mapping.SeasonIdentifierMapper
import com.rallato.soundboard.importation.usecase.SeasonIdentifier

class SeasonMapper {

    private val seasonIdentifierMapper = SeasonIdentifierMapper()

    fun toSeasonNumber(value: SeasonIdentifier): Int = seasonIdentifierMapper.toNumber(value)

    fun fromSeasonNumber(number: Int): SeasonIdentifier = seasonIdentifierMapper.fromNumber(number)
}
