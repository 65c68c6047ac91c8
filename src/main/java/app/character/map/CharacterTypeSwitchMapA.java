/*
 * Builds a lookup table that turns each CharacterType constant into a small positive int label,
 * indexed by the constant's ordinal. The array is sized from CharacterType.values() and filled
 * once, by the static initializer, when the class is first initialized; after that the shown code
 * only reads it. Listed constants get labels 1 through 52 in listing order. Any constant not
 * listed keeps the int default 0, so a lookup can tell a labelled constant from one that has no
 * label here.
 */
package app.character.map;

/**
 * Final class with no instance members; its only state is the static array, so every reader of the
 * field sees the same single table for this class.
 */
public final class CharacterTypeSwitchMapA {

   /** Maps each character to its case label in a switch over the character type. */
   public static final int[] $SwitchMap$com$rallato$soundboard$character$model$CharacterType =
         new int[com.rallato.soundboard.character.model.CharacterType.values().length];

   static {
      // Each entry is written at ordinal(), which is evaluated while the class initializes, rather
      // than at a fixed index, so a label stays tied to the constant's name even if CharacterType
      // reorders its constants. For example, if ARTHUR has ordinal 0, element 0 gets 1; if ARTHUR
      // later sat at ordinal 5, element 5 would get 1 instead.
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.ARTHUR.ordinal()] = 1;
      // Labels rise by one per line with no gap or repeat, so each label names exactly one
      // constant; giving a label to two constants would make them indistinguishable through this
      // table.
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.LEODAGAN.ordinal()] = 2;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.PERCEVAL.ordinal()] = 3;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.KARADOC.ordinal()] = 4;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.GUENIEVRE.ordinal()] = 5;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.LANCELOT.ordinal()] = 6;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.MERLIN.ordinal()] = 7;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.BOHORT.ordinal()] = 8;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.LOTH.ordinal()] = 9;
      // Indexing is always in range, because the array length is values().length and every ordinal
      // lies between 0 and that length minus one.
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.GALESSIN.ordinal()] = 10;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.PERE_BLAISE.ordinal()] = 11;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.DAME_SELI.ordinal()] = 12;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.YVAIN.ordinal()] = 13;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.GAUVAIN.ordinal()] = 14;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.MAITRE_D_ARMES.ordinal()] = 15;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.GUETHENOC.ordinal()] = 16;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.ROPARZH.ordinal()] = 17;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.KADOC.ordinal()] = 18;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.VENEC.ordinal()] = 19;
      // The order of these statements does not change the result, since each writes a different
      // element; only the label values carry meaning.
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.TAVERNIER.ordinal()] = 20;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.ELIAS.ordinal()] = 21;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.DAGONET.ordinal()] = 22;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.ANGHARAD.ordinal()] = 23;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.DEMETRA.ordinal()] = 24;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.CALOGRENANT.ordinal()] = 25;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.ATTILA.ordinal()] = 26;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.LA_DAME_DU_LAC.ordinal()] = 27;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.CAIUS.ordinal()] = 28;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.REPURGATEUR.ordinal()] = 29;
      // If a constant named here no longer exists in CharacterType, resolving it while this block
      // runs fails, the class cannot be initialized, and any read of the table fails with it.
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.INTERPRETE.ordinal()] = 30;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.GOUSTAN.ordinal()] = 31;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.ROI_BURGONDE.ordinal()] = 32;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.NARCES.ordinal()] = 33;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.EVEQUE_BONIFACE.ordinal()] = 34;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.TITUS_NIPIUS_GLAUCIA.ordinal()] = 35;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.APPIUS_MANILIUS.ordinal()] = 36;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.ANNA.ordinal()] = 37;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.BARDE.ordinal()] = 38;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.AZENOR.ordinal()] = 39;
      // Worked lookup: reading the table at DUC_AQUITAINE.ordinal() gives 50, whatever that
      // ordinal happens to be.
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.JACCA.ordinal()] = 40;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.BELT.ordinal()] = 41;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.BRECCAN.ordinal()] = 42;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.KAY.ordinal()] = 43;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.FEARMAC.ordinal()] = 44;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.GRUDU.ordinal()] = 45;
      // Nothing here checks that every CharacterType constant received a label; a constant that
      // was left out shows up only as an entry still equal to 0.
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.SPURIUS_CORDIUS_FRONTINIU.ordinal()] = 46;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.HERVE_DE_RINEL.ordinal()] = 47;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.MEVANWI.ordinal()] = 48;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.URGAN.ordinal()] = 49;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.DUC_AQUITAINE.ordinal()] = 50;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.DUCHESSE_AQUITAINE.ordinal()] = 51;
      // Last entry, so 52 constants are labelled in all. If CharacterType declares more than 52
      // constants, the extra ordinals keep 0; with exactly 52 constants, every element of the
      // table is set.
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.YGERNE.ordinal()] = 52;
   }
}
