/*
 * Holds fixed lookup tables of integer ids: forty int arrays, attrsSet1 through attrsSet40, each
 * listing a group of attribute ids, plus int constants named attrsSetNIndexM, each giving one slot
 * inside the array attrsSetN. A reader pairs an array with one of its own index constants. For
 * example, attrsSet7[attrsSet7Index27] is attrsSet7[27], which reads 0x7f030112. The same id often
 * sits in several arrays at different slots, so an index constant only means something against the
 * array whose number its name carries. Nothing is computed at run time; every field is public
 * static final and set once when the class initialises.
 */
package app.resources;

/**
 * Attribute id arrays and, for each of them, the positions of single attributes within the array.
 */
public final class AttrIds {

    /**
     * Each index constant's value equals the number after Index in its name, written in hex:
     * 0x0000001b here is 27, the 28th slot of attrsSet7. The constants are interleaved across sets
     * rather than grouped by array, so look one up by its name, not by its neighbours. A constant
     * used against an array other than its own either reads an unrelated id or, past that array's
     * end, throws ArrayIndexOutOfBoundsException.
     */
    public static final int attrsSet7Index27 = 0x0000001b;
    /**
     * 0x16 is 22, the last slot of the 23-id attrsSet11, which holds 0x7f030551.
     */
    public static final int attrsSet11Index22 = 0x00000016;
    public static final int attrsSet21Index0 = 0x00000000;
    public static final int attrsSet30Index4 = 0x00000004;
    public static final int attrsSet36Index7 = 0x00000007;
    public static final int attrsSet39Index16 = 0x00000010;
    public static final int attrsSet4Index0 = 0x00000000;
    public static final int attrsSet7Index28 = 0x0000001c;
    public static final int attrsSet21Index1 = 0x00000001;
    public static final int attrsSet30Index5 = 0x00000005;
    public static final int attrsSet36Index8 = 0x00000008;
    public static final int attrsSet39Index17 = 0x00000011;
    public static final int attrsSet4Index1 = 0x00000001;
    public static final int attrsSet7Index29 = 0x0000001d;
    public static final int attrsSet12Index0 = 0x00000000;
    public static final int attrsSet21Index2 = 0x00000002;
    public static final int attrsSet30Index6 = 0x00000006;
    public static final int attrsSet36Index9 = 0x00000009;
    public static final int attrsSet39Index18 = 0x00000012;
    public static final int attrsSet7Index30 = 0x0000001e;
    public static final int attrsSet12Index1 = 0x00000001;
    public static final int attrsSet21Index3 = 0x00000003;
    public static final int attrsSet30Index7 = 0x00000007;
    public static final int attrsSet36Index10 = 0x0000000a;
    public static final int attrsSet39Index19 = 0x00000013;
    public static final int attrsSet5Index0 = 0x00000000;
    public static final int attrsSet7Index31 = 0x0000001f;
    public static final int attrsSet21Index4 = 0x00000004;
    public static final int attrsSet30Index8 = 0x00000008;
    public static final int attrsSet36Index11 = 0x0000000b;
    public static final int attrsSet39Index20 = 0x00000014;
    public static final int attrsSet5Index1 = 0x00000001;
    public static final int attrsSet7Index32 = 0x00000020;
    public static final int attrsSet13Index0 = 0x00000000;
    public static final int attrsSet21Index5 = 0x00000005;
    public static final int attrsSet30Index9 = 0x00000009;
    public static final int attrsSet36Index12 = 0x0000000c;
    public static final int attrsSet39Index21 = 0x00000015;
    public static final int attrsSet5Index2 = 0x00000002;
    public static final int attrsSet7Index33 = 0x00000021;
    public static final int attrsSet13Index1 = 0x00000001;
    public static final int attrsSet21Index6 = 0x00000006;
    public static final int attrsSet30Index10 = 0x0000000a;
    public static final int attrsSet36Index13 = 0x0000000d;
    public static final int attrsSet39Index22 = 0x00000016;
    public static final int attrsSet5Index3 = 0x00000003;
    public static final int attrsSet7Index34 = 0x00000022;
    public static final int attrsSet21Index7 = 0x00000007;
    public static final int attrsSet30Index11 = 0x0000000b;
    public static final int attrsSet36Index14 = 0x0000000e;
    public static final int attrsSet39Index23 = 0x00000017;
    public static final int attrsSet5Index4 = 0x00000004;
    public static final int attrsSet7Index35 = 0x00000023;
    public static final int attrsSet14Index0 = 0x00000000;
    public static final int attrsSet21Index8 = 0x00000008;
    public static final int attrsSet30Index12 = 0x0000000c;
    public static final int attrsSet36Index15 = 0x0000000f;
    public static final int attrsSet39Index24 = 0x00000018;
    public static final int attrsSet5Index5 = 0x00000005;
    public static final int attrsSet7Index36 = 0x00000024;
    public static final int attrsSet21Index9 = 0x00000009;
    public static final int attrsSet30Index13 = 0x0000000d;
    public static final int attrsSet36Index16 = 0x00000010;
    public static final int attrsSet39Index25 = 0x00000019;
    public static final int attrsSet5Index6 = 0x00000006;
    public static final int attrsSet7Index37 = 0x00000025;
    public static final int attrsSet15Index0 = 0x00000000;
    public static final int attrsSet36Index17 = 0x00000011;
    public static final int attrsSet39Index26 = 0x0000001a;
    public static final int attrsSet5Index7 = 0x00000007;
    /**
     * 0x27 is 39 and selects 0x7f03046e in attrsSet7; slot 37 of the same array holds 0x7f03044f
     * and slot 41 holds the final id 0x7f030528.
     */
    public static final int attrsSet7Index39 = 0x00000027;
    public static final int attrsSet15Index1 = 0x00000001;
    public static final int attrsSet22Index0 = 0x00000000;
    public static final int attrsSet31Index0 = 0x00000000;
    public static final int attrsSet36Index18 = 0x00000012;
    public static final int attrsSet39Index27 = 0x0000001b;
    public static final int attrsSet5Index8 = 0x00000008;
    public static final int attrsSet7Index40 = 0x00000028;
    public static final int attrsSet22Index1 = 0x00000001;
    public static final int attrsSet36Index19 = 0x00000013;
    public static final int attrsSet39Index28 = 0x0000001c;
    public static final int attrsSet5Index9 = 0x00000009;
    public static final int attrsSet7Index41 = 0x00000029;
    public static final int attrsSet16Index0 = 0x00000000;
    public static final int attrsSet22Index2 = 0x00000002;
    public static final int attrsSet32Index0 = 0x00000000;
    public static final int attrsSet36Index20 = 0x00000014;
    public static final int attrsSet39Index29 = 0x0000001d;
    public static final int attrsSet5Index10 = 0x0000000a;
    public static final int attrsSet16Index1 = 0x00000001;
    public static final int attrsSet22Index3 = 0x00000003;
    public static final int attrsSet36Index21 = 0x00000015;
    public static final int attrsSet39Index30 = 0x0000001e;
    public static final int attrsSet5Index11 = 0x0000000b;
    public static final int attrsSet8Index0 = 0x00000000;
    public static final int attrsSet16Index2 = 0x00000002;
    public static final int attrsSet22Index4 = 0x00000004;
    public static final int attrsSet33Index0 = 0x00000000;
    public static final int attrsSet36Index22 = 0x00000016;
    public static final int attrsSet39Index31 = 0x0000001f;
    public static final int attrsSet5Index12 = 0x0000000c;
    public static final int attrsSet8Index1 = 0x00000001;
    public static final int attrsSet22Index5 = 0x00000005;
    public static final int attrsSet33Index1 = 0x00000001;
    public static final int attrsSet36Index23 = 0x00000017;
    public static final int attrsSet39Index32 = 0x00000020;
    public static final int attrsSet5Index13 = 0x0000000d;
    public static final int attrsSet8Index2 = 0x00000002;
    public static final int attrsSet17Index0 = 0x00000000;
    public static final int attrsSet22Index6 = 0x00000006;
    public static final int attrsSet33Index2 = 0x00000002;
    public static final int attrsSet36Index24 = 0x00000018;
    public static final int attrsSet39Index33 = 0x00000021;
    public static final int attrsSet5Index14 = 0x0000000e;
    public static final int attrsSet8Index3 = 0x00000003;
    public static final int attrsSet22Index10 = 0x0000000a;
    public static final int attrsSet33Index3 = 0x00000003;
    public static final int attrsSet36Index25 = 0x00000019;
    public static final int attrsSet39Index34 = 0x00000022;
    public static final int attrsSet5Index15 = 0x0000000f;
    public static final int attrsSet8Index4 = 0x00000004;
    public static final int attrsSet18Index0 = 0x00000000;
    public static final int attrsSet22Index11 = 0x0000000b;
    public static final int attrsSet33Index4 = 0x00000004;
    public static final int attrsSet39Index35 = 0x00000023;
    public static final int attrsSet5Index16 = 0x00000010;
    public static final int attrsSet8Index5 = 0x00000005;
    public static final int attrsSet18Index1 = 0x00000001;
    public static final int attrsSet33Index5 = 0x00000005;
    public static final int attrsSet37Index0 = 0x00000000;
    public static final int attrsSet39Index36 = 0x00000024;
    public static final int attrsSet5Index17 = 0x00000011;
    public static final int attrsSet8Index6 = 0x00000006;
    public static final int attrsSet18Index2 = 0x00000002;
    public static final int attrsSet23Index0 = 0x00000000;
    public static final int attrsSet33Index6 = 0x00000006;
    public static final int attrsSet37Index1 = 0x00000001;
    public static final int attrsSet39Index37 = 0x00000025;
    public static final int attrsSet18Index3 = 0x00000003;
    public static final int attrsSet23Index1 = 0x00000001;
    public static final int attrsSet33Index7 = 0x00000007;
    public static final int attrsSet37Index2 = 0x00000002;
    public static final int attrsSet39Index38 = 0x00000026;
    /**
     * This is the one named slot of attrsSet6: position 3 reads 0x7f03009a, the second id after
     * the array's two leading 0x0101 ids.
     */
    public static final int attrsSet6Index3 = 0x00000003;
    public static final int attrsSet9Index0 = 0x00000000;
    public static final int attrsSet18Index4 = 0x00000004;
    public static final int attrsSet33Index8 = 0x00000008;
    public static final int attrsSet37Index3 = 0x00000003;
    public static final int attrsSet39Index39 = 0x00000027;
    public static final int attrsSet9Index1 = 0x00000001;
    public static final int attrsSet18Index5 = 0x00000005;
    public static final int attrsSet24Index0 = 0x00000000;
    public static final int attrsSet33Index9 = 0x00000009;
    public static final int attrsSet37Index4 = 0x00000004;
    public static final int attrsSet39Index40 = 0x00000028;
    public static final int attrsSet7Index0 = 0x00000000;
    public static final int attrsSet18Index6 = 0x00000006;
    public static final int attrsSet24Index1 = 0x00000001;
    public static final int attrsSet37Index5 = 0x00000005;
    public static final int attrsSet39Index41 = 0x00000029;

