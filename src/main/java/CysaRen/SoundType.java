/*
 * A sound type whose break and step sound names are fixed strings built once when the class loads,
 * with volume and pitch passed through to SoundBase.
 */
package CysaRen;

final class SoundType extends SoundBase {
   private static final String[] names;


   SoundType(String name, float volume, float pitch) {
      super(name, volume, pitch);
   }

   @Override
   public String getBreakSound() {
      return names[0];
   }

   @Override
   public String getStepSound() {
      return names[1];
   }

   static {
      String[] decoded = new String[2];

      // Each of the two slots runs the same XOR loop; slot 0 serves getBreakSound and slot 1
      // serves getStepSound.
      for(int slot = 0; slot < decoded.length; ++slot) {
         // each character is XOR-ed with a repeating five-value key
         char[] chars = "".toCharArray();
         int length = chars.length;
         int index = 0;

         while (index < length) {
            int key;
            // Position 6 gives 6 % 5 = 1, so key 116.
            switch(index % 5) {
            case 0:
               key = 20;
               break;
            case 1:
               key = 116;
               break;
            case 2:
               key = 2;
               break;
            case 3:
               key = 6;
               break;
            default:
               key = 109;
            }

            chars[index] = (char)(chars[index] ^ key);
            ++index;
         }

         decoded[slot] = (new String(chars)).intern();
      }

      names = decoded;
   }
}
