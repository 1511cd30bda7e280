/*
 * Feature that passes every decorate call unchanged to the delegate from DelegatingFeature, while
 * also holding a VariantBiome reference in parent.
 */
package CysaRen;

import java.util.Random;

class RandomTickTask extends DelegatingFeature {
   final VariantBiome parent;

   RandomTickTask(VariantBiome parent, int weight, Biome biome) {
      super(weight, biome);
      this.parent = parent;
   }

   @Override
   public void decorate(World world, Random random, BlockPos pos) {
      this.delegate.decorate(world, random, pos);
   }
}
