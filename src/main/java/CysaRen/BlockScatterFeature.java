/*
 * Places a scatter block at random points around a position. It first walks the position down
 * through blocks of either of two materials, stopping at height zero, then tries random nearby
 * targets and places the block wherever a target is loaded and accepts it.
 */
package CysaRen;

import java.util.Random;

public class BlockScatterFeature extends WorldGenerator {
   private int blockId;

   public BlockScatterFeature(int blockId) {
      this.blockId = blockId;
   }

   @Override
   public boolean generate(World world, Random random, BlockPos pos) {
      int passFlag = Config.singlePassFlag;

      // step on while the block at the position has one of the two materials
      do {
         BlockState state;
         // The descent repeats only while Config.singlePassFlag is zero; otherwise it takes at
         // most one step.
         if ((state = world.getBlockState(pos)).getMaterial() != RenderStateBuilder.cutoutState && state.getMaterial() != RenderStateBuilder.leaves) {
            break;
         }

         if (pos.getY() <= 0) {
            break;
         }

         pos = pos.stepDown();
      } while(passFlag == 0);

      int attempt = 0;

      while(attempt < 128) {
         // Each offset is a difference of two draws, so x and z fall in -7..7 and y in -3..3,
         // nearer zero more often; for example, draws 2 and 6 give -4.
         BlockPos target = pos.offset(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
         if (world.isLoaded(target)) {
            if (Blocks.scatterBlock.canPlaceAt(world, target)) {
               world.setBlock(target, Blocks.scatterBlock, this.blockId, 2);
            }
         }

         ++attempt;
         if (passFlag != 0) {
            break;
         }
      }

      // Returns true whether or not any block was placed.
      return true;
   }
}
