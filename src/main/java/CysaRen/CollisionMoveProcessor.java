/*
 * Spawns the entity type given by the stack's metadata one block in front of the source's facing,
 * 0.2 above its shape's Y. It copies a custom name onto living entities, takes one item from the
 * stack and returns that same stack.
 */
package CysaRen;

final class CollisionMoveProcessor extends EffectBehavior {
   @Override
   public ItemStack applyEffect(Locatable source, ItemStack stack) {
      Facing enumfacing = ActionUtil.getFacing(source.getState());
      double d0 = source.getX() + (double)enumfacing.getOffsetX();
      double d1 = source.getShape().getY() + 0.20000000298023224D;
      double d2 = source.getZ() + (double)enumfacing.getOffsetZ();
      Entity entity = CreatureSpawnerBlock.spawnMobAt(source.getWorld(), stack.getMetadata(), d0, d1, d2);
      if(entity instanceof LivingEntity && stack.hasCustomName()) {
         ((Attachable)entity).setCustomName(stack.getCustomName());
      }

      stack.splitStack(1);
      return stack;
   }
}
