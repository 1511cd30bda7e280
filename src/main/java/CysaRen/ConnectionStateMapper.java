/*
 * Picks one of sixteen model variant locations for a block from which of its four horizontal
 * neighbours it connects to. Twelve variant names are decoded once into a static array. The
 * constructor then pairs each one, or a literal, with the block's registry name in mask order.
 * createTile builds a 4-bit mask from the neighbour checks and returns the entry at that index.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;

class ConnectionStateMapper implements TileFactory {
   private static final String[] variants;


   static {
      // Each entry is XOR-decoded with a five-value repeating key
      String[] encoded = new String[]{"", "", "", "", "", "", "", "", "", "", "", ""};
      String[] decoded = new String[12];

      // Every entry uses the same key cycle, restarting at key index 0 for each string.
      for(int state = 0; state < decoded.length; ++state) {
         char[] chars = encoded[state].toCharArray();
         int index = 0;

         while (index < chars.length) {
            int keyByte;
            switch(index % 5) {
               case 0:
                  keyByte = 4;
                  break;
               case 1:
                  keyByte = 69;
                  break;
               case 2:
                  keyByte = 70;
                  break;
               case 3:
                  keyByte = 31;
                  break;
               default:
                  keyByte = 36;
            }

            chars[index] = (char)(chars[index] ^ keyByte);
            ++index;
         }

         decoded[state] = (new String(chars)).intern();
      }

      variants = decoded;
   }

   private final List entries = Lists.newArrayList();


   public ConnectionStateMapper(BlockState block) {
      String name = BlockState.REGISTRY.getName(block);
      // List position equals the connection mask, so the order of these sixteen adds must match
      // the bit weights used in createTile.
      this.entries.add(new VariantLocation(name, variants[5]));
      this.entries.add(new VariantLocation(name, ""));
      this.entries.add(new VariantLocation(name, ""));
      this.entries.add(new VariantLocation(name, variants[7]));
      this.entries.add(new VariantLocation(name, ""));
      this.entries.add(new VariantLocation(name, variants[6]));
      this.entries.add(new VariantLocation(name, variants[3]));
      this.entries.add(new VariantLocation(name, variants[0]));
      this.entries.add(new VariantLocation(name, ""));
      this.entries.add(new VariantLocation(name, variants[2]));
      this.entries.add(new VariantLocation(name, variants[10]));
      this.entries.add(new VariantLocation(name, variants[11]));
      this.entries.add(new VariantLocation(name, variants[1]));
      this.entries.add(new VariantLocation(name, variants[4]));
      this.entries.add(new VariantLocation(name, variants[9]));
      this.entries.add(new VariantLocation(name, variants[8]));
   }

   @Override
   public VariantLocation createTile(DataAccessor access, BlockPos pos) {
      // Anything that is not a FluidBlock keeps mask 0 and gets the first entry.
      int index = 0;
      BlockState state = access.getStatus(pos);
      if(state instanceof FluidBlock) {
         FluidBlock fluid = (FluidBlock)state;

         try {
            // North adds 8, south 4, east 2 and west 1; for example, north and east alone give 8 |
            // 2 = 10, selecting the entry built from variants[10]. Any mask is in 0..15, so it
            // always fits the sixteen entries.
            index = (fluid.canConnectTo(access, pos.stepNorth()) ? 8 : 0) | (fluid.canConnectTo(access, pos.stepSouth()) ? 4 : 0) | (fluid.canConnectTo(access, pos.stepEast()) ? 2 : 0) | (fluid.canConnectTo(access, pos.stepWest()) ? 1 : 0);
         } catch (FormattedArgumentException e) {
            throw e;
         }
      }

      return (VariantLocation)this.entries.get(index);
   }
}
