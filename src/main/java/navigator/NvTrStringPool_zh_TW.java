/*
 * Supplies Traditional Chinese entries for the navigator string pool, filling the inherited
 * contents array lazily, one slot per index, on first request. Each entry is a three-element
 * String array. The first element is the display text. The second is set only when the text ends
 * in a parenthesized letter, and it repeats that letter. The third is set only for four entries,
 * as a VK_ name built on that same letter. Every other element is null.
 */
package navigator;

public class NvTrStringPool_zh_TW extends NvTrStringPool {

  private static final String copyright = "Licensed Materials - Property of Example Corp\n" + "(c) Copyright Example Corp. 1995, 2004. All Rights Reserved.\n" + "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  /**
   * Added to the index before the switch. At zero, each case label equals the contents slot it
   * fills.
   */
  private static final int baseOffset = 0;

  // the contents array stores all the elements in the pool.
  public Object[] getContents(int index) {
    // A filled slot is returned as is, so every later call for the same index gets the same array
    // instance. An index outside the bounds of contents throws ArrayIndexOutOfBoundsException
    // here, before any case is tried.
    if (null == contents[index]) {
      // Only the numbers 0 through 79 have a case. Any other index in range falls out of the
      // switch and returns the slot unchanged, which is still null.
      switch (index + baseOffset) {
        case 0:
          // The assignment expression both caches the new array in the slot and returns it. For
          // example, getContents(15) on an empty slot stores {"清除(C)", "C", null} in contents[15]
          // and returns that array.
          return contents[index] = new String[]{"從資料夾除去", null, null};
        case 1:
          return contents[index] = new String[]{"自訂的控制中心", null, null};
        case 2:
          return contents[index] = new String[]{"另存新檔", null, null};
        case 3:
          return contents[index] = new String[]{"確認", null, null};
        case 4:
          return contents[index] = new String[]{"自訂的樹狀結構已變更。", null, null};
        case 5:
          return contents[index] = new String[]{"要儲存變更嗎？", null, null};
        case 6:
          return contents[index] = new String[]{"另存新檔...", null, null};
        case 7:
          // The same text appears again under other indices, such as 25, 32 and 45. Each index
          // still builds and caches its own separate array.
          return contents[index] = new String[]{"名稱", null, null};
        case 8:
          return contents[index] = new String[]{"自訂的控制中心", null, null};
        case 9:
          return contents[index] = new String[]{"正在從資料庫提取清單", null, null};
        case 10:
          return contents[index] = new String[]{"列示進度", null, null};
        case 11:
          return contents[index] = new String[]{"確認", null, null};
        case 12:
          return contents[index] = new String[]{"您要置換現存的自訂的樹狀結構嗎？", null, null};
        case 13:
          return contents[index] = new String[]{"過濾", null, null};
        case 14:
          return contents[index] = new String[]{"列數：", null, null};
        case 15:
          // Here the second element "C" repeats the letter shown in parentheses in the text.
          // Entries 19, 20, 31, 38, 40 and 47 through 64 follow the same pattern.
          return contents[index] = new String[]{"清除(C)", "C", null};
        case 16:
          return contents[index] = new String[]{"直欄", null, null};
        case 17:
          return contents[index] = new String[]{"比較", null, null};
        case 18:
          return contents[index] = new String[]{"值", null, null};
        case 19:
          return contents[index] = new String[]{"符合全部條件(M)", "M", null};
        case 20:
          return contents[index] = new String[]{"符合任何條件(N)", "N", null};
        case 21:
          return contents[index] = new String[]{"傳回的最大列數值", null, null};
        case 22:
          return contents[index] = new String[]{"尋找", null, null};
        case 23:
          return contents[index] = new String[]{"通用", null, null};
        case 24:
          return contents[index] = new String[]{"進階", null, null};
        case 25:
          return contents[index] = new String[]{"名稱", null, null};
        case 26:
          return contents[index] = new String[]{"最多顯示的資料集數目", null, null};
        case 27:
          return contents[index] = new String[]{"資料集", null, null};
        case 28:
          return contents[index] = new String[]{"物件類型", null, null};
        case 29:
          return contents[index] = new String[]{"資料夾名稱", null, null};
        case 30:
          return contents[index] = new String[]{"自訂 WHERE 子句：", null, null};
        case 31:
          return contents[index] = new String[]{"重設(R)", "R", null};
        case 32:
          return contents[index] = new String[]{"名稱", null, null};
        case 33:
          // This entry leaves the second element null and sets the third to a VK_ name whose
          // letter matches the parenthesized one. Entries 34, 61 and 62 are built the same way.
          return contents[index] = new String[]{"擷取全部(E)", null, "VK_E"};
        case 34:
          return contents[index] = new String[]{"擷取(R)", null, "VK_R"};
        case 35:
          return contents[index] = new String[]{"正在從資料庫提取清單", null, null};
        case 36:
          return contents[index] = new String[]{"列示進度", null, null};
        case 37:
          return contents[index] = new String[]{"搜尋準則", null, null};
        case 38:
          return contents[index] = new String[]{"尋找(L)...", "L", null};
        case 39:
          return contents[index] = new String[]{"新增資料夾...", null, null};
        case 40:
          return contents[index] = new String[]{"內容(P)...", "P", null};
        case 41:
          return contents[index] = new String[]{"刪除", null, null};
        case 42:
          return contents[index] = new String[]{"尋找", null, null};
        case 43:
          return contents[index] = new String[]{"新增資料夾", null, null};
        case 44:
          return contents[index] = new String[]{"內容", null, null};
        case 45:
          return contents[index] = new String[]{"名稱", null, null};
        case 46:
          return contents[index] = new String[]{"名稱", null, null};
        case 47:
          return contents[index] = new String[]{"刪除(D)", "D", null};
        case 48:
          return contents[index] = new String[]{"建立自訂資料夾(F)...", "F", null};
        case 49:
          return contents[index] = new String[]{"變更(A)...", "A", null};
        case 50:
          return contents[index] = new String[]{"更名(N)...", "N", null};
        case 51:
          // The text holds a {0} placeholder, so the caller has to fill it in with a formatter
          // before display. Entry 67 has the same form.
          return contents[index] = new String[]{"您確定要從自訂資料夾除去 \"{0}\" 嗎？", null, null};
        case 52:
          return contents[index] = new String[]{"名稱", null, null};
        case 53:
          return contents[index] = new String[]{"DB2 物件", null, null};
        case 54:
          return contents[index] = new String[]{"檢視物件", null, null};
        case 55:
          return contents[index] = new String[]{"重新整理(R)", "R", null};
        case 56:
          return contents[index] = new String[]{"過濾(F)", "F", null};
        case 57:
          return contents[index] = new String[]{"過濾(F)...", "F", null};
        case 58:
          return contents[index] = new String[]{"建立(C)...", "C", null};
        case 59:
          return contents[index] = new String[]{"除去(R)", "R", null};
        case 60:
          return contents[index] = new String[]{"過濾", null, null};
        case 61:
          return contents[index] = new String[]{"擷取全部(R)", null, "VK_R"};
        case 62:
          return contents[index] = new String[]{"套用過濾(F)", null, "VK_F"};
        case 63:
          return contents[index] = new String[]{"列數：", null, null};
        case 64:
          return contents[index] = new String[]{"重新整理(R)", "R", null};
        case 65:
          return contents[index] = new String[]{"控制中心", null, null};
        case 66:
          return contents[index] = new String[]{"名稱", null, null};
        case 67:
          return contents[index] = new String[]{"更名 - {0}", null, null};
        case 68:
          return contents[index] = new String[]{"新名稱：", null, null};
        case 69:
          // The escaped quotes and the angle brackets belong to the stored text itself.
          return contents[index] = new String[]{"\"<符合準則的物件數：>\"", null, null};
        case 70:
          // Indices 70 through 79 all store identical text, each in its own array.
          return contents[index] = new String[]{"未使用", null, null};
        case 71:
          return contents[index] = new String[]{"未使用", null, null};
        case 72:
          return contents[index] = new String[]{"未使用", null, null};
        case 73:
          return contents[index] = new String[]{"未使用", null, null};
        case 74:
          return contents[index] = new String[]{"未使用", null, null};
        case 75:
          return contents[index] = new String[]{"未使用", null, null};
        case 76:
          return contents[index] = new String[]{"未使用", null, null};
        case 77:
          return contents[index] = new String[]{"未使用", null, null};
        case 78:
          return contents[index] = new String[]{"未使用", null, null};
        case 79:
          return contents[index] = new String[]{"未使用", null, null};
      }

    }
    // Reached on a cache hit, and also when the index matched no case, in which case it returns
    // null.
    return contents[index];
  }

};
