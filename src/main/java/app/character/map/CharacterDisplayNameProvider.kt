/*
 * Maps each character identifier to the name shown to users, as a fixed string that keeps accents,
 * apostrophes and leading articles as written. It holds no state, so any instance gives the same
 * answer for the same identifier.
 */
package app.character.map

import com.rallato.soundboard.character.model.CharacterIdentifier

class CharacterDisplayNameProvider {

	/**
	 * The when is the returned expression, so it must cover every CharacterIdentifier constant.
	 * Adding a constant stops compilation here until a branch is written, which means no
	 * identifier can reach a caller without a name.
	 */
	fun getDisplayName(characterIdentifier: CharacterIdentifier): String {
		return when (characterIdentifier) {
			// Each string here is the same text as the first alias CharacterNameResolver lists for
			// that identifier, for example "Dame Séli" for DAME_SELI. The two tables are separate,
			// so editing a name here leaves the resolver's aliases unchanged, and import matching
			// still goes by the aliases alone.
			CharacterIdentifier.ARTHUR -> "Arthur"
			CharacterIdentifier.LEODAGAN -> "Léodagan"
			CharacterIdentifier.PERCEVAL -> "Perceval"
			CharacterIdentifier.KARADOC -> "Karadoc"
			CharacterIdentifier.GUENIEVRE -> "Guenièvre"
			CharacterIdentifier.LANCELOT -> "Lancelot"
			CharacterIdentifier.MERLIN -> "Merlin"
			CharacterIdentifier.BOHORT -> "Bohort"
			CharacterIdentifier.LOTH -> "Loth"
			CharacterIdentifier.GALESSIN -> "Galessin"
			CharacterIdentifier.PERE_BLAISE -> "Père Blaise"
			CharacterIdentifier.DAME_SELI -> "Dame Séli"
			CharacterIdentifier.YVAIN -> "Yvain"
			CharacterIdentifier.GAUVAIN -> "Gauvain"
			CharacterIdentifier.MAITRE_D_ARMES -> "Le Maître d'armes"
			CharacterIdentifier.GUETHENOC -> "Guethenoc"
			CharacterIdentifier.ROPARZH -> "Roparzh"
			CharacterIdentifier.KADOC -> "Kadoc"
			CharacterIdentifier.VENEC -> "Venec"
			CharacterIdentifier.TAVERNIER -> "Le tavernier"
			CharacterIdentifier.ELIAS -> "Elias de Kelliwic'h"
			CharacterIdentifier.DAGONET -> "Dagonet"
			CharacterIdentifier.ANGHARAD -> "Angharad"
			CharacterIdentifier.DEMETRA -> "Demetra"
			CharacterIdentifier.CALOGRENANT -> "Calogrenant"
			CharacterIdentifier.ATTILA -> "Attila"
			CharacterIdentifier.LA_DAME_DU_LAC -> "La Dame du Lac"
			CharacterIdentifier.CAIUS -> "Caius"
			CharacterIdentifier.REPURGATEUR -> "Le Répurgateur"
			CharacterIdentifier.INTERPRETE -> "L'Interprète"
			CharacterIdentifier.GOUSTAN -> "Goustan"
			CharacterIdentifier.ROI_BURGONDE -> "Le Roi Burgonde"
			CharacterIdentifier.NARCES -> "Narces"
			CharacterIdentifier.EVEQUE_BONIFACE -> "L'évêque Boniface"
			CharacterIdentifier.TITUS_NIPIUS_GLAUCIA -> "Titus Nipius Glaucia"
			CharacterIdentifier.APPIUS_MANILIUS -> "Appius Manilius"
			CharacterIdentifier.ANNA -> "Anna"
			CharacterIdentifier.BARDE -> "Le Barde"
			CharacterIdentifier.AZENOR -> "Azenor"
			CharacterIdentifier.JACCA -> "Jacca"
			CharacterIdentifier.BELT -> "Belt"
			CharacterIdentifier.BRECCAN -> "Breccan"
			CharacterIdentifier.KAY -> "Kay"
			CharacterIdentifier.FEARMAC -> "Fearmac"
			CharacterIdentifier.GRUDU -> "Grudu"
			CharacterIdentifier.SPURIUS_CORDIUS_FRONTINIU -> "Spurius Cordius Frontiniu"
			CharacterIdentifier.HERVE_DE_RINEL -> "Hervé De Rinel"
			CharacterIdentifier.MEVANWI -> "Mevanwi"
			CharacterIdentifier.URGAN -> "Urgan"
			CharacterIdentifier.DUC_AQUITAINE -> "Duc d'Aquitaine"
			CharacterIdentifier.DUCHESSE_AQUITAINE -> "Duchesse d'Aquitaine"
			CharacterIdentifier.YGERNE -> "Ygerne de Tintagel"
		}
	}
}
