/*
 * Turns a character name found in imported data into a CharacterIdentifier by comparing normalized
 * forms. At construction, every identifier's aliases are passed once through
 * CharacterNameFormatter.extractBaseName and stored. Each lookup normalizes the incoming name with
 * the same function and returns the identifier whose stored list contains it. Because that one
 * function normalizes both sides, changing it changes every match at once. A name that matches no
 * alias ends in CharacterNotFoundException.
 */
package app.character.map

import app.character.di.CharacterNameFormatter
import com.rallato.soundboard.character.model.CharacterIdentifier
import com.rallato.soundboard.importation.usecase.exception.CharacterNotFoundException

/**
 * The alias map is filled in a property initializer, which runs after the constructor parameter is
 * stored, so the formatter is already available. Any exception it throws surfaces when this class
 * is constructed.
 */
class CharacterNameResolver(
	private val characterNameFormatter: CharacterNameFormatter
) {

	// Normalized aliases of every character, matched against normalized imported names
	private val aliasesByCharacter: Map<CharacterIdentifier, List<String>> =
		CharacterIdentifier.values().associateWith { identifier ->
			getAliases(identifier).map { alias ->
				characterNameFormatter.extractBaseName(alias)
			}
		}

	/**
	 * Lists every spelling accepted for a character, and the first one is the same text as its
	 * display name. Extra entries such as "Seli" or "Belt le vigneron" let differently written
	 * imports resolve to the same identifier.
	 */
	private fun getAliases(characterIdentifier: CharacterIdentifier): List<String> {
		return when (characterIdentifier) {
			CharacterIdentifier.ARTHUR -> listOf("Arthur")
			CharacterIdentifier.LEODAGAN -> listOf("Léodagan")
			CharacterIdentifier.PERCEVAL -> listOf("Perceval")
			CharacterIdentifier.KARADOC -> listOf("Karadoc")
			CharacterIdentifier.GUENIEVRE -> listOf("Guenièvre")
			CharacterIdentifier.LANCELOT -> listOf("Lancelot")
			CharacterIdentifier.MERLIN -> listOf("Merlin")
			CharacterIdentifier.BOHORT -> listOf("Bohort")
			CharacterIdentifier.LOTH -> listOf("Loth")
			CharacterIdentifier.GALESSIN -> listOf("Galessin")
			CharacterIdentifier.PERE_BLAISE -> listOf("Père Blaise")
			CharacterIdentifier.DAME_SELI -> listOf("Dame Séli", "Seli")
			CharacterIdentifier.YVAIN -> listOf("Yvain")
			CharacterIdentifier.GAUVAIN -> listOf("Gauvain")
			CharacterIdentifier.MAITRE_D_ARMES -> listOf("Le Maître d'armes")
			CharacterIdentifier.GUETHENOC -> listOf("Guethenoc")
			CharacterIdentifier.ROPARZH -> listOf("Roparzh")
			CharacterIdentifier.KADOC -> listOf("Kadoc")
			CharacterIdentifier.VENEC -> listOf("Venec")
			CharacterIdentifier.TAVERNIER -> listOf("Le tavernier")
			CharacterIdentifier.ELIAS -> listOf("Elias de Kelliwic'h", "Élias")
			CharacterIdentifier.DAGONET -> listOf("Dagonet")
			CharacterIdentifier.ANGHARAD -> listOf("Angharad")
			CharacterIdentifier.DEMETRA -> listOf("Demetra")
			CharacterIdentifier.CALOGRENANT -> listOf("Calogrenant")
			CharacterIdentifier.ATTILA -> listOf("Attila")
			CharacterIdentifier.LA_DAME_DU_LAC -> listOf("La Dame du Lac")
			CharacterIdentifier.CAIUS -> listOf("Caius")
			CharacterIdentifier.REPURGATEUR -> listOf("Le Répurgateur")
			CharacterIdentifier.INTERPRETE -> listOf("L'Interprète")
			CharacterIdentifier.GOUSTAN -> listOf("Goustan")
			CharacterIdentifier.ROI_BURGONDE -> listOf("Le Roi Burgonde")
			CharacterIdentifier.NARCES -> listOf("Narces")
			CharacterIdentifier.EVEQUE_BONIFACE -> listOf("L'évêque Boniface")
			CharacterIdentifier.TITUS_NIPIUS_GLAUCIA -> listOf("Titus Nipius Glaucia")
			CharacterIdentifier.APPIUS_MANILIUS -> listOf("Appius Manilius")
			CharacterIdentifier.ANNA -> listOf("Anna")
			CharacterIdentifier.BARDE -> listOf("Le Barde")
			CharacterIdentifier.AZENOR -> listOf("Azenor")
			CharacterIdentifier.JACCA -> listOf("Jacca")
			CharacterIdentifier.BELT -> listOf("Belt", "Belt le vigneron")
			CharacterIdentifier.BRECCAN -> listOf("Breccan")
			CharacterIdentifier.KAY -> listOf("Kay")
			CharacterIdentifier.FEARMAC -> listOf("Fearmac")
			CharacterIdentifier.GRUDU -> listOf("Grudu")
			CharacterIdentifier.SPURIUS_CORDIUS_FRONTINIU -> listOf("Spurius Cordius Frontiniu")
			CharacterIdentifier.HERVE_DE_RINEL -> listOf("Hervé De Rinel")
			CharacterIdentifier.MEVANWI -> listOf("Mevanwi", "Mevanoui")
			CharacterIdentifier.URGAN -> listOf("Urgan")
			CharacterIdentifier.DUC_AQUITAINE -> listOf("Duc d'Aquitaine", "Le Duc d'Aquitaine")
			CharacterIdentifier.DUCHESSE_AQUITAINE -> listOf("Duchesse d'Aquitaine", "La Duchesse d'Aquitaine")
			CharacterIdentifier.YGERNE -> listOf("Ygerne de Tintagel")
		}
	}

	/**
	 * For example, an imported name whose base name equals that of "Mevanoui" resolves to MEVANWI.
	 * Matching is an exact equality test on the normalized strings, so any name that
	 * extractBaseName leaves different from every stored alias fails.
	 */
	fun findCharacterIdentifier(dirtyImportCharacterName: String): CharacterIdentifier {
		val characterName = characterNameFormatter.extractBaseName(dirtyImportCharacterName)
		// associateWith keeps the enum declaration order, and firstOrNull scans entries in that
		// order. If two characters ever share a normalized alias, the one declared first wins.
		// Each call checks the alias lists in turn until one matches.
		return aliasesByCharacter
			.entries
			.firstOrNull { (identifier, aliases) ->
				characterName in aliases
			}
			?.key
			?: throw CharacterNotFoundException("$dirtyImportCharacterName not found")
	}
}
