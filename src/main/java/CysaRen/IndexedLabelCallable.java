/*
 * Callable that returns a label built from the index between two fixed strings. A third fixed
 * string is put in front only when the index is Integer.MAX_VALUE. Because Callable is used raw,
 * call returns the String as Object.
 */
package CysaRen;

import java.util.concurrent.Callable;

class IndexedLabelCallable implements Callable {
   final int index;
   final EntityTracker owner;
   private static final String[] labels = new String[]{decode(""), decode(""), decode("")};

   IndexedLabelCallable(EntityTracker owner, int index) {
      this.owner = owner;
      this.index = index;
   }

   // XOR-decodes an obfuscated string literal with a five-character key
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      for(int i = 0; i < chars.length; ++i) {
         int key;
         switch(i % 5) {
         case 0:
            key = 38;
            break;
         case 1:
            key = 65;
            break;
         case 2:
            key = 75;
            break;
         case 3:
            key = 105;
            break;
         default:
            key = 49;
            break;
         }
         chars[i] = (char)(chars[i] ^ key);
      }
      return new String(chars).intern();
   }

   public String buildLabel() {
      // For index 7 this yields labels[0] + "7" + labels[2]; the int is turned into its decimal
      // text by string concatenation.
      String label = labels[0] + this.index + labels[2];
      if(this.index == Integer.MAX_VALUE) {
         // The extra prefix wraps the whole label built above, so its order is labels[1],
         // labels[0], index, labels[2].
         label = labels[1] + label + "";
      }

      return label;
   }

   @Override
   public Object call() {
      return this.buildLabel();
   }
}
