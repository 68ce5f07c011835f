/*
 * Supplies a second set of display texts, written almost entirely as Unicode escapes, for indices
 * 0 through 79 — the same range as NvTrStringPool_sv. Each entry is built only on first request.
 * getContents reads the inherited contents array at the given index, and a null slot sends control
 * into the switch, which stores a new three-element String array. That stored array is returned on
 * this call and on every later call for the index. Element one is the text, element two is null or
 * one letter, and element three is null or a name such as VK_E.
 */
package navigator;

/**
 * Like NvTrStringPool_sv, this class overrides only getContents. It relies on the inherited
 * contents array, which must be non-null and long enough for every index passed in.
 */
public class NvTrStringPool_zh_CN
extends NvTrStringPool
{

   private static final String copyright =
      "Licensed Materials - Property of Sample Vendor\n"
    + "(c) Copyright Sample Vendor 1995, 2004. All Rights Reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";


   /**
    *   offset added to every index of this string pool
    */
   private static final int baseOffset = 0;


   /**
    *   returns resource contents at the specified index relative to
    *   resource bundle
    */
   @Override
   public Object[] getContents (int index)
   {

      // Index checking happens only through the array access: a negative index, or one at or past
      // contents.length, throws ArrayIndexOutOfBoundsException before the switch is reached. Once
      // a slot is non-null, this test skips construction entirely.
      if (null == contents[index])
      {

         // Every case label adds baseOffset, a constant 0 here, so the labels cover 0 to 79. The
         // slot written is always contents[index], not index minus baseOffset, so a nonzero offset
         // would change which requested indices match without moving where entries are stored.
         switch (index)
         {

         case (0+baseOffset):
              contents[index] = new String[] { "\u4ece\u6587\u4ef6\u5939\u4e2d\u9664\u53bb", null, null };
              break;

         case (1+baseOffset):
              contents[index] = new String[] { "\u5b9a\u5236\u63a7\u5236\u4e2d\u5fc3", null, null };
              break;

         case (2+baseOffset):
              contents[index] = new String[] { "\u53e6\u5b58\u4e3a", null, null };
              break;

         case (3+baseOffset):
              contents[index] = new String[] { "\u786e\u8ba4", null, null };
              break;

         case (4+baseOffset):
              contents[index] = new String[] { "\u5b9a\u5236\u6811\u5df2\u66f4\u6539\u3002", null, null };
              break;

         case (5+baseOffset):
              contents[index] = new String[] { "\u60f3\u8981\u4fdd\u5b58\u66f4\u6539\u5417\uff1f", null, null };
              break;

         case (6+baseOffset):
              contents[index] = new String[] { "\u53e6\u5b58\u4e3a...", null, null };
              break;

         case (7+baseOffset):
              contents[index] = new String[] { "\u540d\u79f0", null, null };
              break;

         case (8+baseOffset):
              contents[index] = new String[] { "\u5b9a\u5236\u63a7\u5236\u4e2d\u5fc3", null, null };
              break;

         case (9+baseOffset):
              contents[index] = new String[] { "\u6b63\u5728\u4ece\u6570\u636e\u5e93\u8bbf\u5b58\u5217\u8868", null, null };
              break;

         case (10+baseOffset):
              contents[index] = new String[] { "\u5217\u793a\u8fdb\u5ea6", null, null };
              break;

         case (11+baseOffset):
              contents[index] = new String[] { "\u786e\u8ba4", null, null };
              break;

         case (12+baseOffset):
              contents[index] = new String[] { "\u60f3\u8981\u66ff\u6362\u73b0\u6709\u7684\u5b9a\u5236\u6811\u5417\uff1f", null, null };
              break;

         case (13+baseOffset):
              contents[index] = new String[] { "\u8fc7\u6ee4", null, null };
              break;

         case (14+baseOffset):
              contents[index] = new String[] { "\u884c\u6570\uff1a", null, null };
              break;

         case (15+baseOffset):
              // In each entry that carries a letter in the second element (this one and 19, 20,
              // 31, 38 and 40), the same letter also appears in parentheses inside the text. Both
              // are returned together, and nothing in this method keeps them in step if one is
              // edited.
              contents[index] = new String[] { "\u6e05\u9664(C)", "C", null };
              break;

         case (16+baseOffset):
              contents[index] = new String[] { "\u5217", null, null };
              break;

         case (17+baseOffset):
              contents[index] = new String[] { "\u6bd4\u8f83", null, null };
              break;

         case (18+baseOffset):
              contents[index] = new String[] { "\u503c", null, null };
              break;

         case (19+baseOffset):
              contents[index] = new String[] { "\u6ee1\u8db3\u6240\u6709\u6761\u4ef6(M)", "M", null };
              break;

         case (20+baseOffset):
              contents[index] = new String[] { "\u6ee1\u8db3\u4efb\u4f55\u6761\u4ef6(N)", "N", null };
              break;

         case (21+baseOffset):
              contents[index] = new String[] { "\u6700\u5927\u8fd4\u56de\u884c\u6570", null, null };
              break;

         case (22+baseOffset):
              contents[index] = new String[] { "\u5b9a\u4f4d", null, null };
              break;

         case (23+baseOffset):
              contents[index] = new String[] { "\u7c7b\u5c5e", null, null };
              break;

         case (24+baseOffset):
              contents[index] = new String[] { "\u9ad8\u7ea7", null, null };
              break;

         case (25+baseOffset):
              contents[index] = new String[] { "\u540d\u79f0", null, null };
              break;

         case (26+baseOffset):
              contents[index] = new String[] { "\u663e\u793a\u7684\u6700\u5927\u6570\u636e\u96c6\u6570", null, null };
              break;

         case (27+baseOffset):
              contents[index] = new String[] { "\u6570\u636e\u96c6", null, null };
              break;

         case (28+baseOffset):
              contents[index] = new String[] { "\u5bf9\u8c61\u7c7b\u578b", null, null };
              break;

         case (29+baseOffset):
              contents[index] = new String[] { "\u6587\u4ef6\u5939\u540d", null, null };
              break;

         case (30+baseOffset):
              contents[index] = new String[] { "\u5b9a\u5236 Where \u5b50\u53e5\uff1a", null, null };
              break;

         case (31+baseOffset):
              contents[index] = new String[] { "\u590d\u4f4d(R)", "R", null };
              break;

         case (32+baseOffset):
              contents[index] = new String[] { "\u540d\u79f0", null, null };
              break;

         case (33+baseOffset):
              // Only 33, 34, 61 and 62 set a third element in this pool. Their values differ from
              // those at the same indices in NvTrStringPool_sv, for example VK_E here against VK_A
              // there, so each pool keeps its own value rather than sharing one.
              contents[index] = new String[] { "\u68c0\u7d22\u5168\u90e8", null, "VK_E" };
              break;

         case (34+baseOffset):
              contents[index] = new String[] { "\u68c0\u7d22", null, "VK_R" };
              break;

         case (35+baseOffset):
              contents[index] = new String[] { "\u6b63\u5728\u4ece\u6570\u636e\u5e93\u8bbf\u5b58\u5217\u8868", null, null };
              break;

         case (36+baseOffset):
              contents[index] = new String[] { "\u5217\u793a\u8fdb\u5ea6", null, null };
              break;

         case (37+baseOffset):
              contents[index] = new String[] { "\u641c\u7d22\u6761\u4ef6", null, null };
              break;

         case (38+baseOffset):
              contents[index] = new String[] { "\u5b9a\u4f4d(L)...", "L", null };
              break;

         case (39+baseOffset):
              contents[index] = new String[] { "\u6dfb\u52a0\u6587\u4ef6\u5939...", null, null };
              break;

         case (40+baseOffset):
              contents[index] = new String[] { "\u5c5e\u6027(P)...", "P", null };
              break;

         case (41+baseOffset):
              contents[index] = new String[] { "\u5220\u9664", null, null };
              break;

         case (42+baseOffset):
              contents[index] = new String[] { "\u5b9a\u4f4d", null, null };
              break;

         case (43+baseOffset):
              contents[index] = new String[] { "\u6dfb\u52a0\u6587\u4ef6\u5939", null, null };
              break;

         case (44+baseOffset):
              contents[index] = new String[] { "\u5c5e\u6027", null, null };
              break;

         case (45+baseOffset):
              contents[index] = new String[] { "\u540d\u79f0", null, null };
              break;

         case (46+baseOffset):
              contents[index] = new String[] { "\u540d\u79f0", null, null };
              break;

         case (47+baseOffset):
              contents[index] = new String[] { "\u5220\u9664(D)", "D", null };
              break;

         case (48+baseOffset):
              // The parenthesised letter sits before the trailing ellipsis, and the second element
              // carries the same letter F. The array is otherwise built like the rest.
              contents[index] = new String[] { "\u521b\u5efa\u5b9a\u5236\u6587\u4ef6\u5939(F)...", "F", null};
              break;

         case (49+baseOffset):
              contents[index] = new String[] { "\u6539\u53d8(A)...", "A", null };
              break;

         case (50+baseOffset):
              contents[index] = new String[] { "\u91cd\u547d\u540d(N)...", "N", null };
              break;

         case (51+baseOffset):
              // The {0} token sits between escaped characters and is stored untouched; filling it
              // in is left to whoever receives the array. Entry 67 carries a {0} token too.
              contents[index] = new String[] { "\u786e\u5b9e\u8981\u4ece\u5b9a\u5236\u6587\u4ef6\u5939\u4e2d\u9664\u53bb\u201c{0}\u201d\u5417\uff1f", null, null };
              break;

         case (52+baseOffset):
              // Indices 7, 25, 32, 45, 46, 52 and 66 all spell the same escape sequence, yet each
              // receives its own array. Neither array identity nor text tells them apart; only the
              // index does.
              contents[index] = new String[] { "\u540d\u79f0", null, null };
              break;

         case (53+baseOffset):
              contents[index] = new String[] { "DB2 \u5bf9\u8c61", null, null };
              break;

         case (54+baseOffset):
              contents[index] = new String[] { "\u89c6\u56fe\u5bf9\u8c61", null, null };
              break;

         case (55+baseOffset):
              contents[index] = new String[] { "\u5237\u65b0(R)", "R", null };
              break;

         case (56+baseOffset):
              contents[index] = new String[] { "\u8fc7\u6ee4(F)", "F", null };
              break;

         case (57+baseOffset):
              contents[index] = new String[] { "\u8fc7\u6ee4(F)...", "F", null };
              break;

         case (58+baseOffset):
              contents[index] = new String[] { "\u521b\u5efa(C)...", "C", null };
              break;

         case (59+baseOffset):
              contents[index] = new String[] { "\u9664\u53bb(R)", "R", null };
              break;

         case (60+baseOffset):
              contents[index] = new String[] { "\u8fc7\u6ee4", null, null };
              break;

         case (61+baseOffset):
              contents[index] = new String[] { "\u68c0\u7d22\u5168\u90e8", null, "VK_R" };
              break;

         case (62+baseOffset):
              contents[index] = new String[] { "\u5e94\u7528\u8fc7\u6ee4\u5668", null, "VK_F" };
              break;

         case (63+baseOffset):
              contents[index] = new String[] { "\u884c\u6570\uff1a", null, null };
              break;

         case (64+baseOffset):
              contents[index] = new String[] { "\u5237\u65b0(R)", "R", null };
              break;

         case (65+baseOffset):
              contents[index] = new String[] { "\u63a7\u5236\u4e2d\u5fc3", null, null };
              break;

         case (66+baseOffset):
              contents[index] = new String[] { "\u540d\u79f0", null, null };
              break;

         case (67+baseOffset):
              contents[index] = new String[] { "\u91cd\u547d\u540d \uff0d {0}", null, null };
              break;

         case (68+baseOffset):
              contents[index] = new String[] { "\u65b0\u540d\u79f0\uff1a", null, null };
              break;

         case (69+baseOffset):
              contents[index] = new String[] { "\u201c<\u6ee1\u8db3\u6761\u4ef6\u7684\u5bf9\u8c61\u6570\uff1a>\u201d", null, null };
              break;

         case (70+baseOffset):
              // Indices 70 through 79 share one text but are still built one slot at a time, each
              // first call creating a separate array for its index.
              contents[index] = new String[] { "\u672a\u4f7f\u7528", null, null };
              break;

         case (71+baseOffset):
              contents[index] = new String[] { "\u672a\u4f7f\u7528", null, null };
              break;

         case (72+baseOffset):
              contents[index] = new String[] { "\u672a\u4f7f\u7528", null, null };
              break;

         case (73+baseOffset):
              contents[index] = new String[] { "\u672a\u4f7f\u7528", null, null };
              break;

         case (74+baseOffset):
              contents[index] = new String[] { "\u672a\u4f7f\u7528", null, null };
              break;

         case (75+baseOffset):
              contents[index] = new String[] { "\u672a\u4f7f\u7528", null, null };
              break;

         case (76+baseOffset):
              contents[index] = new String[] { "\u672a\u4f7f\u7528", null, null };
              break;

         case (77+baseOffset):
              contents[index] = new String[] { "\u672a\u4f7f\u7528", null, null };
              break;

         case (78+baseOffset):
              contents[index] = new String[] { "\u672a\u4f7f\u7528", null, null };
              break;

         case (79+baseOffset):
              contents[index] = new String[] { "\u672a\u4f7f\u7528", null, null };
              break;

         // An index that is in range for contents but above 79 reaches this branch, so its slot
         // remains null and null is returned. The null check above then succeeds again on every
         // later call for that index, and the switch is re-entered each time.
         default:
              break;
         }

      }

      // The stored array is handed back directly. Writes into it by a caller persist in contents
      // and affect later calls for the same index.
      return (contents[index]);

   }

}
