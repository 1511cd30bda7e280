/*
 * Base for world entities that are never despawned and never valid targets for a player.
 */
package CysaRen;

public abstract class AbstractWorldEntity extends Attachable implements Marker2 {
   public AbstractWorldEntity(World world) {
      super(world);
   }

   @Override
   public boolean canDespawn() {
      return false;
   }

   @Override
   protected boolean canTarget(Player player) {
      return false;
   }
}
