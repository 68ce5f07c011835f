/*
 * Supplies Brazilian Portuguese text for the same slot-numbered string pool, using the same case
 * numbers 0 to 79 as the Polish subclass. getContents reads the inherited contents array at the
 * requested index. Only when that slot is empty does it build the entry from the switch; it then
 * returns the slot's content. Each entry is a String array of three parts (text, optional single
 * letter, optional key-constant name), with null for a missing part. Slots past 79 get no entry.
 */
package navigator;

/*************************************************************/
/**                                                          */
/** Brazilian Portuguese translations of language dependent   */
/** string pool.                                             */
/*************************************************************/
public class NvTrStringPool_pt_BR extends NvTrStringPool {

  /**
   * Private constant text; none of the switch cases use it, so editing it does not change any
   * entry that getContents returns.
   */
  private static final String copyright =
      "Licensed Materials - Property of Acme" +
      "\n(c) Copyright Acme Ltd. 1995, 2004. All Rights Reserved." +
      "\nUS Government Users Restricted Rights - Use, duplication or" +
      "\ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

  /**
   * Zero and private; the caller's index is used directly as the array position and case label,
   * and this value is not applied.
   */
  private static final int baseOffset = 0;

  /**
   * Overrides the base lookup so that the inherited contents array is filled with Brazilian
   * Portuguese entries instead of another language.
   */
  @Override
  public Object[] getContents(int index) {
    // A null slot means no earlier call has built this entry; a filled slot is returned as is. The
    // array access here throws ArrayIndexOutOfBoundsException for an index outside the inherited
    // array, before the switch is reached.
    if (null == contents[index]) {

      // Only the case matching the index runs, and break stops it from falling into the next case;
      // removing a break would overwrite the slot with the following case's array.
      switch (index) {

        case 0:
            // First call for index 0 stores {"Remover da Pasta", null, null}; a second call finds
            // it non-null and returns that same array without entering the switch.
            contents[index] = new String[] { "Remover da Pasta", null, null };
            break;
        case 1:
            // Slots 1 and 8 hold equal text in separate arrays, so the two indexes can be changed
            // independently.
            contents[index] = new String[] { "Centro de Controle Personalizado", null, null };
            break;
        case 2:
            contents[index] = new String[] { "Salvar Como", null, null };
            break;
        case 3:
            contents[index] = new String[] { "Confirmação", null, null };
            break;
        case 4:
            contents[index] = new String[] { "A árvore personalizada foi alterada.", null, null };
            break;
        case 5:
            contents[index] = new String[] { "Deseja salvar as alterações?", null, null };
            break;
        case 6:
            contents[index] = new String[] { "Salvar Como...", null, null };
            break;
        case 7:
            contents[index] = new String[] { "Nome", null, null };
            break;
        case 8:
            contents[index] = new String[] { "Centro de Controle Personalizado", null, null };
            break;
        case 9:
            contents[index] = new String[] { "Buscando lista do banco de dados", null, null };
            break;
        case 10:
            contents[index] = new String[] { "Progresso da lista", null, null };
            break;
        case 11:
            contents[index] = new String[] { "Confirmação", null, null };
            break;
        case 12:
            contents[index] = new String[] { "Deseja substituir a árvore personalizada existente?", null, null };
            break;
        case 13:
            contents[index] = new String[] { "Filtro", null, null };
            break;
        case 14:
            contents[index] = new String[] { "Número de linhas:", null, null };
            break;
        case 15:
            // Element 1 here is the one-character String "L"; other slots in this class reuse the
            // same letter, so letters are not unique across slots.
            contents[index] = new String[] { "Limpar", "L", null };
            break;
        case 16:
            contents[index] = new String[] { "Coluna", null, null };
            break;
        case 17:
            contents[index] = new String[] { "Comparação", null, null };
            break;
        case 18:
            contents[index] = new String[] { "Valores", null, null };
            break;
        case 19:
            contents[index] = new String[] { "Satisfazer todas as condições", "S", null };
            break;
        case 20:
            contents[index] = new String[] { "Satisfazer qualquer condição", "Q", null };
            break;
        case 21:
            contents[index] = new String[] { "Número máximo de linhas a serem retornadas", null, null };
            break;
        case 22:
            contents[index] = new String[] { "Localizar", null, null };
            break;
        case 23:
            contents[index] = new String[] { "Genérico", null, null };
            break;
        case 24:
            contents[index] = new String[] { "Avançado", null, null };
            break;
        case 25:
            contents[index] = new String[] { "Nome", null, null };
            break;
        case 26:
            contents[index] = new String[] { "Número máximo de data sets exibidos", null, null };
            break;
        case 27:
            contents[index] = new String[] { "Data Sets", null, null };
            break;
        case 28:
            contents[index] = new String[] { "Tipo de objeto", null, null };
            break;
        case 29:
            contents[index] = new String[] { "Nome da pasta", null, null };
            break;
        case 30:
            contents[index] = new String[] { "Personalizar a cláusula where:", null, null };
            break;
        case 31:
            contents[index] = new String[] { "Redefinir", "R", null };
            break;
        case 32:
            contents[index] = new String[] { "Nome", null, null };
            break;
        case 33:
            // Element 2 holds the name VK_E in the form of a java.awt.event.KeyEvent constant; it
            // is kept only as text. Slot 61 has the same label but VK_R, which is also the name
            // used by slot 34.
            contents[index] = new String[] { "Recuperar Tudo", null, "VK_E" };
            break;
        case 34:
            contents[index] = new String[] { "Recuperar", null, "VK_R" };
            break;
        case 35:
            contents[index] = new String[] { "Buscando lista do banco de dados", null, null };
            break;
        case 36:
            contents[index] = new String[] { "Progresso da lista", null, null };
            break;
        case 37:
            contents[index] = new String[] { "Critérios de procura", null, null };
            break;
        case 38:
            contents[index] = new String[] { "Localizar...", "L", null };
            break;
        case 39:
            contents[index] = new String[] { "Incluir pasta...", null, null };
            break;
        case 40:
            contents[index] = new String[] { "Propriedades...", "P", null };
            break;
        case 41:
            contents[index] = new String[] { "Excluir", null, null };
            break;
        case 42:
            contents[index] = new String[] { "Localizar", null, null };
            break;
        case 43:
            contents[index] = new String[] { "Incluir pasta", null, null };
            break;
        case 44:
            contents[index] = new String[] { "Propriedades", null, null };
            break;
        case 45:
            contents[index] = new String[] { "Nome", null, null };
            break;
        case 46:
            contents[index] = new String[] { "Nome", null, null };
            break;
        case 47:
            contents[index] = new String[] { "Excluir", "D", null };
            break;
        case 48:
            contents[index] = new String[] { "Criar Pasta Personalizada...", "l", null };
            break;
        case 49:
            contents[index] = new String[] { "Alterar...", "T", null };
            break;
        case 50:
            contents[index] = new String[] { "Renomear...", "N", null };
            break;
        case 51:
            // The escaped quotes surround {0} with literal double quotes; the text comes back
            // unformatted, and the caller must supply the value for {0}.
            contents[index] = new String[] { "Tem certeza de que deseja remover \"{0}\" da pasta personalizada?", null, null };
            break;
        case 52:
            contents[index] = new String[] { "Nome", null, null };
            break;
        case 53:
            contents[index] = new String[] { "Objetos do DB2", null, null };
            break;
        case 54:
            contents[index] = new String[] { "Visualizar Objetos", null, null };
            break;
        case 55:
            contents[index] = new String[] { "Atualizar", "R", null };
            break;
        case 56:
            contents[index] = new String[] { "Filtro", "C", null };
            break;
        case 57:
            contents[index] = new String[] { "Filtrar...", "F", null };
            break;
        case 58:
            contents[index] = new String[] { "Criar...", "C", null };
            break;
        case 59:
            contents[index] = new String[] { "Remover", "R", null };
            break;
        case 60:
            contents[index] = new String[] { "Filtro", null, null };
            break;
        case 61:
            contents[index] = new String[] { "Recuperar Tudo", null, "VK_R" };
            break;
        case 62:
            contents[index] = new String[] { "Aplicar Filtro", null, "VK_F" };
            break;
        case 63:
            contents[index] = new String[] { "Número de linhas:", null, null };
            break;
        case 64:
            contents[index] = new String[] { "Atualizar", "R", null };
            break;
        case 65:
            contents[index] = new String[] { "Centro de Controle", null, null };
            break;
        case 66:
            contents[index] = new String[] { "Nome", null, null };
            break;
        case 67:
            // Another {0} pattern, returned without substitution just like slot 51.
            contents[index] = new String[] { "Renomear - {0}", null, null };
            break;
        case 68:
            contents[index] = new String[] { "Novo Nome:", null, null };
            break;
        case 69:
            // The stored String starts and ends with a literal double quote because of the
            // escapes, so those characters reach the caller as part of the text.
            contents[index] = new String[] { "\"<Número de objetos que correspondem ao critério: >\"", null, null };
            break;

        // Unused slots
        case 70:
            // Indexes 70 to 79 each get a non-null entry with the English text NOT USED, so
            // lookups in this range never yield null.
            contents[index] = new String[] { "NOT USED", null, null };
            break;
        case 71:
            contents[index] = new String[] { "NOT USED", null, null };
            break;
        case 72:
            contents[index] = new String[] { "NOT USED", null, null };
            break;
        case 73:
            contents[index] = new String[] { "NOT USED", null, null };
            break;
        case 74:
            contents[index] = new String[] { "NOT USED", null, null };
            break;
        case 75:
            contents[index] = new String[] { "NOT USED", null, null };
            break;
        case 76:
            contents[index] = new String[] { "NOT USED", null, null };
            break;
        case 77:
            contents[index] = new String[] { "NOT USED", null, null };
            break;
        case 78:
            contents[index] = new String[] { "NOT USED", null, null };
            break;
        case 79:
            contents[index] = new String[] { "NOT USED", null, null };
            break;
       // For an index above 79 that is inside the array, nothing is stored; the method returns
       // null, and every repeat call re-enters the switch.
       default: break;
       }
    }

    // The slot's own array is returned, not a copy, so a caller that changes an element alters
    // what later calls for this index receive.
    return contents[index];

  }
}
