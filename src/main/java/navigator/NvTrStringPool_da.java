/*
 * Supplies the Danish display entries for a string pool, overriding getContents from
 * NvTrStringPool and keying each entry by an integer index. Each entry is a three-slot String
 * array: the text, an optional one-letter string, and an optional name beginning with VK_, with
 * any unused slot left null. On the first request for an index, the matching array is built and
 * kept in the inherited contents array. Every later request returns that kept array. Only indexes
 * 0 through 79 produce an entry.
 */
package navigator;

//
//  Module Name:  NVTRSTRINGPOOL_DA.java
//
//  Description:
//    - contains the set of danish strings
//
//

public class NvTrStringPool_da extends NvTrStringPool {

private static final java.lang.String 	copyright = 
	"Licensed Materials - Property of Sample Vendor\n" + 
	"(c) Copyright Sample Vendor 1995, 2004. All Rights Reserved.\n"+
	"US Government Users Restricted Rights - Use, duplication or\n"+ 
	"disclosure restricted by GSA ADP Schedule Contract with Sample Vendor." ;

/**
 * Offset added to each case label. It has to remain a constant expression for the switch to
 * compile. At 0 the keys run from 0 to 79, and raising it would move all eighty keys together.
 */
private static final int baseOffset = 0;
 
/**
 * Returns the entry for an index, building it only if its slot in the inherited contents array is
 * still null. An index outside that array's bounds throws ArrayIndexOutOfBoundsException at the
 * first access.
 */
@Override
public Object[] getContents( int index) {
	// This check makes the switch run at most once per filled slot. Because the stored array
	// itself is returned, callers share one object per index.
	if (null == contents[index]) {
		// A value matching none of the cases leaves the slot untouched, so the method returns
		// whatever is stored there, which is null when it was empty.
		switch( index) {
		case baseOffset  + 0 /* Fjern fra folder */ :
			// Example: getContents(0) on an empty slot stores this array and returns it with only
			// the text set. Calling it again returns that same array straight from the cache.
			contents[ index ] = new String[] { "Fjern fra folder", null, null };
			break;
		// Indexes 1 and 8 repeat the same text, and so do pairs such as 10 and 36 or 9 and 35.
		// Each index is still its own key with its own array.
		case baseOffset  + 1 /* Tilpasset tr\u00E6struktur */ :
			contents[ index ] = new String[] { "Tilpasset tr\u00E6struktur", null, null };
			break;
		case baseOffset  + 2 /* Gem som */ :
			contents[ index ] = new String[] { "Gem som", null, null };
			break;
		case baseOffset  + 3 /* Bekr\u00E6ftelse */ :
			contents[ index ] = new String[] { "Bekr\u00E6ftelse", null, null };
			break;
		case baseOffset  + 4 /* Den tilpassede tr\u00E6struktur er \u00E6ndret */ :
			contents[ index ] = new String[] { "Den tilpassede tr\u00E6struktur er \u00E6ndret", null, null };
			break;
		case baseOffset  + 5 /* Vil du gemme \u00E6ndringerne? */ :
			contents[ index ] = new String[] { "Vil du gemme \u00E6ndringerne?", null, null };
			break;
		case baseOffset  + 6 /* Gem som... */ :
			contents[ index ] = new String[] { "Gem som...", null, null };
			break;
		case baseOffset  + 7 /* Navn */ :
			contents[ index ] = new String[] { "Navn", null, null };
			break;
		case baseOffset  + 8 /* Tilpasset tr\u00E6struktur */ :
			contents[ index ] = new String[] { "Tilpasset tr\u00E6struktur", null, null };
			break;
		case baseOffset  + 9 /* Henter oversigt fra database */ :
			contents[ index ] = new String[] { "Henter oversigt fra database", null, null };
			break;
		case baseOffset  + 10 /* Status */ :
			contents[ index ] = new String[] { "Status", null, null };
			break;
		case baseOffset  + 11 /* Bekr\u00E6ftelse */ :
			contents[ index ] = new String[] { "Bekr\u00E6ftelse", null, null };
			break;
		case baseOffset  + 12 /* Vil du erstatte den tilpassede tr\u00E6struktur? */ :
			contents[ index ] = new String[] { "Vil du erstatte den tilpassede tr\u00E6struktur?", null, null };
			break;
		case baseOffset  + 13 /* Filtr\u00E9r */ :
			contents[ index ] = new String[] { "Filtr\u00E9r", null, null };
			break;
		case baseOffset  + 14 /* Antal r\u00E6kker: */ :
			contents[ index ] = new String[] { "Antal r\u00E6kker:", null, null };
			break;
		case baseOffset  + 15 /* Ryd */ :
			// The letter R goes in the second slot for indexes 15, 31 and 58 alike. No step here
			// checks letters for clashes between entries.
			contents[ index ] = new String[] { "Ryd", "R", null };
			break;
		case baseOffset  + 16 /* Kolonne */ :
			contents[ index ] = new String[] { "Kolonne", null, null };
			break;
		case baseOffset  + 17 /* Operator */ :
			contents[ index ] = new String[] { "Operator", null, null };
			break;
		case baseOffset  + 18 /* V\u00E6rdier */ :
			contents[ index ] = new String[] { "V\u00E6rdier", null, null };
			break;
		case baseOffset  + 19 /* Opfyld alle betingelser */ :
			// Second-slot letters here are P for index 19 and F for index 20.
			contents[ index ] = new String[] { "Opfyld alle betingelser", "P", null };
			break;
		case baseOffset  + 20 /* Opfyld en eller flere betingelser */ :
			contents[ index ] = new String[] { "Opfyld en eller flere betingelser", "F", null };
			break;
		case baseOffset  + 21 /* Maks. antal r\u00E6kker, der skal returneres */ :
			contents[ index ] = new String[] { "Maks. antal r\u00E6kker, der skal returneres", null, null };
			break;
		case baseOffset  + 22 /* S\u00F8g */ :
			contents[ index ] = new String[] { "S\u00F8g", null, null };
			break;
		case baseOffset  + 23 /* Generisk */ :
			contents[ index ] = new String[] { "Generisk", null, null };
			break;
		case baseOffset  + 24 /* Tilpasset */ :
			contents[ index ] = new String[] { "Tilpasset", null, null };
			break;
		case baseOffset  + 25 /* Navn */ :
			contents[ index ] = new String[] { "Navn", null, null };
			break;
		case baseOffset  + 26 /* Maks. antal datas\u00E6t vist */ :
			contents[ index ] = new String[] { "Maks. antal datas\u00E6t vist", null, null };
			break;
		case baseOffset  + 27 /* Datas\u00E6t */ :
			contents[ index ] = new String[] { "Datas\u00E6t", null, null };
			break;
		case baseOffset  + 28 /* Objekttype */ :
			contents[ index ] = new String[] { "Objekttype", null, null };
			break;
		case baseOffset  + 29 /* Foldernavn */ :
			contents[ index ] = new String[] { "Foldernavn", null, null };
			break;
		case baseOffset  + 30 /* Tilpas WHERE-udtryk: */ :
			contents[ index ] = new String[] { "Tilpas WHERE-udtryk:", null, null };
			break;
		case baseOffset  + 31 /* Reset */ :
			contents[ index ] = new String[] { "Reset", "R", null };
			break;
		case baseOffset  + 32 /* Navn */ :
			contents[ index ] = new String[] { "Navn", null, null };
			break;
		case baseOffset  + 33 /* Hent alle */ :
			// Here the third slot is set and the second left null. The value is a name in the
			// java.awt.event.KeyEvent VK_ style, kept as text rather than turned into a key code.
			contents[ index ] = new String[] { "Hent alle", null, "VK_N" };
			break;
		case baseOffset  + 34 /* Hent */ :
			// VK_H is used at both index 34 and index 61, which shows that a third-slot name may
			// repeat across entries.
			contents[ index ] = new String[] { "Hent", null, "VK_H" };
			break;
		case baseOffset  + 35 /* Henter oversigt fra database */ :
			contents[ index ] = new String[] { "Henter oversigt fra database", null, null };
			break;
		case baseOffset  + 36 /* Status */ :
			contents[ index ] = new String[] { "Status", null, null };
			break;
		case baseOffset  + 37 /* S\u00F8gekriterier */ :
			contents[ index ] = new String[] { "S\u00F8gekriterier", null, null };
			break;
		case baseOffset  + 38 /* S\u00F8g... */ :
			contents[ index ] = new String[] { "S\u00F8g...", "S", null };
			break;
		case baseOffset  + 39 /* Tilf\u00F8j folder... */ :
			contents[ index ] = new String[] { "Tilf\u00F8j folder...", null, null };
			break;
		case baseOffset  + 40 /* Indstillinger... */ :
			contents[ index ] = new String[] { "Indstillinger...", "I", null };
			break;
		case baseOffset  + 41 /* Slet */ :
			contents[ index ] = new String[] { "Slet", null, null };
			break;
		case baseOffset  + 42 /* S\u00F8g */ :
			contents[ index ] = new String[] { "S\u00F8g", null, null };
			break;
		case baseOffset  + 43 /* Tilf\u00F8j folder */ :
			contents[ index ] = new String[] { "Tilf\u00F8j folder", null, null };
			break;
		case baseOffset  + 44 /* Indstillinger */ :
			contents[ index ] = new String[] { "Indstillinger", null, null };
			break;
		case baseOffset  + 45 /* Navn */ :
			contents[ index ] = new String[] { "Navn", null, null };
			break;
		case baseOffset  + 46 /* Navn */ :
			contents[ index ] = new String[] { "Navn", null, null };
			break;
		case baseOffset  + 47 /* Slet */ :
			contents[ index ] = new String[] { "Slet", "S", null };
			break;
		case baseOffset  + 48 /* Opret tilpasset folder... */ :
			// F appears in the second slot of indexes 20, 48, 56, 57 and 59.
			contents[ index ] = new String[] { "Opret tilpasset folder...", "F", null };
			break;
		case baseOffset  + 49 /* Ret... */ :
			contents[ index ] = new String[] { "Ret...", "T", null };
			break;
		case baseOffset  + 50 /* Nyt navn... */ :
			contents[ index ] = new String[] { "Nyt navn...", "N", null };
			break;
		case baseOffset  + 51 /* Er du sikker p\u00E5, du vil fjerne \"{0}\" fra den tilpassede folder? */ :
			// The text holds a {0} placeholder in java.text.MessageFormat style inside escaped
			// double quotes. It is returned unformatted, so filling it is left to the caller.
			contents[ index ] = new String[] { "Er du sikker p\u00E5, du vil fjerne \"{0}\" fra den tilpassede folder?", null, null };
			break;
		case baseOffset  + 52 /* Navn */ :
			contents[ index ] = new String[] { "Navn", null, null };
			break;
		case baseOffset  + 53 /* DB2-objekter */ :
			contents[ index ] = new String[] { "DB2-objekter", null, null };
			break;
		case baseOffset  + 54 /* Udpluk */ :
			contents[ index ] = new String[] { "Udpluk", null, null };
			break;
		case baseOffset  + 55 /* Opfrisk */ :
			// Indexes 55 and 64 hold the same text and the same letter P, yet they remain separate
			// keys with separate arrays.
			contents[ index ] = new String[] { "Opfrisk", "P", null };
			break;
		case baseOffset  + 56 /* Filtr\u00E9r */ :
			contents[ index ] = new String[] { "Filtr\u00E9r", "F", null };
			break;
		case baseOffset  + 57 /* Filtr\u00E9r... */ :
			contents[ index ] = new String[] { "Filtr\u00E9r...", "F", null };
			break;
		case baseOffset  + 58 /* Opret... */ :
			contents[ index ] = new String[] { "Opret...", "R", null };
			break;
		case baseOffset  + 59 /* Fjern */ :
			contents[ index ] = new String[] { "Fjern", "F", null };
			break;
		case baseOffset  + 60 /* Filtr\u00E9r */ :
			contents[ index ] = new String[] { "Filtr\u00E9r", null, null };
			break;
		case baseOffset  + 61 /* Hent alle */ :
			contents[ index ] = new String[] { "Hent alle", null, "VK_H" };
			break;
		case baseOffset  + 62 /* Filtr\u00E9r */ :
			// Index 62 pairs its text with VK_F in the third slot and leaves the second slot null.
			contents[ index ] = new String[] { "Filtr\u00E9r", null, "VK_F" };
			break;
		case baseOffset  + 63 /* Antal r\u00E6kker: */ :
			contents[ index ] = new String[] { "Antal r\u00E6kker:", null, null };
			break;
		case baseOffset  + 64 /* Opfrisk */ :
			contents[ index ] = new String[] { "Opfrisk", "P", null };
			break;
		case baseOffset  + 65 /* Kontrolcenter */ :
			contents[ index ] = new String[] { "Kontrolcenter", null, null };
			break;
		case baseOffset  + 66 /* Navn */ :
			contents[ index ] = new String[] { "Navn", null, null };
			break;
		case baseOffset  + 67 /* Nyt navn - {0} */ :
			// A {0} placeholder again, returned with no argument substituted.
			contents[ index ] = new String[] { "Nyt navn - {0}", null, null };
			break;
		case baseOffset  + 68 /* Nyt navn: */ :
			contents[ index ] = new String[] { "Nyt navn:", null, null };
			break;
		case baseOffset  + 69 /* \"<Antal objekter, der opfylder kriteriet: >\" */ :
			// The surrounding double quotes and angle brackets belong to the stored text and are
			// handed back unchanged.
			contents[ index ] = new String[] { "\"<Antal objekter, der opfylder kriteriet: >\"", null, null };
			break;
		case baseOffset  + 70 /* Anvendes ikke */ :
			// The ten indexes from 70 to 79 share one text with both other slots null, yet each
			// slot is filled with a separate array.
			contents[ index ] = new String[] { "Anvendes ikke", null, null };
			break;
		case baseOffset  + 71 /* Anvendes ikke */ :
			contents[ index ] = new String[] { "Anvendes ikke", null, null };
			break;
		case baseOffset  + 72 /* Anvendes ikke */ :
			contents[ index ] = new String[] { "Anvendes ikke", null, null };
			break;
		case baseOffset  + 73 /* Anvendes ikke */ :
			contents[ index ] = new String[] { "Anvendes ikke", null, null };
			break;
		case baseOffset  + 74 /* Anvendes ikke */ :
			contents[ index ] = new String[] { "Anvendes ikke", null, null };
			break;
		case baseOffset  + 75 /* Anvendes ikke */ :
			contents[ index ] = new String[] { "Anvendes ikke", null, null };
			break;
		case baseOffset  + 76 /* Anvendes ikke */ :
			contents[ index ] = new String[] { "Anvendes ikke", null, null };
			break;
		case baseOffset  + 77 /* Anvendes ikke */ :
			contents[ index ] = new String[] { "Anvendes ikke", null, null };
			break;
		case baseOffset  + 78 /* Anvendes ikke */ :
			contents[ index ] = new String[] { "Anvendes ikke", null, null };
			break;
		case baseOffset  + 79 /* Anvendes ikke */ :
			contents[ index ] = new String[] { "Anvendes ikke", null, null };
			// 79 is the last key handled, so any higher index leaves its slot unfilled.
			break;
		}
	}
	// Gives back the entry kept in the slot, or null if no case filled it.
	return contents[ index ];
}
}
