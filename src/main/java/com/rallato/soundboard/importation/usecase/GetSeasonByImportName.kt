/*
 * Maps an episode label from imported data to a SeasonIdentifier by cutting the label just before
 * its episode number and matching the remaining prefix against fixed season labels, throwing
 * SeasonNotFoundException when none match.
 */
package com.rallato.soundboard.importation.usecase

import com.rallato.soundboard.importation.usecase.exception.SeasonNotFoundException
import java.util.Locale

class GetSeasonByImportName {
    private fun getSeasonLabel(season: SeasonIdentifier): String {
        return when (season) {
            SeasonIdentifier.LIVRE_I -> "Livre I"
            SeasonIdentifier.LIVRE_II -> "Livre II"
            SeasonIdentifier.LIVRE_III -> "Livre III"
            SeasonIdentifier.LIVRE_IV -> "Livre IV"
            SeasonIdentifier.LIVRE_V -> "Livre V"
            SeasonIdentifier.LIVRE_VI -> "Livre VI"
            SeasonIdentifier.TEASER -> "Teaser Kaamelott Le Film volet 1"
        }
    }

    // For "livre" labels: the comma index, else the index just before the first digit, else -1
    private fun findSeasonNumberIndex(episode: String): Int {
        // Only labels starting with "livre", in any letter case, get cut; every other label is
        // matched whole.
        return if (episode.lowercase(Locale.FRENCH).startsWith("livre")) {
            val commaIndex = episode.indexOf(",").takeIf { it != -1 }
            if (commaIndex != null) commaIndex else {
                (0..episode.lastIndex).firstNotNullOfOrNull {
                    if (episode[it].isDigit()) it else null
                }?.minus(1) ?: -1
            }
        } else {
            -1
        }
    }

    fun parseSeason(episode: String): SeasonIdentifier {
        val seasonNumberIndex = findSeasonNumberIndex(episode = episode)
        // Example: "Livre II 3" has no comma and its first digit at index 9, so the cut is at 8,
        // giving "Livre II"; with -1 the whole label, such as the teaser title, is compared.
        val firstNumberInLabel = seasonNumberIndex.takeIf { it != -1 } ?: episode.length
        val seasonLabel = episode.subSequence(0, firstNumberInLabel).toString()
        return SeasonIdentifier.values().firstOrNull { getSeasonLabel(it) == seasonLabel } ?: throw SeasonNotFoundException(seasonName = episode)
    }
}
