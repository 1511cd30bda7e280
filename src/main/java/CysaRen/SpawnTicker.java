/*
 * On each tick, keeps at most one StatusProvider registered with the host's sound handler for the
 * host's current MusicType. The provider is dropped when the target location changes or the
 * handler no longer holds it, and a new one is added once a random cooldown runs out.
 */
package CysaRen;

import java.util.Random;

public class SpawnTicker implements Tickable {
   private final Random random = new Random();
   private final GameClient host;
   private StatusProvider currentTarget;
   /**
    * Delay counted in tick calls before the first provider is created.
    */
   private int cooldown = 100;

   public SpawnTicker(GameClient host) {
      this.host = host;
   }

   @Override
   public void tick() {
      MusicType target = this.host.getTarget();
      if(this.currentTarget != null) {
         if(!target.getLocation().equals(this.currentTarget.getLocation())) {
            this.host.getSoundHandler().removeTarget(this.currentTarget);
            this.cooldown = MathHelper.randomRange(this.random, 0, target.getMin() / 2);
         }

         if(!this.host.getSoundHandler().hasTarget(this.currentTarget)) {
            this.currentTarget = null;
            // Math.min keeps a shorter cooldown already drawn after a location change instead of
            // lengthening it.
            this.cooldown = Math.min(MathHelper.randomRange(this.random, target.getMin(), target.getMax()), this.cooldown);
         }
      }

      if(this.currentTarget == null) {
         if(this.cooldown-- <= 0) {
            this.currentTarget = ParticleBuilder.create(target.getLocation());
            this.host.getSoundHandler().addTarget(this.currentTarget);
            // Integer.MAX_VALUE halts the countdown while this provider plays; the cooldown is
            // redrawn once the handler drops it.
            this.cooldown = Integer.MAX_VALUE;
         }
      }
   }
}
