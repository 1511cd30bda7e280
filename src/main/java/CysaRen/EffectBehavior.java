/*
 * Throws one item from a stack out as an item entity, moving toward the target state's facing,
 * then fires two level events. The final blend method fixes the order: applyEffect splits off and
 * spawns the item, then playSound runs, then playEvent with the facing packed into an int.
 * Subclasses may override those three steps but not their sequence.
 */
package CysaRen;

public class EffectBehavior implements BlendFunction {
	   @Override
	   public final ItemStack blend(Locatable target, ItemStack stack) {
	      ItemStack out = this.applyEffect(target, stack);
	      this.playSound(target);
	      this.playEvent(target, ActionUtil.getFacing(target.getState()));
	      return out;
	   }

	   protected ItemStack applyEffect(Locatable target, ItemStack stack) {
	      Facing facing = ActionUtil.getFacing(target.getState());
	      EntityData data = ActionUtil.getEntityData(target);
	      // split(1) removes one item for the entity, and the rest of the stack is returned.
	      ItemStack out = stack.split(1);
	      spawnParticles(target.getWorld(), out, 6, facing, data);
	      return stack;
	   }

	   public static void spawnParticles(World world, ItemStack stack, int count, Facing facing, EntityData data) {
	      boolean isVertical = facing.getAxis().isVertical();
	      double posX = data.getX();

	      try {
	    	  // For vertical facings the entity spawns 0.3 below the data position.
	    	  double offsetY = data.getY() - (isVertical ? 0.3D : 0.0D);
	    	  double posZ = data.getZ();
	    	  ItemEntity entity = new ItemEntity(world, posX, offsetY, posZ, stack);
	    	  double spread = world.random.nextDouble() * 0.1D + 0.2D;
	      
	    	  // The speed along the facing's step is 0.2 to 0.3. count scales the Gaussian jitter:
	    	  // a count of 6 gives a standard deviation of 0.045.
	    	  entity.motionX = (double)facing.getStepX() * spread;
	    	  entity.motionY = 0.20000000298023224D;
	    	  entity.motionZ = (double)facing.getStepZ() * spread;
	    	  entity.motionX += world.random.nextGaussian() * 0.007499999832361937D * (double)count;
	    	  entity.motionY += world.random.nextGaussian() * 0.007499999832361937D * (double)count;
	    	  entity.motionZ += world.random.nextGaussian() * 0.007499999832361937D * (double)count;
	    	  world.spawnEntity(entity);
	      } catch(FormattedArgumentException tf) {
		      throw tf;
	      }
	   }

	   protected void playSound(Locatable target) {
	      target.getWorld().levelEvent(1000, target.getShape(), 0);
	   }

	   protected void playEvent(Locatable target, Facing facing) {
	      target.getWorld().levelEvent(2000, target.getShape(), this.eventData(facing));
	   }

	   private int eventData(Facing facing) {
	      // For steps in -1..1 this yields 0..8. For example, stepX 1 and stepZ 0 give 2 + 1*3 =
	      // 5.
	      return facing.getStepX() + 1 + (facing.getStepZ() + 1) * 3;
	   }
}
