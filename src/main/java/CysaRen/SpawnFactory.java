/*
 * Creates an ArrowEntity at the given position's coordinates, sets pickupMode to 1, and returns
 * it.
 */
package CysaRen;

final class SpawnFactory extends SpawnEntityAction {

   @Override
   protected PoseUpdater createEntity(World world, EntityData position) {
      ArrowEntity entity = new ArrowEntity(world, position.getX(), position.getY(), position.getZ());
      entity.pickupMode = 1;
      return entity;
   }
}
