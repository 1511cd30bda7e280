/*
 * Sets fixed decorator counts for this biome and picks surface and filler blocks from the noise
 * value before running the shared terrain generation.
 */
package CysaRen;

import java.util.Random;

public class TerrainSurfaceBuilder extends DelegatingFeature {

   public TerrainSurfaceBuilder(int id, Biome biome) {
      super(id, biome);
      this.decorator.treeAttemptCount = 2;
      this.decorator.flowerCount = 2;
      this.decorator.grassCount = 5;
   }

   @Override
   public void genTerrainBlocks(World world, Random random, BlockState[] states, byte[] blockData, int x, int z, double noise) {
      // Defaults apply when noise is -0.5 or below: grass over dirt with metadata 0.
      topBlock = Blocks.grass;
      topMeta = 0;
      fillerBlock = Blocks.dirt;
      boolean surfaceChosen = false;
      // Noise above 1.75, e.g. 2.0, gives gravel for both top and filler.
      if(noise > 1.75D) {
         topBlock = Blocks.gravel;
         fillerBlock = Blocks.gravel;
         surfaceChosen = Config.LOOP_FLAG == 0;
      }
      // Unless the gravel case set surfaceChosen, noise above -0.5, e.g. 0.0, gives a dirt top
      // with the BiomeTypes.ALIAS index as metadata over dirt filler.
      if(!surfaceChosen && noise > -0.5D) {
         topBlock = Blocks.dirt;
         topMeta = BiomeTypes.ALIAS.getIndex();
      }

      this.generateBiomeTerrain(world, random, states, blockData, x, z, noise);
   }

   @Override
   public void decorate(World world, Random random, BlockPos pos) {
      this.decorator.decorateChunk(world, random, this, pos);
   }
}
