/*
 * Property set named by tagNames[0] that records the names of up to two living entities, each
 * under its own key, and skips any entity that is null.
 */
package CysaRen;

public class NamedRangeTag extends ExtraProperties {
   /**
    * Filled once by the static block: index 0 is the set's name, index 2 is the key for the first
    * entity and index 1 the key for the second.
    */
   private static final String[] tagNames;

   public NamedRangeTag(LivingEntity first, LivingEntity second) {
      super(tagNames[0]);
      if(first != null) {
         this.put(tagNames[2], first.getName());
      }

      if(second != null) {
         this.put(tagNames[1], second.getName());
      }

   }

   static {
      // each entry is XOR-decoded with a repeating five-value key
      String[] encoded = new String[]{"", "", ""};
      // Each entry is decoded on its own, so the key cycle restarts at the entry's first
      // character, and the result is interned.
      String[] decoded = new String[3];
      for(int index = 0; index < encoded.length; ++index) {
         char[] chars = encoded[index].toCharArray();
         for(int i = 0; i < chars.length; ++i) {
            int key;
            switch(i % 5) {
            case 0:
               key = 104;
               break;
            case 1:
               key = 32;
               break;
            case 2:
               key = 32;
               break;
            case 3:
               key = 52;
               break;
            default:
               key = 10;
            }

            chars[i] = (char)(chars[i] ^ key);
         }

         decoded[index] = (new String(chars)).intern();
      }

      tagNames = decoded;
   }
}
