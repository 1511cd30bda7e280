/*
 * Supplies an entry list section, built on AbstractEntryList, whose title is a translated string
 * looked up by a key fixed once when the class loads. The constructor passes client, size and
 * entries straight to the parent, and getTitle translates the stored key.
 */
package CysaRen;

import java.util.List;

public class NamedGroup extends AbstractEntryList {

   private static final String LOOKUP_KEY;

   // Decodes the lookup key with a rotating XOR mask.
   static {
      char[] chars = ""
            .toCharArray();
      int length = chars.length;
      int pos = 0;
      int limit = length;
      char[] buffer = chars;
      int phase;
      // A one-character text starts in the XOR phase; any other length starts at the end check,
      // which finishes at once only when the length is zero.
      if (length == 1) {
         phase = 0;
      } else {
         phase = 1;
      }
      while (true) {
         if (phase == 0) {
            char[] current = buffer;
            int at = pos;
            while (true) {
               char c = current[at];
               int mask;
               // The mask cycles through five values by position, so character i is XORed with the
               // value chosen by i % 5, for example position 7 uses 37; applying the same XOR
               // again restores the character.
               switch (pos % 5) {
               case 0:
                  mask = 99;
                  break;
               case 1:
                  mask = 114;
                  break;
               case 2:
                  mask = 37;
                  break;
               case 3:
                  mask = 115;
                  break;
               default:
                  mask = 78;
                  break;
               }
               current[at] = (char) (c ^ mask);
               pos++;
               // The limit is nonzero whenever a character exists, so each pass XORs one character
               // and goes back to the length check.
               if ((limit = limit) != 0) {
                  break;
               }
               current = buffer;
               at = limit;
            }
            phase = 1;
            continue;
         }
         if ((limit = limit) <= pos) {
            // Runs once pos reaches the length, storing the interned result as the key.
            String decoded = new String(buffer).intern();
            int remaining = limit;
            LOOKUP_KEY = decoded;
            break;
         }
         phase = 0;
      }
   }

   public NamedGroup(GameClient client, int width, int height, List entries) {
      super(client, width, height, entries);
   }

   @Override
   protected String getTitle() {
      // The key is translated on each call; nothing here caches the result.
      return I18n.translate(LOOKUP_KEY);
   }
}
