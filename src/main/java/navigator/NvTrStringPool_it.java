/*
 * Supplies Italian display strings for the navigator, indexed by integer position, by overriding
 * getContents from NvTrStringPool. Each index maps to a three-slot String array: the text, an
 * optional single letter, and an optional name spelled like a java.awt.event.KeyEvent VK_
 * constant. Arrays are created only when an index is first asked for and are then cached in the
 * inherited contents array, so every later call for that index returns the same array object. The
 * Japanese class in this package fills the same indices with parallel text, so an index means the
 * same entry in both languages.
 */
package navigator;

public class NvTrStringPool_it extends NvTrStringPool
{
    // class constants
    private static final String copyright =
        "Licensed Materials - Property of IBM\n" +
        "(c) Copyright IBM Corp. 1995, 2004. All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    private static final int baseOffset = 0;

    /**
     * Returns the cached entry for index, building and storing it first if the slot is still null.
     * For example, the first call with 2 stores {"Salva con nome", null, null} in contents[2] and
     * returns it, and a second call with 2 skips the switch and returns that same array. An index
     * with no case below, or one whose slot was already filled, comes back unchanged. An index
     * outside the bounds of contents, including any negative value, throws
     * ArrayIndexOutOfBoundsException at the null check before any case runs.
     */
    @Override
    public Object[] getContents(int index)
    {
        // entries are built lazily on first lookup
        if (null == contents[index])
        {
            // The case labels run without gaps from 0 to 79, and each branch assigns exactly one
            // array to contents[index] and then breaks.
            switch(index)
            {

		// Slot 0 of every array holds the visible text; slots 1 and 2 are null when the entry has
		// no letter or key name. Several indices carry identical text (1 and 8, 3 and 11, 9 and
		// 35, 10 and 36, the many "Nome" entries), yet each one gets its own array, so changing
		// one case leaves the others untouched.
		case 0:
                    contents[index] = new String[]{ "Elimina dalla cartella", null, null };
                    break;

                case 1:
                    contents[index] = new String[]{ "Centro di controllo personalizzato", null, null };
                    break;

                case 2:
                    contents[index] = new String[]{ "Salva con nome", null, null };
                    break;

                case 3:
                    contents[index] = new String[]{ "Conferma", null, null };
                    break;

                case 4:
                    contents[index] = new String[]{ "La struttura personalizzata è stata modificata.", null, null };
                    break;

                case 5:
                    contents[index] = new String[]{ "Si desidera salvare le modifiche?", null, null };
                    break;

                case 6:
                    contents[index] = new String[]{ "Salva con nome...", null, null };
                    break;

                case 7:
                    contents[index] = new String[]{ "Nome", null, null };
                    break;

                case 8:
                    contents[index] = new String[]{ "Centro di controllo personalizzato", null, null };
                    break;

                case 9:
                    contents[index] = new String[]{ "Preleva elenco dal database", null, null };
                    break;

                case 10:
                    contents[index] = new String[]{ "Stato di avanzamento dell'elenco", null, null };
                    break;

                case 11:
                    contents[index] = new String[]{ "Conferma", null, null };
                    break;

                case 12:
                    contents[index] = new String[]{ "Si desidera sostituire la struttura personalizzata esistente?", null, null };
                    break;

                case 13:
                    contents[index] = new String[]{ "Filtro", null, null };
                    break;
                case 14:
                    contents[index] = new String[]{ "Numero di righe:", null, null };
                    break;
                case 15:
                    // Slot 1, when set, is a single letter, here "C", that also appears in the
                    // text. The letter is chosen per language, so it can differ from the letter at
                    // the same index in the Japanese class, as at 19, 47, 48, 49 and 59.
                    contents[index] = new String[]{ "Cancella dati", "C", null };
                    break;
                case 16:
                    contents[index] = new String[]{ "Colonna", null, null };
                    break;
                case 17:
                    contents[index] = new String[]{ "Confronto", null, null };
                    break;
                case 18:
                    contents[index] = new String[]{ "Valori", null, null };
                    break;
                case 19:
                    // "T" comes from "tutte", and the paired entry at 20 uses "N" from "alcune
                    // condizioni", so the two entries have different letters.
                    contents[index] = new String[]{ "Soddisfa tutte le condizioni", "T", null };
                    break;
                case 20:
                    contents[index] = new String[]{ "Soddisfa alcune condizioni", "N", null };
                    break;

  
                case 21:
                    contents[index] = new String[]{ "Numero massimo di righe da restituire", null, null };
                    break;
                case 22:
                    contents[index] = new String[]{ "Localizza", null, null };
                    break;
                case 23:
                    contents[index] = new String[]{ "Generico", null, null };
                    break;
                case 24:
                    contents[index] = new String[]{ "Impostazioni avanzate", null, null };
                    break;
                case 25:
                    contents[index] = new String[]{ "Nome", null, null };
                    break;
                case 26:
                    contents[index] = new String[]{ "Numero massimo di dataset visualizzati", null, null };
                    break;
                case 27:
                    contents[index] = new String[]{ "Dataset", null, null };
                    break;
                case 28:
                    contents[index] = new String[]{ "Tipo oggetto", null, null };
                    break;
                case 29:
                    contents[index] = new String[]{ "Nome cartella", null, null };
                    break;
                case 30:
                    contents[index] = new String[]{ "Personalizza la clausola WHERE:", null, null };
                    break;
                case 31:
                    contents[index] = new String[]{ "Ripristina", "R", null };
                    break;

                case 32:
                    contents[index] = new String[]{ "Nome", null, null };
                    break;
                case 33:
                    // Slot 2, when set, holds a VK_ name string instead of a letter in slot 1;
                    // only entries 33, 34, 61 and 62 fill this slot.
                    contents[index] = new String[]{ "Richiama tutto", null, "VK_E" };
                    break;
                case 34:
                    contents[index] = new String[]{ "Richiama", null, "VK_R" };
                    break;

                case 35:
                    contents[index] = new String[]{ "Preleva elenco dal database", null, null };
                    break;

                case 36:
                    contents[index] = new String[]{ "Stato di avanzamento dell'elenco", null, null };
                    break;

                case 37:
                    contents[index] = new String[]{ "Criteri di ricerca", null, null };
                    break;
                case 38:
                    contents[index] = new String[]{ "Localizza...", "L", null };
                    break;
                case 39:
                    contents[index] = new String[]{ "Aggiungi cartella...", null, null };
                    break;
                case 40:
                    contents[index] = new String[]{ "Proprietà...", "P", null };
                    break;
                case 41:
                    contents[index] = new String[]{ "Cancella", null, null };
                    break;

                case 42:
                    contents[index] = new String[]{ "Localizza", null, null };
                    break;

                case 43:
                    contents[index] = new String[]{ "Aggiungi cartella", null, null };
                    break;

                case 44:
                    contents[index] = new String[]{ "Proprietà", null, null };
                    break;

                case 45:
                    contents[index] = new String[]{ "Nome", null, null };
                    break;

                case 46:
                    contents[index] = new String[]{ "Nome", null, null };
                    break;

                case 47:
                    contents[index] = new String[]{ "Cancella", "C", null };
                    break;
                case 48:
                    contents[index] = new String[]{ "Crea cartella personalizzata...", "C", null };
                    break;
                case 49:
                    contents[index] = new String[]{ "Modifica...", "M", null };
                    break;
                case 50:
                    contents[index] = new String[]{ "Ridenomina...", "N", null };
                    break;
                case 51:
                    // The text contains a {0} placeholder in java.text.MessageFormat syntax,
                    // wrapped in literal double quotes escaped with backslashes so that the quotes
                    // become part of the string.
                    contents[index] = new String[]{ "Si è certi di voler eliminare \"{0}\" dalla cartella personalizzata?", null, null };
                    break;
                case 52:
                    contents[index] = new String[]{ "Nome", null, null };
                    break;
                case 53:
                    contents[index] = new String[]{ "Oggetti DB2", null, null };
                    break;
                case 54:
                    contents[index] = new String[]{ "Oggetti vista", null, null };
                    break;
                case 55:
                    contents[index] = new String[]{ "Aggiorna", "R", null };
                    break;
                case 56:
                    contents[index] = new String[]{ "Filtro", "F", null };
                    break;
                case 57:
                    contents[index] = new String[]{ "Filtro...", "F", null };
                    break;
                case 58:
                    contents[index] = new String[]{ "Crea...", "C", null };
                    break;
                case 59:
                    contents[index] = new String[]{ "Elimina", "E", null };
                    break;
                case 60:
                    contents[index] = new String[]{ "Filtro", null, null };
                    break;
                case 61:
                    // The text is the same as entry 33, but the key name differs (VK_R here, VK_E
                    // there), so the two entries are not interchangeable.
                    contents[index] = new String[]{ "Richiama tutto", null, "VK_R" };
                    break;
                case 62:
                    contents[index] = new String[]{ "Applica filtro", null, "VK_F" };
                    break;
                case 63:
                    contents[index] = new String[]{ "Numero di righe:", null, null };
                    break;
                case 64:
                    contents[index] = new String[]{ "Aggiorna", "R", null };
                    break;
                case 65:
                    contents[index] = new String[]{ "Centro di controllo", null, null };
                    break;
                case 66:
                    contents[index] = new String[]{ "Nome", null, null };
                    break;
                case 67:
                    // Like entry 51, this text holds a {0} placeholder after the fixed "Ridenomina
                    // - " prefix.
                    contents[index] = new String[]{ "Ridenomina - {0}", null, null };
                    break;
                case 68:
                    contents[index] = new String[]{ "Nuovo nome:", null, null };
                    break;
                case 69:
                    // The outer escaped quotes and the angle brackets are part of the stored text
                    // itself, so a caller gets them back exactly as they are written here.
                    contents[index] = new String[]{ "\"<Numero di oggetti che soddisfano i criteri: >\"", null, null };
                    break;
                case 70:
                    // Entries 70 through 79 all hold the same fixed text with no letter or key
                    // name. Each still gets its own case, so a lookup for any of them returns a
                    // non-null array.
                    contents[index] = new String[]{ "NON UTILIZZATO", null, null };
                    break;
                case 71:
                    contents[index] = new String[]{ "NON UTILIZZATO", null, null };
                    break;
                case 72:
                    contents[index] = new String[]{ "NON UTILIZZATO", null, null };
                    break;
                case 73:
                    contents[index] = new String[]{ "NON UTILIZZATO", null, null };
                    break;
                case 74:
                    contents[index] = new String[]{ "NON UTILIZZATO", null, null };
                    break;
                case 75:
                    contents[index] = new String[]{ "NON UTILIZZATO", null, null };
                    break;
                case 76:
                    contents[index] = new String[]{ "NON UTILIZZATO", null, null };
                    break;
                case 77:
                    contents[index] = new String[]{ "NON UTILIZZATO", null, null };
                    break;
                case 78:
                    contents[index] = new String[]{ "NON UTILIZZATO", null, null };
                    break;
                case 79:
                    contents[index] = new String[]{ "NON UTILIZZATO", null, null };
                    break;
                // The default branch does nothing, so for an in-bounds index above 79
                // contents[index] stays null and the method returns null.
                default:
            }
        }

        // The returned array is the cached one itself, not a copy, so a caller that writes into it
        // changes what every later lookup of this index returns.
        return contents[index];
    }

}

// End of file
