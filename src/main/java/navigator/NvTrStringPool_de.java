/*
 * Supplies German UI text by offset: getContents lazily builds a three-element String array for
 * each offset from 0 through 79 and stores it in the inherited contents array. Later calls for the
 * same offset return that stored array instead of building a new one. Each array holds a label, an
 * optional single-letter shortcut and an optional key name such as VK_R, with null in any slot an
 * entry does not use. The Spanish class maps the same offsets to matching text, so an offset has
 * to mean the same thing in every locale class extending NvTrStringPool.
 */
package navigator;

public class NvTrStringPool_de extends NvTrStringPool {
  
  private final static String copyright =
    "Licensed Materials - Property of Example Vendor\n" +
    "(c) Copyright Example Vendor 1995, 2004. All Rights Reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
  
  /**
   * Added to every case label; as a static final int initialised with a constant, it keeps each
   * label a compile-time constant as switch requires. It shifts only the labels, not the slot
   * written: with a value of 10, entry 0's text would answer offset 10 and be stored at
   * contents[10], while offsets 0 to 9 would fall to default.
   */
  private final static int baseOffset = 0;
  
  
  /**
   * Returns the stored entry for offset, building it first when the slot is still empty. The array
   * access in the null test comes first, so an offset beyond the bounds of contents, or a negative
   * one, throws ArrayIndexOutOfBoundsException before the switch is reached.
   */
  @Override
  public Object[] getContents(int offset)
  {
    // Only an empty slot is filled, so each entry is built once per contents array and every later
    // call returns that same array object; a caller that changes the returned array changes what
    // later callers see.
    if ( null == contents[offset] )
    {
      // Each case writes a new array into contents[offset] and breaks; since offset is both the
      // selector and the index, the text for case n always lands in slot n, and duplicate case
      // numbers are rejected by the compiler.
      switch(offset)
      {
        case baseOffset + 0:
          // label, label shortcut, keyboard mnemonic
          contents[offset]= new String[] { "Aus dem Ordner entfernen", null, null };
          break;
        case baseOffset + 1:
          contents[offset]= new String[] { "Angepasste Steuerzentrale", null, null };
          break;
        case baseOffset + 2:
          contents[offset]= new String[] { "Sichern unter", null, null };
          break;
        case baseOffset + 3:
          contents[offset]= new String[] { "Best\u00e4tigung", null, null };
          break;
        case baseOffset + 4:
          contents[offset]= new String[] { "Die angepasste Baumstruktur wurde ge\u00e4ndert.", null, null };
          break;
        case baseOffset + 5:
          contents[offset]= new String[] { "Wollen Sie die \u00c4nderungen sichern?", null, null };
          break;
        case baseOffset + 6:
          contents[offset]= new String[] { "Sichern unter...", null, null };
          break;
        case baseOffset + 7:
          // Offsets 7, 25, 32, 45, 46, 52 and 66 all hold the same label, yet each gets its own
          // array, so editing the text for one offset leaves the others unchanged.
          contents[offset]= new String[] { "Name", null, null };
          break;
        case baseOffset + 8:
          contents[offset]= new String[] { "Angepasste Steuerzentrale", null, null };
          break;
        case baseOffset + 9:
          contents[offset]= new String[] { "Liste wird von Datenbank abgerufen", null, null };
          break;
        case baseOffset + 10:
          contents[offset]= new String[] { "Listenstatus", null, null };
          break;
        case baseOffset + 11:
          contents[offset]= new String[] { "Best\u00e4tigung", null, null };
          break;
        case baseOffset + 12:
          contents[offset]= new String[] { "Wollen Sie die vorhandene angepasste Baumstruktur ersetzen?", null, null };
          break;
        case baseOffset + 13:
          contents[offset]= new String[] { "Filtern", null, null };
          break;
        case baseOffset + 14:
          contents[offset]= new String[] { "Anzahl Zeilen:", null, null };
          break;
        case baseOffset + 15:
          // Offset 15 is the first entry that fills the second slot, here with the single letter
          // C; its third slot stays null.
          contents[offset]= new String[] { "Inhalt l\u00f6schen", "C", null };
          break;
        case baseOffset + 16:
          contents[offset]= new String[] { "Spalte", null, null };
          break;
        case baseOffset + 17:
          contents[offset]= new String[] { "Operator", null, null };
          break;
        case baseOffset + 18:
          contents[offset]= new String[] { "Werte", null, null };
          break;
        case baseOffset + 19:
          contents[offset]= new String[] { "Alle Bedingungen erf\u00fcllen", "A", null };
          break;
        case baseOffset + 20:
          contents[offset]= new String[] { "Beliebige Bedingungen erf\u00fcllen", "B", null };
          break;
        case baseOffset + 21:
          contents[offset]= new String[] { "Maximale Anzahl Zeilen f\u00fcr R\u00fcckgabe", null, null };
          break;
        case baseOffset + 22:
          contents[offset]= new String[] { "Suchen", null, null };
          break;
        case baseOffset + 23:
          contents[offset]= new String[] { "Generisch", null, null };
          break;
        case baseOffset + 24:
          contents[offset]= new String[] { "Erweitert", null, null };
          break;
        case baseOffset + 25:
          contents[offset]= new String[] { "Name", null, null };
          break;
        case baseOffset + 26:
          contents[offset]= new String[] { "Maximale Anzahl angezeigter Dateien", null, null };
          break;
        case baseOffset + 27:
          contents[offset]= new String[] { "Dateien", null, null };
          break;
        case baseOffset + 28:
          contents[offset]= new String[] { "Objekttyp", null, null };
          break;
        case baseOffset + 29:
          contents[offset]= new String[] { "Ordnername", null, null };
          break;
        case baseOffset + 30:
          contents[offset]= new String[] { "WHERE-Klausel anpassen:", null, null };
          break;
        case baseOffset + 31:
          contents[offset]= new String[] { "Zur\u00fccksetzen", "R", null };
          break;
        case baseOffset + 32:
          contents[offset]= new String[] { "Name", null, null };
          break;
        case baseOffset + 33:
          // Offsets 33 and 34 leave the shortcut null and put a key name in the third slot; VK_E
          // and VK_R follow the field names of java.awt.event.KeyEvent, but nothing in this method
          // turns the text into a key code.
          contents[offset]= new String[] { "Alle abrufen", null, "VK_E" };
          break;
        case baseOffset + 34:
          contents[offset]= new String[] { "Abrufen", null, "VK_R" };
          break;
        case baseOffset + 35:
          contents[offset]= new String[] { "Liste wird von Datenbank abgerufen", null, null };
          break;
        case baseOffset + 36:
          contents[offset]= new String[] { "Listenstatus", null, null };
          break;
        case baseOffset + 37:
          contents[offset]= new String[] { "Suchkriterien", null, null };
          break;
        case baseOffset + 38:
          contents[offset]= new String[] { "Suchen...", "S", null };
          break;
        case baseOffset + 39:
          contents[offset]= new String[] { "Ordner hinzuf\u00fcgen...", null, null };
          break;
        case baseOffset + 40:
          contents[offset]= new String[] { "Merkmale...", "M", null };
          break;
        case baseOffset + 41:
          contents[offset]= new String[] { "L\u00f6schen", null, null };
          break;
        case baseOffset + 42:
          contents[offset]= new String[] { "Suchen", null, null };
          break;
        case baseOffset + 43:
          contents[offset]= new String[] { "Ordner hinzuf\u00fcgen", null, null };
          break;
        case baseOffset + 44:
          contents[offset]= new String[] { "Merkmale", null, null };
          break;
        case baseOffset + 45:
          contents[offset]= new String[] { "Name", null, null };
          break;
        case baseOffset + 46:
          contents[offset]= new String[] { "Name", null, null };
          break;
        case baseOffset + 47:
          contents[offset]= new String[] { "L\u00f6schen", "L", null };
          break;
        case baseOffset + 48:
          contents[offset]= new String[] { "Angepassten Ordner erstellen...", "A", null };
          break;
        case baseOffset + 49:
          contents[offset]= new String[] { "\u00c4ndern...", "N", null };
          break;
        case baseOffset + 50:
          contents[offset]= new String[] { "Umbenennen...", "B", null };
          break;
        case baseOffset + 51:
          // The label embeds {0}, the first-argument marker of java.text.MessageFormat, inside
          // escaped double quotes; this method stores the raw pattern, so any substitution happens
          // where the text is used.
          contents[offset]= new String[] { "Wollen Sie \"{0}\" wirklich aus dem angepassten Ordner entfernen?", null, null };
          break;
        case baseOffset + 52:
          contents[offset]= new String[] { "Name", null, null };
          break;
        case baseOffset + 53:
          contents[offset]= new String[] { "DB2-Objekte", null, null };
          break;
        case baseOffset + 54:
          contents[offset]= new String[] { "Objekte anzeigen", null, null };
          break;
        case baseOffset + 55:
          contents[offset]= new String[] { "Aktualisieren", "K", null };
          break;
        case baseOffset + 56:
          contents[offset]= new String[] { "Filtern", "F", null };
          break;
        case baseOffset + 57:
          contents[offset]= new String[] { "Filtern...", "F", null };
          break;
        case baseOffset + 58:
          contents[offset]= new String[] { "Erstellen...", "E", null };
          break;
        case baseOffset + 59:
          contents[offset]= new String[] { "Entfernen", "R", null };
          break;
        case baseOffset + 60:
          contents[offset]= new String[] { "Filtern", null, null };
          break;
        case baseOffset + 61:
          // Offset 61 repeats the label of offset 33 but pairs it with VK_R, so offsets 33 and 61
          // differ only in their third slot.
          contents[offset]= new String[] { "Alle abrufen", null, "VK_R" };
          break;
        case baseOffset + 62:
          contents[offset]= new String[] { "Filter anwenden", null, "VK_F" };
          break;
        case baseOffset + 63:
          contents[offset]= new String[] { "Anzahl Zeilen:", null, null };
          break;
        case baseOffset + 64:
          contents[offset]= new String[] { "Aktualisieren", "K", null };
          break;
        case baseOffset + 65:
          contents[offset]= new String[] { "Steuerzentrale", null, null };
          break;
        case baseOffset + 66:
          contents[offset]= new String[] { "Name", null, null };
          break;
        case baseOffset + 67:
          contents[offset]= new String[] { "Umbenennen - {0}", null, null };
          break;
        case baseOffset + 68:
          contents[offset]= new String[] { "Neuer Name:", null, null };
          break;
        case baseOffset + 69:
          // The outer escaped quotes and the angle brackets are literal characters in the returned
          // label, not Java string delimiters.
          contents[offset]= new String[] { "\"<Anzahl Objekte, die die Kriterien erf\u00fcllen: >\"", null, null };
          break;
        case baseOffset + 70:
          contents[offset]= new String[] { "NICHT VERWENDET", null, null };
          break;
        case baseOffset + 71:
          contents[offset]= new String[] { "NICHT VERWENDET", null, null };
          break;
        case baseOffset + 72:
          contents[offset]= new String[] { "NICHT VERWENDET", null, null };
          break;
        case baseOffset + 73:
          contents[offset]= new String[] { "NICHT VERWENDET", null, null };
          break;
        case baseOffset + 74:
          contents[offset]= new String[] { "NICHT VERWENDET", null, null };
          break;
        case baseOffset + 75:
          contents[offset]= new String[] { "NICHT VERWENDET", null, null };
          break;
        case baseOffset + 76:
          contents[offset]= new String[] { "NICHT VERWENDET", null, null };
          break;
        case baseOffset + 77:
          contents[offset]= new String[] { "NICHT VERWENDET", null, null };
          break;
        case baseOffset + 78:
          contents[offset]= new String[] { "NICHT VERWENDET", null, null };
          break;
        case baseOffset + 79:
          contents[offset]= new String[] { "NICHT VERWENDET", null, null };
          break;
        // Any offset without a case, such as 80 when contents is long enough, leaves the slot
        // null, so the next call runs the switch again and still finds nothing.
        default:
          break;
      }
  }
  
  // Yields the filled array for offsets 0 to 79, or null for any other in-range offset; the result
  // is typed Object[] though each stored value is a String[].
  return contents[offset];
  }
  
}
