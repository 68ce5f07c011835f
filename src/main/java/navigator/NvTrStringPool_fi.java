/*
 * Supplies Finnish display texts by numeric index, building each entry the first time it is asked
 * for and caching it in the inherited contents array. Each entry is a three-element String array:
 * the text itself, then null or a single letter, then null or a key-constant name of the form
 * VK_x. Later requests for an index return the cached array rather than building a new one.
 * Indices 0–79 have cases; no other index is built here.
 */
package navigator;

public class NvTrStringPool_fi extends NvTrStringPool
{
	private final static java.lang.String copyright = 
		"Licensed Materials - Property of Northwind Systems\n(c) Copyright Northwind Systems 1995, 2004. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";
	private final static int baseOffset = 0;

	/**
	 * Gets its result in two steps: if the slot for index is null, the switch builds and stores
	 * that index's array; then the slot is returned. An index within the bounds of contents but
	 * outside 0–79 matches no case, so its slot stays null and null is returned. An index outside
	 * the bounds of contents throws ArrayIndexOutOfBoundsException at the first check. Example:
	 * the first getContents(15) stores {"Tyhjennys","Y",null} and returns it, and a second
	 * getContents(15) skips the switch and returns that same array.
	 */
	public Object [] getContents(int index)
	{
		// The null test makes each slot be built only while it is still empty; without it every
		// call would allocate a fresh array and overwrite the cached one.
		if (null == contents[index])
		{
			switch (index)
			{
				// Entries 0–12 are titles and messages about removing from a folder, saving,
				// confirming and fetching a list from the database. Each keeps null in positions 1
				// and 2.
				case 0 :
					contents[index] =new String[] {"Poisto kansiosta",null,null };
					break;
				case 1 :
					contents[index] =new String[] {"Mukautetut ohjaustoiminnot",null,null };
					break;
				case 2 :
					contents[index] =new String[] {"Tallennus nimellä",null,null };
					break;
				case 3 :
					contents[index] =new String[] {"Vahvistus",null,null };
					break;
				case 4 :
					contents[index] =new String[] {"Mukautettua rakenne-esitystä on muutettu.",null,null };
					break;
				case 5 :
					contents[index] =new String[] {"Haluatko tallentaa nämä muutokset?",null,null };
					break;
				case 6 :
					contents[index] =new String[] {"Tallennus nimellä...",null,null };
					break;
				// One text can sit under several indices, as Nimi does at 7, 25, 32, 45, 46, 52
				// and 66. Each index still gets its own array, so a lookup is by position only and
				// never by text.
				case 7 :
					contents[index] =new String[] {"Nimi",null,null };
					break;
				case 8 :
					contents[index] =new String[] {"Mukautetut ohjaustoiminnot",null,null };
					break;
				case 9 :
					contents[index] =new String[] {"Luettelon haku tietokannasta",null,null };
					break;
				case 10 :
					contents[index] =new String[] {"Luettelon haun eteneminen",null,null };
					break;
				case 11 :
					contents[index] =new String[] {"Vahvistus",null,null };
					break;
				case 12 :
					contents[index] =new String[] {"Haluatko korvata nykyisen mukautetun rakenne-esityksen?",null,null };
					break;
				case 13 :
					contents[index] =new String[] {"Suodatus",null,null };
					break;
				case 14 :
					contents[index] =new String[] {"Rivien määrä:",null,null };
					break;
				// From here on some entries put a single letter in position 1, such as Y for
				// Tyhjennys. Entries without a letter keep null there.
				case 15 :
					contents[index] =new String[] {"Tyhjennys","Y",null };
					break;
				case 16 :
					contents[index] =new String[] {"Sarake",null,null };
					break;
				case 17 :
					contents[index] =new String[] {"Vertailu",null,null };
					break;
				case 18 :
					contents[index] =new String[] {"Arvot",null,null };
					break;
				case 19 :
					contents[index] =new String[] {"Kaikkien ehtojen on täytyttävä", "K", null };
					break;
				case 20 :
					contents[index] =new String[] {"Jonkin ehdon on täytyttävä", "J", null };
					break;
				case 21 :
					contents[index] =new String[] {"Palautettavien rivien enimmäismäärä",null,null };
					break;
				case 22 :
					contents[index] =new String[] {"Paikannus",null,null };
					break;
				case 23 :
					contents[index] =new String[] {"Yleiset",null,null };
					break;
				case 24 :
					contents[index] =new String[] {"Lisämääritykset",null,null };
					break;
				case 25 :
					contents[index] =new String[] {"Nimi",null,null };
					break;
				case 26 :
					contents[index] =new String[] {"Näytettävien tiedostojen enimmäismäärä",null,null };
					break;
				case 27 :
					contents[index] =new String[] {"Tiedostot",null,null };
					break;
				case 28 :
					contents[index] =new String[] {"Objektin laji",null,null };
					break;
				case 29 :
					contents[index] =new String[] {"Kansion nimi",null,null };
					break;
				case 30 :
					contents[index] =new String[] {"Where-lauseen mukautus:",null,null };
					break;
				case 31 :
					contents[index] =new String[] {"Nollaus","N",null };
					break;
				case 32 :
					contents[index] =new String[] {"Nimi",null,null };
					break;
				case 33 :
					// Entries 33 and 34 leave position 1 null and put a key-constant name in
					// position 2 instead. The names VK_E and VK_R are stored as plain strings and
					// are not turned into key codes here.
					contents[index] =new String[] {"Kaikkien nouto",null,"VK_E" };
					break;
				case 34 :
					contents[index] =new String[] {"Nouto",null,"VK_R" };
					break;
				case 35 :
					contents[index] =new String[] {"Luettelon haku tietokannasta",null,null };
					break;
				case 36 :
					contents[index] =new String[] {"Luettelon haun eteneminen",null,null };
					break;
				case 37 :
					contents[index] =new String[] {"Hakuperusteet",null,null };
					break;
				case 38 :
					contents[index] =new String[] {"Paikannus...","P",null };
					break;
				case 39 :
					contents[index] =new String[] {"Kansion lisäys...",null,null };
					break;
				case 40 :
					contents[index] =new String[] {"Ominaisuudet...","O",null };
					break;
				case 41 :
					contents[index] =new String[] {"Poisto",null,null };
					break;
				case 42 :
					contents[index] =new String[] {"Paikannus",null,null };
					break;
				case 43 :
					contents[index] =new String[] {"Kansion lisäys",null,null };
					break;
				case 44 :
					contents[index] =new String[] {"Ominaisuudet",null,null };
					break;
				case 45 :
					contents[index] =new String[] {"Nimi",null,null };
					break;
				case 46 :
					contents[index] =new String[] {"Nimi",null,null };
					break;
				case 47 :
					contents[index] =new String[] {"Poisto","P",null };
					break;
				case 48 :
					contents[index] =new String[] {"Mukautetun kansion luonti...","L",null };
					break;
				case 49 :
					contents[index] =new String[] {"Muutto...","M",null };
					break;
				case 50 :
					contents[index] =new String[] {"Uudelleennimeäminen...","U",null };
					break;
				case 51 :
					// The text holds a {0} placeholder inside escaped double quotes. Nothing in
					// this class fills it, so the caller must supply the value for {0} before
					// showing it.
					contents[index] =new String[] {"Haluatko varmasti poistaa kohteen \"{0}\" mukautetusta kansiosta?",null,null };
					break;
				case 52 :
					contents[index] =new String[] {"Nimi",null,null };
					break;
				case 53 :
					contents[index] =new String[] {"DB2-objektit",null,null };
					break;
				case 54 :
					contents[index] =new String[] {"Näkymäobjektit",null,null };
					break;
				case 55 :
					contents[index] =new String[] {"Verestys","R",null };
					break;
				case 56 :
					contents[index] =new String[] {"Suodatus", "d",null };
					break;
				case 57 :
					contents[index] =new String[] {"Suodatus...", "S",null };
					break;
				case 58 :
					contents[index] =new String[] {"Luonti...", "L",null };
					break;
				case 59 :
					contents[index] =new String[] {"Poisto", "P",null };
					break;
				case 60 :
					contents[index] =new String[] {"Suodatus",null,null };
					break;
				case 61 :
					// Entry 61 repeats the text and key name of entry 33 in its own array. Entry
					// 62 pairs its text with VK_F in the same third position.
					contents[index] =new String[] {"Kaikkien nouto",null,"VK_E" };
					break;
				case 62 :
					contents[index] =new String[] {"Suodattimen käyttö",null,"VK_F" };
					break;
				case 63 :
					contents[index] =new String[] {"Rivien määrä:",null,null };
					break;
				case 64 :
					contents[index] =new String[] {"Verestys","R",null };
					break;
				case 65 :
					contents[index] =new String[] {"Ohjaustoiminnot",null,null };
					break;
				case 66 :
					contents[index] =new String[] {"Nimi",null,null };
					break;
				case 67 :
					// The {0} here is also left for the caller to substitute.
					contents[index] =new String[] {"Uudelleennimeäminen - {0}",null,null };
					break;
				case 68 :
					contents[index] =new String[] {"Uusi nimi:",null,null };
					break;
				case 69 :
					// The escaped double quotes and the angle brackets are part of the stored
					// text, so they show wherever this entry is displayed.
					contents[index] =new String[] {"\"<Ehdot täyttävien objektien määrä: >\"",null,null };
					break;
				case 70 :
					contents[index] =new String[] {"NOT USED",null,null };
					break;
				case 71 :
					contents[index] =new String[] {"NOT USED",null,null };
					break;
				case 72 :
					contents[index] =new String[] {"NOT USED",null,null };
					break;
				case 73 :
					contents[index] =new String[] {"NOT USED",null,null };
					break;
				case 74 :
					contents[index] =new String[] {"NOT USED",null,null };
					break;
				case 75 :
					contents[index] =new String[] {"NOT USED",null,null };
					break;
				case 76 :
					contents[index] =new String[] {"NOT USED",null,null };
					break;
				case 77 :
					contents[index] =new String[] {"NOT USED",null,null };
					break;
				case 78 :
					contents[index] =new String[] {"NOT USED",null,null };
					break;
				case 79 :
					contents[index] =new String[] {"NOT USED",null,null };
					break;

			} // end switch

		} // end if

		// Returns whatever the slot holds after the optional build. That is the cached array for
		// indices 0–79, or null for an index no case covers when nothing else has set that slot.
		return contents[index];

	} // end getContents
} // End NvTrStringPool_fi
