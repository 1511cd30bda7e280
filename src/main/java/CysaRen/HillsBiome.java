package CysaRen;

import java.util.Random;

public class HillsBiome extends Biome {
   private WorldGenerator flowerFeature = new BlobFeature(Blocks.STONE, 8);
   private FallbackGrass emptyFeature = new FallbackGrass(false);
   private int typePlain = 0;
   private int typeForest = 1;
   private int typeDense = 2;
   private int variant;
   private static final String nameSuffix;

   protected HillsBiome(int id, boolean forest) {
      super(id);
      this.variant = this.typePlain;
      if(forest) {
         this.decorator.treeAttemptCount = 3;
         this.variant = this.typeForest;
      }

   }

   @Override
   public AbstractTargetGoal getRandomTree(Random random) {
      try {
         if(random.nextInt(3) > 0) {
            return this.emptyFeature;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      return super.getRandomTree(random);
   }

   @Override
   public void decorate(World world, Random random, BlockPos origin) {
      int debug = Config.DEBUG;
      super.decorate(world, random, origin);
      int grassCount = 3 + random.nextInt(6);

      for(int i = 0; i < grassCount; ++i) {
         BlockPos pos = origin.offset(random.nextInt(16), random.nextInt(28) + 4, random.nextInt(16));

         try {
            if(world.getBlock(pos) == Blocks.GRASS_BLOCK) {
               world.setBlock(pos, Blocks.TALL_GRASS, 0, 2);
            }
         } catch (FormattedArgumentException e) {
            throw e;
         }

         if(debug != 0) {
            break;
         }
      }

      for(int i = 0; i < 7; ++i) {
         int x = random.nextInt(16);
         int y = random.nextInt(64);
         int z = random.nextInt(16);
         this.flowerFeature.generate(world, random, origin.offset(x, y, z));
         if(debug != 0) {
            break;
         }
      }

   }

   @Override
   public void genTerrainBlocks(World world, Random random, BlockState[] blocks, byte[] metas, int x, int z, double noise) {
      label63: {
         try {
            this.topBlock = Blocks.SAND;
            this.topMeta = 0;
            this.fillerBlock = Blocks.GRAVEL;
            if((noise < -1.0D || noise > 2.0D) && this.variant == this.typeDense) {
               this.topBlock = Blocks.PODZOL;
               this.fillerBlock = Blocks.PODZOL;
               if(Config.DEBUG == 0) {
                  break label63;
               }
            }

            if(noise > 1.0D && this.variant != this.typeForest) {
               this.topBlock = Blocks.GRASS_BLOCK;
               this.fillerBlock = Blocks.GRASS_BLOCK;
            }
         } catch (FormattedArgumentException e) {
            throw e;
         }
      }

      this.generateBiomeTerrain(world, random, blocks, metas, x, z, noise);
   }

   private HillsBiome applySettings(Biome parent) {
      this.variant = this.typeDense;
      this.setClimate(parent.temperature, parent.rainfall);
      this.setName(parent.biomeName + nameSuffix);
      this.setHeight(new Vector2(parent.baseHeight, parent.heightVariation));
      return this;
   }

   @Override
   protected Biome createMutation(int id) {
      return (new HillsBiome(id, false)).applySettings(this);
   }

   static {
      nameSuffix = decode("");
   }

   // Restores an encoded string constant by XOR with a repeating five-value key.
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();

      for(int i = 0; i < chars.length; ++i) {
         int key;
         switch(i % 5) {
         case 0:
            key = 101;
            break;
         case 1:
            key = 56;
            break;
         case 2:
            key = 47;
            break;
         case 3:
            key = 51;
            break;
         default:
            key = 108;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      return new String(chars).intern();
   }
}
