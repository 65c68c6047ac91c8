/*
 * Builds its own table mapping each CharacterType constant, by ordinal, to an int label from 1 to
 * 52, with the same constants and labels as CharacterTypeSwitchMapA. The array length comes from
 * CharacterType.values(), and the static initializer fills it once, the first time this class is
 * initialized. This class and CharacterTypeSwitchMapA each hold a separate array, so a change made
 * to one table is never seen through the other. Constants without a line below keep the int
 * default 0 in their slot.
 */
package app.character.map;

/**
 * Final class with no instance state; the static array is its whole content and is shared by every
 * reader of this class.
 */
public final class CharacterTypeSwitchMapB {

   /** Maps each character to its case label in a switch over the character type. */
   public static final int[] $SwitchMap$com$rallato$soundboard$character$model$CharacterType =
         new int[com.rallato.soundboard.character.model.CharacterType.values().length];

   static {
      // Writing at ordinal() keeps each label bound to the constant itself, not to its position in
      // CharacterType. For example, if ARTHUR's ordinal is 0, element 0 becomes 1; if constants
      // were reordered so ARTHUR's ordinal became 7, element 7 would hold 1 instead.
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.ARTHUR.ordinal()] = 1;
      // Every label is used once and they run without gaps, so a label identifies one constant;
      // reusing a number here would make two constants look alike to anything that reads this
      // table.
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.LEODAGAN.ordinal()] = 2;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.PERCEVAL.ordinal()] = 3;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.KARADOC.ordinal()] = 4;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.GUENIEVRE.ordinal()] = 5;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.LANCELOT.ordinal()] = 6;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.MERLIN.ordinal()] = 7;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.BOHORT.ordinal()] = 8;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.LOTH.ordinal()] = 9;
      // All indices are valid, since the array has values().length elements and an ordinal is
      // always below that count.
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
      // Each statement writes a distinct element, so their order does not affect the final table;
      // only the number assigned to each constant matters.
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
      // A constant named here must still exist in CharacterType; otherwise resolving it during
      // this block fails, this class cannot be initialized, and reads of the table fail too.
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
      // Worked lookup: the element at JACCA.ordinal() holds 40, regardless of what that ordinal
      // is.
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.JACCA.ordinal()] = 40;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.BELT.ordinal()] = 41;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.BRECCAN.ordinal()] = 42;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.KAY.ordinal()] = 43;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.FEARMAC.ordinal()] = 44;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.GRUDU.ordinal()] = 45;
      // The table does not verify that all CharacterType constants are covered; an unlabelled
      // constant can be recognized only by its element still being 0.
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.SPURIUS_CORDIUS_FRONTINIU.ordinal()] = 46;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.HERVE_DE_RINEL.ordinal()] = 47;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.MEVANWI.ordinal()] = 48;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.URGAN.ordinal()] = 49;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.DUC_AQUITAINE.ordinal()] = 50;
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.DUCHESSE_AQUITAINE.ordinal()] = 51;
      // Final entry, bringing the count to 52 labelled constants. Any CharacterType constant
      // beyond these 52 keeps 0; if the enum has exactly 52 constants, no element is left unset.
      $SwitchMap$com$rallato$soundboard$character$model$CharacterType[com.rallato.soundboard.character.model.CharacterType.YGERNE.ordinal()] = 52;
   }
}
