/*
 * Spawn action that builds a ChargingMob at the entity data's coordinates with its own copy of the
 * stored item stack. It uses half the inherited height offset and 1.25 times the inherited speed.
 */
package CysaRen;

class ScaledLayout extends SpawnEntityAction {
   final ItemStack factory;
   final ConditionalDispatcher owner;

   ScaledLayout(ConditionalDispatcher owner, ItemStack factory) {
      this.owner = owner;
      this.factory = factory;
   }

   @Override
   protected PoseUpdater createEntity(World world, EntityData data) {
      return new ChargingMob(world, data.getX(), data.getY(), data.getZ(), this.factory.copy());
   }

   @Override
   protected float getHeightOffset() {
      return super.getHeightOffset() * 0.5F;
   }

   @Override
   protected float getSpeed() {
      return super.getSpeed() * 1.25F;
   }
}