    public static final int attrsSet7Index1 = 0x00000001;
    public static final int attrsSet10Index0 = 0x00000000;
    public static final int attrsSet18Index7 = 0x00000007;
    public static final int attrsSet34Index0 = 0x00000000;
    public static final int attrsSet37Index6 = 0x00000006;
    public static final int attrsSet39Index42 = 0x0000002a;
    public static final int attrsSet1Index0 = 0x00000000;
    public static final int attrsSet7Index2 = 0x00000002;
    public static final int attrsSet10Index1 = 0x00000001;
    public static final int attrsSet18Index8 = 0x00000008;
    public static final int attrsSet25Index0 = 0x00000000;
    public static final int attrsSet34Index1 = 0x00000001;
    public static final int attrsSet37Index7 = 0x00000007;
    public static final int attrsSet39Index43 = 0x0000002b;
    public static final int attrsSet1Index1 = 0x00000001;
    public static final int attrsSet7Index3 = 0x00000003;
    public static final int attrsSet10Index2 = 0x00000002;
    public static final int attrsSet18Index9 = 0x00000009;
    public static final int attrsSet25Index1 = 0x00000001;
    public static final int attrsSet34Index2 = 0x00000002;
    public static final int attrsSet37Index8 = 0x00000008;
    public static final int attrsSet39Index44 = 0x0000002c;
    public static final int attrsSet1Index2 = 0x00000002;
    public static final int attrsSet7Index4 = 0x00000004;
    public static final int attrsSet18Index10 = 0x0000000a;
    public static final int attrsSet34Index3 = 0x00000003;
    public static final int attrsSet37Index9 = 0x00000009;
    public static final int attrsSet39Index45 = 0x0000002d;
    public static final int attrsSet1Index3 = 0x00000003;
    public static final int attrsSet7Index5 = 0x00000005;
    public static final int attrsSet11Index0 = 0x00000000;
    public static final int attrsSet18Index11 = 0x0000000b;
    public static final int attrsSet26Index0 = 0x00000000;
    public static final int attrsSet34Index4 = 0x00000004;
    public static final int attrsSet37Index10 = 0x0000000a;
    public static final int attrsSet39Index46 = 0x0000002e;
    public static final int attrsSet1Index4 = 0x00000004;
    public static final int attrsSet7Index6 = 0x00000006;
    public static final int attrsSet11Index1 = 0x00000001;
    public static final int attrsSet18Index12 = 0x0000000c;
    public static final int attrsSet26Index1 = 0x00000001;
    public static final int attrsSet34Index5 = 0x00000005;
    /**
     * 0xc is 12 and reads 0x7f03023e in attrsSet37, the first id after that array's twelve leading
     * 0x0101 ids.
     */
    public static final int attrsSet37Index12 = 0x0000000c;
    public static final int attrsSet39Index47 = 0x0000002f;
    public static final int attrsSet1Index5 = 0x00000005;
    public static final int attrsSet7Index7 = 0x00000007;
    public static final int attrsSet11Index2 = 0x00000002;
    public static final int attrsSet18Index13 = 0x0000000d;
    public static final int attrsSet26Index2 = 0x00000002;
    public static final int attrsSet34Index6 = 0x00000006;
    public static final int attrsSet37Index14 = 0x0000000e;
    public static final int attrsSet39Index48 = 0x00000030;
    public static final int attrsSet1Index6 = 0x00000006;
    public static final int attrsSet7Index8 = 0x00000008;
    public static final int attrsSet11Index3 = 0x00000003;
    public static final int attrsSet18Index14 = 0x0000000e;
    public static final int attrsSet34Index9 = 0x00000009;
    public static final int attrsSet39Index49 = 0x00000031;
    public static final int attrsSet1Index7 = 0x00000007;
    public static final int attrsSet7Index9 = 0x00000009;
    public static final int attrsSet11Index4 = 0x00000004;
    public static final int attrsSet18Index15 = 0x0000000f;
    public static final int attrsSet27Index0 = 0x00000000;
    public static final int attrsSet34Index10 = 0x0000000a;
    public static final int attrsSet38Index0 = 0x00000000;
    public static final int attrsSet39Index50 = 0x00000032;
    public static final int attrsSet7Index10 = 0x0000000a;
    public static final int attrsSet11Index5 = 0x00000005;
    public static final int attrsSet18Index16 = 0x00000010;
    public static final int attrsSet27Index1 = 0x00000001;
    public static final int attrsSet39Index51 = 0x00000033;
    public static final int attrsSet2Index0 = 0x00000000;
    public static final int attrsSet7Index11 = 0x0000000b;
    public static final int attrsSet11Index6 = 0x00000006;
    /**
     * 0x13 is 19 and reads 0x7f0304ab in attrsSet18; attrsSet18Index20 next to it reads the last
     * id, 0x7f0304ac.
     */
    public static final int attrsSet18Index19 = 0x00000013;
    public static final int attrsSet27Index2 = 0x00000002;
    public static final int attrsSet35Index0 = 0x00000000;
    public static final int attrsSet39Index0 = 0x00000000;
    public static final int attrsSet39Index52 = 0x00000034;
    public static final int attrsSet2Index1 = 0x00000001;
    public static final int attrsSet7Index12 = 0x0000000c;
    public static final int attrsSet11Index7 = 0x00000007;
    public static final int attrsSet18Index20 = 0x00000014;
    public static final int attrsSet35Index1 = 0x00000001;
    public static final int attrsSet39Index1 = 0x00000001;
    public static final int attrsSet39Index53 = 0x00000035;
    public static final int attrsSet2Index2 = 0x00000002;
    public static final int attrsSet7Index13 = 0x0000000d;
    public static final int attrsSet11Index8 = 0x00000008;
    public static final int attrsSet28Index0 = 0x00000000;
    public static final int attrsSet35Index2 = 0x00000002;
    public static final int attrsSet39Index2 = 0x00000002;
    public static final int attrsSet39Index54 = 0x00000036;
    public static final int attrsSet7Index14 = 0x0000000e;
    public static final int attrsSet11Index9 = 0x00000009;
    public static final int attrsSet19Index0 = 0x00000000;
    public static final int attrsSet28Index1 = 0x00000001;
    public static final int attrsSet35Index3 = 0x00000003;
    public static final int attrsSet39Index3 = 0x00000003;
    public static final int attrsSet39Index57 = 0x00000039;
    public static final int attrsSet3Index0 = 0x00000000;
    public static final int attrsSet7Index15 = 0x0000000f;
    public static final int attrsSet11Index10 = 0x0000000a;
    public static final int attrsSet19Index1 = 0x00000001;
    public static final int attrsSet28Index2 = 0x00000002;
    public static final int attrsSet35Index4 = 0x00000004;
    public static final int attrsSet39Index4 = 0x00000004;
    public static final int attrsSet39Index58 = 0x0000003a;
    public static final int attrsSet3Index1 = 0x00000001;
    public static final int attrsSet7Index16 = 0x00000010;
    public static final int attrsSet11Index11 = 0x0000000b;
    public static final int attrsSet19Index2 = 0x00000002;
    public static final int attrsSet35Index5 = 0x00000005;
    public static final int attrsSet39Index5 = 0x00000005;
    public static final int attrsSet39Index59 = 0x0000003b;
    public static final int attrsSet3Index2 = 0x00000002;
    public static final int attrsSet7Index17 = 0x00000011;
    public static final int attrsSet11Index12 = 0x0000000c;
    public static final int attrsSet29Index0 = 0x00000000;
    public static final int attrsSet35Index6 = 0x00000006;
    public static final int attrsSet39Index6 = 0x00000006;
    public static final int attrsSet39Index60 = 0x0000003c;
    public static final int attrsSet3Index3 = 0x00000003;
    public static final int attrsSet7Index18 = 0x00000012;
    public static final int attrsSet11Index13 = 0x0000000d;
    public static final int attrsSet20Index1 = 0x00000001;
    public static final int attrsSet29Index1 = 0x00000001;
    public static final int attrsSet35Index7 = 0x00000007;
    public static final int attrsSet39Index7 = 0x00000007;
    public static final int attrsSet39Index61 = 0x0000003d;
    public static final int attrsSet3Index4 = 0x00000004;
    public static final int attrsSet7Index19 = 0x00000013;
    public static final int attrsSet11Index14 = 0x0000000e;
    public static final int attrsSet20Index2 = 0x00000002;
    public static final int attrsSet29Index2 = 0x00000002;
    public static final int attrsSet39Index8 = 0x00000008;
    public static final int attrsSet39Index62 = 0x0000003e;
    public static final int attrsSet3Index5 = 0x00000005;
    public static final int attrsSet7Index20 = 0x00000014;
    public static final int attrsSet11Index15 = 0x0000000f;
    public static final int attrsSet20Index3 = 0x00000003;
    public static final int attrsSet29Index3 = 0x00000003;
    public static final int attrsSet36Index0 = 0x00000000;
    public static final int attrsSet39Index9 = 0x00000009;
    public static final int attrsSet39Index63 = 0x0000003f;
    public static final int attrsSet3Index6 = 0x00000006;
    public static final int attrsSet7Index21 = 0x00000015;
    public static final int attrsSet11Index16 = 0x00000010;
    public static final int attrsSet20Index4 = 0x00000004;
    public static final int attrsSet29Index4 = 0x00000004;
    public static final int attrsSet36Index1 = 0x00000001;
    public static final int attrsSet39Index10 = 0x0000000a;
    /**
     * 0x40 is 64, the last slot of the 65-id attrsSet39, holding 0x7f0304bb; it is the largest
     * index value in the class.
     */
    public static final int attrsSet39Index64 = 0x00000040;
    public static final int attrsSet3Index7 = 0x00000007;
    public static final int attrsSet7Index22 = 0x00000016;
    public static final int attrsSet11Index17 = 0x00000011;
    public static final int attrsSet20Index6 = 0x00000006;
    public static final int attrsSet36Index2 = 0x00000002;
    public static final int attrsSet39Index11 = 0x0000000b;
    public static final int attrsSet3Index8 = 0x00000008;
    public static final int attrsSet7Index23 = 0x00000017;
    public static final int attrsSet11Index18 = 0x00000012;
    public static final int attrsSet20Index7 = 0x00000007;
    public static final int attrsSet30Index0 = 0x00000000;
    public static final int attrsSet36Index3 = 0x00000003;
    public static final int attrsSet39Index12 = 0x0000000c;
    public static final int attrsSet40Index0 = 0x00000000;
    public static final int attrsSet3Index9 = 0x00000009;
    public static final int attrsSet7Index24 = 0x00000018;
    public static final int attrsSet11Index19 = 0x00000013;
    public static final int attrsSet20Index8 = 0x00000008;
    public static final int attrsSet30Index1 = 0x00000001;
    public static final int attrsSet36Index4 = 0x00000004;
    public static final int attrsSet39Index13 = 0x0000000d;
    public static final int attrsSet40Index1 = 0x00000001;
    public static final int attrsSet3Index10 = 0x0000000a;
    public static final int attrsSet7Index25 = 0x00000019;
    public static final int attrsSet11Index20 = 0x00000014;
    public static final int attrsSet20Index9 = 0x00000009;
    public static final int attrsSet30Index2 = 0x00000002;
    public static final int attrsSet36Index5 = 0x00000005;
    public static final int attrsSet39Index14 = 0x0000000e;
    public static final int attrsSet40Index2 = 0x00000002;
    public static final int attrsSet3Index11 = 0x0000000b;
    public static final int attrsSet7Index26 = 0x0000001a;
    public static final int attrsSet11Index21 = 0x00000015;
    public static final int attrsSet30Index3 = 0x00000003;
    public static final int attrsSet36Index6 = 0x00000006;
    public static final int attrsSet39Index15 = 0x0000000f;

