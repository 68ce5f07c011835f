/*
 * Supplies Japanese display strings for the navigator by overriding getContents from
 * NvTrStringPool, using the same index layout as the Italian class. Each index is filled lazily
 * with a three-slot String array (text, optional letter, optional VK_ key name) and stored in the
 * inherited contents array. Repeated lookups of an index return that cached array, and indices
 * that no case covers return whatever the slot already holds.
 */
package navigator;

public class NvTrStringPool_ja extends NvTrStringPool
{
    // class constants
    private static final String copyright =
        "Licensed Materials - Property of IBM\n" +
        "(c) Copyright IBM Corp. 1995, 2004. All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    private static final int baseOffset = 0;

    /**
     * Gets the result by checking the slot first and filling it from the switch only when it is
     * null, so the switch runs at most once for each index that ends up non-null. Any index
     * outside the bounds of contents, negative or too large, fails with
     * ArrayIndexOutOfBoundsException at the first access.
     */
    @Override
    public Object[] getContents(int index)
    {
        // An entry that is already cached short-circuits this method, so editing a string below
        // only affects slots that have not been filled yet.
        if (null == contents[index])
        {
            switch(index)
            {
		// As in the Italian class, slot 0 holds the text and the other two slots are null unless
		// the entry needs a letter or a key name.
		case 0:
                    contents[index] = new String[]{ "フォルダーから除去", null, null };
                    break;

                case 1:
                    contents[index] = new String[]{ "カスタマイズ済みコントロール・センター", null, null };
                    break;

                case 2:
                    contents[index] = new String[]{ "別名保管", null, null };
                    break;

                case 3:
                    contents[index] = new String[]{ "確認", null, null };
                    break;

                case 4:
                    contents[index] = new String[]{ "カスタマイズ済みツリーは変更されています。", null, null };
                    break;

                case 5:
                    contents[index] = new String[]{ "変更を保管しますか ?", null, null };
                    break;

                case 6:
                    contents[index] = new String[]{ "別名保管...", null, null };
                    break;

                case 7:
                    contents[index] = new String[]{ "名前", null, null };
                    break;

                case 8:
                    contents[index] = new String[]{ "カスタマイズ済みコントロール・センター", null, null };
                    break;

                case 9:
                    contents[index] = new String[]{ "データベースからリストをフェッチする", null, null };
                    break;

                case 10:
                    contents[index] = new String[]{ "リスト進行中", null, null };
                    break;

                case 11:
                    contents[index] = new String[]{ "確認", null, null };
                    break;

                case 12:
                    contents[index] = new String[]{ "既存カスタマイズ済みツリーと置き換えますか", null, null };
                    break;


                case 13:
                    contents[index] = new String[]{ "フィルター", null, null };
                    break;
                case 14:
                    contents[index] = new String[]{ "行数:", null, null };
                    break;
                case 15:
                    // In this language the letter in slot 1 is repeated in parentheses inside the
                    // text, so "クリア(C)" pairs with "C". A change to one of the two should be
                    // matched in the other.
                    contents[index] = new String[]{ "クリア(C)", "C", null };
                    break;
                case 16:
                    contents[index] = new String[]{ "列", null, null };
                    break;
                case 17:
                    contents[index] = new String[]{ "比較", null, null };
                    break;
                case 18:
                    contents[index] = new String[]{ "値", null, null };
                    break;
                case 19:
                    // "M" here differs from the "T" the Italian class uses at the same index,
                    // because each language picks its own letter.
                    contents[index] = new String[]{ "全条件に一致(M)", "M", null };
                    break;
                case 20:
                    contents[index] = new String[]{ "いずれかの条件に一致(N)", "N", null };
                    break;


                case 21:
                    contents[index] = new String[]{ "戻り行の最大数", null, null };
                    break;
                case 22:
                    contents[index] = new String[]{ "探索", null, null };
                    break;
                case 23:
                    contents[index] = new String[]{ "汎用", null, null };
                    break;
                case 24:
                    contents[index] = new String[]{ "詳細", null, null };
                    break;
                case 25:
                    contents[index] = new String[]{ "名前", null, null };
                    break;
                case 26:
                    contents[index] = new String[]{ "表示するデータ・セットの最大数", null, null };
                    break;
                case 27:
                    contents[index] = new String[]{ "データ・セット", null, null };
                    break;
                case 28:
                    contents[index] = new String[]{ "オブジェクト・タイプ", null, null };
                    break;
                case 29:
                    contents[index] = new String[]{ "フォルダー名", null, null };
                    break;
                case 30:
                    contents[index] = new String[]{ "where 文節のカスタマイズ", null, null };
                    break;
                case 31:
                    contents[index] = new String[]{ "リセット(R)", "R", null };
                    break;


                case 32:
                    contents[index] = new String[]{ "名前", null, null };
                    break;
                case 33:
                    // Entries 33, 34, 61 and 62 put a VK_ name in slot 2 and leave slot 1 null,
                    // and those names match the Italian class index for index.
                    contents[index] = new String[]{ "すべて検索", null, "VK_E" };
                    break;
                case 34:
                    contents[index] = new String[]{ "検索", null, "VK_R" };
                    break;

                case 35:
                    contents[index] = new String[]{ "データベースからリストをフェッチする", null, null };
                    break;

                case 36:
                    contents[index] = new String[]{ "リスト進行中", null, null };
                    break;
                case 37:
                    contents[index] = new String[]{ "検索基準", null, null };
                    break;
                case 38:
                    contents[index] = new String[]{ "探索(L)...", "L", null };
                    break;
                case 39:
                    contents[index] = new String[]{ "フォルダーの追加...", null, null };
                    break;
                case 40:
                    contents[index] = new String[]{ "プロパティー(P)...", "P", null };
                    break;
                case 41:
                    contents[index] = new String[]{ "削除", null, null };
                    break;

                case 42:
                    contents[index] = new String[]{ "探索", null, null };
                    break;

                case 43:
                    contents[index] = new String[]{ "フォルダーの追加", null, null };
                    break;

                case 44:
                    contents[index] = new String[]{ "プロパティー", null, null };
                    break;

                case 45:
                    contents[index] = new String[]{ "名前", null, null };
                    break;

                case 46:
                    contents[index] = new String[]{ "名前", null, null };
                    break;

                case 47:
                    // The letter "D" differs from the Italian "C" at this index, and the same kind
                    // of difference appears at 48, 49 and 59.
                    contents[index] = new String[]{ "削除(D)", "D", null };
                    break;
                case 48:
                    contents[index] = new String[]{ "カスタム・フォルダーの作成(F)...", "F", null };
                    break;
                case 49:
                    contents[index] = new String[]{ "変更(A)...", "A", null };
                    break;
                case 50:
                    contents[index] = new String[]{ "名前変更(N)...", "N", null };
                    break;
                case 51:
                    // The {0} placeholder sits between literal double quotes written as backslash
                    // escapes, matching entry 51 in the Italian class.
                    contents[index] = new String[]{ "カスタム・フォルダーから \"{0}\" を除去していいですか?", null, null };
                    break;
                case 52:
                    contents[index] = new String[]{ "名前", null, null };
                    break;
                case 53:
                    contents[index] = new String[]{ "DB2 オブジェクト", null, null };
                    break;
                case 54:
                    contents[index] = new String[]{ "ビュー・オブジェクト", null, null };
                    break;
                case 55:
                    contents[index] = new String[]{ "リフレッシュ(R)", "R", null };
                    break;
                case 56:
                    contents[index] = new String[]{ "フィルター(F)", "F", null };
                    break;
                case 57:
                    contents[index] = new String[]{ "フィルター(F)...", "F", null };
                    break;
                case 58:
                    contents[index] = new String[]{ "作成(C)...", "C", null };
                    break;
                case 59:
                    contents[index] = new String[]{ "除去(R)", "R", null };
                    break;
                case 60:
                    contents[index] = new String[]{ "フィルター", null, null };
                    break;
                case 61:
                    // The text equals entry 33, but the key name is VK_R rather than VK_E, just as
                    // in the Italian class.
                    contents[index] = new String[]{ "すべて検索", null, "VK_R" };
                    break;
                case 62:
                    contents[index] = new String[]{ "フィルターの適用", null, "VK_F" };
                    break;
                case 63:
                    contents[index] = new String[]{ "行数:", null, null };
                    break;
                case 64:
                    contents[index] = new String[]{ "リフレッシュ(R)", "R", null };
                    break;
                case 65:
                    contents[index] = new String[]{ "コントロール・センター", null, null };
                    break;
                case 66:
                    contents[index] = new String[]{ "名前", null, null };
                    break;
                case 67:
                    // The {0} placeholder follows a fixed prefix, and that prefix matches the text
                    // of entry 50 without its letter suffix.
                    contents[index] = new String[]{ "名前変更 - {0}", null, null };
                    break;
                case 68:
                    contents[index] = new String[]{ "新規名:", null, null };
                    break;
                case 69:
                    // The escaped quotes and angle brackets are stored as part of the text.
                    contents[index] = new String[]{ "\"<基準に適合したオブジェクト数: >\"", null, null };
                    break;
                case 70:
                    // Indices 70 through 79 all share one fixed text with null letter and key
                    // slots, but each index gets its own array.
                    contents[index] = new String[]{ "未使用", null, null };
                    break;
                case 71:
                    contents[index] = new String[]{ "未使用", null, null };
                    break;
                case 72:
                    contents[index] = new String[]{ "未使用", null, null };
                    break;
                case 73:
                    contents[index] = new String[]{ "未使用", null, null };
                    break;
                case 74:
                    contents[index] = new String[]{ "未使用", null, null };
                    break;
                case 75:
                    contents[index] = new String[]{ "未使用", null, null };
                    break;
                case 76:
                    contents[index] = new String[]{ "未使用", null, null };
                    break;
                case 77:
                    contents[index] = new String[]{ "未使用", null, null };
                    break;
                case 78:
                    contents[index] = new String[]{ "未使用", null, null };
                    break;
                case 79:
                    contents[index] = new String[]{ "未使用", null, null };
                    break;
                // Indices without a case leave their slot as it was, so a null slot is returned as
                // null.
                default:
            }
        }

        // Callers receive the cached array rather than a copy, so every caller that looks up the
        // same index shares one object.
        return contents[index];
    }
}

// End of file
