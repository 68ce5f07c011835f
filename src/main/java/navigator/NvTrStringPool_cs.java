/*
 * Supplies the Czech display entries for a string pool, overriding getContents from NvTrStringPool
 * and keying each entry by an integer index. Each entry is a three-slot String array: the text, an
 * optional one-letter string, and an optional name beginning with VK_, with any unused slot left
 * null. Entries are built lazily: the first request for an index creates the array and stores it
 * in the inherited contents array, and later requests return that stored array without rebuilding
 * it. Indexes 0 through 79 have entries here, and any other index that fits the array gets nothing
 * from this class.
 */
package navigator;

//
//  Module Name:  NVTRSTRINGPOOL_CS.java
//
//  Description:
//    - contains the set of czech strings
//
//

public class NvTrStringPool_cs extends NvTrStringPool {

private static final java.lang.String 	copyright = 
	"Licensed Materials - Property of Sample Vendor\n" + 
	"(c) Copyright Sample Vendor 1995, 2004. All Rights Reserved.\n"+
	"US Government Users Restricted Rights - Use, duplication or\n"+ 
	"disclosure restricted by GSA ADP Schedule Contract with Sample Vendor." ;

/**
 * Added to every case label, so changing it shifts the whole key range at once. It must stay a
 * compile-time constant, because Java accepts only constant expressions as case labels. With the
 * value 0 the keys are simply 0 through 79.
 */
private static final int baseOffset = 0;
 
/**
 * Takes an index and returns the entry at that slot of the inherited contents array, creating it
 * on first use. A negative index, or one at or past the array's length, throws
 * ArrayIndexOutOfBoundsException at the null check before any case is tried.
 */
@Override
public Object[] getContents( int index) {
	// Only an empty slot is filled, so each entry is created once and then reused. Repeated calls
	// hand back the identical array object, so a caller that edits the returned array changes what
	// every later call sees.
	if (null == contents[index]) {
		// An index with no matching case falls through the switch without storing anything, so its
		// slot stays null and null is returned.
		switch( index) {
		case baseOffset  + 0 /* Odebrat ze slo\u017Eky */ :
			// Example: the first call getContents(0) finds slot 0 empty, stores this array with
			// the text first and null in the other two slots, and returns it. A second
			// getContents(0) skips the switch and returns the same array.
			contents[ index ] = new String[] { "Odebrat ze slo\u017Eky", null, null };
			break;
		// Indexes 1 and 8 carry identical text, as do several other pairs below. Each index is a
		// separate key with its own array, so one can be changed without touching the other.
		case baseOffset  + 1 /* Vlastn\u00ED \u0158\u00EDdic\u00ED centrum */ :
			contents[ index ] = new String[] { "Vlastn\u00ED \u0158\u00EDdic\u00ED centrum", null, null };
			break;
		case baseOffset  + 2 /* Ulo\u017Eit jako */ :
			contents[ index ] = new String[] { "Ulo\u017Eit jako", null, null };
			break;
		case baseOffset  + 3 /* Potvrzen\u00ED */ :
			contents[ index ] = new String[] { "Potvrzen\u00ED", null, null };
			break;
		case baseOffset  + 4 /* Vlastn\u00ED strom byl zm\u011Bn\u011Bn. */ :
			contents[ index ] = new String[] { "Vlastn\u00ED strom byl zm\u011Bn\u011Bn.", null, null };
			break;
		case baseOffset  + 5 /* Chcete zm\u011Bny ulo\u017Eit? */ :
			contents[ index ] = new String[] { "Chcete zm\u011Bny ulo\u017Eit?", null, null };
			break;
		case baseOffset  + 6 /* Ulo\u017Eit jako... */ :
			contents[ index ] = new String[] { "Ulo\u017Eit jako...", null, null };
			break;
		case baseOffset  + 7 /* Jm\u00E9no */ :
			contents[ index ] = new String[] { "Jm\u00E9no", null, null };
			break;
		case baseOffset  + 8 /* Vlastn\u00ED \u0158\u00EDdic\u00ED centrum */ :
			contents[ index ] = new String[] { "Vlastn\u00ED \u0158\u00EDdic\u00ED centrum", null, null };
			break;
		case baseOffset  + 9 /* Prob\u00EDh\u00E1 na\u010D\u00EDt\u00E1n\u00ED seznamu z datab\u00E1ze */ :
			contents[ index ] = new String[] { "Prob\u00EDh\u00E1 na\u010D\u00EDt\u00E1n\u00ED seznamu z datab\u00E1ze", null, null };
			break;
		case baseOffset  + 10 /* Pr\u016Fb\u011Bh na\u010D\u00EDt\u00E1n\u00ED seznamu */ :
			contents[ index ] = new String[] { "Pr\u016Fb\u011Bh na\u010D\u00EDt\u00E1n\u00ED seznamu", null, null };
			break;
		case baseOffset  + 11 /* Potvrzen\u00ED */ :
			contents[ index ] = new String[] { "Potvrzen\u00ED", null, null };
			break;
		case baseOffset  + 12 /* Chcete nahradit existuj\u00EDc\u00ED vlastn\u00ED strom? */ :
			contents[ index ] = new String[] { "Chcete nahradit existuj\u00EDc\u00ED vlastn\u00ED strom?", null, null };
			break;
		case baseOffset  + 13 /* Filtrovat */ :
			contents[ index ] = new String[] { "Filtrovat", null, null };
			break;
		case baseOffset  + 14 /* Po\u010Det \u0159\u00E1dk\u016F: */ :
			contents[ index ] = new String[] { "Po\u010Det \u0159\u00E1dk\u016F:", null, null };
			break;
		case baseOffset  + 15 /* Vymazat */ :
			// The second slot holds a single letter that need not be the first letter of the text:
			// here it is Y, while the text starts with V.
			contents[ index ] = new String[] { "Vymazat", "Y", null };
			break;
		case baseOffset  + 16 /* Sloupec */ :
			contents[ index ] = new String[] { "Sloupec", null, null };
			break;
		case baseOffset  + 17 /* Porovn\u00E1n\u00ED */ :
			contents[ index ] = new String[] { "Porovn\u00E1n\u00ED", null, null };
			break;
		case baseOffset  + 18 /* Hodnoty */ :
			contents[ index ] = new String[] { "Hodnoty", null, null };
			break;
		case baseOffset  + 19 /* Spl\u0148ovat v\u0161echny podm\u00EDnky */ :
			// Indexes 19 and 20 put different letters, V and S, in the second slot.
			contents[ index ] = new String[] { "Spl\u0148ovat v\u0161echny podm\u00EDnky", "V", null };
			break;
		case baseOffset  + 20 /* Spl\u0148ovat libovolnou podm\u00EDnku */ :
			contents[ index ] = new String[] { "Spl\u0148ovat libovolnou podm\u00EDnku", "S", null };
			break;
		case baseOffset  + 21 /* Maxim\u00E1ln\u00ED po\u010Det vr\u00E1cen\u00FDch \u0159\u00E1dk\u016F */ :
			contents[ index ] = new String[] { "Maxim\u00E1ln\u00ED po\u010Det vr\u00E1cen\u00FDch \u0159\u00E1dk\u016F", null, null };
			break;
		case baseOffset  + 22 /* Vyhledat */ :
			contents[ index ] = new String[] { "Vyhledat", null, null };
			break;
		case baseOffset  + 23 /* Generick\u00E9 */ :
			contents[ index ] = new String[] { "Generick\u00E9", null, null };
			break;
		case baseOffset  + 24 /* Roz\u0161\u00ED\u0159en\u00E9 */ :
			contents[ index ] = new String[] { "Roz\u0161\u00ED\u0159en\u00E9", null, null };
			break;
		case baseOffset  + 25 /* Jm\u00E9no */ :
			contents[ index ] = new String[] { "Jm\u00E9no", null, null };
			break;
		case baseOffset  + 26 /* Maxim\u00E1ln\u00ED po\u010Det zobrazen\u00FDch datov\u00FDch sad */ :
			contents[ index ] = new String[] { "Maxim\u00E1ln\u00ED po\u010Det zobrazen\u00FDch datov\u00FDch sad", null, null };
			break;
		case baseOffset  + 27 /* Datov\u00E9 sady */ :
			contents[ index ] = new String[] { "Datov\u00E9 sady", null, null };
			break;
		case baseOffset  + 28 /* Typ objektu */ :
			contents[ index ] = new String[] { "Typ objektu", null, null };
			break;
		case baseOffset  + 29 /* Jm\u00E9no slo\u017Eky */ :
			contents[ index ] = new String[] { "Jm\u00E9no slo\u017Eky", null, null };
			break;
		case baseOffset  + 30 /* Upravit klauzuli WHERE: */ :
			contents[ index ] = new String[] { "Upravit klauzuli WHERE:", null, null };
			break;
		case baseOffset  + 31 /* Obnovit */ :
			contents[ index ] = new String[] { "Obnovit", "O", null };
			break;
		case baseOffset  + 32 /* Jm\u00E9no */ :
			contents[ index ] = new String[] { "Jm\u00E9no", null, null };
			break;
		case baseOffset  + 33 /* Na\u010D\u00EDst v\u0161e */ :
			// This entry leaves the second slot null and fills the third with a name in the VK_
			// form used by the key-code constants of java.awt.event.KeyEvent. It is stored as a
			// plain string and is not resolved to a key code here.
			contents[ index ] = new String[] { "Na\u010D\u00EDst v\u0161e", null, "VK_E" };
			break;
		case baseOffset  + 34 /* Na\u010D\u00EDst */ :
			// Index 34 pairs its text with VK_R, and index 61 below also uses VK_R while repeating
			// index 33's text. The same third-slot name can therefore appear in more than one
			// entry.
			contents[ index ] = new String[] { "Na\u010D\u00EDst", null, "VK_R" };
			break;
		case baseOffset  + 35 /* Prob\u00EDh\u00E1 na\u010D\u00EDt\u00E1n\u00ED seznamu z datab\u00E1ze */ :
			contents[ index ] = new String[] { "Prob\u00EDh\u00E1 na\u010D\u00EDt\u00E1n\u00ED seznamu z datab\u00E1ze", null, null };
			break;
		case baseOffset  + 36 /* Pr\u016Fb\u011Bh na\u010D\u00EDt\u00E1n\u00ED seznamu */ :
			contents[ index ] = new String[] { "Pr\u016Fb\u011Bh na\u010D\u00EDt\u00E1n\u00ED seznamu", null, null };
			break;
		case baseOffset  + 37 /* Vyhled\u00E1vac\u00ED krit\u00E9ria */ :
			contents[ index ] = new String[] { "Vyhled\u00E1vac\u00ED krit\u00E9ria", null, null };
			break;
		case baseOffset  + 38 /* Vyhledat... */ :
			contents[ index ] = new String[] { "Vyhledat...", "H", null };
			break;
		case baseOffset  + 39 /* P\u0159idat slo\u017Eku... */ :
			contents[ index ] = new String[] { "P\u0159idat slo\u017Eku...", null, null };
			break;
		case baseOffset  + 40 /* Vlastnosti... */ :
			// The letter V appears in the second slot of indexes 19, 40, 48 and 58. Nothing in
			// this method keeps letters distinct across entries.
			contents[ index ] = new String[] { "Vlastnosti...", "V", null };
			break;
		case baseOffset  + 41 /* Odstranit */ :
			contents[ index ] = new String[] { "Odstranit", null, null };
			break;
		case baseOffset  + 42 /* Vyhledat */ :
			contents[ index ] = new String[] { "Vyhledat", null, null };
			break;
		case baseOffset  + 43 /* P\u0159idat slo\u017Eku */ :
			contents[ index ] = new String[] { "P\u0159idat slo\u017Eku", null, null };
			break;
		case baseOffset  + 44 /* Vlastnosti */ :
			contents[ index ] = new String[] { "Vlastnosti", null, null };
			break;
		case baseOffset  + 45 /* Jm\u00E9no */ :
			contents[ index ] = new String[] { "Jm\u00E9no", null, null };
			break;
		case baseOffset  + 46 /* Jm\u00E9no */ :
			contents[ index ] = new String[] { "Jm\u00E9no", null, null };
			break;
		case baseOffset  + 47 /* Odstranit */ :
			contents[ index ] = new String[] { "Odstranit", "D", null };
			break;
		case baseOffset  + 48 /* Vytvo\u0159it vlastn\u00ED slo\u017Eku... */ :
			contents[ index ] = new String[] { "Vytvo\u0159it vlastn\u00ED slo\u017Eku...", "V", null };
			break;
		case baseOffset  + 49 /* Zm\u011Bnit... */ :
			contents[ index ] = new String[] { "Zm\u011Bnit...", "Z", null };
			break;
		case baseOffset  + 50 /* P\u0159ejmenovat... */ :
			contents[ index ] = new String[] { "P\u0159ejmenovat...", "N", null };
			break;
		case baseOffset  + 51 /* Opravdu chcete odebrat \"{0}\" z vlastn\u00ED slo\u017Eky? */ :
			// The text holds a {0} placeholder in java.text.MessageFormat style, plus escaped
			// double quotes. getContents returns it unfilled, so any argument substitution is left
			// to the caller.
			contents[ index ] = new String[] { "Opravdu chcete odebrat \"{0}\" z vlastn\u00ED slo\u017Eky?", null, null };
			break;
		case baseOffset  + 52 /* Jm\u00E9no */ :
			contents[ index ] = new String[] { "Jm\u00E9no", null, null };
			break;
		case baseOffset  + 53 /* Objekty DB2 */ :
			contents[ index ] = new String[] { "Objekty DB2", null, null };
			break;
		case baseOffset  + 54 /* Objekty pohled\u016F */ :
			contents[ index ] = new String[] { "Objekty pohled\u016F", null, null };
			break;
		case baseOffset  + 55 /* Aktualizovat */ :
			// Indexes 55 and 64 share the same text but carry different letters, U here and A at
			// 64. The index, not the text, decides which letter a caller gets.
			contents[ index ] = new String[] { "Aktualizovat", "U", null };
			break;
		case baseOffset  + 56 /* Filtrovat */ :
			contents[ index ] = new String[] { "Filtrovat", "F", null };
			break;
		case baseOffset  + 57 /* Filtrovat... */ :
			contents[ index ] = new String[] { "Filtrovat...", "F", null };
			break;
		case baseOffset  + 58 /* Vytvo\u0159it... */ :
			contents[ index ] = new String[] { "Vytvo\u0159it...", "V", null };
			break;
		case baseOffset  + 59 /* Odebrat */ :
			contents[ index ] = new String[] { "Odebrat", "O", null };
			break;
		case baseOffset  + 60 /* Filtrovat */ :
			contents[ index ] = new String[] { "Filtrovat", null, null };
			break;
		case baseOffset  + 61 /* Na\u010D\u00EDst v\u0161e */ :
			contents[ index ] = new String[] { "Na\u010D\u00EDst v\u0161e", null, "VK_R" };
			break;
		case baseOffset  + 62 /* Pou\u017E\u00EDt filtr */ :
			contents[ index ] = new String[] { "Pou\u017E\u00EDt filtr", null, "VK_F" };
			break;
		case baseOffset  + 63 /* Po\u010Det \u0159\u00E1dk\u016F: */ :
			contents[ index ] = new String[] { "Po\u010Det \u0159\u00E1dk\u016F:", null, null };
			break;
		case baseOffset  + 64 /* Aktualizovat */ :
			contents[ index ] = new String[] { "Aktualizovat", "A", null };
			break;
		case baseOffset  + 65 /* \u0158\u00EDdic\u00ED centrum */ :
			contents[ index ] = new String[] { "\u0158\u00EDdic\u00ED centrum", null, null };
			break;
		case baseOffset  + 66 /* Jm\u00E9no */ :
			contents[ index ] = new String[] { "Jm\u00E9no", null, null };
			break;
		case baseOffset  + 67 /* P\u0159ejmenovat - {0} */ :
			// Another {0} placeholder, again stored and returned without an argument filled in.
			contents[ index ] = new String[] { "P\u0159ejmenovat - {0}", null, null };
			break;
		case baseOffset  + 68 /* Nov\u00E9 jm\u00E9no: */ :
			contents[ index ] = new String[] { "Nov\u00E9 jm\u00E9no:", null, null };
			break;
		case baseOffset  + 69 /* \"<Po\u010Det objekt\u016F spl\u0148uj\u00EDc\u00EDch krit\u00E9ria: >\" */ :
			// The literal double quotes and angle brackets are part of the stored text and are
			// returned as they stand.
			contents[ index ] = new String[] { "\"<Po\u010Det objekt\u016F spl\u0148uj\u00EDc\u00EDch krit\u00E9ria: >\"", null, null };
			break;
		case baseOffset  + 70 /* Nepou\u017Eito */ :
			// Indexes 70 through 79 all hold the same text with both other slots null. Each index
			// still gets its own array on first request.
			contents[ index ] = new String[] { "Nepou\u017Eito", null, null };
			break;
		case baseOffset  + 71 /* Nepou\u017Eito */ :
			contents[ index ] = new String[] { "Nepou\u017Eito", null, null };
			break;
		case baseOffset  + 72 /* Nepou\u017Eito */ :
			contents[ index ] = new String[] { "Nepou\u017Eito", null, null };
			break;
		case baseOffset  + 73 /* Nepou\u017Eito */ :
			contents[ index ] = new String[] { "Nepou\u017Eito", null, null };
			break;
		case baseOffset  + 74 /* Nepou\u017Eito */ :
			contents[ index ] = new String[] { "Nepou\u017Eito", null, null };
			break;
		case baseOffset  + 75 /* Nepou\u017Eito */ :
			contents[ index ] = new String[] { "Nepou\u017Eito", null, null };
			break;
		case baseOffset  + 76 /* Nepou\u017Eito */ :
			contents[ index ] = new String[] { "Nepou\u017Eito", null, null };
			break;
		case baseOffset  + 77 /* Nepou\u017Eito */ :
			contents[ index ] = new String[] { "Nepou\u017Eito", null, null };
			break;
		case baseOffset  + 78 /* Nepou\u017Eito */ :
			contents[ index ] = new String[] { "Nepou\u017Eito", null, null };
			break;
		case baseOffset  + 79 /* Nepou\u017Eito */ :
			contents[ index ] = new String[] { "Nepou\u017Eito", null, null };
			// Index 79 is the highest key, so 80 and above reach no case and leave their slot
			// null.
			break;
		}
	}
	// Returns the cached array, or null when the index matched no case.
	return contents[ index ];
}
}
