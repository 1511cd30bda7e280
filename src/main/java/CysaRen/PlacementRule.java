/*
 * An item that puts its target block state on top of a block in exactly the expected state, using
 * up one item from the stack on success.
 */
package CysaRen;

public class PlacementRule extends ItemType {
   private BlockState target;
   private BlockState expectedState;

   public PlacementRule(BlockState target, BlockState expectedState) {
      this.target = target;
      this.expectedState = expectedState;
      this.setCreativeTab(Category.MISC);
   }

   @Override
   public boolean tryPlace(ItemStack stack, Player player, World world, BlockPos pos, Facing face, float hitX, float hitY, float hitZ) {
      try {
         // Only clicks on the upward face qualify, and the player must be allowed to edit that
         // position.
         if(face != Facing.UP) {
            return false;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      try {
         if(!player.canEdit(pos, face, stack)) {
            return false;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      // States are compared by reference, so only the same BlockState instance counts as a match.
      if(world.getBlockState(pos) != this.expectedState) {
         return false;
      } else if(!world.isAirBlock(pos.stepUp())) {
         return false;
      } else {
         world.setBlockState(pos.stepUp(), this.target);
         --stack.stackSize;
         return true;
      }
   }
}
