package CysaRen;

import java.util.Iterator;
import java.util.Random;

public class OreVeinGenerator extends WorldGenerator {
   private final BlockState block;
   private final int veinSize;

   public OreVeinGenerator(BlockState block, int veinSize) {
      super(false);
      this.block = block;
      this.veinSize = veinSize;
   }

   @Override
   public boolean generate(World world, Random random, BlockPos pos) {
      int flag = Config.controlFlag;

      // move down until the block below is one of the ground blocks
      while(pos.getY() > 3) {
         if (!world.isEmpty(pos.down())) {
            BlockState below = world.getBlockState(pos.down());
            if (below == Blocks.TOPSOIL || below == Blocks.SOIL || below == Blocks.ROCK) {
               break;
            }
         }

         pos = pos.down();
         if (flag != 0) {
            break;
         }
      }

      if (pos.getY() <= 3) {
         return false;
      } else {
         int radius = this.veinSize;

         for(int pass = 0; radius >= 0 && pass < 3; ++pass) {
            int sizeX = radius + random.nextInt(2);
            int sizeY = radius + random.nextInt(2);
            int sizeZ = radius + random.nextInt(2);
            float maxDistance = (sizeX + sizeY + sizeZ) * 0.333F + 0.5F;
            Iterator positions = BlockPos.between(pos.offset(-sizeX, -sizeY, -sizeZ), pos.offset(sizeX, sizeY, sizeZ)).iterator();

            while(positions.hasNext()) {
               BlockPos target = (BlockPos)positions.next();
               if (target.distanceSq(pos) <= maxDistance * maxDistance) {
                  world.setBlockState(target, this.block, 0, 4);
               }

               if (flag != 0) {
                  break;
               }
            }

            pos = pos.offset(-(radius + 1) + random.nextInt(2 + radius * 2), 0 - random.nextInt(2), -(radius + 1) + random.nextInt(2 + radius * 2));
            if (flag != 0) {
               break;
            }
         }

         return true;
      }
   }
}
