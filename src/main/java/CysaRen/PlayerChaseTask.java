package CysaRen;

import java.util.Collections;
import java.util.List;

class PlayerChaseTask extends NearestEntityGoal {
   private Player targetPlayer;
   private int cooldown;
   private int stuckTicks;
   private Creature owner;
   private static final String SOUND_NAME = "".intern();

   public PlayerChaseTask(Creature creature) {
      super(creature, Player.class, true);
      this.owner = creature;
   }

   @Override
   public boolean canUse() {
      double d = this.getRange();
      List players = environment.world.getEntities(Player.class, environment.getBoundingBox().inflate(d, 4.0, d), this.targetFlag);

      try {
         Collections.sort(players, this.targetSorter);
         if (players.isEmpty()) {
            return false;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      this.targetPlayer = (Player)players.get(0);
      return true;
   }

   @Override
   public void startExecuting() {
      this.cooldown = 5;
      this.stuckTicks = 0;
   }

   @Override
   public void resetTask() {
      this.targetPlayer = null;
      this.owner.setProvoked(false);
      ModifiableAttributeInstance dataStore = this.owner.getAttribute(Attributes.MOVEMENT_SPEED);

      try {
         dataStore.updateEntry(Creature.CHASE_MODIFIER);
         super.resetTask();
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   @Override
   public boolean shouldContinueExecuting() {
      try {
         if (this.targetPlayer != null) {
            try {
               if (!this.owner.canTarget(this.targetPlayer)) {
                  return false;
               }
            } catch (FormattedArgumentException e) {
               throw e;
            }

            this.owner.aggressive = true;
            this.owner.getLookHelper().setTarget(this.targetPlayer, 10.0F, 10.0F);
            return true;
         } else {
            return super.shouldContinueExecuting();
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   @Override
   public void update() {
      int configFlag = Config.MODE;

      try {
         if (this.targetPlayer != null) {
            try {
               if (--this.cooldown > 0) {
                  return;
               }
            } catch (FormattedArgumentException e) {
               throw e;
            }

            this.target = this.targetPlayer;
            this.targetPlayer = null;
            super.startExecuting();
            this.owner.playSound(SOUND_NAME, 1.0F, 1.0F);
            this.owner.setProvoked(true);
            ModifiableAttributeInstance dataStore = this.owner.getAttribute(Attributes.MOVEMENT_SPEED);

            try {
               dataStore.removeEntry(Creature.CHASE_MODIFIER);
            } catch (FormattedArgumentException e) {
               throw e;
            }

            if (configFlag == 0) {
               return;
            }
         }

         if (this.target != null) {
            if (this.target instanceof Player && this.owner.canTarget((Player)this.target)) {
               try {
                  if (this.target.distanceSqTo(this.owner) < 16.0) {
                     this.owner.retreat();
                  }
               } catch (FormattedArgumentException e) {
                  throw e;
               }

               this.stuckTicks = 0;

               if (configFlag == 0) {
                  super.update();
                  return;
               }
            }

            // Too far from the target for too long: try to close the distance
            if (this.target.distanceSqTo(this.owner) > 256.0 && this.stuckTicks++ >= 30 && this.owner.closeDistanceTo(this.target)) {
               this.stuckTicks = 0;
            }
         }

         super.update();
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }
}
