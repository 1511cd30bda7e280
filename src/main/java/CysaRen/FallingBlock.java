/*
 * Implements a block that grows upward in columns of up to three and breaks off when it loses
 * support. It can be placed on the same block, or on grass, dirt or sand that has water-material
 * beside it on one of the four sides. Neighbour changes, and random ticks on a block not standing
 * on its own kind, run tryFall. tryFall drops the item and clears the cell when canFall fails; by
 * default canFall is the placement rule. Random ticks that leave the block in place then age it
 * through its metadata and add a new block on top.
 */
package CysaRen;

import java.util.Random;

public class FallingBlock extends BlockState {

   protected FallingBlock() {
      super(RenderStateBuilder.subclassLayerState);
      // A half width of 0.375 gives horizontal bounds from 0.125 to 0.875 around the cell centre,
      // at full height.
      float halfWidth = 0.375F;
      this.setBlockBounds(0.5F - halfWidth, 0.0F, 0.5F - halfWidth, 0.5F + halfWidth, 1.0F, 0.5F + halfWidth);
      // Random ticks are what drive the ageing and growth in updateTick.
      this.setTickRandomly(true);
   }

   @Override
   public void updateTick(World world, BlockPos pos, Random random) {
      try {
         // A block resting on its own kind skips the support check; otherwise a false tryFall
         // means the cell was already cleared, so the tick stops.
         if(world.getBlockState(pos.stepDown()) != this && !this.tryFall(world, pos)) {
            return;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      if(world.isAir(pos.stepUp())) {
         int height = 1;

         // Counts this block plus the contiguous same blocks below it while Config.CONTROL_FLAG is
         // zero; a lone block on soil gives 1, and the top of a two-high column gives 2.
         while(world.getBlockState(pos.downBy(height)) == this) {
            ++height;
            if(Config.CONTROL_FLAG != 0) {
               break;
            }
         }

         // A column stops growing at three: a top block whose count is 3 never ages further.
         if(height < 3) {
            int age = world.getMetadata(pos);

            try {
               // Metadata counts ticks, so a block starting at 0 steps through 1 to 15 and on the
               // sixteenth qualifying tick places a new block above and resets itself to 0.
               if(age == 15) {
                  world.setBlock(pos.stepUp(), this);
                  world.setBlockMetadata(pos, 0, 4);
                  // With Config.CONTROL_FLAG zero the tick ends here, so the reset value is not
                  // incremented.
                  if(Config.CONTROL_FLAG == 0) {
                     return;
                  }
               }
            } catch (FormattedArgumentException e) {
               throw e;
            }

            world.setBlockMetadata(pos, age + 1, 4);
         }
      }

   }

   @Override
   public boolean canPlaceAt(World world, BlockPos pos) {
      BlockState below = world.getBlockState(pos.stepDown());

      try {
         // Stacking on the same block needs no soil or water check, which lets a column rise above
         // the water level.
         if(below == this) {
            return true;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      try {
         if(below != Blocks.GRASS && below != Blocks.DIRT && below != Blocks.SAND) {
            return false;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      try {
         // Water must touch the soil block itself, so each check looks one step sideways and one
         // down; the checks run west, east, north, south and stop at the first match.
         if(world.getBlockState(pos.stepWest().stepDown()).getMaterial() == RenderStateBuilder.water) {
            return true;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      try {
         if(world.getBlockState(pos.stepEast().stepDown()).getMaterial() == RenderStateBuilder.water) {
            return true;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      try {
         if(world.getBlockState(pos.stepNorth().stepDown()).getMaterial() == RenderStateBuilder.water) {
            return true;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      try {
         if(world.getBlockState(pos.stepSouth().stepDown()).getMaterial() == RenderStateBuilder.water) {
            return true;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      return false;
   }

   @Override
   public void neighborChanged(World world, BlockPos pos, BlockState neighbor) {
      // Any neighbour update re-checks support, so removing the soil or the adjacent water breaks
      // the block.
      this.tryFall(world, pos);
   }

   /**
    * Returns true while the block may stay; otherwise it drops its item using the current metadata
    * and a bonus of 0 and then clears the cell, so callers must not treat the block as present
    * after false.
    */
   protected final boolean tryFall(World world, BlockPos pos) {
      try {
         if(!this.canFall(world, pos)) {
            this.dropBlock(world, pos, world.getMetadata(pos), 0);
            world.setBlockToAir(pos);
            return false;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      return true;
   }

   /**
    * Overridable test; by default staying and being placed use the same rule.
    */
   public boolean canFall(World world, BlockPos pos) {
      return this.canPlaceAt(world, pos);
   }

   @Override
   public BoundingBox getCollisionBoundingBox(World world, BlockPos pos) {
      return null;
   }

   @Override
   public ItemType getItemDropped(int metadata, Random random, int bonus) {
      // Breaking the block and picking it both yield the same item, whatever the metadata, random
      // or bonus.
      return Items.DROPPED_ITEM;
   }

   @Override
   public boolean isSolid() {
      return false;
   }

   @Override
   public boolean isOpaque() {
      return false;
   }

   @Override
   public int getTickDelay() {
      return 43;
   }

   @Override
   public ItemType getPickBlock(World world, BlockPos pos) {
      return Items.DROPPED_ITEM;
   }

   @Override
   public int getPower(DataAccessor access, BlockPos pos) {
      // The value comes from the grass colour that the kind reported at this position gives for
      // it.
      return access.getKind(pos).getGrassColor(pos);
   }

   @Override
   public CreatureType getPushReaction() {
      return CreatureType.NORMAL;
   }

}
