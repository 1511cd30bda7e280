/*
 * Picks one of four fixed VariantLocation entries for a block position by hashing its coordinates.
 * The same position always gets the same entry, while neighbouring positions usually differ. All
 * four entries share strings[4] as their first argument and differ in the second.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;

class ProviderChooser implements TileFactory {
   private final List variants;

   public ProviderChooser() {
      this.variants = Lists.newArrayList();
      this.variants.add(new VariantLocation(strings[4], strings[2]));
      this.variants.add(new VariantLocation(strings[4], strings[1]));
      this.variants.add(new VariantLocation(strings[4], strings[0]));
      this.variants.add(new VariantLocation(strings[4], strings[3]));
   }

   @Override
   public VariantLocation createTile(DataAccessor access, BlockPos pos) {
      int x = pos.getX();
      int y = pos.getY();
      // x * 3129871 is computed in int and wraps before it is widened to long. The wrapping is
      // deterministic, so the choice for a position stays stable.
      long hash = x * 3129871 ^ (long)pos.getZ() * 116129781L ^ (long)y;
      hash = hash * hash * 42317861L + hash * 11L;
      // Bits 16 and 17 of the mixed hash select index 0 to 3, which always falls within the
      // four-entry list.
      return (VariantLocation)this.variants.get((int)(hash >> 16 & 3L));
   }

   /**
    * Filled by the static initializer when the class loads, before any constructor reads it.
    */
   private static final String[] strings = new String[5];

   static {
      strings[0] = decode("");
      strings[1] = decode("");
      strings[2] = decode("");
      strings[3] = decode("");
      strings[4] = decode("");
   }

   // Reverses the XOR applied to obfuscated string literals
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      int index = 0;

      while (index < chars.length) {
         int key;
         switch (index % 5) {
            case 0:
               key = 116;
               break;
            case 1:
               key = 55;
               break;
            case 2:
               key = 3;
               break;
            case 3:
               key = 39;
               break;
            default:
               key = 39;
               break;
         }

         chars[index] = (char)(chars[index] ^ key);
         index++;
      }

      return new String(chars).intern();
   }
}
