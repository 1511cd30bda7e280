/*
 * A sound entry whose break sound is one fixed name, built once when the class loads; id, volume
 * and pitch go unchanged to SoundBase.
 */
package CysaRen;

final class NamedEntry extends SoundBase {
   private static final String NAME;

   @Override
   public String getBreakSound() {
      return NAME;
   }

   NamedEntry(String id, float volume, float pitch) {
      super(id, volume, pitch);
   }

   static {
      // Decodes the XOR-masked name
      char[] chars = "".toCharArray();
      int i = 0;

      while (i < chars.length) {
         int key;
         switch(i % 5) {
         case 0:
            key = 80;
            break;
         case 1:
            key = 80;
            break;
         case 2:
            key = 37;
            break;
         case 3:
            key = 28;
            break;
         default:
            key = 70;
         }

         // Each character is XORed with one of five keys, chosen by its index modulo 5, so the
         // keys repeat every five characters.
         chars[i] = (char)(chars[i] ^ key);
         ++i;
      }

      // Interned, so every call to getBreakSound returns the same String instance.
      NAME = (new String(chars)).intern();
   }
}
