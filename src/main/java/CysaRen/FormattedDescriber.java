/*
 * A Callable that yields a one-line description of a block state at an index. It fills a template
 * with the index, the state's name and its class's canonical name.
 */
package CysaRen;

import java.util.concurrent.Callable;

final class FormattedDescriber implements Callable {
   final int index;
   final BlockState source;
   private static final String[] messages;

   FormattedDescriber(int index, BlockState source) {
      this.index = index;
      this.source = source;
   }

   public String describe() {
      try {
         // Any Throwable from formatting or from source, including a null source, is caught, and a
         // second constant plus the index is returned instead, so describe does not propagate the
         // failure.
         return String.format(messages[0], this.index, this.source.getName(), this.source.getClass().getCanonicalName());
      } catch (Throwable e) {
         return messages[1] + this.index;
      }
   }

   @Override
   public Object call() {
      // The raw Callable type makes the String come back typed as Object.
      return this.describe();
   }

   static {
      // XOR-decodes the string constants with a five-value key
      String[] decoded = new String[2];
      String[] encoded = {"", ""};

      for(int slot = 0; slot < encoded.length; ++slot) {
         char[] chars = encoded[slot].toCharArray();
         int length = chars.length;
         int index = 0;

         while (index < length) {
            int key;
            switch(index % 5) {
            case 0:
               key = 26;
               break;
            case 1:
               key = 79;
               break;
            case 2:
               key = 16;
               break;
            case 3:
               key = 116;
               break;
            default:
               key = 14;
            }

            chars[index] = (char)(chars[index] ^ key);
            ++index;
         }

         decoded[slot] = (new String(chars)).intern();
      }

      messages = decoded;
   }
}
