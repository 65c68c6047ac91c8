/*
 * Pairs lookup arrays of int values with named positions into them, so a reader can get one slot
 * by name rather than by a bare index. Each IDS_ array is a fixed table built once, when the class
 * is initialised. Each ID_ constant is only the index of one slot in the array whose group name it
 * shares. The two kinds of member never reference each other, so the only link between them is the
 * naming convention plus the order of elements in each array.
 */
package app.resources.ids;

/**
 * Attribute id arrays for styled views. Each ID_&lt;GROUP&gt;_&lt;n&gt; holds the position n
 * of an attribute within the array IDS_&lt;GROUP&gt;.
 */
public final class ResourceIds {
	/**
	 * Each ID_ field is a static final int with a constant initialiser, so the Java compiler
	 * copies its value into any class that reads it; after changing a value here, those classes
	 * must be recompiled or they keep the old index. The hex literal is simply the position, so
	 * 0x00000000 is slot 0.
	 */
	public static final int ID_FOURTH_0 = 0x00000000;
	/**
	 * 0x28 is 2*16+8 = 40, the last slot of the 41-element IDS_FIFTH; IDS_FIFTH[ID_FIFTH_40] reads
	 * 2130969373.
	 */
	public static final int ID_FIFTH_40 = 0x00000028;
	public static final int ID_TWELFTH_0 = 0x00000000;
	/**
	 * Many constants share the value 0, one per group, so the compiler cannot catch an index from
	 * one group being used with another group's array.
	 */
	public static final int ID_NINETEENTH_0 = 0x00000000;
	public static final int ID_TWENTY_EIGHTH_0 = 0x00000000;
	/**
	 * 0x32 is 3*16+2 = 50, and IDS_TWENTY_NINTH[50] reads 2130969209.
	 */
	public static final int ID_TWENTY_NINTH_50 = 0x00000032;
	public static final int ID_FOURTH_1 = 0x00000001;
	public static final int ID_TWELFTH_1 = 0x00000001;
	public static final int ID_NINETEENTH_1 = 0x00000001;
	public static final int ID_TWENTY_NINTH_51 = 0x00000033;
	public static final int ID_FOURTH_2 = 0x00000002;
	/**
	 * Declarations from different groups are interleaved in no fixed order, and each slot comes
	 * from the constant's value alone, so moving these lines around changes nothing.
	 */
	public static final int ID_SIXTH_0 = 0x00000000;
	public static final int ID_TWENTY_NINTH_0 = 0x00000000;
	/**
	 * 0x36 = 54; IDS_TWENTY_NINTH[54] reads 2130969283, the slot just after the 2130969251,
	 * 2130969254 pair at 52 and 53.
	 */
	public static final int ID_TWENTY_NINTH_54 = 0x00000036;
	public static final int ID_FOURTH_3 = 0x00000003;
	public static final int ID_SIXTH_1 = 0x00000001;
	public static final int ID_THIRTEENTH_0 = 0x00000000;
	public static final int ID_TWENTIETH_0 = 0x00000000;
	public static final int ID_TWENTY_NINTH_1 = 0x00000001;
	public static final int ID_TWENTY_NINTH_55 = 0x00000037;
	public static final int ID_FOURTH_4 = 0x00000004;
	public static final int ID_SIXTH_2 = 0x00000002;
	public static final int ID_THIRTEENTH_1 = 0x00000001;
	public static final int ID_TWENTIETH_1 = 0x00000001;
	public static final int ID_TWENTY_NINTH_2 = 0x00000002;
	public static final int ID_TWENTY_NINTH_56 = 0x00000038;
	public static final int ID_FOURTH_5 = 0x00000005;
	public static final int ID_SIXTH_3 = 0x00000003;
	public static final int ID_THIRTEENTH_2 = 0x00000002;
	public static final int ID_TWENTY_NINTH_3 = 0x00000003;
	public static final int ID_TWENTY_NINTH_57 = 0x00000039;
	public static final int ID_FOURTH_6 = 0x00000006;
	public static final int ID_SIXTH_4 = 0x00000004;
	public static final int ID_TWENTY_FIRST_0 = 0x00000000;
	public static final int ID_TWENTY_NINTH_4 = 0x00000004;
	/**
	 * Hex digits a to f count 10 to 15, so 0x3a is 3*16+10 = 58, and IDS_TWENTY_NINTH[58] reads
	 * 2130969287.
	 */
	public static final int ID_TWENTY_NINTH_58 = 0x0000003a;
	public static final int ID_FOURTH_7 = 0x00000007;
	public static final int ID_SIXTH_5 = 0x00000005;
	public static final int ID_FOURTEENTH_0 = 0x00000000;
	public static final int ID_TWENTY_FIRST_1 = 0x00000001;
	public static final int ID_TWENTY_NINTH_5 = 0x00000005;
	public static final int ID_TWENTY_NINTH_59 = 0x0000003b;
	public static final int ID_FOURTH_8 = 0x00000008;
	public static final int ID_SIXTH_6 = 0x00000006;
	public static final int ID_TWENTY_NINTH_6 = 0x00000006;
	public static final int ID_TWENTY_NINTH_60 = 0x0000003c;
	public static final int ID_FOURTH_9 = 0x00000009;
	public static final int ID_FIFTEENTH_0 = 0x00000000;
	public static final int ID_TWENTY_SECOND_0 = 0x00000000;
	public static final int ID_TWENTY_NINTH_7 = 0x00000007;
	/**
	 * 0x3d = 61 is the highest index of the 62-element IDS_TWENTY_NINTH; any larger index would
	 * throw ArrayIndexOutOfBoundsException when the array is read.
	 */
	public static final int ID_TWENTY_NINTH_61 = 0x0000003d;
	public static final int ID_FOURTH_10 = 0x0000000a;
	public static final int ID_SEVENTH_0 = 0x00000000;
	public static final int ID_FIFTEENTH_1 = 0x00000001;
	public static final int ID_TWENTY_SECOND_1 = 0x00000001;
	public static final int ID_TWENTY_NINTH_8 = 0x00000008;
	public static final int ID_FOURTH_11 = 0x0000000b;
	public static final int ID_SEVENTH_1 = 0x00000001;
	public static final int ID_FIFTEENTH_2 = 0x00000002;
	public static final int ID_TWENTY_SECOND_2 = 0x00000002;
	public static final int ID_TWENTY_NINTH_9 = 0x00000009;
	public static final int ID_THIRTIETH_0 = 0x00000000;
	public static final int ID_SEVENTH_2 = 0x00000002;
	public static final int ID_FIFTEENTH_3 = 0x00000003;
	public static final int ID_TWENTY_NINTH_10 = 0x0000000a;
	public static final int ID_THIRTIETH_1 = 0x00000001;
	/**
	 * IDS_FIFTH[ID_FIFTH_0] reads 16842804, the same value that sits at slot 0 of
	 * IDS_TWENTY_SECOND and IDS_THIRTIETH, so here both the value and the index agree across those
	 * groups.
	 */
	public static final int ID_FIFTH_0 = 0x00000000;
	public static final int ID_SEVENTH_3 = 0x00000003;
	public static final int ID_FIFTEENTH_4 = 0x00000004;
	public static final int ID_TWENTY_THIRD_0 = 0x00000000;
	public static final int ID_TWENTY_NINTH_11 = 0x0000000b;
	public static final int ID_THIRTIETH_2 = 0x00000002;
	public static final int ID_FIFTH_1 = 0x00000001;
	public static final int ID_SEVENTH_4 = 0x00000004;
	public static final int ID_FIFTEENTH_5 = 0x00000005;
	public static final int ID_TWENTY_NINTH_12 = 0x0000000c;
	public static final int ID_FIFTH_2 = 0x00000002;
	public static final int ID_SEVENTH_5 = 0x00000005;
	public static final int ID_FIFTEENTH_6 = 0x00000006;
	public static final int ID_TWENTY_FOURTH_0 = 0x00000000;
	public static final int ID_TWENTY_NINTH_13 = 0x0000000d;
	public static final int ID_FIFTH_3 = 0x00000003;
	public static final int ID_SEVENTH_6 = 0x00000006;
	public static final int ID_FIFTEENTH_7 = 0x00000007;
	public static final int ID_TWENTY_FOURTH_1 = 0x00000001;
	public static final int ID_TWENTY_NINTH_14 = 0x0000000e;
	public static final int ID_FIFTH_4 = 0x00000004;
	public static final int ID_SEVENTH_7 = 0x00000007;
	public static final int ID_FIFTEENTH_8 = 0x00000008;
	public static final int ID_TWENTY_FOURTH_2 = 0x00000002;
	public static final int ID_TWENTY_NINTH_15 = 0x0000000f;
	public static final int ID_FIFTH_5 = 0x00000005;
	public static final int ID_SEVENTH_8 = 0x00000008;
	public static final int ID_FIFTEENTH_9 = 0x00000009;
	public static final int ID_TWENTY_FOURTH_3 = 0x00000003;
	public static final int ID_TWENTY_NINTH_16 = 0x00000010;
	public static final int ID_FIFTH_6 = 0x00000006;
	public static final int ID_SEVENTH_9 = 0x00000009;
	public static final int ID_FIFTEENTH_10 = 0x0000000a;
	public static final int ID_TWENTY_FOURTH_4 = 0x00000004;
	public static final int ID_TWENTY_NINTH_17 = 0x00000011;
	public static final int ID_FIFTH_7 = 0x00000007;
	public static final int ID_SEVENTH_10 = 0x0000000a;
	public static final int ID_FIFTEENTH_11 = 0x0000000b;
	public static final int ID_TWENTY_FOURTH_5 = 0x00000005;
	public static final int ID_TWENTY_NINTH_18 = 0x00000012;
	public static final int ID_FIFTH_8 = 0x00000008;
	public static final int ID_SEVENTH_11 = 0x0000000b;
	public static final int ID_FIFTEENTH_12 = 0x0000000c;
	public static final int ID_TWENTY_FOURTH_6 = 0x00000006;
	public static final int ID_TWENTY_NINTH_19 = 0x00000013;
	public static final int ID_FIFTH_9 = 0x00000009;
	public static final int ID_SEVENTH_12 = 0x0000000c;
	public static final int ID_FIFTEENTH_13 = 0x0000000d;
	public static final int ID_TWENTY_FOURTH_7 = 0x00000007;
	public static final int ID_TWENTY_NINTH_20 = 0x00000014;
	public static final int ID_FIFTH_10 = 0x0000000a;
	public static final int ID_SEVENTH_13 = 0x0000000d;
	public static final int ID_FIFTEENTH_14 = 0x0000000e;
	public static final int ID_TWENTY_FOURTH_8 = 0x00000008;
	public static final int ID_TWENTY_NINTH_21 = 0x00000015;
	public static final int ID_FIFTH_11 = 0x0000000b;
	public static final int ID_SEVENTH_14 = 0x0000000e;
	public static final int ID_FIFTEENTH_15 = 0x0000000f;
	public static final int ID_TWENTY_FOURTH_9 = 0x00000009;
	public static final int ID_TWENTY_NINTH_22 = 0x00000016;
	public static final int ID_FIFTH_12 = 0x0000000c;
	public static final int ID_SEVENTH_15 = 0x0000000f;
	public static final int ID_FIFTEENTH_16 = 0x00000010;
	public static final int ID_TWENTY_NINTH_23 = 0x00000017;
	public static final int ID_FIFTH_13 = 0x0000000d;
	public static final int ID_SEVENTH_16 = 0x00000010;
	public static final int ID_FIFTEENTH_19 = 0x00000013;
	/**
	 * IDS_TWENTY_FIFTH[ID_TWENTY_FIFTH_2] reads 2130969297; in IDS_FIFTEENTH the same value is at
	 * slot 19, the position held by ID_FIFTEENTH_19.
	 */
	public static final int ID_TWENTY_FIFTH_2 = 0x00000002;
	public static final int ID_TWENTY_NINTH_24 = 0x00000018;
	/**
	 * The eight constants ID_FIRST_0 to ID_FIRST_7 match the eight slots of IDS_FIRST one for one.
	 */
	public static final int ID_FIRST_0 = 0x00000000;
	public static final int ID_FIFTH_14 = 0x0000000e;
	public static final int ID_FIFTEENTH_20 = 0x00000014;
	public static final int ID_TWENTY_FIFTH_3 = 0x00000003;
	public static final int ID_TWENTY_NINTH_25 = 0x00000019;
	public static final int ID_FIRST_1 = 0x00000001;
	public static final int ID_FIFTH_15 = 0x0000000f;
	public static final int ID_EIGHTH_0 = 0x00000000;
	public static final int ID_TWENTY_NINTH_26 = 0x0000001a;
	public static final int ID_FIRST_2 = 0x00000002;
	public static final int ID_FIFTH_16 = 0x00000010;
	public static final int ID_EIGHTH_1 = 0x00000001;
	public static final int ID_SIXTEENTH_1 = 0x00000001;
	public static final int ID_TWENTY_SIXTH_0 = 0x00000000;
	public static final int ID_TWENTY_NINTH_27 = 0x0000001b;
	public static final int ID_FIRST_3 = 0x00000003;
	public static final int ID_FIFTH_17 = 0x00000011;
	public static final int ID_SIXTEENTH_2 = 0x00000002;
	public static final int ID_TWENTY_SIXTH_1 = 0x00000001;
	public static final int ID_TWENTY_NINTH_28 = 0x0000001c;
	public static final int ID_FIRST_4 = 0x00000004;
	public static final int ID_FIFTH_18 = 0x00000012;
	public static final int ID_NINTH_0 = 0x00000000;
	public static final int ID_SIXTEENTH_3 = 0x00000003;
	public static final int ID_TWENTY_SIXTH_2 = 0x00000002;
	public static final int ID_TWENTY_NINTH_29 = 0x0000001d;
	public static final int ID_FIRST_5 = 0x00000005;
	public static final int ID_FIFTH_19 = 0x00000013;
	public static final int ID_NINTH_1 = 0x00000001;
	public static final int ID_SIXTEENTH_4 = 0x00000004;
	public static final int ID_TWENTY_SIXTH_3 = 0x00000003;
	public static final int ID_TWENTY_NINTH_30 = 0x0000001e;
	public static final int ID_FIRST_6 = 0x00000006;
	public static final int ID_FIFTH_20 = 0x00000014;
	public static final int ID_SIXTEENTH_5 = 0x00000005;
	public static final int ID_TWENTY_SIXTH_4 = 0x00000004;
	public static final int ID_TWENTY_NINTH_31 = 0x0000001f;
	public static final int ID_FIRST_7 = 0x00000007;
	public static final int ID_FIFTH_21 = 0x00000015;
	public static final int ID_TENTH_0 = 0x00000000;
	public static final int ID_SIXTEENTH_6 = 0x00000006;
	public static final int ID_TWENTY_SIXTH_5 = 0x00000005;
	public static final int ID_TWENTY_NINTH_32 = 0x00000020;
	public static final int ID_FIFTH_22 = 0x00000016;
	public static final int ID_TENTH_1 = 0x00000001;
	public static final int ID_SIXTEENTH_7 = 0x00000007;
	public static final int ID_TWENTY_SIXTH_6 = 0x00000006;
	public static final int ID_TWENTY_NINTH_33 = 0x00000021;
	public static final int ID_SECOND_0 = 0x00000000;
	public static final int ID_FIFTH_23 = 0x00000017;
	public static final int ID_TENTH_2 = 0x00000002;
	public static final int ID_SIXTEENTH_8 = 0x00000008;
	public static final int ID_TWENTY_SIXTH_7 = 0x00000007;
	public static final int ID_TWENTY_NINTH_34 = 0x00000022;
	public static final int ID_SECOND_1 = 0x00000001;
	public static final int ID_FIFTH_24 = 0x00000018;
	public static final int ID_TENTH_3 = 0x00000003;
	public static final int ID_TWENTY_NINTH_35 = 0x00000023;
	public static final int ID_FIFTH_25 = 0x00000019;
	public static final int ID_TENTH_4 = 0x00000004;
	public static final int ID_SEVENTEENTH_0 = 0x00000000;
	public static final int ID_TWENTY_SEVENTH_0 = 0x00000000;
	public static final int ID_TWENTY_NINTH_36 = 0x00000024;
	public static final int ID_THIRD_0 = 0x00000000;
	public static final int ID_FIFTH_26 = 0x0000001a;
	public static final int ID_TENTH_5 = 0x00000005;
	public static final int ID_SEVENTEENTH_1 = 0x00000001;
	public static final int ID_TWENTY_SEVENTH_1 = 0x00000001;
	public static final int ID_TWENTY_NINTH_37 = 0x00000025;
	public static final int ID_THIRD_1 = 0x00000001;
	public static final int ID_FIFTH_27 = 0x0000001b;
	public static final int ID_TENTH_6 = 0x00000006;
	public static final int ID_SEVENTEENTH_2 = 0x00000002;
	public static final int ID_TWENTY_SEVENTH_2 = 0x00000002;
	public static final int ID_TWENTY_NINTH_38 = 0x00000026;
	public static final int ID_THIRD_2 = 0x00000002;
	public static final int ID_FIFTH_28 = 0x0000001c;
	public static final int ID_TENTH_7 = 0x00000007;
	public static final int ID_SEVENTEENTH_3 = 0x00000003;
	public static final int ID_TWENTY_SEVENTH_3 = 0x00000003;
	public static final int ID_TWENTY_NINTH_39 = 0x00000027;
	public static final int ID_THIRD_3 = 0x00000003;
	public static final int ID_FIFTH_29 = 0x0000001d;
	public static final int ID_TENTH_8 = 0x00000008;
	public static final int ID_SEVENTEENTH_4 = 0x00000004;
	public static final int ID_TWENTY_SEVENTH_4 = 0x00000004;
	public static final int ID_TWENTY_NINTH_40 = 0x00000028;
	public static final int ID_THIRD_4 = 0x00000004;
	public static final int ID_FIFTH_30 = 0x0000001e;
	public static final int ID_TENTH_9 = 0x00000009;
	public static final int ID_SEVENTEENTH_5 = 0x00000005;
	public static final int ID_TWENTY_SEVENTH_5 = 0x00000005;
	public static final int ID_TWENTY_NINTH_41 = 0x00000029;
	public static final int ID_THIRD_5 = 0x00000005;
	public static final int ID_FIFTH_31 = 0x0000001f;
	public static final int ID_TENTH_10 = 0x0000000a;
	public static final int ID_SEVENTEENTH_6 = 0x00000006;
	public static final int ID_TWENTY_SEVENTH_6 = 0x00000006;
	public static final int ID_TWENTY_NINTH_42 = 0x0000002a;
	public static final int ID_THIRD_6 = 0x00000006;
	public static final int ID_FIFTH_32 = 0x00000020;
	public static final int ID_TENTH_11 = 0x0000000b;
	public static final int ID_SEVENTEENTH_7 = 0x00000007;
	public static final int ID_TWENTY_SEVENTH_7 = 0x00000007;
	public static final int ID_TWENTY_NINTH_43 = 0x0000002b;
	public static final int ID_THIRD_7 = 0x00000007;
	public static final int ID_FIFTH_33 = 0x00000021;
	public static final int ID_TENTH_12 = 0x0000000c;
	public static final int ID_SEVENTEENTH_8 = 0x00000008;
	public static final int ID_TWENTY_SEVENTH_8 = 0x00000008;
	public static final int ID_TWENTY_NINTH_44 = 0x0000002c;
	public static final int ID_THIRD_8 = 0x00000008;
	public static final int ID_FIFTH_34 = 0x00000022;
	/**
	 * 0xf = 15, and IDS_TENTH[15] reads 2130969258, the third-last of its 17 values.
	 */
	public static final int ID_TENTH_15 = 0x0000000f;
	public static final int ID_SEVENTEENTH_9 = 0x00000009;
	public static final int ID_TWENTY_SEVENTH_9 = 0x00000009;
	public static final int ID_TWENTY_NINTH_45 = 0x0000002d;
	public static final int ID_THIRD_9 = 0x00000009;
	public static final int ID_FIFTH_35 = 0x00000023;
	public static final int ID_TENTH_16 = 0x00000010;
	public static final int ID_TWENTY_SEVENTH_10 = 0x0000000a;
	public static final int ID_TWENTY_NINTH_46 = 0x0000002e;
	public static final int ID_THIRD_10 = 0x0000000a;
	public static final int ID_FIFTH_36 = 0x00000024;
	/**
	 * IDS_EIGHTEENTH and IDS_NINETEENTH hold the same two values in the same order, so
	 * ID_EIGHTEENTH_n and ID_NINETEENTH_n select the same value from either array, even though
	 * they are two separate array objects.
	 */
	public static final int ID_EIGHTEENTH_0 = 0x00000000;
	public static final int ID_TWENTY_SEVENTH_12 = 0x0000000c;
	public static final int ID_TWENTY_NINTH_47 = 0x0000002f;
	public static final int ID_THIRD_11 = 0x0000000b;
	public static final int ID_FIFTH_38 = 0x00000026;
	/**
	 * IDS_ELEVENTH holds one value, equal to IDS_NINTH[0], so ID_ELEVENTH_0 and ID_NINTH_0 both
	 * read 2130968659.
	 */
	public static final int ID_ELEVENTH_0 = 0x00000000;
	public static final int ID_EIGHTEENTH_1 = 0x00000001;
	public static final int ID_TWENTY_SEVENTH_14 = 0x0000000e;
	public static final int ID_TWENTY_NINTH_48 = 0x00000030;
	public static final int ID_FIFTH_39 = 0x00000027;
	public static final int ID_TWENTY_NINTH_49 = 0x00000031;
	/**
	 * Declaring these arrays final fixes only the reference; every caller shares the one instance,
	 * and the index constants stay correct only while its elements are neither rewritten nor
	 * reordered. Each array is in strictly ascending order with no repeats. Inserting a value in
	 * the middle shifts every later slot, and each ID_ constant after it must then grow by one.
	 * All values fit in an int: the largest, 2130969457, is below Integer.MAX_VALUE, 2147483647.
	 */
	public static final int[] IDS_FIRST = new int[] {16842964, 16843919, 16844096, 2130968871, 2130968891, 2130969085, 2130969086, 2130969295};
	/**
	 * The two values are adjacent integers, and ID_SECOND_0 and ID_SECOND_1 cover both slots.
	 */
	public static final int[] IDS_SECOND = new int[] {2130969083, 2130969084};
	/**
	 * 2130968871 sits here at slot 1; in IDS_FIRST it is at 3, in IDS_TENTH at 4, in IDS_FIFTEENTH
	 * at 9 and in IDS_TWENTY_SIXTH at 6. Each group therefore needs its own index constant for the
	 * same value.
	 */
	public static final int[] IDS_THIRD = new int[] {2130968649, 2130968871, 2130968989, 2130968992, 2130968994, 2130968995, 2130968998, 2130969010,
			2130969011, 2130969012, 2130969018, 2130969139};
	/**
	 * 13 values; the pair 2130969251, 2130969254 sits at slots 11 and 12, matching ID_FOURTH_11
	 * for the first of them.
	 */
	public static final int[] IDS_FOURTH = new int[] {16843840, 2130968649, 2130968661, 2130968662, 2130968663, 2130968664, 2130968665, 2130968667,
			2130968668, 2130968669, 2130968949, 2130969251, 2130969254};
	/**
	 * 41 values across four source lines, from 16842804 at slot 0 to 2130969373 at slot 40. The
	 * six smaller values come first because of the ascending order.
	 */
	public static final int[] IDS_FIFTH = new int[] {16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968715, 2130968716, 2130968717,
			2130968718, 2130968720, 2130968721, 2130968722, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968735,
			2130968736, 2130968737, 2130968739, 2130968743, 2130968744, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968882, 2130968959,
			2130968973, 2130968977, 2130969231, 2130969251, 2130969254, 2130969258, 2130969369, 2130969373};
	/**
	 * Seven values; ID_SIXTH_0 to ID_SIXTH_6 cover all of them, with 2130969250 at slot 4.
	 */
	public static final int[] IDS_SIXTH = new int[] {2130968714, 2130968731, 2130968732, 2130968733, 2130969250, 2130969268, 2130969269};
	/**
	 * 17 values, covered from slot 0 to slot 16 by the ID_SEVENTH_ constants; ID_SEVENTH_16 reads
	 * 2130969402.
	 */
	public static final int[] IDS_SEVENTH = new int[] {2130968753, 2130968754, 2130968798, 2130968892, 2130968893, 2130968894, 2130968895, 2130968896,
			2130968897, 2130968898, 2130969134, 2130969236, 2130969238, 2130969296, 2130969391, 2130969392, 2130969402};
	/**
	 * Two adjacent values, indexed by ID_EIGHTH_0 and ID_EIGHTH_1.
	 */
	public static final int[] IDS_EIGHTH = new int[] {2130969027, 2130969028};
	/**
	 * Two adjacent values, indexed by ID_NINTH_0 and ID_NINTH_1.
	 */
	public static final int[] IDS_NINTH = new int[] {2130968659, 2130968660};
	/**
	 * 17 values; slot 0 holds 16842766, which is also slot 0 of IDS_TWENTY_NINTH, so ID_TENTH_0
	 * and ID_TWENTY_NINTH_0 read the same value.
	 */
	public static final int[] IDS_TENTH = new int[] {16842766, 2130968649, 2130968650, 2130968670, 2130968871, 2130968882, 2130968906, 2130968907, 2130968959,
			2130968971, 2130969133, 2130969212, 2130969231, 2130969251, 2130969254, 2130969258, 2130969430};
	/**
	 * A one-element array, so 0 is its only valid index.
	 */
	public static final int[] IDS_ELEVENTH = new int[] {2130968659};
	/**
	 * Two values, indexed by ID_TWELFTH_0 and ID_TWELFTH_1.
	 */
	public static final int[] IDS_TWELFTH = new int[] {2130969006, 2130969089};
	/**
	 * Three values; ID_THIRTEENTH_2 reads 2130968946.
	 */
	public static final int[] IDS_THIRTEENTH = new int[] {16843017, 16843264, 2130968946};
	/**
	 * A one-element array indexed by ID_FOURTEENTH_0.
	 */
	public static final int[] IDS_FOURTEENTH = new int[] {16843296};
	/**
	 * 21 values; the four consecutive values 16843191 to 16843194 at slots 1 to 4 also open
	 * IDS_SEVENTEENTH at slots 0 to 3, so the same value sits one index apart between the two
	 * groups.
	 */
	public static final int[] IDS_FIFTEENTH = new int[] {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968649, 2130968650, 2130968808,
			2130968871, 2130968972, 2130968974, 2130968975, 2130968976, 2130968978, 2130968979, 2130969231, 2130969251, 2130969254, 2130969297, 2130969298};
	/**
	 * Nine values; 16843277 is at slot 0 and the ID_SIXTEENTH_ constants run from 1 to 8.
	 */
	public static final int[] IDS_SIXTEENTH = new int[] {16843277, 2130968832, 2130968833, 2130968834, 2130968835, 2130969218, 2130969455, 2130969456, 2130969457};
	/**
	 * Ten values, indexed 0 to 9 by the ID_SEVENTEENTH_ constants; ID_SEVENTEENTH_9 reads
	 * 2130969012, which is slot 9 of IDS_THIRD as well.
	 */
	public static final int[] IDS_SEVENTEENTH = new int[] {16843191, 16843192, 16843193, 16843194, 2130968990, 2130968999, 2130969000, 2130969007, 2130969008,
			2130969012};
	/**
	 * Same contents as IDS_NINETEENTH, but a distinct array, so writing to one would leave the
	 * other unchanged.
	 */
	public static final int[] IDS_EIGHTEENTH = new int[] {2130968701, 2130969431};
	/**
	 * Indexed by ID_NINETEENTH_0 and ID_NINETEENTH_1, which have the same values as the two
	 * ID_EIGHTEENTH_ constants.
	 */
	public static final int[] IDS_NINETEENTH = new int[] {2130968701, 2130969431};
	/**
	 * The pair 2130969251, 2130969254 is at slots 0 and 1 here but at 36 and 37 in IDS_FIFTH.
	 * Applying ID_TWENTIETH_0 to IDS_FIFTH would therefore read 16842804 instead.
	 */
	public static final int[] IDS_TWENTIETH = new int[] {2130969251, 2130969254};
	/**
	 * Two values; 16844159 is at slot 0 here and at slot 1 in IDS_TWENTY_SECOND, where 16842804
	 * comes before it.
	 */
	public static final int[] IDS_TWENTY_FIRST = new int[] {16844159, 2130969088};
	/**
	 * Same tail as IDS_TWENTY_FIRST but shifted by one: ID_TWENTY_SECOND_2 and ID_TWENTY_FIRST_1
	 * both read 2130969088.
	 */
	public static final int[] IDS_TWENTY_SECOND = new int[] {16842804, 16844159, 2130969088};
	/**
	 * A one-element array, so 0 is its only valid index.
	 */
	public static final int[] IDS_TWENTY_THIRD = new int[] {2130968666};
	/**
	 * Ten values with one gap in the run (2130968808 is absent), so the ID_TWENTY_FOURTH_
	 * constants 0 to 9 each stay one to one with a slot.
	 */
	public static final int[] IDS_TWENTY_FOURTH = new int[] {2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968809, 2130968810, 2130968811,
			2130968812, 2130968813};
	/**
	 * Four values; the pair at slots 2 and 3 sits at slots 19 and 20 of IDS_FIFTEENTH.
	 */
	public static final int[] IDS_TWENTY_FIFTH = new int[] {2130969251, 2130969254, 2130969297, 2130969298};
	/**
	 * Eight values, covered in full by ID_TWENTY_SIXTH_0 to ID_TWENTY_SIXTH_7.
	 */
	public static final int[] IDS_TWENTY_SIXTH = new int[] {16843039, 2130968608, 2130968625, 2130968646, 2130968649, 2130968650, 2130968871, 2130969128};
	/**
	 * 16 values; ID_TWENTY_SEVENTH_14 reads 2130969344 and the last slot, 15, holds 2130969372.
	 */
	public static final int[] IDS_TWENTY_SEVENTH = new int[] {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
			16843108, 16843692, 16844165, 2130968936, 2130968944, 2130969344, 2130969372};
	/**
	 * A one-element array indexed by ID_TWENTY_EIGHTH_0.
	 */
	public static final int[] IDS_TWENTY_EIGHTH = new int[] {2130969370};
	/**
	 * The largest table, with 62 values; the ID_TWENTY_NINTH_ constants reach up to 61 (0x3d).
	 */
	public static final int[] IDS_TWENTY_NINTH = new int[] {16842766, 16842906, 16843088, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680,
			2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968814, 2130968815, 2130968816, 2130968817, 2130968818, 2130968819,
			2130968874, 2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130968883, 2130968884, 2130968885, 2130968886, 2130968887, 2130968888,
			2130968889, 2130968955, 2130968956, 2130968957, 2130968958, 2130968964, 2130968965, 2130968966, 2130968967, 2130969184, 2130969185, 2130969186,
			2130969187, 2130969188, 2130969197, 2130969198, 2130969199, 2130969208, 2130969209, 2130969210, 2130969251, 2130969254, 2130969283, 2130969284,
			2130969285, 2130969286, 2130969287, 2130969305, 2130969306, 2130969307};
	/**
	 * Three values; slot 0 repeats IDS_FIFTH[0], and ID_THIRTIETH_2 reads 2130968881.
	 */
	public static final int[] IDS_THIRTIETH = new int[] {16842804, 2130968880, 2130968881};
}
