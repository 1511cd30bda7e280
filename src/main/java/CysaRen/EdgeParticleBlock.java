/*
 * A solid ore block that spawns particles just outside its faces and switches between the plain
 * ore and the glowing ore. Being placed, a neighbour change or being activated all spawn
 * particles, and on the plain ore they also swap the block for the glowing ore. A later
 * updateNeighborState call on the glowing ore swaps it back. Lit instances also tick randomly and
 * spawn particles on display ticks. Breaking it yields ore dust, a fortune bonus and experience.
 */
package CysaRen;

import java.util.Random;

public class EdgeParticleBlock extends BlockState {
   private boolean spawnsParticles;
   private static final String particleType;

   public EdgeParticleBlock(boolean lit) {
      super(RenderStateBuilder.SOLID);
      if(lit) {
         // Only lit instances get random ticks; unlit ones never do.
         this.setTickRandomly(true);
      }

      // Gates randomDisplayTick, so only lit instances give off ambient particles.
      this.spawnsParticles = lit;
   }

   @Override
   public int getTickDelay(World world) {
      // A fixed 30-tick delay that is the same in every world.
      return 30;
   }

   @Override
   public void onBlockAdded(World world, BlockPos pos, Player player) {
      this.spawnAndNotify(world, pos);
      super.onBlockAdded(world, pos, player);
   }

   @Override
   public void onNeighborChanged(World world, BlockPos pos, Entity entity) {
      this.spawnAndNotify(world, pos);
      super.onNeighborChanged(world, pos, entity);
   }

   @Override
   public boolean onBlockActivated(World world, BlockPos pos, Player player, Facing facing, float hitX, float hitY, float hitZ) {
      this.spawnAndNotify(world, pos);
      return super.onBlockActivated(world, pos, player, facing, hitX, hitY, hitZ);
   }

   private void spawnAndNotify(World world, BlockPos pos) {
      this.spawnSideParticles(world, pos);
      // Identity check against the registered instance, so touching the glowing ore again only
      // spawns particles and leaves the block as it is.
      if(this == Blocks.ORE) {
         world.setBlock(pos, Blocks.GLOWING_ORE);
      }

   }

   @Override
   public void updateNeighborState(World world, BlockPos pos, Random random) {
      if(this == Blocks.GLOWING_ORE) {
         // Reverts the glowing form to plain ore, which undoes the swap made in spawnAndNotify.
         world.setBlock(pos, Blocks.ORE);
      }

   }

   @Override
   public ItemType pickDrop(int metadata, Random random, int fortune) {
      return Items.ORE_DUST;
   }

   @Override
   public int quantityDroppedWithFortune(int fortune, Random random) {
      // The base count of 4 or 5 gets a bonus from nextInt(fortune + 1); with fortune 2 that adds
      // 0 to 2, giving 4 to 7, and with fortune 0 it adds nothing.
      return this.quantityDropped(random) + random.nextInt(fortune + 1);
   }

   @Override
   public int quantityDropped(Random random) {
      // nextInt(2) returns 0 or 1, so a plain break drops 4 or 5.
      return 4 + random.nextInt(2);
   }

   @Override
   public void dropExperience(World world, BlockPos pos, int metadata, float chance, int fortune) {
      super.dropExperience(world, pos, metadata, chance, fortune);
      // Experience from 1 to 5 is given only when the picked drop is not this block's own item.
      if(this.pickDrop(metadata, world.rand, fortune) != ItemType.fromBlock(this)) {
         int experience = 1 + world.rand.nextInt(5);
         this.dropXp(world, pos, experience);
      }

   }

   @Override
   public void randomDisplayTick(World world, BlockPos pos, Random random) {
      if(this.spawnsParticles) {
         this.spawnSideParticles(world, pos);
      }

   }

   private void spawnSideParticles(World world, BlockPos pos) {
      int breakFlag = Config.breakFlag;
      Random random = world.rand;
      // A sixteenth of a block, which places the particle just beyond the face instead of on it.
      double offset = 0.0625D;
      int side = 0;

      while(true) {
         if(side < 6) {
            // Starts from a random point inside the block's unit cube; the face tests below then
            // move one coordinate outward.
            double x = (double)((float)pos.getX() + random.nextFloat());
            double y = (double)((float)pos.getY() + random.nextFloat());
            double z = (double)((float)pos.getZ() + random.nextFloat());
            // Push the point just outside each face that is not covered by an opaque neighbour
            if(side == 0 && !world.getBlock(pos.up()).isOpaqueCube()) {
               y = (double)pos.getY() + 1 + offset;
            }

            if(side == 1 && !world.getBlock(pos.down()).isOpaqueCube()) {
               y = (double)pos.getY() + 0 - offset;
            }

            if(side == 2 && !world.getBlock(pos.south()).isOpaqueCube()) {
               z = (double)pos.getZ() + 1 + offset;
            }

            if(side == 3 && !world.getBlock(pos.north()).isOpaqueCube()) {
               z = (double)pos.getZ() + 0 - offset;
            }

            if(side == 4 && !world.getBlock(pos.east()).isOpaqueCube()) {
               x = (double)pos.getX() + 1 + offset;
            }

            if(side == 5 && !world.getBlock(pos.west()).isOpaqueCube()) {
               x = (double)pos.getX() + 0 - offset;
            }

            if(x < (double)pos.getX() || x > (double)(pos.getX() + 1) || y < 0.0D || y > (double)(pos.getY() + 1) || z < (double)pos.getZ() || z > (double)(pos.getZ() + 1)) {
               world.spawnParticle(particleType, x, y, z, 0.0D, 0.0D, 0.0D);
            }

            // Each of the six sides gets one attempt per call.
            ++side;
            if(breakFlag == 0) {
               continue;
            }
         }

         return;
      }
   }

   @Override
   public int getRenderType() {
      return 43;
   }

   @Override
   protected ItemStack createStackedBlock(int metadata) {
      // The stack is always plain ore, even when made from the glowing form.
      return new ItemStack(Blocks.ORE);
   }

   static {
      // Decodes the stored string with a rotating XOR key
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;

      // an empty text has nothing to decode
      while (index < length) {
         int key;
         // The key repeats every five characters, so index 7 uses the same key as index 2.
         switch(index % 5) {
         case 0:
            key = 101;
            break;
         case 1:
            key = 116;
            break;
         case 2:
            key = 127;
            break;
         case 3:
            key = 1;
            break;
         default:
            key = 91;
            break;
         }

         chars[index] = (char)(chars[index] ^ key);
         ++index;
      }

      // Interning keeps a single shared instance of the resulting text.
      particleType = new String(chars).intern();
   }
}
