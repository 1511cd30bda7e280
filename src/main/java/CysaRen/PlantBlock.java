/*
 * Defines a small decorative block that has no collision box, is not opaque and is not a full
 * cube. It stays only on grass, dirt or farmland. The placement check needs both the parent's
 * survival test and the support test to pass. Afterwards, neighbour changes and scheduled ticks
 * both call checkAndDrop. That method drops the block's item and turns the cell into air once the
 * block below no longer gives support.
 */
package CysaRen;

import java.util.Random;

public class PlantBlock extends BlockState {

   protected PlantBlock() {
      this(RenderStateBuilder.subclassLayerState);
   }

   protected PlantBlock(RenderStateBuilder builder) {
      super(builder);
      // Ticking is turned on so that updateTick, and with it the support check, can run as well as
      // neighbour updates.
      this.setTicking(true);
      float halfWidth = 0.2F;
      // With halfWidth 0.2, the box spans 0.3 to 0.7 on both horizontal axes and 0 to 0.6 in
      // height, centred in the cell.
      this.setBounds(0.5F - halfWidth, 0.0F, 0.5F - halfWidth, 0.5F + halfWidth, halfWidth * 3.0F, 0.5F + halfWidth);
      this.setCategory(Category.DECORATIONS);
   }

   @Override
   public boolean canSurvive(World world, BlockPos pos) {
      try {
         // The support test is skipped when the parent already refuses.
         return !super.canSurvive(world, pos)?false:this.isSupportedBlock(world.getBlock(pos.below()));
      } catch(GameException e) {
         throw e;
      }
   }

   /**
    * This compares by identity against the three shared block instances, so only those exact
    * objects count as support.
    */
   protected boolean isSupportedBlock(BlockState block) {
      try {
         if(block != Blocks.GRASS) {
            try {
               if(block != Blocks.DIRT) {
                  try {
                     if(block != Blocks.FARMLAND) {
                        return false;
                     }
                  } catch(GameException e) {
                     throw e;
                  }
               }
            } catch(GameException e) {
               throw e;
            }
         }

         return true;
      } catch(GameException e) {
         throw e;
      }
   }

   @Override
   public void onNeighborChanged(World world, BlockPos pos, BlockState neighbor) {
      super.onNeighborChanged(world, pos, neighbor);
      this.checkAndDrop(world, pos);
   }

   @Override
   public void updateTick(World world, BlockPos pos, Random random) {
      this.checkAndDrop(world, pos);
   }

   protected void checkAndDrop(World world, BlockPos pos) {
      try {
         if(!this.canStay(world, pos)) {
            // The drop happens while the block and its metadata are still in place, and only then
            // is the cell cleared.
            this.dropAsItem(world, pos, world.getMetadata(pos), 0);
            world.setBlock(pos, Blocks.AIR, 0, 3);
         }

      } catch(GameException e) {
         throw e;
      }
   }

   /**
    * Unlike canSurvive, this skips the parent's check and looks only at the block below.
    */
   public boolean canStay(World world, BlockPos pos) {
      return this.isSupportedBlock(world.getBlock(pos.below()));
   }

   @Override
   public BoundingBox getCollisionBox(World world, BlockPos pos) {
      // A null box lets entities pass through the plant.
      return null;
   }

   @Override
   public boolean isOpaque() {
      return false;
   }

   @Override
   public boolean isFullCube() {
      return false;
   }

   @Override
   public int getRenderType() {
      return 43;
   }

   @Override
   public CreatureType getPlantType() {
      return CreatureType.GROUND;
   }
}
