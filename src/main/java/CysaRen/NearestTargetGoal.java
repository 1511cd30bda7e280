/*
 * Makes an entity look at a nearby target for a short, random time. shouldExecute rolls against
 * chance, then picks a target into the shared target field; start sets a cooldown, tick turns the
 * look control toward the target's eyes and counts down, shouldContinue ends the goal when the
 * target dies, leaves range or the cooldown runs out, and stop clears the target.
 */
package CysaRen;

public class NearestTargetGoal extends Goal {
   private Attachable entity;
   protected Entity target;
   private int cooldown;
   private float range;
   private float chance;
   private Class targetClass;

   public NearestTargetGoal(Attachable entity, Class targetClass, float range) {
	  this.entity = entity;
      this.targetClass = targetClass;
      this.range = range;
      // By default the goal is tried on 2% of checks.
      this.chance = 0.02F;
      this.setControlFlags(2);
   }

   public NearestTargetGoal(Attachable entity, Class targetClass, float range, float chance) {
      this.entity = entity;
      this.targetClass = targetClass;
      this.range = range;
      this.chance = chance;
      this.setControlFlags(2);
   }

   @Override
   public boolean shouldExecute() {
      // nextFloat lies in [0,1), so a chance of 0.02 passes about one check in fifty, and 1.0
      // always passes.
      if (this.entity.getRandom().nextFloat() >= this.chance) {
         return false;
      } else {
         if (this.entity.getAttackTarget() != null) {
            this.target = this.entity.getAttackTarget();
         }

         if (this.targetClass == Player.class) {
            this.target = this.entity.world.findNearestPlayer((Entity)this.entity, (double)this.range);
         }

         // a non-zero mode also runs the general entity search for players
         if (this.targetClass != Player.class || Config.mode != 0) {
            // The search box is the entity's box grown by range horizontally and 3 vertically;
            // this result replaces any target chosen above.
            this.target = this.entity.world.findNearestEntity(this.targetClass, this.entity.getBoundingBox().inflate(this.range, 3.0D, this.range), this.entity);
         }

         return this.target != null;
      }
   }

   @Override
   public boolean shouldContinue() {
      if (!this.target.isAlive()) {
         return false;
      } else if (this.entity.getDistanceSq(this.target) > this.range * this.range) {
         return false;
      } else {
         return this.cooldown > 0;
      }
   }

   @Override
   public void start() {
	   // nextInt(40) yields 0 to 39, so the look lasts 40 to 79 ticks.
	   this.cooldown = 40 + this.entity.getRandom().nextInt(40);
   }

   @Override
   public void stop() {
	   this.target = null;
   }

   @Override
   public void tick() {
	   this.entity.getLookControl().setTargetPosition(this.target.posX, this.target.posY + this.target.getEyeHeight(), this.target.posZ, 10.0F, this.entity.getMaxPitch());
	   --this.cooldown;
   }
}
