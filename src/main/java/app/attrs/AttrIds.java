/*
 * Holds only data: int arrays named styleableN that list ids, and int constants named
 * styleableNAttrK whose value K is a zero-based index into array styleableN. A caller pairs the
 * two, so styleableN[styleableNAttrK] picks one id. Each pair stays right only while an array's
 * element order agrees with the constants that point into it. Every field is set by a literal or
 * an array initializer, and none reads another, so the order of the declarations has no effect on
 * any value. Constants for one array are scattered among those of other arrays, so they have to be
 * found by name.
 */
package app.attrs;

/**
 * Styleable attribute id arrays, and for each of them the position of an attribute within the array.
 */
public final class AttrIds {
    /**
     * Each position constant in this class has a value equal to the number after Attr in its name,
     * and that value names a position in the array with the same styleable number; here
     * styleable26[17] is 2130968814. As a static final int set from a literal, this is a
     * compile-time constant. Classes that read it copy 17 into their own bytecode and keep that
     * value until they are recompiled, even if it is changed here.
     */
    public static final int styleable26Attr17 = 17;
    /**
     * styleable68Attr2 selects 16843192 from styleable68. If a value were inserted anywhere before
     * position 2, this constant would name a different id. Every constant of the same array at or
     * after the insertion point would need the same shift by one.
     */
    public static final int styleable68Attr2 = 2;
    /**
     * styleable76 and styleable77 differ only at position 0 (16843958 against 16842804) and hold
     * the same ids at positions 1 and 2. So styleable76Attr1 and styleable77Attr1 both yield
     * 16844159, and the Attr2 constants of both yield 2130969302.
     */
    public static final int styleable76Attr0 = 0;
    public static final int styleable91Attr17 = 17;
    /**
     * At 21 this is the last valid index of styleable106, whose initializer holds 22 values;
     * styleable106[21] is 2130969749. A constant equal to or above an array's length makes the
     * lookup throw ArrayIndexOutOfBoundsException at run time, and the compiler does not check
     * this.
     */
    public static final int styleable106Attr21 = 21;
    /**
     * Positions 0 to 5 of styleable118 hold 16842901, 16842902, 16842903, 16842904, 16842906 and
     * 16842907, so this constant selects 16842907. The values skip 16842905, so a position cannot
     * be worked out from an id by subtracting the first value.
     */
    public static final int styleable118Attr5 = 5;
    /**
     * In styleable120 the first row of the initializer holds nine values and each later row eight,
     * so rows begin at positions 0, 9, 17, 25, 33, 41, 49 and 57. Position 41 is therefore the
     * first value of the sixth row, 2130969145. Only the count of preceding values decides a
     * position, never the line wrapping.
     */
    public static final int styleable120Attr41 = 41;
    public static final int styleable26Attr18 = 18;
    public static final int styleable68Attr3 = 3;
    public static final int styleable76Attr1 = 1;
    public static final int styleable91Attr18 = 18;
    public static final int styleable118Attr6 = 6;
    public static final int styleable120Attr42 = 42;
    public static final int styleable26Attr19 = 19;
    /**
     * styleable44 holds 2130968661 and 2130968662, and styleable46 holds only 2130968661, so
     * styleable44[styleable44Attr0] and styleable46[styleable46Attr0] return the same id. Each
     * array literal still builds its own array object, so the two fields never refer to the same
     * array.
     */
    public static final int styleable44Attr0 = 0;
    public static final int styleable68Attr4 = 4;
    public static final int styleable76Attr2 = 2;
    public static final int styleable91Attr19 = 19;
    public static final int styleable118Attr7 = 7;
    public static final int styleable120Attr43 = 43;
    /**
     * styleable19 has seven values, and there is one constant for each of positions 0 to 6, so
     * every element of it can be read by name; position 0 yields 2130968644.
     */
    public static final int styleable19Attr0 = 0;
    public static final int styleable26Attr20 = 20;
    public static final int styleable44Attr1 = 1;
    public static final int styleable68Attr5 = 5;
    public static final int styleable91Attr20 = 20;
    public static final int styleable108Attr0 = 0;
    public static final int styleable118Attr8 = 8;
    public static final int styleable120Attr44 = 44;
    public static final int styleable19Attr1 = 1;
    public static final int styleable26Attr21 = 21;
    public static final int styleable68Attr6 = 6;
    /**
     * styleable77[0] is 16842804, which is also the first value of styleable16, styleable17,
     * styleable26, styleable121 and styleable123. A shared first value does not make those arrays
     * interchangeable, because their later positions hold different ids.
     */
    public static final int styleable77Attr0 = 0;
    public static final int styleable108Attr1 = 1;
    public static final int styleable118Attr9 = 9;
    public static final int styleable120Attr45 = 45;
    public static final int styleable19Attr2 = 2;
    public static final int styleable26Attr22 = 22;
    /**
     * Constants for styleable45 exist for positions 0 to 7, 28 to 32, 35 and 36. Positions 8 to
     * 27, 33 and 34 have no named constant here. Position 0 holds 16842766.
     */
    public static final int styleable45Attr0 = 0;
    public static final int styleable68Attr7 = 7;
    public static final int styleable77Attr1 = 1;
    public static final int styleable108Attr2 = 2;
    public static final int styleable118Attr10 = 10;
    public static final int styleable120Attr46 = 46;
    public static final int styleable19Attr3 = 3;
    public static final int styleable26Attr23 = 23;
    public static final int styleable45Attr1 = 1;
    public static final int styleable68Attr8 = 8;
    public static final int styleable77Attr2 = 2;
    public static final int styleable108Attr3 = 3;
    /**
     * For styleable118 the constants cover positions 0 to 10, 12 and 14. Position 12 holds
     * 2130969113, the first of the larger ids, after twelve smaller ones at positions 0 to 11.
     */
    public static final int styleable118Attr12 = 12;
    public static final int styleable120Attr47 = 47;
    public static final int styleable19Attr4 = 4;
    public static final int styleable26Attr24 = 24;
    public static final int styleable45Attr2 = 2;
    public static final int styleable68Attr9 = 9;
    public static final int styleable108Attr4 = 4;
    /**
     * Position 14 of styleable118 is 2130969657. The array's sixteen values put its last valid
     * index at 15, which has no constant here.
     */
    public static final int styleable118Attr14 = 14;
    public static final int styleable120Attr48 = 48;
    public static final int styleable19Attr5 = 5;
    public static final int styleable26Attr25 = 25;
    public static final int styleable45Attr3 = 3;
    public static final int styleable68Attr10 = 10;
    public static final int styleable108Attr5 = 5;
    public static final int styleable120Attr49 = 49;
    public static final int styleable19Attr6 = 6;
    public static final int styleable26Attr26 = 26;
    public static final int styleable45Attr4 = 4;
    public static final int styleable68Attr11 = 11;
    /**
     * styleable79 holds three values, and this constant together with the other two for the same
     * array covers positions 0 to 2; position 0 is 2130969450.
     */
    public static final int styleable79Attr0 = 0;
    public static final int styleable108Attr6 = 6;
    /**
     * styleable119 holds a single value, 2130969689, so 0 is its only valid index.
     */
    public static final int styleable119Attr0 = 0;
    public static final int styleable120Attr50 = 50;
    public static final int styleable26Attr27 = 27;
    public static final int styleable45Attr5 = 5;
    public static final int styleable68Attr12 = 12;
    public static final int styleable79Attr1 = 1;
    /**
     * styleable97 holds only 2130969348, which is also position 1 of styleable30. So
     * styleable97[styleable97Attr0] and styleable30[styleable30Attr1] give the same id through
     * different arrays and different indices. A position constant is meaningful only with its own
     * array.
     */
    public static final int styleable97Attr0 = 0;
    public static final int styleable108Attr7 = 7;
    public static final int styleable120Attr51 = 51;
    public static final int styleable26Attr28 = 28;
    public static final int styleable45Attr6 = 6;
    public static final int styleable68Attr13 = 13;
    public static final int styleable79Attr2 = 2;
    /**
     * Position 0 of styleable120 is 16842766. The same value is at position 0 of styleable45,
     * styleable80 and styleable106, and at position 1 of styleable81.
     */
    public static final int styleable120Attr0 = 0;
    public static final int styleable120Attr52 = 52;
    public static final int styleable26Attr29 = 29;
    public static final int styleable45Attr7 = 7;
    public static final int styleable68Attr14 = 14;
    public static final int styleable120Attr1 = 1;
    public static final int styleable120Attr53 = 53;
    /**
     * styleable22 has one value, 2130969188, so this constant is its only valid position.
     */
    public static final int styleable22Attr0 = 0;
    public static final int styleable26Attr30 = 30;
    /**
     * Position 28 of styleable45 is 2130969141. The first row holds eight values (positions 0 to
     * 7) and each later full row adds eight, so the fourth row starts at 24 and its fifth value
     * sits at 28.
     */
    public static final int styleable45Attr28 = 28;
    public static final int styleable68Attr15 = 15;
    public static final int styleable120Attr2 = 2;
    public static final int styleable120Attr54 = 54;
    public static final int styleable26Attr31 = 31;
    public static final int styleable45Attr29 = 29;
    public static final int styleable68Attr16 = 16;
    public static final int styleable120Attr3 = 3;
    /**
     * After styleable120Attr54 the next constant for styleable120 is 57, so positions 55 and 56,
     * which hold 2130969554 and 2130969557, have no constant here. Position 57 starts the last row
     * and holds 2130969594.
     */
    public static final int styleable120Attr57 = 57;
    public static final int styleable23Attr0 = 0;
    public static final int styleable26Attr32 = 32;
    public static final int styleable45Attr30 = 30;
    /**
     * styleable68 has 21 values, and its constants cover 0 to 16 plus 19 and 20. That leaves
     * positions 17 and 18 (again 2130969554 and 2130969557) without a constant. Position 19 holds
     * 2130969608.
     */
    public static final int styleable68Attr19 = 19;
    /**
     * styleable101 holds only 2130969180, so index 0 is its single valid position.
     */
    public static final int styleable101Attr0 = 0;
    public static final int styleable120Attr4 = 4;
    public static final int styleable120Attr58 = 58;
    public static final int styleable23Attr1 = 1;
    public static final int styleable26Attr33 = 33;
    public static final int styleable45Attr31 = 31;
    public static final int styleable68Attr20 = 20;
    public static final int styleable120Attr5 = 5;
    public static final int styleable120Attr59 = 59;
    public static final int styleable23Attr2 = 2;
    public static final int styleable26Attr34 = 34;
    public static final int styleable45Attr32 = 32;
    /**
     * styleable102 holds only 2130968668, so index 0 is its only valid position.
     */
    public static final int styleable102Attr0 = 0;
    public static final int styleable120Attr6 = 6;
    public static final int styleable120Attr60 = 60;
    public static final int styleable23Attr3 = 3;
    public static final int styleable26Attr35 = 35;
    public static final int styleable45Attr35 = 35;
    /**
     * styleable69 is {2130968798, 2130969551, 2130969572}. The last two also occur in styleable27,
     * at positions 4 and 6, so styleable69Attr1 and styleable27Attr4 both reach 2130969551.
     */
    public static final int styleable69Attr0 = 0;
    public static final int styleable120Attr7 = 7;
    public static final int styleable120Attr61 = 61;
    public static final int styleable23Attr4 = 4;
    public static final int styleable26Attr36 = 36;
    public static final int styleable45Attr36 = 36;
    public static final int styleable69Attr1 = 1;
    public static final int styleable120Attr8 = 8;
    public static final int styleable120Attr62 = 62;
    public static final int styleable23Attr5 = 5;
    public static final int styleable26Attr37 = 37;
    public static final int styleable69Attr2 = 2;
    /**
     * styleable104 has ten values, and its constants cover every position from 0 to 9. Position 0
     * holds 2130968906, and the values then rise by one, except for a step from 2130968910 to
     * 2130968912 at position 5.
     */
    public static final int styleable104Attr0 = 0;
    /**
     * styleable117 has 26 values, with one constant for each position from 0 to 25. The values
     * rise by one from 2130969625 until position 23, where 2130969649 follows 2130969647. From
     * there on, value minus 2130969625 is one more than the position, so deriving a position from
     * an id by subtraction gives the wrong index past that point.
     */
    public static final int styleable117Attr0 = 0;
    public static final int styleable120Attr9 = 9;
    public static final int styleable120Attr63 = 63;
    public static final int styleable23Attr6 = 6;
    public static final int styleable26Attr39 = 39;
    public static final int styleable46Attr0 = 0;
    public static final int styleable104Attr1 = 1;
    public static final int styleable117Attr1 = 1;
    public static final int styleable120Attr10 = 10;
    public static final int styleable120Attr64 = 64;
    public static final int styleable23Attr7 = 7;
    public static final int styleable26Attr40 = 40;
    /**
     * styleable70 has ten values, with constants for positions 1 to 4 and 6 to 9 but not for 0
     * (16843277) or 5 (2130969456). Position 1 holds 2130968970.
     */
    public static final int styleable70Attr1 = 1;
    /**
     * styleable89 has eleven values and a constant for every position from 0 to 10. Several of its
     * ids also occur in styleable91 at other positions: 2130969185 is styleable89[2] but
     * styleable91[5], so a position constant of one array cannot be reused with the other.
     */
    public static final int styleable89Attr0 = 0;
    public static final int styleable104Attr2 = 2;
    public static final int styleable117Attr2 = 2;
    public static final int styleable120Attr11 = 11;
    public static final int styleable23Attr8 = 8;
    public static final int styleable26Attr41 = 41;
    /**
     * styleable47 is {2130969202, 2130969303}, and its Attr0 and Attr1 constants cover both
     * positions.
     */
    public static final int styleable47Attr0 = 0;
    public static final int styleable70Attr2 = 2;
    public static final int styleable89Attr1 = 1;
    public static final int styleable104Attr3 = 3;
    public static final int styleable117Attr3 = 3;
    public static final int styleable120Attr12 = 12;
    /**
     * styleable121 holds 16842804, 2130969034 and 2130969035, and its three constants cover every
     * position.
     */
    public static final int styleable121Attr0 = 0;
    public static final int styleable23Attr9 = 9;
    public static final int styleable47Attr1 = 1;
    public static final int styleable70Attr3 = 3;
    public static final int styleable89Attr2 = 2;
    public static final int styleable104Attr4 = 4;
    public static final int styleable117Attr4 = 4;
    public static final int styleable120Attr13 = 13;
    public static final int styleable121Attr1 = 1;
    public static final int styleable23Attr10 = 10;
    /**
     * styleable27 has seven values, each with a constant; position 0 holds 2130968799.
     */
    public static final int styleable27Attr0 = 0;
    public static final int styleable70Attr4 = 4;
    public static final int styleable89Attr3 = 3;
    public static final int styleable104Attr5 = 5;
    public static final int styleable117Attr5 = 5;
    public static final int styleable120Attr14 = 14;
    public static final int styleable121Attr2 = 2;
    public static final int styleable23Attr11 = 11;
    public static final int styleable27Attr1 = 1;
    public static final int styleable70Attr6 = 6;
    public static final int styleable89Attr4 = 4;
    public static final int styleable104Attr6 = 6;
    public static final int styleable117Attr6 = 6;
    public static final int styleable120Attr15 = 15;
    public static final int styleable23Attr12 = 12;
    public static final int styleable27Attr2 = 2;
    public static final int styleable70Attr7 = 7;
    public static final int styleable89Attr5 = 5;
    public static final int styleable104Attr7 = 7;
    public static final int styleable117Attr7 = 7;
    public static final int styleable120Attr16 = 16;
    public static final int styleable23Attr13 = 13;
    public static final int styleable27Attr3 = 3;
    /**
     * styleable50 holds three values, 16843017, 16843264 and 2130969125, and constants exist for
     * all three positions.
     */
    public static final int styleable50Attr0 = 0;
    public static final int styleable70Attr8 = 8;
    public static final int styleable89Attr6 = 6;
    public static final int styleable104Attr8 = 8;
    public static final int styleable117Attr8 = 8;
    public static final int styleable120Attr17 = 17;
    /**
     * styleable123 has seven values and a constant for every position. Its position 6, 2130968652,
     * is also position 6 of styleable68, position 0 of styleable21 and position 4 of styleable108,
     * so the index for one id differs from array to array.
     */
    public static final int styleable123Attr0 = 0;
    public static final int styleable23Attr14 = 14;
    public static final int styleable27Attr4 = 4;
    public static final int styleable50Attr1 = 1;
    public static final int styleable70Attr9 = 9;
    public static final int styleable89Attr7 = 7;
    public static final int styleable104Attr9 = 9;
    public static final int styleable117Attr9 = 9;
    public static final int styleable120Attr18 = 18;
    public static final int styleable123Attr1 = 1;
    public static final int styleable23Attr15 = 15;
    public static final int styleable27Attr5 = 5;
    public static final int styleable50Attr2 = 2;
    public static final int styleable89Attr8 = 8;
    public static final int styleable117Attr10 = 10;
    public static final int styleable120Attr19 = 19;
    public static final int styleable123Attr2 = 2;
    public static final int styleable23Attr16 = 16;
    public static final int styleable27Attr6 = 6;
    /**
     * The first four values of styleable71 (16843191 to 16843194) equal positions 1 to 4 of
     * styleable68. So styleable71Attr0 and styleable68Attr1 both reach 16843191, though the two
     * constants differ by one.
     */
    public static final int styleable71Attr0 = 0;
    public static final int styleable89Attr9 = 9;
    public static final int styleable117Attr11 = 11;
    public static final int styleable120Attr20 = 20;
    public static final int styleable123Attr3 = 3;
    public static final int styleable71Attr1 = 1;
    public static final int styleable89Attr10 = 10;
    /**
     * styleable106 has constants for position 0 and for positions 2 to 21, but none for position
     * 1, which holds 16842788. Position 0 holds 16842766.
     */
    public static final int styleable106Attr0 = 0;
    public static final int styleable117Attr12 = 12;
    public static final int styleable120Attr21 = 21;
    public static final int styleable123Attr4 = 4;
    public static final int styleable71Attr2 = 2;
    public static final int styleable106Attr2 = 2;
    public static final int styleable117Attr13 = 13;
    public static final int styleable120Attr22 = 22;
    public static final int styleable123Attr5 = 5;
    /**
     * styleable29 holds 2130968837 and 2130968840, and both positions have constants.
     */
    public static final int styleable29Attr0 = 0;
    public static final int styleable71Attr3 = 3;
    public static final int styleable106Attr3 = 3;
    public static final int styleable117Attr14 = 14;
    public static final int styleable120Attr23 = 23;
    public static final int styleable123Attr6 = 6;
    /**
     * styleable26 has 42 values and constants for positions 0 to 37 and 39 to 41; position 38,
     * which holds 2130969557, has none. Position 0 holds 16842804.
     */
    public static final int styleable26Attr0 = 0;
    public static final int styleable29Attr1 = 1;
    public static final int styleable71Attr4 = 4;
    /**
     * styleable91 has 23 values, and its constants run from 0 to 20 without a gap. That leaves the
     * last two positions, 21 and 22 (2130969554 and 2130969557), without a constant. Position 0
     * holds 16842964.
     */
    public static final int styleable91Attr0 = 0;
    public static final int styleable106Attr4 = 4;
    public static final int styleable117Attr15 = 15;
    public static final int styleable120Attr24 = 24;
    public static final int styleable26Attr1 = 1;
    public static final int styleable71Attr5 = 5;
    public static final int styleable91Attr1 = 1;
    public static final int styleable106Attr5 = 5;
    public static final int styleable117Attr16 = 16;
    public static final int styleable120Attr25 = 25;
    /**
     * styleable11 has eight values and one constant for each. Position 0 holds 16842964, the same
     * value that opens styleable68, styleable91 and styleable128.
     */
    public static final int styleable11Attr0 = 0;
    public static final int styleable26Attr2 = 2;
    public static final int styleable30Attr0 = 0;
    public static final int styleable71Attr6 = 6;
    public static final int styleable91Attr2 = 2;
    public static final int styleable106Attr6 = 6;
    public static final int styleable117Attr17 = 17;
    public static final int styleable120Attr26 = 26;
    public static final int styleable11Attr1 = 1;
    public static final int styleable26Attr3 = 3;
    public static final int styleable30Attr1 = 1;
    public static final int styleable71Attr7 = 7;
    public static final int styleable91Attr3 = 3;
    public static final int styleable106Attr7 = 7;
    public static final int styleable117Attr18 = 18;
    public static final int styleable120Attr27 = 27;
    public static final int styleable11Attr2 = 2;
    public static final int styleable26Attr4 = 4;
    public static final int styleable30Attr2 = 2;
    public static final int styleable71Attr8 = 8;
    public static final int styleable91Attr4 = 4;
    public static final int styleable106Attr8 = 8;
    public static final int styleable117Attr19 = 19;
    public static final int styleable120Attr28 = 28;
    public static final int styleable11Attr3 = 3;
    public static final int styleable26Attr5 = 5;
    public static final int styleable71Attr9 = 9;
    public static final int styleable91Attr5 = 5;
    public static final int styleable106Attr9 = 9;
    public static final int styleable117Attr20 = 20;
    public static final int styleable120Attr29 = 29;
    public static final int styleable11Attr4 = 4;
    public static final int styleable26Attr6 = 6;
    public static final int styleable91Attr6 = 6;
    public static final int styleable106Attr10 = 10;
    public static final int styleable117Attr21 = 21;
    public static final int styleable120Attr30 = 30;
    public static final int styleable11Attr5 = 5;
    public static final int styleable26Attr7 = 7;
    public static final int styleable91Attr7 = 7;
    public static final int styleable106Attr11 = 11;
    public static final int styleable117Attr22 = 22;
    public static final int styleable120Attr31 = 31;
    public static final int styleable11Attr6 = 6;
    public static final int styleable26Attr8 = 8;
    /**
     * styleable73 and styleable74 both hold {2130968706, 2130969774}, so both Attr0 constants
     * reach 2130968706 and both Attr1 constants reach 2130969774, which is also the only value of
     * styleable115. They are still separate arrays, so changing an element of one leaves the other
     * as it was.
     */
    public static final int styleable73Attr0 = 0;
    public static final int styleable91Attr8 = 8;
    public static final int styleable106Attr12 = 12;
    public static final int styleable117Attr23 = 23;
    public static final int styleable120Attr32 = 32;
    public static final int styleable11Attr7 = 7;
    public static final int styleable26Attr9 = 9;
    public static final int styleable73Attr1 = 1;
    public static final int styleable91Attr9 = 9;
    public static final int styleable106Attr13 = 13;
    public static final int styleable117Attr24 = 24;
    public static final int styleable120Attr33 = 33;
    public static final int styleable26Attr10 = 10;
    public static final int styleable91Attr10 = 10;
    public static final int styleable106Attr14 = 14;
    public static final int styleable117Attr25 = 25;
    public static final int styleable120Attr34 = 34;
    public static final int styleable26Attr11 = 11;
    public static final int styleable74Attr0 = 0;
    public static final int styleable91Attr11 = 11;
    public static final int styleable106Attr15 = 15;
    public static final int styleable120Attr35 = 35;
    /**
     * styleable13 holds 2130969296 and 2130969297, and its two constants cover both positions.
     */
    public static final int styleable13Attr0 = 0;
    public static final int styleable26Attr12 = 12;
    public static final int styleable74Attr1 = 1;
    public static final int styleable91Attr12 = 12;
    public static final int styleable106Attr16 = 16;
    public static final int styleable118Attr0 = 0;
    public static final int styleable120Attr36 = 36;
    public static final int styleable13Attr1 = 1;
    public static final int styleable26Attr13 = 13;
    /**
     * styleable67 holds only 16843296, which is also position 2 of styleable103.
     */
    public static final int styleable67Attr0 = 0;
    public static final int styleable91Attr13 = 13;
    public static final int styleable106Attr17 = 17;
    public static final int styleable118Attr1 = 1;
    public static final int styleable120Attr37 = 37;
    public static final int styleable26Attr14 = 14;
    /**
     * styleable75 is {2130969554, 2130969557}, so this constant reaches 2130969554.
     * styleable26Attr37 reaches the same id at position 37 of styleable26.
     */
    public static final int styleable75Attr0 = 0;
    public static final int styleable91Attr14 = 14;
    public static final int styleable106Attr18 = 18;
    public static final int styleable118Attr2 = 2;
    public static final int styleable120Attr38 = 38;
    public static final int styleable26Attr15 = 15;
    /**
     * Position 0 of styleable68 is 16842964, and the constants for positions 1 to 4 reach the run
     * 16843191 to 16843194 that styleable71 starts with.
     */
    public static final int styleable68Attr0 = 0;
    public static final int styleable75Attr1 = 1;
    public static final int styleable91Attr15 = 15;
    public static final int styleable106Attr19 = 19;
    public static final int styleable118Attr3 = 3;
    public static final int styleable120Attr39 = 39;
    public static final int styleable26Attr16 = 16;
    public static final int styleable68Attr1 = 1;
    public static final int styleable91Attr16 = 16;
    public static final int styleable106Attr20 = 20;
    public static final int styleable118Attr4 = 4;
    public static final int styleable120Attr40 = 40;
    /**
     * Each array field is final, which fixes only the reference: its elements can still be
     * assigned, and any such write is seen by every reader of that array. styleable1 has 29 values
     * and no position constant in this class. Five of its values, 2130968643, 2130968650,
     * 2130969135, 2130969616 and 2130969733, also make up most of styleable5, at positions 0, 1,
     * 13, 26 and 28 here but 0, 1, 3, 4 and 5 there.
     */
    public static final int[] styleable1 = {2130968643, 2130968650, 2130968651, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893,
            2130968894, 2130968964, 2130968986, 2130968987, 2130969023, 2130969135, 2130969142, 2130969149,
            2130969150, 2130969153, 2130969173, 2130969193, 2130969321, 2130969451, 2130969504, 2130969511,
            2130969512, 2130969612, 2130969616, 2130969721, 2130969733};
    /**
     * styleable2 holds only 16842931, which is also the first value of styleable40 and
     * styleable62.
     */
    public static final int[] styleable2 = {16842931};
    public static final int[] styleable3 = {16843071};
    /**
     * styleable4 has length zero, so any index into it throws ArrayIndexOutOfBoundsException and a
     * loop over it runs no iterations.
     */
    public static final int[] styleable4 = new int[0];
    public static final int[] styleable5 = {2130968643, 2130968650, 2130968848, 2130969135, 2130969616, 2130969733};
    public static final int[] styleable6 = {2130969046, 2130969179};
    public static final int[] styleable7 = {16842994, 2130968701, 2130968702, 2130969309, 2130969310, 2130969446, 2130969568, 2130969570};
    /**
     * styleable8 and styleable111 list the same six values in the same order, but each initializer
     * creates its own array. The two fields are therefore never ==, while java.util.Arrays.equals
     * on them returns true as long as neither is changed.
     */
    public static final int[] styleable8 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] styleable9 = {16842960, 16843161};
    /**
     * 16843161 is position 1 of styleable9, position 0 of styleable10 and the only value of
     * styleable112.
     */
    public static final int[] styleable10 = {16843161, 16843849, 16843850, 16843851};
    public static final int[] styleable11 = {16842964, 16843919, 16844096, 2130969023, 2130969047, 2130969299, 2130969300, 2130969606};
    public static final int[] styleable12 = {2130969600, 2130969601, 2130969603, 2130969604};
    public static final int[] styleable13 = {2130969296, 2130969297};
    public static final int[] styleable14 = {16843033, 2130969590, 2130969719, 2130969720};
    public static final int[] styleable15 = {16843074, 2130969715, 2130969716, 2130969717};
    public static final int[] styleable16 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] styleable17 = {16842804, 2130968637, 2130968638, 2130968639, 2130968640, 2130968641, 2130969003, 2130969004,
            2130969005, 2130969006, 2130969008, 2130969009, 2130969010, 2130969011, 2130969026, 2130969091,
            2130969113, 2130969122, 2130969218, 2130969302, 2130969657, 2130969691};
    /**
     * styleable18 has no position constant in this class. Its values are not consecutive: after
     * 2130968591 comes 2130968593, so no position can be derived from an id by subtraction.
     */
    public static final int[] styleable18 = {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
            2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
            2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
            2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
            2130968610, 2130968611, 2130968615, 2130968616, 2130968617, 2130968618, 2130968619, 2130968636,
            2130968676, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968704, 2130968705,
            2130968797, 2130968806, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968861,
            2130968862, 2130968869, 2130968870, 2130968878, 2130968904, 2130968983, 2130968984, 2130968985,
            2130968988, 2130968990, 2130969014, 2130969015, 2130969017, 2130969018, 2130969019, 2130969149,
            2130969166, 2130969305, 2130969306, 2130969307, 2130969308, 2130969311, 2130969312, 2130969313,
            2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969477, 2130969478,
            2130969479, 2130969503, 2130969505, 2130969519, 2130969521, 2130969522, 2130969523, 2130969547,
            2130969548, 2130969549, 2130969550, 2130969580, 2130969583, 2130969623, 2130969668, 2130969670,
            2130969671, 2130969672, 2130969674, 2130969675, 2130969676, 2130969677, 2130969685, 2130969686,
            2130969735, 2130969736, 2130969737, 2130969738, 2130969778, 2130969792, 2130969793, 2130969794,
            2130969795, 2130969796, 2130969797, 2130969798, 2130969799, 2130969800, 2130969801};
    public static final int[] styleable19 = {2130968644, 2130968654, 2130968656, 2130969151, 2130969356, 2130969458, 2130969777};
    public static final int[] styleable20 = {16843065, 2130969140, 2130969174, 2130969407, 2130969560, 2130969562, 2130969745, 2130969748,
            2130969750};
    public static final int[] styleable21 = {2130968652, 2130969023, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969143,
            2130969470, 2130969472, 2130969473};
    public static final int[] styleable22 = {2130969188};
    public static final int[] styleable23 = {16843039, 16843840, 2130968652, 2130968663, 2130968664, 2130968665, 2130968666, 2130968667,
            2130968669, 2130968670, 2130968671, 2130969128, 2130969470, 2130969472, 2130969473, 2130969476,
            2130969554, 2130969557};
    public static final int[] styleable24 = {2130968620};
    public static final int[] styleable25 = {16843071, 16843072, 2130968774, 2130968775, 2130968776, 2130968778, 2130968779, 2130968780,
            2130968895, 2130968896, 2130968898, 2130968899, 2130968901};
    /**
     * The first row of styleable26 holds nine values and the later rows eight, so rows begin at
     * positions 0, 9, 17, 25, 33 and 41. Position 17 (styleable26Attr17) is the first value of the
     * third row. Position 41, the only value of the last row, is 2130969696.
     */
    public static final int[] styleable26 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968800, 2130968801,
            2130968804, 2130968805, 2130968807, 2130968808, 2130968809, 2130968811, 2130968812, 2130968813,
            2130968814, 2130968815, 2130968816, 2130968817, 2130968822, 2130968823, 2130968824, 2130968826,
            2130968841, 2130968842, 2130968843, 2130968844, 2130968845, 2130968846, 2130968847, 2130969036,
            2130969141, 2130969154, 2130969158, 2130969534, 2130969554, 2130969557, 2130969565, 2130969687,
            2130969696};
    public static final int[] styleable27 = {2130968799, 2130968818, 2130968819, 2130968820, 2130969551, 2130969571, 2130969572};
    public static final int[] styleable28 = {2130969175, 2130969177, 2130969178};
    public static final int[] styleable29 = {2130968837, 2130968840};
    public static final int[] styleable30 = {2130968838, 2130969348, 2130969552};
    public static final int[] styleable31 = {2130968852, 2130968853, 2130968902, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053,
            2130969054, 2130969055, 2130969058, 2130969124, 2130969359, 2130969542, 2130969544, 2130969607,
            2130969721, 2130969723, 2130969724, 2130969734};
    public static final int[] styleable32 = {2130969231, 2130969232};
    public static final int[] styleable33 = {16843173, 16843551, 16844359, 2130968621, 2130969212};
    public static final int[] styleable34 = {16843015, 2130968699, 2130968706, 2130968707};
    /**
     * styleable35 and styleable38 open with the same thirteen values, through 16843072, and
     * diverge at position 13, where styleable35 has 16843551 and styleable38 has 16843189.
     * Position 1 of both, 16842960, is the first value of styleable9, styleable110, styleable125
     * and styleable130.
     */
    public static final int[] styleable35 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968625, 2130968626,
            2130968658, 2130968659, 2130968660, 2130968792, 2130968884, 2130968885, 2130969002, 2130969093,
            2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101,
            2130969102, 2130969103, 2130969104, 2130969105, 2130969107, 2130969108, 2130969109, 2130969110,
            2130969111, 2130969131, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238,
            2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246,
            2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254,
            2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262,
            2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270,
            2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278,
            2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290,
            2130969291, 2130969294, 2130969298, 2130969440, 2130969441, 2130969485, 2130969492, 2130969497,
            2130969513, 2130969514, 2130969515, 2130969753, 2130969755, 2130969757, 2130969783};
    public static final int[] styleable36 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968658, 2130968659, 2130968660,
            2130968792, 2130968830, 2130968831, 2130968832, 2130968833, 2130968834, 2130968881, 2130968884,
            2130968885, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099,
            2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969107, 2130969108,
            2130969109, 2130969110, 2130969111, 2130969131, 2130969225, 2130969233, 2130969234, 2130969235,
            2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243,
            2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251,
            2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259,
            2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267,
            2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275,
            2130969276, 2130969277, 2130969278, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287,
            2130969288, 2130969289, 2130969290, 2130969291, 2130969294, 2130969295, 2130969298};
    public static final int[] styleable37 = {2130968887, 2130969496};
    public static final int[] styleable38 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968625, 2130968626, 2130968658, 2130968659, 2130968660, 2130968792, 2130968880, 2130968884,
            2130968885, 2130968980, 2130969002, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097,
            2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105,
            2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969131, 2130969233, 2130969234,
            2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242,
            2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250,
            2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259,
            2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267,
            2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969275, 2130969276,
            2130969277, 2130969278, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288,
            2130969289, 2130969290, 2130969291, 2130969294, 2130969298, 2130969440, 2130969441, 2130969485,
            2130969492, 2130969497, 2130969515, 2130969755, 2130969757};
    public static final int[] styleable39 = {2130969211, 2130969605};
    public static final int[] styleable40 = {16842931, 2130969228, 2130969229, 2130969230, 2130969279, 2130969292, 2130969293};
    public static final int[] styleable41 = {2130968634, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968965,
            2130968966, 2130968967, 2130969404};
    public static final int[] styleable42 = {2130968632, 2130968633, 2130968657, 2130968855, 2130969007, 2130969127, 2130969579, 2130969703};
    public static final int[] styleable43 = {2130968851, 2130969023, 2130969056, 2130969141, 2130969565, 2130969569};
    public static final int[] styleable44 = {2130968661, 2130968662};
    /**
     * styleable45 holds 37 values, so 36 (styleable45Attr36, value 2130969773) is its last valid
     * position.
     */
    public static final int[] styleable45 = {16842766, 2130968652, 2130968653, 2130968675, 2130969023, 2130969036, 2130969064, 2130969065,
            2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073,
            2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081,
            2130969082, 2130969083, 2130969084, 2130969085, 2130969141, 2130969152, 2130969358, 2130969510,
            2130969534, 2130969554, 2130969557, 2130969565, 2130969773};
    public static final int[] styleable46 = {2130968661};
    public static final int[] styleable47 = {2130969202, 2130969303};
    public static final int[] styleable48 = {2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120};
    public static final int[] styleable49 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969112, 2130969121, 2130969122, 2130969123,
            2130969762};
    public static final int[] styleable50 = {16843017, 16843264, 2130969125};
    public static final int[] styleable51 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051};
    public static final int[] styleable52 = {16843173, 16844052};
    public static final int[] styleable53 = {2130968623, 2130968672, 2130968692, 2130968903, 2130968955, 2130969167, 2130969168, 2130969169,
            2130969170, 2130969468, 2130969536, 2130969537, 2130969538, 2130969785};
    public static final int[] styleable54 = {2130969470, 2130969472, 2130969473, 2130969476};
    public static final int[] styleable55 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968957, 2130969126, 2130969440, 2130969442, 2130969753, 2130969755,
            2130969757};
    public static final int[] styleable56 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968957, 2130969126, 2130969440, 2130969442, 2130969755, 2130969757, 2130969787,
            2130969788, 2130969789, 2130969790, 2130969791};
    public static final int[] styleable57 = {2130968957, 2130969002, 2130969126, 2130969209, 2130969442, 2130969485, 2130969487, 2130969488,
            2130969489, 2130969490, 2130969573, 2130969755};
    public static final int[] styleable58 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968957, 2130969126, 2130969440, 2130969442, 2130969755, 2130969757, 2130969786,
            2130969787, 2130969788, 2130969789, 2130969790};
    public static final int[] styleable59 = {2130969126, 2130969442, 2130969443, 2130969444, 2130969460, 2130969462, 2130969463, 2130969759,
            2130969760, 2130969761, 2130969780, 2130969781, 2130969782};
    public static final int[] styleable60 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968658, 2130968659, 2130968660, 2130968792, 2130968884, 2130968885, 2130969131, 2130969233,
            2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241,
            2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249,
            2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257,
            2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265,
            2130969266, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274,
            2130969275, 2130969276, 2130969277, 2130969278, 2130969283, 2130969284, 2130969285, 2130969286,
            2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969294, 2130969298, 2130969357,
            2130969361, 2130969406, 2130969410};
    public static final int[] styleable61 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968987, 2130968989, 2130969362, 2130969563};
    public static final int[] styleable62 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] styleable63 = {2130969172, 2130969176};
    public static final int[] styleable64 = {16843436, 16843437};
    public static final int[] styleable65 = {2130968645, 2130968646, 2130968647, 2130968648};
    public static final int[] styleable66 = {2130969325, 2130969326, 2130969327, 2130969328, 2130969329};
    public static final int[] styleable67 = {16843296};
    public static final int[] styleable68 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968652, 2130968653, 2130968911,
            2130969023, 2130969153, 2130969155, 2130969156, 2130969157, 2130969159, 2130969160, 2130969534,
            2130969554, 2130969557, 2130969608, 2130969609};
    public static final int[] styleable69 = {2130968798, 2130969551, 2130969572};
    public static final int[] styleable70 = {16843277, 2130968970, 2130968971, 2130968972, 2130968973, 2130969456, 2130969520, 2130969802,
            2130969803, 2130969804};
    public static final int[] styleable71 = {16843191, 16843192, 16843193, 16843194, 2130969186, 2130969195, 2130969196, 2130969203,
            2130969204, 2130969208};
    public static final int[] styleable72 = {16843237, 2130968777, 2130968800, 2130968802, 2130968803, 2130968804, 2130969534, 2130969554,
            2130969557, 2130969602, 2130969608, 2130969609};
    public static final int[] styleable73 = {2130968706, 2130969774};
    public static final int[] styleable74 = {2130968706, 2130969774};
    public static final int[] styleable75 = {2130969554, 2130969557};
    public static final int[] styleable76 = {16843958, 16844159, 2130969302};
    public static final int[] styleable77 = {16842804, 16844159, 2130969302};
    public static final int[] styleable78 = {2130968839, 2130969210};
    public static final int[] styleable79 = {2130969450, 2130969613, 2130969722};
    public static final int[] styleable80 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] styleable81 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968622, 2130968888,
            2130969159, 2130969160, 2130969459, 2130969561, 2130969740};
    public static final int[] styleable82 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969509, 2130969610};
    public static final int[] styleable83 = {2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416};
    public static final int[] styleable84 = {2130968625, 2130968626, 2130969002, 2130969439, 2130969441, 2130969485, 2130969513, 2130969514,
            2130969515, 2130969755};
    public static final int[] styleable85 = {2130969461, 2130969464};
    public static final int[] styleable86 = {2130968629, 2130968956, 2130969225, 2130969417, 2130969440, 2130969566};
    public static final int[] styleable87 = {2130968974, 2130969226};
    public static final int[] styleable88 = {2130969654, 2130969655, 2130969656};
    public static final int[] styleable89 = {2130968652, 2130969023, 2130969185, 2130969190, 2130969191, 2130969194, 2130969206, 2130969207,
            2130969208, 2130969217, 2130969363};
    public static final int[] styleable90 = {2130969134, 2130969364};
    public static final int[] styleable91 = {16842964, 16842973, 16843039, 2130969023, 2130969134, 2130969185, 2130969187, 2130969189,
            2130969190, 2130969191, 2130969192, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199,
            2130969200, 2130969201, 2130969205, 2130969208, 2130969363, 2130969554, 2130969557};
    public static final int[] styleable92 = {2130968836, 2130969652};
    public static final int[] styleable93 = {2130968635, 2130968999, 2130969000, 2130969001, 2130969301, 2130969353, 2130969360, 2130969445,
            2130969454, 2130969466, 2130969535, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589,
            2130969741, 2130969742, 2130969743};
    public static final int[] styleable94 = {16843126, 16843465, 2130969467};
    public static final int[] styleable95 = {2130969599};
    public static final int[] styleable96 = {16842972, 16843551, 2130969267, 2130969440, 2130969783};
    public static final int[] styleable97 = {2130969348};
    public static final int[] styleable98 = {2130969408, 2130969776};
    public static final int[] styleable99 = {2130969469, 2130969475};
    public static final int[] styleable100 = {16842948, 16842987, 16842993, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090,
            2130969227, 2130969533, 2130969578, 2130969591};
    public static final int[] styleable101 = {2130969180};
    public static final int[] styleable102 = {2130968668};
    public static final int[] styleable103 = {16842970, 16843039, 16843296, 16843364, 2130968841, 2130968879, 2130968976, 2130969129,
            2130969161, 2130969224, 2130969516, 2130969517, 2130969545, 2130969546, 2130969611, 2130969620,
            2130969784};
    public static final int[] styleable104 = {2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968912, 2130968913, 2130968914,
            2130968915, 2130968916};
    public static final int[] styleable105 = {2130968895, 2130968896, 2130968897, 2130968898, 2130968899, 2130968900, 2130968901, 2130969554,
            2130969557, 2130969608, 2130969609};
    public static final int[] styleable106 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969132, 2130969133, 2130969214, 2130969215,
            2130969704, 2130969705, 2130969706, 2130969707, 2130969708, 2130969712, 2130969713, 2130969714,
            2130969718, 2130969745, 2130969746, 2130969747, 2130969749};
    public static final int[] styleable107 = {2130969575, 2130969576, 2130969577};
    /**
     * styleable108 has eight values and a constant for each position from 0 to 7; position 0 is
     * 16843039.
     */
    public static final int[] styleable108 = {16843039, 2130968613, 2130968627, 2130968649, 2130968652, 2130968653, 2130969023, 2130969354};
    public static final int[] styleable109 = {16842930, 16843126, 16843131, 16843362, 2130969504};
    public static final int[] styleable110 = {16842960, 2130968886};
    public static final int[] styleable111 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] styleable112 = {16843161};
    public static final int[] styleable113 = {2130968977};
    public static final int[] styleable114 = {16843044, 16843045, 16843074, 2130969567, 2130969584, 2130969621, 2130969622, 2130969624,
            2130969709, 2130969710, 2130969711, 2130969744, 2130969751, 2130969752};
    public static final int[] styleable115 = {2130969774};
    public static final int[] styleable116 = {16842754, 16842994, 16843087};
    public static final int[] styleable117 = {2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632,
            2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969639, 2130969640,
            2130969641, 2130969642, 2130969643, 2130969644, 2130969645, 2130969646, 2130969647, 2130969649,
            2130969650, 2130969651};
    public static final int[] styleable118 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969113, 2130969122, 2130969657, 2130969691};
    public static final int[] styleable119 = {2130969689};
    /**
     * styleable120 has 65 values: nine in the first row and eight in each of the other seven rows.
     * So styleable120Attr64 points at its last value, 2130969619.
     */
    public static final int[] styleable120 = {16842766, 16842906, 16843039, 16843071, 16843088, 2130968681, 2130968682, 2130968683, 2130968684,
            2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968917,
            2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130969028, 2130969029, 2130969030,
            2130969031, 2130969032, 2130969033, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042,
            2130969043, 2130969044, 2130969048, 2130969136, 2130969137, 2130969138, 2130969139, 2130969144,
            2130969145, 2130969147, 2130969148, 2130969480, 2130969481, 2130969482, 2130969483, 2130969484,
            2130969493, 2130969494, 2130969495, 2130969506, 2130969507, 2130969508, 2130969554, 2130969557,
            2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969617, 2130969618, 2130969619};
    public static final int[] styleable121 = {16842804, 2130969034, 2130969035};
    public static final int[] styleable122 = {16842927, 16843072, 2130968700, 2130968849, 2130968850, 2130968889, 2130968890, 2130968891,
            2130968892, 2130968893, 2130968894, 2130969321, 2130969322, 2130969355, 2130969363, 2130969448,
            2130969449, 2130969504, 2130969612, 2130969614, 2130969615, 2130969721, 2130969725, 2130969726,
            2130969727, 2130969728, 2130969729, 2130969730, 2130969731, 2130969732};
    public static final int[] styleable123 = {16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968652};
    public static final int[] styleable124 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130969753};
    public static final int[] styleable125 = {16842960, 2130968642, 2130968882, 2130968883, 2130969016, 2130969226, 2130969437, 2130969485,
            2130969592, 2130969754, 2130969756};
    public static final int[] styleable126 = {2130968886, 2130969529, 2130969530, 2130969531, 2130969532};
    public static final int[] styleable127 = {16842752, 16842970, 2130969471, 2130969474, 2130969701};
    public static final int[] styleable128 = {16842964, 2130968652, 2130968653};
    /**
     * styleable129 holds only 16842948, the first value of styleable35, styleable36, styleable38,
     * styleable60 and styleable100.
     */
    public static final int[] styleable129 = {16842948};
    /**
     * styleable130 holds three values, and no constant in this class indexes it. Its first value,
     * 16842960, also opens styleable9, styleable110 and styleable125.
     */
    public static final int[] styleable130 = {16842960, 16842994, 16842995};
}
