/*
 * Describes a timed effect that, when used on the top face of a block in an expected state, places
 * a replacement state in the air space directly above and uses up one item from the stack.
 */
package CysaRen;

public class ActionRule extends TimedEffect
{
   private BlockState replacement;
   private BlockState expected;
   
   public ActionRule(int duration, float strength, BlockState replacement, BlockState expected) {
      super(duration, strength, false);
      this.replacement = replacement;
      this.expected = expected;
   }

   /**
    * The checks return false early in a fixed order: the face, the player's edit permission, the
    * expected state, then free space above. The world and the stack change only when all of them
    * pass.
    */
   @Override
   public boolean matches(ItemStack stack, Player player, World world, BlockPos pos, Facing facing, float hitX, float hitY, float hitZ) {
      try {
    	  if (facing != Facing.UP) {
    	         return false;
    	      } 
      } catch(FormattedArgumentException f) {
    	  throw f;
      }
     
         try {
        	if (!player.canEdit(pos, facing, stack)) {
  	            return false;
  	         }
         } catch(FormattedArgumentException f) {
        	 throw f;
         }
     
      try {
    	  // The != compares references, so the state at pos must be the very instance held in
    	  // expected.
    	  if (world.getBlockState(pos) != this.expected) {
              return false;
           }
           try {
            if(world.isAirBlock(pos.stepUp())) {
                world.setBlockState(pos.stepUp(), this.replacement);
                stack.count--;
                return true;
             }
         } catch(FormattedArgumentException f) {
        	 throw f;
         }
         return false;
      } catch(FormattedArgumentException f) {
     	  throw f;
       }
   }
}
