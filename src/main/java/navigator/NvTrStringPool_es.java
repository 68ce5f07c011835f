/*
 * Maps each offset from 0 to 79 to Spanish UI text, creating the entry on first request and
 * keeping it in the contents array inherited from NvTrStringPool. Every entry is a three-slot
 * String array: the label, an optional one-letter shortcut and an optional key name written like
 * VK_R, with null marking an unused slot. Offsets line up with the German class, so offset 7 is
 * the Name label in both, and new text must go in at the same offset in each locale. Offsets
 * without a case yield null.
 */
package navigator;

public class NvTrStringPool_es extends NvTrStringPool {
  
  private final static String copyright =
    "Licensed Materials - Property of Example Vendor\n" +
      "(c) Copyright Example Vendor 1995, 2004. All Rights Reserved.\n" +
      "US Government Users Restricted Rights - Use, duplication or\n" +
      "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
  
  /**
   * Constant added to every case label; because the index into contents is offset itself, a
   * nonzero value would move which offsets are answered without moving where entries are stored,
   * e.g. at 5 the text of entry 0 would be returned for offset 5 and offsets 0 to 4 would return
   * null.
   */
  private final static int baseOffset = 0;
  
  
  /**
   * Looks up offset in contents and, if nothing is stored yet, builds the entry there before
   * returning it. The array access comes first, so an out-of-range or negative offset throws
   * ArrayIndexOutOfBoundsException rather than returning null.
   */
  @Override
  public Object[] getContents(int offset)
  {
    // This null test is what makes the cache work: once an entry is stored the switch is skipped,
    // and every caller for that offset shares one array instance.
    if ( null == contents[offset] )
    {
     
      // Case n writes only contents[n], and switch labels must be distinct, so adding an entry
      // means picking an offset no other case uses.
      switch(offset)
      {
        case baseOffset + 0:
          // label, label shortcut, keyboard mnemonic
          contents[offset]= new String[] { "Eliminar de la carpeta", null, null };
          break;
        case baseOffset + 1:
          contents[offset]= new String[] { "Centro de control personalizado", null, null };
          break;
        case baseOffset + 2:
          contents[offset]= new String[] { "Guardar como", null, null };
          break;
        case baseOffset + 3:
          contents[offset]= new String[] { "Confirmaci\u00f3n", null, null };
          break;
        case baseOffset + 4:
          contents[offset]= new String[] { "El \u00e1rbol personalizado ha cambiado.", null, null };
          break;
        case baseOffset + 5:
          contents[offset]= new String[] { "\u00bfDesea guardar los cambios?", null, null };
          break;
        case baseOffset + 6:
          contents[offset]= new String[] { "Guardar como...", null, null };
          break;
        case baseOffset + 7:
          contents[offset]= new String[] { "Nombre", null, null };
          break;
        case baseOffset + 8:
          contents[offset]= new String[] { "Centro de control personalizado", null, null };
          break;
        case baseOffset + 9:
          contents[offset]= new String[] { "Captando lista desde la base de datos", null, null };
          break;
        case baseOffset + 10:
          contents[offset]= new String[] { "Progreso de lista", null, null };
          break;
        case baseOffset + 11:
          contents[offset]= new String[] { "Confirmaci\u00f3n", null, null };
          break;
        case baseOffset + 12:
          contents[offset]= new String[] { "\u00bfDesea sustituir el \u00e1rbol personalizado existente?", null, null };
          break;
        case baseOffset + 13:
          contents[offset]= new String[] { "Filtrar", null, null };
          break;
        case baseOffset + 14:
          contents[offset]= new String[] { "N\u00famero de filas:", null, null };
          break;
        case baseOffset + 15:
          // Offset 15 is the first to fill the shortcut slot, with B, the first letter of its
          // label.
          contents[offset]= new String[] { "Borrar", "B", null };
          break;
        case baseOffset + 16:
          contents[offset]= new String[] { "Columna", null, null };
          break;
        case baseOffset + 17:
          contents[offset]= new String[] { "Comparaci\u00f3n", null, null };
          break;
        case baseOffset + 18:
          contents[offset]= new String[] { "Valores", null, null };
          break;
        case baseOffset + 19:
          // Offsets 19 and 20 take P and Q, letters that appear in their labels but do not start
          // them.
          contents[offset]= new String[] { "Cumplir todas las condiciones", "P", null };
          break;
        case baseOffset + 20:
          contents[offset]= new String[] { "Cumplir cualquier condici\u00f3n", "Q", null };
          break;
        case baseOffset + 21:
          contents[offset]= new String[] { "N\u00famero m\u00e1ximo de filas a devolver", null, null };
          break;
        case baseOffset + 22:
          contents[offset]= new String[] { "Localizar", null, null };
          break;
        case baseOffset + 23:
          contents[offset]= new String[] { "Gen\u00e9rico", null, null };
          break;
        case baseOffset + 24:
          contents[offset]= new String[] { "Avanzado", null, null };
          break;
        case baseOffset + 25:
          contents[offset]= new String[] { "Nombre", null, null };
          break;
        case baseOffset + 26:
          contents[offset]= new String[] { "Archivos m\u00e1ximos visualizados", null, null };
          break;
        case baseOffset + 27:
          contents[offset]= new String[] { "Archivos", null, null };
          break;
        case baseOffset + 28:
          contents[offset]= new String[] { "Tipo de objeto", null, null };
          break;
        case baseOffset + 29:
          contents[offset]= new String[] { "Nombre de carpeta", null, null };
          break;
        case baseOffset + 30:
          contents[offset]= new String[] { "Personalizar la cl\u00e1usula WHERE:", null, null };
          break;
        case baseOffset + 31:
          // Unlike most entries, the shortcut here is a lowercase r; offsets 48, 50, 55, 59 and 64
          // also use lowercase letters, and whether case matters is up to the code that reads the
          // slot.
          contents[offset]= new String[] { "Restaurar", "r", null };
          break;
        case baseOffset + 32:
          contents[offset]= new String[] { "Nombre", null, null };
          break;
        case baseOffset + 33:
          // Offsets 33 and 34 carry a key name in the third slot and null in the second; VK_E and
          // VK_R follow the field names of java.awt.event.KeyEvent, and this method does not
          // convert them to key codes.
          contents[offset]= new String[] { "Recuperar todos", null, "VK_E" };
          break;
        case baseOffset + 34:
          contents[offset]= new String[] { "Recuperar", null, "VK_R" };
          break;
        case baseOffset + 35:
          contents[offset]= new String[] { "Captando lista desde la base de datos", null, null };
          break;
        case baseOffset + 36:
          contents[offset]= new String[] { "Progreso de lista", null, null };
          break;
        case baseOffset + 37:
          contents[offset]= new String[] { "Criterios de b\u00fasqueda", null, null };
          break;
        case baseOffset + 38:
          contents[offset]= new String[] { "Localizar...", "L", null };
          break;
        case baseOffset + 39:
          contents[offset]= new String[] { "A\u00f1adir carpeta...", null, null };
          break;
        case baseOffset + 40:
          contents[offset]= new String[] { "Propiedades...", "P", null };
          break;
        case baseOffset + 41:
          contents[offset]= new String[] { "Suprimir", null, null };
          break;
        case baseOffset + 42:
          contents[offset]= new String[] { "Localizar", null, null };
          break;
        case baseOffset + 43:
          contents[offset]= new String[] { "A\u00f1adir carpeta", null, null };
          break;
        case baseOffset + 44:
          contents[offset]= new String[] { "Propiedades", null, null };
          break;
        case baseOffset + 45:
          contents[offset]= new String[] { "Nombre", null, null };
          break;
        case baseOffset + 46:
          contents[offset]= new String[] { "Nombre", null, null };
          break;
        case baseOffset + 47:
          contents[offset]= new String[] { "Suprimir", "S", null };
          break;
        case baseOffset + 48:
          contents[offset]= new String[] { "Crear carpeta personalizada...", "p", null };
          break;
        case baseOffset + 49:
          contents[offset]= new String[] { "Modificar...", "M", null };
          break;
        case baseOffset + 50:
          contents[offset]= new String[] { "Renombrar...", "n", null };
          break;
        case baseOffset + 51:
          // The question opens with an escaped inverted question mark and wraps {0} in escaped
          // double quotes; the pattern is stored unchanged, leaving any argument substitution to
          // the caller.
          contents[offset]= new String[] { "\u00bfEst\u00e1 seguro que desea eliminar \"{0}\" de la carpeta personalizada?", null, null };
          break;
        case baseOffset + 52:
          contents[offset]= new String[] { "Nombre", null, null };
          break;
        case baseOffset + 53:
          contents[offset]= new String[] { "Objetos DB2", null, null };
          break;
        case baseOffset + 54:
          contents[offset]= new String[] { "Ver objetos", null, null };
          break;
        case baseOffset + 55:
          contents[offset]= new String[] { "Renovar", "r", null };
          break;
        case baseOffset + 56:
          contents[offset]= new String[] { "Filtrar", "F", null };
          break;
        case baseOffset + 57:
          contents[offset]= new String[] { "Filtrar...", "F", null };
          break;
        case baseOffset + 58:
          contents[offset]= new String[] { "Crear...", "C", null };
          break;
        case baseOffset + 59:
          contents[offset]= new String[] { "Eliminar", "r", null };
          break;
        case baseOffset + 60:
          contents[offset]= new String[] { "Filtrar", null, null };
          break;
        case baseOffset + 61:
          // Offset 61 shares its label with offset 33 but names VK_R instead of VK_E, so the two
          // entries differ only in the third slot.
          contents[offset]= new String[] { "Recuperar todos", null, "VK_R" };
          break;
        case baseOffset + 62:
          contents[offset]= new String[] { "Aplicar filtro", null, "VK_F" };
          break;
        case baseOffset + 63:
          contents[offset]= new String[] { "N\u00famero de filas:", null, null };
          break;
        case baseOffset + 64:
          contents[offset]= new String[] { "Renovar", "r", null };
          break;
        case baseOffset + 65:
          contents[offset]= new String[] { "Centro de control", null, null };
          break;
        case baseOffset + 66:
          contents[offset]= new String[] { "Nombre", null, null };
          break;
        case baseOffset + 67:
          contents[offset]= new String[] { "Renombrar - {0}", null, null };
          break;
        case baseOffset + 68:
          contents[offset]= new String[] { "Nombre nuevo:", null, null };
          break;
        case baseOffset + 69:
          // Escaped quotes and angle brackets here are part of the label text handed back to the
          // caller.
          contents[offset]= new String[] { "\"<N\u00famero de objetos que cumplen los criterios: >\"", null, null };
          break;
        case baseOffset + 70:
          contents[offset]= new String[] { "NO UTILIZADO", null, null };
          break;
        case baseOffset + 71:
          contents[offset]= new String[] { "NO UTILIZADO", null, null };
          break;
        case baseOffset + 72:
          contents[offset]= new String[] { "NO UTILIZADO", null, null };
          break;
        case baseOffset + 73:
          contents[offset]= new String[] { "NO UTILIZADO", null, null };
          break;
        case baseOffset + 74:
          contents[offset]= new String[] { "NO UTILIZADO", null, null };
          break;
        case baseOffset + 75:
          contents[offset]= new String[] { "NO UTILIZADO", null, null };
          break;
        case baseOffset + 76:
          contents[offset]= new String[] { "NO UTILIZADO", null, null };
          break;
        case baseOffset + 77:
          contents[offset]= new String[] { "NO UTILIZADO", null, null };
          break;
        case baseOffset + 78:
          contents[offset]= new String[] { "NO UTILIZADO", null, null };
          break;
        case baseOffset + 79:
          contents[offset]= new String[] { "NO UTILIZADO", null, null };
          break;
        // Offsets outside 0 to 79 that still fit in contents match no case and leave the slot
        // null; the method then returns null on each call, never recording a miss.
        default:
          break;
      }
  }
  
  // The value comes back as Object[] even though every stored entry is a String[], so a caller
  // needing String elements must cast.
  return contents[offset];
  }
  
}
