/*
 * Builds a table that turns a CharacterIdentifier constant's ordinal into a fixed small integer,
 * so code can branch on characterOrdinalMap[id.ordinal()] with a plain int switch. The table is
 * filled once by the static initializer when the class is first loaded, and reading it needs no
 * other setup.
 */
package app.character.map;

import com.rallato.soundboard.character.model.CharacterIdentifier;

/**
 * Lookup table from a character's ordinal to its switch case index.
 */
public final class CharacterSwitchMap {

    /**
     * Sized from values().length so every ordinal is a valid index. Any constant not assigned
     * below keeps Java's default 0, which matches none of the indices 1 to 52, so a switch on this
     * table sends it to its default branch. Adding a constant to the enum only grows the array; it
     * does not give the new constant an index of its own.
     */
    public static final int[] characterOrdinalMap = new int[CharacterIdentifier.values().length];

    static {
        // Each index is tied to a named constant rather than to a position, so reordering the enum
        // changes which slot is written but not the value each character reads back; ARTHUR always
        // gets 1, whatever its ordinal is.
        characterOrdinalMap[CharacterIdentifier.ARTHUR.ordinal()] = 1;
        characterOrdinalMap[CharacterIdentifier.LEODAGAN.ordinal()] = 2;
        characterOrdinalMap[CharacterIdentifier.PERCEVAL.ordinal()] = 3;
        characterOrdinalMap[CharacterIdentifier.KARADOC.ordinal()] = 4;
        characterOrdinalMap[CharacterIdentifier.GUENIEVRE.ordinal()] = 5;
        characterOrdinalMap[CharacterIdentifier.LANCELOT.ordinal()] = 6;
        characterOrdinalMap[CharacterIdentifier.MERLIN.ordinal()] = 7;
        characterOrdinalMap[CharacterIdentifier.BOHORT.ordinal()] = 8;
        characterOrdinalMap[CharacterIdentifier.LOTH.ordinal()] = 9;
        characterOrdinalMap[CharacterIdentifier.GALESSIN.ordinal()] = 10;
        characterOrdinalMap[CharacterIdentifier.PERE_BLAISE.ordinal()] = 11;
        characterOrdinalMap[CharacterIdentifier.DAME_SELI.ordinal()] = 12;
        characterOrdinalMap[CharacterIdentifier.YVAIN.ordinal()] = 13;
        characterOrdinalMap[CharacterIdentifier.GAUVAIN.ordinal()] = 14;
        characterOrdinalMap[CharacterIdentifier.MAITRE_D_ARMES.ordinal()] = 15;
        characterOrdinalMap[CharacterIdentifier.GUETHENOC.ordinal()] = 16;
        characterOrdinalMap[CharacterIdentifier.ROPARZH.ordinal()] = 17;
        characterOrdinalMap[CharacterIdentifier.KADOC.ordinal()] = 18;
        characterOrdinalMap[CharacterIdentifier.VENEC.ordinal()] = 19;
        characterOrdinalMap[CharacterIdentifier.TAVERNIER.ordinal()] = 20;
        characterOrdinalMap[CharacterIdentifier.ELIAS.ordinal()] = 21;
        characterOrdinalMap[CharacterIdentifier.DAGONET.ordinal()] = 22;
        characterOrdinalMap[CharacterIdentifier.ANGHARAD.ordinal()] = 23;
        characterOrdinalMap[CharacterIdentifier.DEMETRA.ordinal()] = 24;
        characterOrdinalMap[CharacterIdentifier.CALOGRENANT.ordinal()] = 25;
        characterOrdinalMap[CharacterIdentifier.ATTILA.ordinal()] = 26;
        // The assigned values run from 1 to 52 with no gaps and no repeats, so each listed
        // character has its own distinct index.
        characterOrdinalMap[CharacterIdentifier.LA_DAME_DU_LAC.ordinal()] = 27;
        characterOrdinalMap[CharacterIdentifier.CAIUS.ordinal()] = 28;
        characterOrdinalMap[CharacterIdentifier.REPURGATEUR.ordinal()] = 29;
        characterOrdinalMap[CharacterIdentifier.INTERPRETE.ordinal()] = 30;
        characterOrdinalMap[CharacterIdentifier.GOUSTAN.ordinal()] = 31;
        characterOrdinalMap[CharacterIdentifier.ROI_BURGONDE.ordinal()] = 32;
        characterOrdinalMap[CharacterIdentifier.NARCES.ordinal()] = 33;
        characterOrdinalMap[CharacterIdentifier.EVEQUE_BONIFACE.ordinal()] = 34;
        characterOrdinalMap[CharacterIdentifier.TITUS_NIPIUS_GLAUCIA.ordinal()] = 35;
        characterOrdinalMap[CharacterIdentifier.APPIUS_MANILIUS.ordinal()] = 36;
        characterOrdinalMap[CharacterIdentifier.ANNA.ordinal()] = 37;
        characterOrdinalMap[CharacterIdentifier.BARDE.ordinal()] = 38;
        characterOrdinalMap[CharacterIdentifier.AZENOR.ordinal()] = 39;
        characterOrdinalMap[CharacterIdentifier.JACCA.ordinal()] = 40;
        characterOrdinalMap[CharacterIdentifier.BELT.ordinal()] = 41;
        characterOrdinalMap[CharacterIdentifier.BRECCAN.ordinal()] = 42;
        characterOrdinalMap[CharacterIdentifier.KAY.ordinal()] = 43;
        characterOrdinalMap[CharacterIdentifier.FEARMAC.ordinal()] = 44;
        characterOrdinalMap[CharacterIdentifier.GRUDU.ordinal()] = 45;
        characterOrdinalMap[CharacterIdentifier.SPURIUS_CORDIUS_FRONTINIU.ordinal()] = 46;
        characterOrdinalMap[CharacterIdentifier.HERVE_DE_RINEL.ordinal()] = 47;
        characterOrdinalMap[CharacterIdentifier.MEVANWI.ordinal()] = 48;
        characterOrdinalMap[CharacterIdentifier.URGAN.ordinal()] = 49;
        characterOrdinalMap[CharacterIdentifier.DUC_AQUITAINE.ordinal()] = 50;
        characterOrdinalMap[CharacterIdentifier.DUCHESSE_AQUITAINE.ordinal()] = 51;
        // YGERNE receives the highest index, 52; any entry added here needs an unused value to
        // keep the indices distinct, since a repeated value would make two characters share one
        // case.
        characterOrdinalMap[CharacterIdentifier.YGERNE.ordinal()] = 52;
    }
}
