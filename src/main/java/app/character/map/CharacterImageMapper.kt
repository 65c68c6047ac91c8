/*
 * Maps each character identifier to the Android drawable resource ID of its picture, taken from
 * the app's generated R class. Like the display-name lookup, it is stateless. The returned Int is
 * a resource ID, not a loaded image.
 */
package app.character.map

import com.rallato.k.R
import com.rallato.soundboard.character.model.CharacterIdentifier

class CharacterImageMapper {

	/**
	 * The when is the returned expression and so must cover every CharacterIdentifier constant. A
	 * new constant, or a drawable removed from the resources, stops compilation here rather than
	 * failing at runtime.
	 */
	fun getDrawableResource(characterIdentifier: CharacterIdentifier): Int {
		return when (characterIdentifier) {
			// Android resource names may hold only lowercase letters, digits and underscores,
			// which is why accented and apostrophized names become plain snake case here.
			CharacterIdentifier.ARTHUR -> R.drawable.arthur
			CharacterIdentifier.LEODAGAN -> R.drawable.leodagan
			CharacterIdentifier.PERCEVAL -> R.drawable.perceval
			CharacterIdentifier.KARADOC -> R.drawable.karadoc
			CharacterIdentifier.GUENIEVRE -> R.drawable.guenievre
			CharacterIdentifier.LANCELOT -> R.drawable.lancelot
			CharacterIdentifier.MERLIN -> R.drawable.merlin
			CharacterIdentifier.BOHORT -> R.drawable.bohort
			CharacterIdentifier.LOTH -> R.drawable.loth
			CharacterIdentifier.GALESSIN -> R.drawable.galessin
			CharacterIdentifier.PERE_BLAISE -> R.drawable.pere_blaise
			CharacterIdentifier.DAME_SELI -> R.drawable.dame_seli
			CharacterIdentifier.YVAIN -> R.drawable.yvain
			CharacterIdentifier.GAUVAIN -> R.drawable.gauvain
			// Resource names don't always follow the enum name. Lowercasing MAITRE_D_ARMES would
			// give maitre_d_armes, but the drawable used is maitre_armes; dame_du_lac, boniface,
			// rinel and spurius_cordius_frontinius also differ from their constants. The ID
			// therefore can't be derived from name(), and each branch has to be read.
			CharacterIdentifier.MAITRE_D_ARMES -> R.drawable.maitre_armes
			CharacterIdentifier.GUETHENOC -> R.drawable.guethenoc
			CharacterIdentifier.ROPARZH -> R.drawable.roparzh
			CharacterIdentifier.KADOC -> R.drawable.kadoc
			CharacterIdentifier.VENEC -> R.drawable.venec
			CharacterIdentifier.TAVERNIER -> R.drawable.tavernier
			CharacterIdentifier.ELIAS -> R.drawable.elias
			CharacterIdentifier.DAGONET -> R.drawable.dagonet
			CharacterIdentifier.ANGHARAD -> R.drawable.angharad
			CharacterIdentifier.DEMETRA -> R.drawable.demetra
			CharacterIdentifier.CALOGRENANT -> R.drawable.calogrenant
			CharacterIdentifier.ATTILA -> R.drawable.attila
			CharacterIdentifier.LA_DAME_DU_LAC -> R.drawable.dame_du_lac
			CharacterIdentifier.CAIUS -> R.drawable.caius
			CharacterIdentifier.REPURGATEUR -> R.drawable.repurgateur
			CharacterIdentifier.INTERPRETE -> R.drawable.interprete
			CharacterIdentifier.GOUSTAN -> R.drawable.goustan
			CharacterIdentifier.ROI_BURGONDE -> R.drawable.roi_burgonde
			CharacterIdentifier.NARCES -> R.drawable.narces
			CharacterIdentifier.EVEQUE_BONIFACE -> R.drawable.boniface
			CharacterIdentifier.TITUS_NIPIUS_GLAUCIA -> R.drawable.titus_nipius_glaucia
			CharacterIdentifier.APPIUS_MANILIUS -> R.drawable.appius_manilius
			CharacterIdentifier.ANNA -> R.drawable.anna
			CharacterIdentifier.BARDE -> R.drawable.barde
			CharacterIdentifier.AZENOR -> R.drawable.azenor
			CharacterIdentifier.JACCA -> R.drawable.jacca
			CharacterIdentifier.BELT -> R.drawable.belt
			CharacterIdentifier.BRECCAN -> R.drawable.breccan
			CharacterIdentifier.KAY -> R.drawable.kay
			CharacterIdentifier.FEARMAC -> R.drawable.fearmac
			CharacterIdentifier.GRUDU -> R.drawable.grudu
			CharacterIdentifier.SPURIUS_CORDIUS_FRONTINIU -> R.drawable.spurius_cordius_frontinius
			CharacterIdentifier.HERVE_DE_RINEL -> R.drawable.rinel
			CharacterIdentifier.MEVANWI -> R.drawable.mevanwi
			CharacterIdentifier.URGAN -> R.drawable.urgan
			CharacterIdentifier.DUC_AQUITAINE -> R.drawable.duc_aquitaine
			CharacterIdentifier.DUCHESSE_AQUITAINE -> R.drawable.duchesse_aquitaine
			CharacterIdentifier.YGERNE -> R.drawable.ygerne
		}
	}
}
