/*
 * Places an elongated blob of one block state into the world by replacing a chosen target block
 * along a randomly oriented line segment. The shorter constructors fill in a flag value of 0 and
 * Blocks.DEFAULT_TARGET where they are omitted. generate sweeps a sphere along the segment and
 * swaps only blocks whose current state is the target, and it always reports true.
 */
package CysaRen;

import java.util.Random;

public class BlobFeature extends WorldGenerator {
   private final BlockState blockState;
   private final int stateFlags;
   /**
    * Serves as the number of steps, as the half-length of the segment in eighths of a block, and
    * as the scale of the random sphere size.
    */
   private final int radius;
   private final BlockState targetBlock;

   public BlobFeature(BlockState blockState, int radius) {
      this(blockState, 0, radius, Blocks.DEFAULT_TARGET);
   }

   public BlobFeature(BlockState blockState, int stateFlags, int radius) {
      this(blockState, stateFlags, radius, Blocks.DEFAULT_TARGET);
   }

   public BlobFeature(BlockState blockState, int radius, BlockState targetBlock) {
      this(blockState, 0, radius, targetBlock);
   }

   public BlobFeature(BlockState blockState, int stateFlags, int radius, BlockState targetBlock) {
      this.blockState = blockState;
      this.stateFlags = stateFlags;
      this.radius = radius;
      this.targetBlock = targetBlock;
   }

   @Override
   public boolean generate(World world, Random random, BlockPos pos) {
      int debugFlag = Config.DEBUG_FLAG;
      // The angle lies in [0, π) and sets the horizontal direction, with the endpoints mirrored
      // about pos + 8 on X and Z. For example, radius 16 and angle π/2 give sin = 1, so startX = x
      // + 10 and endX = x + 6, while both Z ends stay near z + 8.
      float angle = random.nextFloat() * 3.1415927F;
      double startX = (double)((float)pos.getX() + 8.0F + MathHelper.sin(angle) * (float)this.radius / 8.0F);
      double endX = (double)((float)pos.getX() + 8.0F - MathHelper.sin(angle) * (float)this.radius / 8.0F);
      double startZ = (double)((float)pos.getZ() + 8.0F + MathHelper.cos(angle) * (float)this.radius / 8.0F);
      double endZ = (double)((float)pos.getZ() + 8.0F - MathHelper.cos(angle) * (float)this.radius / 8.0F);
      // Each Y endpoint is chosen on its own as pos.Y - 2, - 1 or + 0.
      double startY = (double)(pos.getY() + random.nextInt(3) - 2);
      double endY = (double)(pos.getY() + random.nextInt(3) - 2);

      // Walk along a line and replace target blocks inside an ellipsoid at each step.
      for(int step = 0; step <= this.radius; ++step) {
         // Linear interpolation: step 0 sits at the start and step radius sits at the end, so
         // radius + 1 centres are visited.
         double cx = startX + (endX - startX) * (double)step / (double)this.radius;
         double cy = startY + (endY - startY) * (double)step / (double)this.radius;
         double cz = startZ + (endZ - startZ) * (double)step / (double)this.radius;
         // The random size factor lies in [0, radius / 16).
         double rnd = random.nextDouble() * (double)this.radius / 16.0D;
         // The sine term is 0 at both ends and 1 at the middle step, so the blob is thickest in
         // the middle. With radius 16 at step 8 the width is 2 * rnd + 1, and at the ends it is
         // rnd + 1. Height uses the same expression and the same rnd, so each shape is a sphere.
         double width = (double)(MathHelper.sin((float)step * 3.1415927F / (float)this.radius) + 1.0F) * rnd + 1.0D;
         double height = (double)(MathHelper.sin((float)step * 3.1415927F / (float)this.radius) + 1.0F) * rnd + 1.0D;
         int minX = MathHelper.floor(cx - width / 2.0D);
         int minY = MathHelper.floor(cy - height / 2.0D);
         int minZ = MathHelper.floor(cz - width / 2.0D);
         int maxX = MathHelper.floor(cx + width / 2.0D);
         int maxY = MathHelper.floor(cy + height / 2.0D);
         int maxZ = MathHelper.floor(cz + width / 2.0D);

         int px;
         for(px = minX; px <= maxX; ++px) {
            // Normalised distance from the centre. Each nested loop runs only while the partial
            // sum of squares stays below 1, which prunes whole rows that lie outside the sphere.
            double dx = ((double)px + 0.5D - cx) / (width / 2.0D);
            if (dx * dx < 1.0D) {
               for(int py = minY; py <= maxY; ++py) {
                  double dy = ((double)py + 0.5D - cy) / (height / 2.0D);
                  if (dx * dx + dy * dy < 1.0D) {
                     for(int pz = minZ; pz <= maxZ; ++pz) {
                        double dz = ((double)pz + 0.5D - cz) / (width / 2.0D);
                        if (dx * dx + dy * dy + dz * dz < 1.0D) {
                           BlockPos blockPos = new BlockPos(px, py, pz);

                           try {
                              // The comparison is by reference, so only the exact target state
                              // instance is replaced.
                              if (world.getBlockState(blockPos) == this.targetBlock) {
                                 world.setBlockState(blockPos, this.blockState, this.stateFlags, 2);
                              }
                           } catch (FormattedArgumentException e) {
                              throw e;
                           }
                        }

                        // A nonzero debug flag, read once at the start, cuts each loop to its
                        // first pass and ends generate after step 0.
                        if (debugFlag != 0) {
                           break;
                        }
                     }
                  }

                  if (debugFlag != 0) {
                     break;
                  }
               }
            }

            if (debugFlag != 0) {
               break;
            }
         }

         if (debugFlag != 0) {
            return true;
         }
      }

      return true;
   }
}
