/*
 * Collects text parts, placing each new one at the front, and joins them with a fixed separator.
 * toString puts the prefix, when set, before the joined parts with a space; otherwise it uses
 * fixed strings from the table.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class TextChain {
   String prefix = null;
   private final List parts = Lists.newArrayList();
   private static final String[] strings;

   TextChain() {
   }

   final void prependPart(String part) {
      // Because each part is inserted at index 0, adding "a" and then "b" makes join() return "b"
      // first and "a" second.
      this.parts.add(0, part);
   }

   public String join() {
      return StringUtils.join(this.parts, strings[0]);
   }

   @Override
   public String toString() {
      // With a prefix and no parts, only the prefix is returned. Without a prefix, an empty list
      // gives strings[1], and a non-empty list gives strings[2] followed by the joined parts.
      return this.prefix != null?(this.parts.isEmpty()?this.prefix:this.prefix + " " + this.join()):(this.parts.isEmpty()?strings[1]:strings[2] + this.join());
   }

   static {
      // Decodes the obfuscated string table
      String[] encoded = new String[]{"", "", ""};
      strings = new String[encoded.length];
      for(int n = 0; n < encoded.length; n++) {
         char[] chars = encoded[n].toCharArray();
         for(int k = 0; k < chars.length; k++) {
            int mask;
            switch(k % 5) {
            case 0:
               mask = 62;
               break;
            case 1:
               mask = 94;
               break;
            case 2:
               mask = 59;
               break;
            case 3:
               mask = 5;
               break;
            default:
               mask = 33;
               break;
            }
            chars[k] = (char)(chars[k] ^ mask);
         }
         strings[n] = new String(chars).intern();
      }
   }
}