    /**
     * Like every array here, the ids are in strictly ascending numeric order. An index constant
     * names a slot, not an id, so inserting or removing an id shifts every later slot, and the
     * constants for those slots must change in step. The final keyword fixes only the array
     * reference: the elements stay writable, and all readers share the one array, so writing a
     * slot changes every lookup through it. All eight slots have constants; attrsSet1Index3 reads
     * 0x7f0301de.
     */
    public static final int[] attrsSet1 = new int[] {
        0x010100d4,
        0x0101048f,
        0x01010540,
        0x7f0301de,
        0x7f0301fb,
        0x7f030301,
        0x7f030302,
        0x7f0304a9,
    };
    /**
     * Three consecutive ids, 0x7f0302fd to 0x7f0302ff, so slot k holds 0x7f0302fd plus k;
     * attrsSet2Index2 reads 0x7f0302ff.
     */
    public static final int[] attrsSet2 = new int[] {
        0x7f0302fd,
        0x7f0302fe,
        0x7f0302ff,
    };
    /**
     * Twelve ids with a constant for every slot: attrsSet3Index8 reads 0x7f030356, and
     * attrsSet3Index11 (0xb) reads the final 0x7f030580.
     */
    public static final int[] attrsSet3 = new int[] {
        0x7f030051,
        0x7f03005c,
        0x7f03005d,
        0x7f03005f,
        0x7f030060,
        0x7f030061,
        0x7f030266,
        0x7f030267,
        0x7f030356,
        0x7f0303bf,
        0x7f03057f,
        0x7f030580,
    };
    /**
     * Two ids. 0x01010140 at slot 0 here is at slot 1 in attrsSet6, so attrsSet4Index0 cannot
     * stand in for a slot of attrsSet6.
     */
    public static final int[] attrsSet4 = new int[] {
        0x01010140,
        0x7f030292,
    };
    /**
     * Nineteen ids. attrsSet5Index17 (0x11) picks 0x7f03044f, the second-to-last id. The pair
     * 0x7f03044f, 0x7f030452 that closes this array also appears in attrsSet7 at slots 37 and 38,
     * attrsSet18 at 17 and 18, attrsSet22 and attrsSet34 at 7 and 8, attrsSet25 at 0 and 1, and
     * attrsSet39 at 55 and 56.
     */
    public static final int[] attrsSet5 = new int[] {
        0x0101011f,
        0x01010120,
        0x01010440,
        0x7f03005a,
        0x7f03006a,
        0x7f03006b,
        0x7f03006c,
        0x7f03006d,
        0x7f03006e,
        0x7f030070,
        0x7f030071,
        0x7f030072,
        0x7f03024e,
        0x7f0303ce,
        0x7f0303d0,
        0x7f0303d1,
        0x7f0303d4,
        0x7f03044f,
        0x7f030452,
    };
    /**
     * Thirteen ids. Its run from 0x7f03016a shares five ids with attrsSet34, which also holds
     * 0x7f03016c and 0x7f03016f, so the same id sits at different slots: 0x7f03016a is slot 8 here
     * and slot 0 there.
     */
    public static final int[] attrsSet6 = new int[] {
        0x0101013f,
        0x01010140,
        0x7f030099,
        0x7f03009a,
        0x7f03009b,
        0x7f03009d,
        0x7f03009e,
        0x7f03009f,
        0x7f03016a,
        0x7f03016b,
        0x7f03016d,
        0x7f03016e,
        0x7f030170,
    };
    /**
     * At 42 ids this is the second-longest array. Seven 0x0101 ids lead, so slot 7 holds the first
     * 0x7f03 id, 0x7f0300e3. The highest constant, attrsSet7Index41 = 0x29, reads the last id,
     * 0x7f030528.
     */
    public static final int[] attrsSet7 = new int[] {
        0x01010034,
        0x01010095,
        0x01010098,
        0x010100ab,
        0x0101011f,
        0x0101014f,
        0x010101e5,
        0x7f0300e3,
        0x7f0300e4,
        0x7f0300e7,
        0x7f0300e8,
        0x7f0300ea,
        0x7f0300eb,
        0x7f0300ec,
        0x7f0300ee,
        0x7f0300ef,
        0x7f0300f0,
        0x7f0300f1,
        0x7f0300f2,
        0x7f0300f3,
        0x7f0300f4,
        0x7f0300f9,
        0x7f0300fa,
        0x7f0300fb,
        0x7f0300fd,
        0x7f030110,
        0x7f030111,
        0x7f030112,
        0x7f030113,
        0x7f030114,
        0x7f030115,
        0x7f030116,
        0x7f0301ee,
        0x7f03025b,
        0x7f03026a,
        0x7f03026f,
        0x7f030425,
        0x7f03044f,
        0x7f030452,
        0x7f03046e,
        0x7f030519,
        0x7f030528,
    };
    /**
     * Seven ids, every slot named. 0x7f03044a and 0x7f030481 sit at slots 4 and 6 here and at
     * slots 1 and 2 of attrsSet19.
     */
    public static final int[] attrsSet8 = new int[] {
        0x7f0300e2,
        0x7f0300f5,
        0x7f0300f6,
        0x7f0300f7,
        0x7f03044a,
        0x7f03047f,
        0x7f030481,
    };
    /**
     * Two ids, 0x7f03010c and 0x7f03010f; attrsSet9Index1 reads the second.
     */
    public static final int[] attrsSet9 = new int[] {
        0x7f03010c,
        0x7f03010f,
    };
    /**
     * Three ids. Slot 1, 0x7f03034a, is also the only id of attrsSet31, where it sits at slot 0.
     */
    public static final int[] attrsSet10 = new int[] {
        0x7f03010d,
        0x7f03034a,
        0x7f03044b,
    };
    /**
     * Twenty-three ids, every slot named. Slots 4 to 11 run without gaps from 0x7f0301fd to
     * 0x7f030204, and slot 12 jumps to 0x7f03020b, which attrsSet11Index12 reads.
     */
    public static final int[] attrsSet11 = new int[] {
        0x7f03011b,
        0x7f03011c,
        0x7f03011d,
        0x7f030172,
        0x7f0301fd,
        0x7f0301fe,
        0x7f0301ff,
        0x7f030200,
        0x7f030201,
        0x7f030202,
        0x7f030203,
        0x7f030204,
        0x7f03020b,
        0x7f030249,
        0x7f030359,
        0x7f030430,
        0x7f030432,
        0x7f0304aa,
        0x7f030542,
        0x7f030544,
        0x7f030545,
        0x7f03054c,
        0x7f030551,
    };
    /**
     * Two ids, 0x7f0302bf and 0x7f0302c0, addressed by attrsSet12Index0 and attrsSet12Index1.
     */
    public static final int[] attrsSet12 = new int[] {
        0x7f0302bf,
        0x7f0302c0,
    };
    /**
     * Two ids. Slot 0, 0x7f030068, is also the only id in attrsSet14, so attrsSet13Index0 and
     * attrsSet14Index0 both equal 0 and read the same id. attrsSet13Index1 has no valid use on the
     * one-slot attrsSet14.
     */
    public static final int[] attrsSet13 = new int[] {
        0x7f030068,
        0x7f030069,
    };
    /**
     * A single slot: 0 is the only index that reads it, and any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] attrsSet14 = new int[] {
        0x7f030068,
    };
    /**
     * Two ids, 0x7f0302a4 and 0x7f030307, both with named slots.
     */
    public static final int[] attrsSet15 = new int[] {
        0x7f0302a4,
        0x7f030307,
    };
    /**
     * Three ids: two 0x0101 ids, then 0x7f03024a at slot 2, which attrsSet16Index2 reads.
     */
    public static final int[] attrsSet16 = new int[] {
        0x01010109,
        0x01010200,
        0x7f03024a,
    };
    /**
     * A single id, 0x01010220; attrsSet17Index0 is the only valid index.
     */
    public static final int[] attrsSet17 = new int[] {
        0x01010220,
    };
    /**
     * Twenty-one ids. Slots 1 to 4 hold the same four ids that open attrsSet21 at slots 0 to 3, so
     * each of those ids sits one slot later here than there. attrsSet18Index19 reads 0x7f0304ab.
     */
    public static final int[] attrsSet18 = new int[] {
        0x010100d4,
        0x010101b7,
        0x010101b8,
        0x010101b9,
        0x010101ba,
        0x010101e5,
        0x7f03005a,
        0x7f03005b,
        0x7f03017c,
        0x7f0301de,
        0x7f030269,
        0x7f03026b,
        0x7f03026c,
        0x7f03026d,
        0x7f030270,
        0x7f030271,
        0x7f030425,
        0x7f03044f,
        0x7f030452,
        0x7f0304ab,
        0x7f0304ac,
    };
    /**
     * Three ids. 0x7f0300e1 leads, and the two ids after it are the ones at slots 4 and 6 of
     * attrsSet8.
     */
    public static final int[] attrsSet19 = new int[] {
        0x7f0300e1,
        0x7f03044a,
        0x7f030481,
    };
    /**
     * Ten ids. attrsSet20Index6 reads 0x7f030414, and attrsSet20Index9 reads the last id,
     * 0x7f03059d.
     */
    public static final int[] attrsSet20 = new int[] {
        0x0101020d,
        0x7f03019e,
        0x7f03019f,
        0x7f0301a0,
        0x7f0301a1,
        0x7f0303a2,
        0x7f030414,
        0x7f03059b,
        0x7f03059c,
        0x7f03059d,
    };
    /**
     * Ten ids, every slot named. attrsSet21Index9 reads 0x7f0302aa, which is also slot 11 of
     * attrsSet30.
     */
    public static final int[] attrsSet21 = new int[] {
        0x010101b7,
        0x010101b8,
        0x010101b9,
        0x010101ba,
        0x7f03028f,
        0x7f03029d,
        0x7f03029e,
        0x7f0302a5,
        0x7f0302a6,
        0x7f0302aa,
    };
    /**
     * Twelve ids. attrsSet22Index10 and attrsSet22Index11 read 0x7f0304ab and 0x7f0304ac. The same
     * two ids end attrsSet34 at slots 9 and 10 and end attrsSet18 at slots 19 and 20.
     */
    public static final int[] attrsSet22 = new int[] {
        0x010101e5,
        0x7f03009c,
        0x7f0300e3,
        0x7f0300e5,
        0x7f0300e6,
        0x7f0300e7,
        0x7f030425,
        0x7f03044f,
        0x7f030452,
        0x7f0304a4,
        0x7f0304ab,
        0x7f0304ac,
    };
    /**
     * Holds the same two ids in the same order as attrsSet24, yet the two are separate array
     * objects, so writing a slot of one does not show in the other.
     */
    public static final int[] attrsSet23 = new int[] {
        0x7f030097,
        0x7f030577,
    };
    /**
     * Matches attrsSet23 id for id; its constants attrsSet24Index0 and attrsSet24Index1 have the
     * same values as attrsSet23's and read the same ids.
     */
    public static final int[] attrsSet24 = new int[] {
        0x7f030097,
        0x7f030577,
    };
    /**
     * Holds only 0x7f03044f and 0x7f030452, the pair that recurs inside several larger arrays at
     * other slots.
     */
    public static final int[] attrsSet25 = new int[] {
        0x7f03044f,
        0x7f030452,
    };
    /**
     * Differs from attrsSet27 only at slot 0 (0x010104b6 here, 0x01010034 there). Slots 1 and 2
     * hold the same ids in both, so index 1 or 2 reads the same id from either array.
     */
    public static final int[] attrsSet26 = new int[] {
        0x010104b6,
        0x0101057f,
        0x7f030306,
    };
    /**
     * Three ids. Slot 0, 0x01010034, also opens attrsSet7 and attrsSet40.
     */
    public static final int[] attrsSet27 = new int[] {
        0x01010034,
        0x0101057f,
        0x7f030306,
    };
    /**
     * Three ids; attrsSet28Index2 reads 0x7f030543.
     */
    public static final int[] attrsSet28 = new int[] {
        0x7f03039b,
        0x7f0304b5,
        0x7f030543,
    };
    /**
     * Five ids, every slot named. 0x7f03044f at slot 4 appears here without 0x7f030452, which
     * follows it in most other arrays that contain it.
     */
    public static final int[] attrsSet29 = new int[] {
        0x01010155,
        0x01010159,
        0x010101a5,
        0x7f03032c,
        0x7f03044f,
    };
    /**
     * Fourteen ids, every slot named. attrsSet30Index13 (0xd) reads 0x7f03035d, and slot 1,
     * 0x7f0301de, is also found in attrsSet1, attrsSet18 and attrsSet35.
     */
    public static final int[] attrsSet30 = new int[] {
        0x7f03005a,
        0x7f0301de,
        0x7f03028c,
        0x7f03028d,
        0x7f030294,
        0x7f030295,
        0x7f030299,
        0x7f03029a,
        0x7f03029c,
        0x7f0302a8,
        0x7f0302a9,
        0x7f0302aa,
        0x7f0302b5,
        0x7f03035d,
    };
    /**
     * A single id, 0x7f03034a, read by attrsSet31Index0.
     */
    public static final int[] attrsSet31 = new int[] {
        0x7f03034a,
    };
    /**
     * A single id, 0x7f03006f, read by attrsSet32Index0.
     */
    public static final int[] attrsSet32 = new int[] {
        0x7f03006f,
    };
    /**
     * Ten ids from 0x7f030177 to 0x7f030181 with 0x7f03017c skipped. Up to slot 4, slot k holds
     * 0x7f030177 plus k; from slot 5 on, it holds that id plus one, so attrsSet33Index5 reads
     * 0x7f03017d, not 0x7f03017c.
     */
    public static final int[] attrsSet33 = new int[] {
        0x7f030177,
        0x7f030178,
        0x7f030179,
        0x7f03017a,
        0x7f03017b,
        0x7f03017d,
        0x7f03017e,
        0x7f03017f,
        0x7f030180,
        0x7f030181,
    };
    /**
     * Eleven ids. Slots 0 to 6 run without gaps, so slot k there holds 0x7f03016a plus k, for
     * example slot 6 holds 0x7f030170. attrsSet34Index9 reads 0x7f0304ab.
     */
    public static final int[] attrsSet34 = new int[] {
        0x7f03016a,
        0x7f03016b,
        0x7f03016c,
        0x7f03016d,
        0x7f03016e,
        0x7f03016f,
        0x7f030170,
        0x7f03044f,
        0x7f030452,
        0x7f0304ab,
        0x7f0304ac,
    };
    /**
     * Eight ids, every slot named. One 0x0101 id leads, and attrsSet35Index7 reads the last id,
     * 0x7f030354.
     */
    public static final int[] attrsSet35 = new int[] {
        0x0101011f,
        0x7f030025,
        0x7f03003d,
        0x7f030056,
        0x7f03005a,
        0x7f03005b,
        0x7f0301de,
        0x7f030354,
    };
    /**
     * Twenty-six ids, every slot named. Slots 0 to 21 run without gaps from 0x7f0304cb, so slot k
     * there holds 0x7f0304cb plus k, and slot 21 holds 0x7f0304e0. After that the ids skip: slot
     * 22 holds 0x7f0304e2 and slot 23 holds 0x7f0304e4.
     */
    public static final int[] attrsSet36 = new int[] {
        0x7f0304cb,
        0x7f0304cc,
        0x7f0304cd,
        0x7f0304ce,
        0x7f0304cf,
        0x7f0304d0,
        0x7f0304d1,
        0x7f0304d2,
        0x7f0304d3,
        0x7f0304d4,
        0x7f0304d5,
        0x7f0304d6,
        0x7f0304d7,
        0x7f0304d8,
        0x7f0304d9,
        0x7f0304da,
        0x7f0304db,
        0x7f0304dc,
        0x7f0304dd,
        0x7f0304de,
        0x7f0304df,
        0x7f0304e0,
        0x7f0304e2,
        0x7f0304e4,
        0x7f0304e5,
        0x7f0304e6,
    };
    /**
     * Sixteen ids, the first twelve in the 0x0101 range. attrsSet37Index14 reads 0x7f0304ec, and
     * slot 15, 0x7f030523, is the last.
     */
    public static final int[] attrsSet37 = new int[] {
        0x01010095,
        0x01010096,
        0x01010097,
        0x01010098,
        0x0101009a,
        0x0101009b,
        0x01010161,
        0x01010162,
        0x01010163,
        0x01010164,
        0x010103ac,
        0x01010585,
        0x7f03023e,
        0x7f030247,
        0x7f0304ec,
        0x7f030523,
    };
    /**
     * A single id, 0x7f03051e, read by attrsSet38Index0.
     */
    public static final int[] attrsSet38 = new int[] {
        0x7f03051e,
    };
    /**
     * At 65 ids this is the longest array. Slots 5 to 15 run without gaps from 0x7f03007e to
     * 0x7f030088, so attrsSet39Index10 reads 0x7f030083. attrsSet39Index54 reads 0x7f030407, and
     * slots 55 and 56 hold the recurring pair 0x7f03044f and 0x7f030452.
     */
    public static final int[] attrsSet39 = new int[] {
        0x0101000e,
        0x0101009a,
        0x0101011f,
        0x0101013f,
        0x01010150,
        0x7f03007e,
        0x7f03007f,
        0x7f030080,
        0x7f030081,
        0x7f030082,
        0x7f030083,
        0x7f030084,
        0x7f030085,
        0x7f030086,
        0x7f030087,
        0x7f030088,
        0x7f030184,
        0x7f030185,
        0x7f030186,
        0x7f030187,
        0x7f030188,
        0x7f030189,
        0x7f0301e6,
        0x7f0301e7,
        0x7f0301e8,
        0x7f0301e9,
        0x7f0301ea,
        0x7f0301eb,
        0x7f0301f2,
        0x7f0301f3,
        0x7f0301f4,
        0x7f0301f5,
        0x7f0301f6,
        0x7f0301f7,
        0x7f0301f8,
        0x7f0301fc,
        0x7f030255,
        0x7f030256,
        0x7f030257,
        0x7f030258,
        0x7f030260,
        0x7f030261,
        0x7f030262,
        0x7f030263,
        0x7f0303da,
        0x7f0303db,
        0x7f0303dc,
        0x7f0303dd,
        0x7f0303de,
        0x7f0303ea,
        0x7f0303eb,
        0x7f0303ec,
        0x7f030405,
        0x7f030406,
        0x7f030407,
        0x7f03044f,
        0x7f030452,
        0x7f03049c,
        0x7f03049d,
        0x7f03049e,
        0x7f03049f,
        0x7f0304a0,
        0x7f0304b9,
        0x7f0304ba,
        0x7f0304bb,
    };
    /**
     * Three ids, every slot named. Slot 0, 0x01010034, is shared with attrsSet7 and attrsSet27,
     * and attrsSet40Index2 reads 0x7f0301ed.
     */
    public static final int[] attrsSet40 = new int[] {
        0x01010034,
        0x7f0301ec,
        0x7f0301ed,
    };
}
