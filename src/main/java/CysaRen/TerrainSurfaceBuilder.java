package CysaRen;

import java.util.Random;

public class TerrainSurfaceBuilder extends DelegatingFeature {

   public TerrainSurfaceBuilder(int id, Biome biome) {
      super(id, biome);
      Settings.surfaceDepthMin = 2;
      Settings.surfaceDepthMax = 2;
      Settings.surfaceNoise = 5;
   }

   @Override
   public void genTerrainBlocks(World world, Random random, BlockState[] states, byte[] blockData, int x, int z, double noise) {
      topBlock = Blocks.grass;
      heightOffset = 0;
      underBlock = Blocks.dirt;
      boolean surfaceChosen = false;
      if(noise > 1.75D) {
         topBlock = Blocks.gravel;
         underBlock = Blocks.gravel;
         surfaceChosen = Config.LOOP_FLAG == 0;
      }
      if(!surfaceChosen && noise > -0.5D) {
         topBlock = Blocks.dirt;
         heightOffset = BiomeTypes.defaultType.getValue();
      }

      this.generateBiomeTerrain(world, random, states, blockData, x, z, noise);
   }

   @Override
   public void decorate(World world, Random random, BlockPos pos) {
      Settings.applyDecorator(world, random, this, pos);
   }
}
