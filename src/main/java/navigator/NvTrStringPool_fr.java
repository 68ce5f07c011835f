/*
 * Supplies French display texts by numeric index, building each entry the first time it is asked
 * for and caching it in the inherited contents array. Each entry is a three-element String array:
 * the text itself, then null or a single letter, then null or a key-constant name of the form
 * VK_x. Later requests for an index return the cached array rather than building a new one.
 * Indices 0–79 have cases; no other index is built here.
 */
package navigator;

public class NvTrStringPool_fr extends NvTrStringPool
{
	private final static java.lang.String copyright = 
		"Licensed Materials - Property of Northwind Systems\n(c) Copyright Northwind Systems 1995, 2004. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";
	private final static int baseOffset = 0;

	/**
	 * Gets its result in two steps: if the slot for index is null, the switch builds and stores
	 * that index's array; then the slot is returned. An index within the bounds of contents but
	 * outside 0–79 matches no case, so its slot stays null and null is returned. An index outside
	 * the bounds of contents throws ArrayIndexOutOfBoundsException at the first check. Example:
	 * the first getContents(15) stores {"Effacement","E",null} and returns it, and a second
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
				// Entries 0–12 are titles and messages about removal from a folder, saving,
				// confirmation and extracting a list from the database. Each keeps null in
				// positions 1 and 2.
				case 0 :
					contents[index] =new String[] {"Retrait du dossier",null,null };
					break;
				case 1 :
					contents[index] =new String[] {"Centre de contrôle personnalisé",null,null };
					break;
				case 2 :
					contents[index] =new String[] {"Sauvegarde en",null,null };
					break;
				case 3 :
					contents[index] =new String[] {"Confirmation",null,null };
					break;
				case 4 :
					contents[index] =new String[] {"L'arborescence personnalisée a été modifiée.",null,null };
					break;
				case 5 :
					contents[index] =new String[] {"Souhaitez-vous sauvegarder les modifications ?",null,null };
					break;
				case 6 :
					contents[index] =new String[] {"Sauvegarde en...",null,null };
					break;
				// One text can sit under several indices, as Nom does at 7, 25, 32, 45, 46, 52 and
				// 66. Each index still gets its own array, so a lookup is by position only and
				// never by text.
				case 7 :
					contents[index] =new String[] {"Nom",null,null };
					break;
				case 8 :
					contents[index] =new String[] {"Centre de contrôle personnalisé",null,null };
					break;
				case 9 :
					contents[index] =new String[] {"Liste d'extraction à partir de base de données",null,null };
					break;
				case 10 :
					contents[index] =new String[] {"Développement de la liste",null,null };
					break;
				case 11 :
					contents[index] =new String[] {"Confirmation",null,null };
					break;
				case 12 :
					contents[index] =new String[] {"Souhaitez-vous remplacer l'arborescence personnalisée existante ?",null,null };
					break;
				case 13 :
					contents[index] =new String[] {"Filtrage",null,null };
					break;
				case 14 :
					contents[index] =new String[] {"Nombre de lignes :",null,null };
					break;
				// From here on some entries put a single letter in position 1, such as E for
				// Effacement. Entries without a letter keep null there.
				case 15 :
					contents[index] =new String[] {"Effacement","E",null };
					break;
				case 16 :
					contents[index] =new String[] {"Colonne",null,null };
					break;
				case 17 :
					contents[index] =new String[] {"Comparaison",null,null };
					break;
				case 18 :
					contents[index] =new String[] {"Valeurs",null,null };
					break;
				case 19 :
					contents[index] =new String[] {"Respect de toutes les conditions", "R", null };
					break;
				case 20 :
					contents[index] =new String[] {"Respect d'une condition au moins", "N", null };
					break;
				case 21 :
					contents[index] =new String[] {"Nb maximal de lignes",null,null };
					break;
				case 22 :
					contents[index] =new String[] {"Localisation",null,null };
					break;
				case 23 :
					contents[index] =new String[] {"Paramètres génériques",null,null };
					break;
				case 24 :
					contents[index] =new String[] {"Paramètres avancés",null,null };
					break;
				case 25 :
					contents[index] =new String[] {"Nom",null,null };
					break;
				case 26 :
					contents[index] =new String[] {"Nb max. de fichiers affichés",null,null };
					break;
				case 27 :
					contents[index] =new String[] {"Fichiers",null,null };
					break;
				case 28 :
					contents[index] =new String[] {"Type d'objet",null,null };
					break;
				case 29 :
					contents[index] =new String[] {"Nom du dossier",null,null };
					break;
				case 30 :
					contents[index] =new String[] {"Personnalisation de la clause WHERE :",null,null };
					break;
				case 31 :
					contents[index] =new String[] {"Réinitialisation","R",null };
					break;
				case 32 :
					contents[index] =new String[] {"Nom",null,null };
					break;
				// Entries 33 and 34 leave position 1 null and put a key-constant name in position
				// 2 instead, VK_E and VK_X. The names are stored as plain strings and are not
				// turned into key codes here.
				case 33 :
					contents[index] =new String[] {"Extraction globale",null,"VK_E" };
					break;
				case 34 :
					contents[index] =new String[] {"Extraction",null,"VK_X" };
					break;
				case 35 :
					contents[index] =new String[] {"Liste d'extraction à partir de base de données",null,null };
					break;
				case 36 :
					contents[index] =new String[] {"Développement de la liste",null,null };
					break;
				case 37 :
					contents[index] =new String[] {"Critères de recherche",null,null };
					break;
				case 38 :
					contents[index] =new String[] {"Localisation...","L",null };
					break;
				case 39 :
					contents[index] =new String[] {"Ajout d'un dossier...",null,null };
					break;
				case 40 :
					contents[index] =new String[] {"Propriétés...","P",null };
					break;
				case 41 :
					contents[index] =new String[] {"Suppression",null,null };
					break;
				case 42 :
					contents[index] =new String[] {"Localisation",null,null };
					break;
				case 43 :
					contents[index] =new String[] {"Ajout d'un dossier",null,null };
					break;
				case 44 :
					contents[index] =new String[] {"Propriétés",null,null };
					break;
				case 45 :
					contents[index] =new String[] {"Nom",null,null };
					break;
				case 46 :
					contents[index] =new String[] {"Nom",null,null };
					break;
				case 47 :
					contents[index] =new String[] {"Suppression","S",null };
					break;
				case 48 :
					contents[index] =new String[] {"Création d'un dossier personnalisé...","D",null };
					break;
				case 49 :
					contents[index] =new String[] {"Modification...","M",null };
					break;
				case 50 :
					contents[index] =new String[] {"Changement de nom...","N",null };
					break;
				case 51 :
					// The text holds a {0} placeholder inside escaped double quotes. Nothing in
					// this class fills it, so the caller must supply the value for {0} before
					// showing it.
					contents[index] =new String[] {"Confirmez-vous la suppression de \"{0}\" ?",null,null };
					break;
				case 52 :
					contents[index] =new String[] {"Nom",null,null };
					break;
				case 53 :
					contents[index] =new String[] {"Objets DB2",null,null };
					break;
				case 54 :
					contents[index] =new String[] {"Objets vue",null,null };
					break;
				case 55 :
					// Letters in position 1 are not checked for uniqueness here: R appears at 55,
					// 59 and 64, and F at both 56 and 57.
					contents[index] =new String[] {"Régénération","R",null };
					break;
				case 56 :
					contents[index] =new String[] {"Filtrage","F",null };
					break;
				case 57 :
					contents[index] =new String[] {"Filtrage...","F",null };
					break;
				case 58 :
					contents[index] =new String[] {"Création...", "C",null };
					break;
				case 59 :
					contents[index] =new String[] {"Retrait","R",null };
					break;
				case 60 :
					contents[index] =new String[] {"Filtrage",null,null };
					break;
				case 61 :
					// Entry 61 shares its text with entry 33 but stores VK_X, the name entry 34
					// uses, rather than VK_E. Entry 62 pairs its text with VK_R.
					contents[index] =new String[] {"Extraction globale",null,"VK_X" };
					break;
				case 62 :
					contents[index] =new String[] {"Application du filtre",null,"VK_R" };
					break;
				case 63 :
					contents[index] =new String[] {"Nombre de lignes :",null,null };
					break;
				case 64 :
					contents[index] =new String[] {"Régénération","R",null };
					break;
				case 65 :
					contents[index] =new String[] {"Centre de contrôle",null,null };
					break;
				case 66 :
					contents[index] =new String[] {"Nom",null,null };
					break;
				case 67 :
					// The {0} here is also left for the caller to substitute.
					contents[index] =new String[] {"Changement de nom - {0}",null,null };
					break;
				case 68 :
					contents[index] =new String[] {"Nouveau nom :",null,null };
					break;
				case 69 :
					// The escaped double quotes and the angle brackets are part of the stored
					// text, so they show wherever this entry is displayed.
					contents[index] =new String[] {"\"<Nombre d'objets correspondant aux critères : >\"",null,null };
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
} // End NvTrStringPool_fr
