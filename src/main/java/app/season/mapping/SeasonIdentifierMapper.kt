/*
 * Converts between season identifiers and fixed numbers 1 to 7, where TEASER is 7.
 */
package app.season.mapping

import com.rallato.soundboard.importation.usecase.SeasonIdentifier

class SeasonIdentifierMapper {

    fun toNumber(seasonIdentifier: SeasonIdentifier): Int {
        return when (seasonIdentifier) {
            SeasonIdentifier.LIVRE_I -> 1
            SeasonIdentifier.LIVRE_II -> 2
            SeasonIdentifier.LIVRE_III -> 3
            SeasonIdentifier.LIVRE_IV -> 4
            SeasonIdentifier.LIVRE_V -> 5
            SeasonIdentifier.LIVRE_VI -> 6
            SeasonIdentifier.TEASER -> 7
        }
    }

    fun fromNumber(number: Int): SeasonIdentifier {
        // Scans every identifier for one whose number matches, so 3 gives LIVRE_III; any number
        // outside 1 to 7 makes requireNotNull throw IllegalArgumentException.
        return requireNotNull(SeasonIdentifier.values().firstOrNull { toNumber(it) == number })
    }
}
