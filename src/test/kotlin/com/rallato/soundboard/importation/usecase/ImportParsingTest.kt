/*
 * Unit-tests the pure parsing steps the import runs on each sound list entry: reading a season
 * from an episode label, resolving a character from its imported name, and building the searchable
 * tags of a quote. Each test builds its parser directly, with no Android runtime. Labels that
 * match nothing throw the import's not-found exceptions, which a real import turns into a failed
 * import.
 */
package com.rallato.soundboard.importation.usecase

import app.character.di.CharacterNameFormatter
import app.character.map.CharacterNameResolver
import com.rallato.soundboard.character.model.CharacterIdentifier
import com.rallato.soundboard.importation.usecase.exception.CharacterNotFoundException
import com.rallato.soundboard.importation.usecase.exception.SeasonNotFoundException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** How the import reads the labels of the bundled sound list. */
class ImportParsingTest {

    @Test
    fun `an episode label resolves to its season, by comma, by first digit or whole`() {
        val seasons = GetSeasonByImportName()
        // With a comma, the label is cut at the comma: "Livre II, 3" becomes "Livre II".
        assertEquals(SeasonIdentifier.LIVRE_II, seasons.parseSeason("Livre II, 3"))
        // No comma: the label ends before the first digit; "Livre III" must not be read as "Livre II".
        assertEquals(SeasonIdentifier.LIVRE_III, seasons.parseSeason("Livre III 12"))
        // Not a "Livre": the whole label is compared, digit included.
        assertEquals(SeasonIdentifier.TEASER, seasons.parseSeason("Teaser Kaamelott Le Film volet 1"))
        // "Livre VII" is no known season, so parsing throws instead of returning a default.
        assertThrows(SeasonNotFoundException::class.java) { seasons.parseSeason("Livre VII, 2") }
        // The whole label is compared, so "volet 2" does not match the teaser labelled "volet 1".
        assertThrows(SeasonNotFoundException::class.java) { seasons.parseSeason("Teaser Kaamelott Le Film volet 2") }
    }

    @Test
    fun `an imported character name resolves through its aliases`() {
        // The resolver compares names after the formatter has normalised them.
        val resolver = CharacterNameResolver(CharacterNameFormatter())
        // The part after " - " is dropped and accents are ignored on both sides.
        assertEquals(CharacterIdentifier.LEODAGAN, resolver.findCharacterIdentifier("Leodagan - Roi de Carmélide"))
        // A second alias of the same character.
        assertEquals(CharacterIdentifier.DAME_SELI, resolver.findCharacterIdentifier("Seli"))
        // A name matching no alias throws CharacterNotFoundException, the cause that LaunchTest
        // finds wrapped in ImportErrorException.
        assertThrows(CharacterNotFoundException::class.java) { resolver.findCharacterIdentifier("Mordred") }
    }

    @Test
    fun `search tags are stripped of accents and punctuation and get the extra spellings`() {
        val tags = GetTitleTagsUseCase()
        // Worked example: leading spaces are trimmed, the comma is dropped and "é" becomes "e"
        // while "!" stays. The character name and season label are then appended with single
        // spaces.
        assertEquals(
            "Bon ben revolte ! Leodagan Livre II",
            tags.buildSearchableTitle("  Bon ben, révolte !", "Léodagan", "Livre II"),
        )
        // The ellipsis and final period are dropped while the apostrophe stays. After the season,
        // extra spellings are appended: "Atila" for the name, "cest" and "c est" for "c'est", and
        // the lowercase "pieds".
        assertEquals(
            "Mes PIEEEEEDS c'est fini Attila Livre I Atila cest c est pieds",
            tags.buildSearchableTitle("Mes PIEEEEEDS… c'est fini.", "Attila", "Livre I"),
        )
    }
}
