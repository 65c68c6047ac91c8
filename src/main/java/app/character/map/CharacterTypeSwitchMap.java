/*
 * Builds a table that turns each CharacterIdentifier constant into a fixed small integer, so code
 * that switches over characters can branch on that integer rather than on the constant. The array
 * is sized to the enum and filled once, in the static block, when the class is first initialized;
 * nothing shown here writes to it afterwards. Each slot is found through ordinal() at run time, so
 * the table stays correct if the enum's constants are reordered, as long as every name used below
 * still exists.
 */
package app.character.map;

import com.rallato.soundboard.character.model.CharacterIdentifier;

/**
 * Has no instances or methods; the static table is its only member, and the first access to it
 * runs the fill below.
 */
public final class CharacterTypeSwitchMap {

  // Maps each character's ordinal to its 1-based case index in a switch over characters.
  public static final int[] $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier = new int[CharacterIdentifier.values().length];

  static {
    // Case numbers start at 1 and rise in the order of these assignments, not in ordinal order:
    // ARTHUR gets 1 wherever it sits in the enum. Any constant not assigned here keeps the array's
    // default 0, which matches no case, so such a value falls to a switch's default branch.
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.ARTHUR.ordinal()] = 1;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.LEODAGAN.ordinal()] = 2;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.PERCEVAL.ordinal()] = 3;
    // Worked lookup: for KARADOC the table returns 4, so a switch keyed on the table runs its
    // fourth case.
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.KARADOC.ordinal()] = 4;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.GUENIEVRE.ordinal()] = 5;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.LANCELOT.ordinal()] = 6;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.MERLIN.ordinal()] = 7;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.BOHORT.ordinal()] = 8;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.LOTH.ordinal()] = 9;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.GALESSIN.ordinal()] = 10;
    // Every number from 1 to 52 appears once in this block; two constants given the same number
    // would reach the same case.
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.PERE_BLAISE.ordinal()] = 11;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.DAME_SELI.ordinal()] = 12;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.YVAIN.ordinal()] = 13;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.GAUVAIN.ordinal()] = 14;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.MAITRE_D_ARMES.ordinal()] = 15;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.GUETHENOC.ordinal()] = 16;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.ROPARZH.ordinal()] = 17;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.KADOC.ordinal()] = 18;
    // Each index comes from ordinal(), which lies between 0 and values().length - 1, so no write
    // here can fall outside the array.
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.VENEC.ordinal()] = 19;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.TAVERNIER.ordinal()] = 20;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.ELIAS.ordinal()] = 21;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.DAGONET.ordinal()] = 22;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.ANGHARAD.ordinal()] = 23;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.DEMETRA.ordinal()] = 24;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.CALOGRENANT.ordinal()] = 25;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.ATTILA.ordinal()] = 26;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.LA_DAME_DU_LAC.ordinal()] = 27;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.CAIUS.ordinal()] = 28;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.REPURGATEUR.ordinal()] = 29;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.INTERPRETE.ordinal()] = 30;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.GOUSTAN.ordinal()] = 31;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.ROI_BURGONDE.ordinal()] = 32;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.NARCES.ordinal()] = 33;
    // A constant named in this block that no longer exists in the enum stops the class from
    // initializing, so every lookup through the table fails, not only that entry's.
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.EVEQUE_BONIFACE.ordinal()] = 34;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.TITUS_NIPIUS_GLAUCIA.ordinal()] = 35;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.APPIUS_MANILIUS.ordinal()] = 36;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.ANNA.ordinal()] = 37;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.BARDE.ordinal()] = 38;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.AZENOR.ordinal()] = 39;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.JACCA.ordinal()] = 40;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.BELT.ordinal()] = 41;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.BRECCAN.ordinal()] = 42;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.KAY.ordinal()] = 43;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.FEARMAC.ordinal()] = 44;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.GRUDU.ordinal()] = 45;
    // A constant added to the enum gets a case number only once it has its own line here; until
    // then it reads as 0.
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.SPURIUS_CORDIUS_FRONTINIU.ordinal()] = 46;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.HERVE_DE_RINEL.ordinal()] = 47;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.MEVANWI.ordinal()] = 48;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.URGAN.ordinal()] = 49;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.DUC_AQUITAINE.ordinal()] = 50;
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.DUCHESSE_AQUITAINE.ordinal()] = 51;
    // YGERNE closes the list at 52; CharacterTypeSwitchMapAlt fills a separate array with the same
    // 52 pairs, so a change here does not reach that table.
    $SwitchMap$com$rallato$soundboard$character$model$CharacterIdentifier[CharacterIdentifier.YGERNE.ordinal()] = 52;
  }
}
