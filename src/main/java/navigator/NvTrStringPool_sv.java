/*
 * Supplies Swedish display texts for 80 numbered entries, building each entry only when it is
 * first asked for. getContents checks the inherited contents array at the requested index. If that
 * slot is null, the matching case stores a new three-element String array there. The same stored
 * array is then returned on this call and every later one, without reaching the switch again. The
 * first element holds the text, the second is either null or a single letter, and the third is
 * either null or a name such as VK_A. Callers depend on the numbering rather than the text,
 * because several indices carry identical strings.
 */
package navigator;

/**
 * Overrides only getContents. The contents array it reads and fills is inherited from
 * NvTrStringPool. It must already be allocated with more slots than the highest index passed in,
 * or the null check below throws.
 */
public class NvTrStringPool_sv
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

      // The null test means the switch runs at most once for each slot that a case fills: the
      // entry is built on the first call and served from contents afterwards. A negative index, or
      // one at or past contents.length, throws ArrayIndexOutOfBoundsException right here, before
      // any case is tried.
      if (null == contents[index])
      {

         // Each case label is baseOffset plus a fixed number. This compiles only because
         // baseOffset is a static final int with a constant initializer, which makes each sum a
         // constant expression. With baseOffset at 0 the labels run from 0 to 79. Raising it would
         // shift every label, while the slot written is still contents[index], so the indices
         // callers pass and the size of contents would have to follow the new range.
         switch (index)
         {

         case (0+baseOffset):
              // Every entry is a fresh String array of length three, even when two elements are
              // null, so positions 1 and 2 can be read without a length check.
              contents[index] = new String[] { "Ta bort från mapp", null, null };
              break;

         case (1+baseOffset):
              contents[index] = new String[] { "Anpassat styrcenter", null, null };
              break;

         case (2+baseOffset):
              contents[index] = new String[] { "Spara som", null, null };
              break;

         case (3+baseOffset):
              contents[index] = new String[] { "Bekräfta", null, null };
              break;

         case (4+baseOffset):
              contents[index] = new String[] { "Det anpassade trädet har ändrats.", null, null };
              break;

         case (5+baseOffset):
              contents[index] = new String[] { "Vill du spara ändringarna?", null, null };
              break;

         case (6+baseOffset):
              contents[index] = new String[] { "Spara som...", null, null };
              break;

         case (7+baseOffset):
              contents[index] = new String[] { "Namn", null, null };
              break;

         case (8+baseOffset):
              contents[index] = new String[] { "Anpassat styrcenter", null, null };
              break;

         case (9+baseOffset):
              contents[index] = new String[] { "Hämtar lista från databas", null, null };
              break;

         case (10+baseOffset):
              contents[index] = new String[] { "Visa förlopp", null, null };
              break;

         case (11+baseOffset):
              contents[index] = new String[] { "Bekräfta", null, null };
              break;

         case (12+baseOffset):
              contents[index] = new String[] { "Vill du ersätta det befintliga anpassade trädet?", null, null };
              break;

         case (13+baseOffset):
              contents[index] = new String[] { "Filtrera", null, null };
              break;

         case (14+baseOffset):
              contents[index] = new String[] { "Antal rader:", null, null };
              break;

         case (15+baseOffset):
              // Here the second element is a single letter rather than null. Entries that carry
              // one, such as 15, 19, 20 and 31, still leave the third element null.
              contents[index] = new String[] { "Rensa", "R", null };
              break;

         case (16+baseOffset):
              contents[index] = new String[] { "Kolumn", null, null };
              break;

         case (17+baseOffset):
              contents[index] = new String[] { "Operator", null, null };
              break;

         case (18+baseOffset):
              contents[index] = new String[] { "Värden", null, null };
              break;

         case (19+baseOffset):
              contents[index] = new String[] { "Uppfyll alla villkor", "U", null };
              break;

         case (20+baseOffset):
              contents[index] = new String[] { "Uppfyll något villkor", "N", null };
              break;

         case (21+baseOffset):
              contents[index] = new String[] { "Maximalt antal rader att returnera", null, null };
              break;

         case (22+baseOffset):
              contents[index] = new String[] { "Sök", null, null };
              break;

         case (23+baseOffset):
              contents[index] = new String[] { "Allmän", null, null };
              break;

         case (24+baseOffset):
              contents[index] = new String[] { "Avancerat", null, null };
              break;

         case (25+baseOffset):
              contents[index] = new String[] { "Namn", null, null };
              break;

         case (26+baseOffset):
              contents[index] = new String[] { "Maximalt antal dataupps\u00e4ttningar som visas", null, null };
              break;

         case (27+baseOffset):
              contents[index] = new String[] { "Dataupps\u00e4ttningar", null, null };
              break;

         case (28+baseOffset):
              contents[index] = new String[] { "Objekttyp", null, null };
              break;

         case (29+baseOffset):
              contents[index] = new String[] { "Mappnamn", null, null };
              break;

         case (30+baseOffset):
              contents[index] = new String[] { "Anpassa WHERE-satsdelen:", null, null };
              break;

         case (31+baseOffset):
              contents[index] = new String[] { "Återst\u00e4ll", "E", null };
              break;

         case (32+baseOffset):
              // Indices 7, 25, 32, 45, 46, 52 and 66 hold the same text, but each gets its own
              // array. Entries must therefore be told apart by index; comparing the returned
              // arrays with == gives false between any two of them.
              contents[index] = new String[] { "Namn", null, null };
              break;

         case (33+baseOffset):
              // The third element is set here while the second stays null. Indices 33, 34, 61 and
              // 62 are the only entries in this pool that fill the third position, and none of
              // them also sets a letter.
              contents[index] = new String[] { "Hämta alla", null, "VK_A" };
              break;

         case (34+baseOffset):
              contents[index] = new String[] { "Hämta", null, "VK_H" };
              break;

         case (35+baseOffset):
              contents[index] = new String[] { "Hämtar lista från databas", null, null };
              break;

         case (36+baseOffset):
              contents[index] = new String[] { "Visa förlopp", null, null };
              break;

         case (37+baseOffset):
              contents[index] = new String[] { "Sökvillkor", null, null };
              break;

         case (38+baseOffset):
              contents[index] = new String[] { "Sök...", "S", null };
              break;

         case (39+baseOffset):
              contents[index] = new String[] { "Lägg till mapp...", null, null };
              break;

         case (40+baseOffset):
              contents[index] = new String[] { "Egenskaper...", "P", null };
              break;

         case (41+baseOffset):
              contents[index] = new String[] { "Ta bort", null, null };
              break;

         case (42+baseOffset):
              contents[index] = new String[] { "Sök", null, null };
              break;

         case (43+baseOffset):
              contents[index] = new String[] { "Lägg till mapp", null, null };
              break;

         case (44+baseOffset):
              contents[index] = new String[] { "Egenskaper", null, null };
              break;

         case (45+baseOffset):
              contents[index] = new String[] { "Namn", null, null };
              break;

         case (46+baseOffset):
              contents[index] = new String[] { "Namn", null, null };
              break;

         case (47+baseOffset):
              contents[index] = new String[] { "Ta bort", "O", null };
              break;

         case (48+baseOffset):
              contents[index] = new String[] { "Skapa anpassad mapp...", "M", null };
              break;

         case (49+baseOffset):
              contents[index] = new String[] { "Ändra...", "A", null };
              break;

         case (50+baseOffset):
              contents[index] = new String[] { "Ändra namn...", "N", null };
              break;

         case (51+baseOffset):
              // The {0} token is stored as is, and getContents does no substitution, so whatever
              // displays this text must insert the value itself. Entry 67 carries the same kind of
              // token.
              contents[index] = new String[] { "Är du säker på att du vill ta bort {0} från den anpassade mappen?", null, null };
              break;

         case (52+baseOffset):
              contents[index] = new String[] { "Namn", null, null };
              break;

         case (53+baseOffset):
              contents[index] = new String[] { "DB2-objekt", null, null };
              break;

         case (54+baseOffset):
              contents[index] = new String[] { "Visa objekt", null, null };
              break;

         case (55+baseOffset):
              contents[index] = new String[] { "Förnya", "R", null };
              break;

         case (56+baseOffset):
              contents[index] = new String[] { "Filtrera", "F", null };
              break;

         case (57+baseOffset):
              contents[index] = new String[] { "Filtrera...", "F", null };
              break;

         case (58+baseOffset):
              contents[index] = new String[] { "Skapa...", "K", null };
              break;

         case (59+baseOffset):
              contents[index] = new String[] { "Ta bort", "R", null };
              break;

         case (60+baseOffset):
              contents[index] = new String[] { "Filtrera", null, null };
              break;

         case (61+baseOffset):
              contents[index] = new String[] { "Hämta alla", null, "VK_A" };
              break;

         case (62+baseOffset):
              contents[index] = new String[] { "Tillämpa filter", null, "VK_T" };
              break;

         case (63+baseOffset):
              contents[index] = new String[] { "Antal rader:", null, null };
              break;

         case (64+baseOffset):
              contents[index] = new String[] { "Förnya", "R", null };
              break;

         case (65+baseOffset):
              contents[index] = new String[] { "Styrcenter", null, null };
              break;

         case (66+baseOffset):
              contents[index] = new String[] { "Namn", null, null };
              break;

         case (67+baseOffset):
              contents[index] = new String[] { "Ändra namn - {0}", null, null };
              break;

         case (68+baseOffset):
              contents[index] = new String[] { "Nytt namn:", null, null };
              break;

         case (69+baseOffset):
              // The backslash escapes put literal double quotes into the stored text, so the value
              // returned at index 69 includes those quotes along with the angle brackets.
              contents[index] = new String[] { "\"<Antal objekt som uppfyller villkoren: >\"", null, null };
              break;

         case (70+baseOffset):
              // Indices 70 through 79 all hold one identical text, each in its own array, filled
              // lazily like every other entry.
              contents[index] = new String[] { "Används inte", null, null };
              break;

         case (71+baseOffset):
              contents[index] = new String[] { "Används inte", null, null };
              break;

         case (72+baseOffset):
              contents[index] = new String[] { "Används inte", null, null };
              break;

         case (73+baseOffset):
              contents[index] = new String[] { "Används inte", null, null };
              break;

         case (74+baseOffset):
              contents[index] = new String[] { "Används inte", null, null };
              break;

         case (75+baseOffset):
              contents[index] = new String[] { "Används inte", null, null };
              break;

         case (76+baseOffset):
              contents[index] = new String[] { "Används inte", null, null };
              break;

         case (77+baseOffset):
              contents[index] = new String[] { "Används inte", null, null };
              break;

         case (78+baseOffset):
              contents[index] = new String[] { "Används inte", null, null };
              break;

         case (79+baseOffset):
              contents[index] = new String[] { "Används inte", null, null };
              break;

         // An index that is inside the array but above 79 ends up here: its slot stays null and
         // null is returned. Because the slot stays null, every later call for that index runs the
         // switch again.
         default:
              break;
         }

      }

      // Returns the cached array itself, not a copy. A caller that writes into it changes what
      // every later call for that index sees.
      return (contents[index]);

   }

}
