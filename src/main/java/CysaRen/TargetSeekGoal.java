/*
 * An AI goal that walks a mob toward the best-scoring door of a nearby village it has not recently
 * reached. canUse picks the door and builds a path, falling back to an intermediate point from
 * PathFinder when no direct path exists. start hands that path to navigation, and canContinueToUse
 * keeps the goal running until navigation finishes or the mob is close. tick records reached doors
 * in a list that canUse trims and findBestCandidate consults, so repeated runs move on to other
 * doors.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class TargetSeekGoal extends Goal {
   private BaseCreature mob;
   private double speed;
   private PathIterator2 path;
   private Navigator target;
   private boolean requireVisible;
   /**
    * Doors already reached, oldest first; trimRecentTargets shortens it and wasRecentlyVisited
    * reads it.
    */
   private List recentTargets = Lists.newArrayList();

   public TargetSeekGoal(BaseCreature mob, double speed, boolean requireVisible) {
      this.mob = mob;
      this.speed = speed;
      this.requireVisible = requireVisible;
      this.setMutexBits(1);
   }

   @Override
   public boolean canUse() {
      try {
         // Removes at most one oldest entry per check, so the list can stay above 15 for a while
         // if tick adds faster.
         this.trimRecentTargets();
         // With requireVisible set, the goal never starts while the world reports isRemote.
         if (this.requireVisible && this.mob.world.isRemote()) {
            return false;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      Village village = this.mob.world.getVillageCollection().findClusterNear(new BlockPos(this.mob), 0);

      try {
         if (village == null) {
            return false;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      try {
         this.target = this.findBestCandidate(village);
         if (this.target == null) {
            return false;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      boolean couldOpenDoors = this.mob.getNavigation().getCanOpenDoors();

      try {
         // Door opening is switched off only while the path is computed, then restored to the
         // mob's earlier setting.
         this.mob.getNavigation().setCanOpenDoors(false);
         this.path = this.mob.getNavigation().createPathTo(this.target.getOrigin());
         this.mob.getNavigation().setCanOpenDoors(couldOpenDoors);
         if (this.path != null) {
            return true;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      // With no direct path, findTowards picks an intermediate destination toward the door's
      // coordinates, and a second path attempt aims there under the same door-opening switch.
      Vec3 destination = PathFinder.findTowards(this.mob, 10, 7, new Vec3(this.target.getOrigin().getX(), this.target.getOrigin().getY(), this.target.getOrigin().getZ()));

      try {
         if (destination == null) {
            return false;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      try {
         this.mob.getNavigation().setCanOpenDoors(false);
         this.path = this.mob.getNavigation().createPath(destination.x, destination.y, destination.z);
         this.mob.getNavigation().setCanOpenDoors(couldOpenDoors);
         return this.path != null;
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   @Override
   public boolean canContinueToUse() {
      try {
         if (this.mob.getNavigation().isDone()) {
            return false;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      // The goal continues while the mob is farther than width + 4, compared as squares: width 0.6
      // gives range 4.6, so it stops inside squared distance 21.16.
      float range = this.mob.width + 4.0F;

      try {
         return this.mob.distanceSq(this.target.getOrigin()) > range * range;
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   @Override
   public void start() {
      this.mob.getNavigation().setPath(this.path, this.speed);
   }

   @Override
   public void tick() {
      try {
         // The door counts as reached when navigation ends or the mob is under squared distance
         // 16, that is within 4 blocks.
         if (this.mob.getNavigation().isDone() || this.mob.distanceSq(this.target.getOrigin()) < 4.0D * 4.0D) {
            this.recentTargets.add(this.target);
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   /**
    * A linear scan keeps the door with the smallest sampleAt value at the mob's floored position,
    * and ties keep the earlier door. A recently visited door is skipped only when it would have
    * become the new best. A non-zero Config.flag stops the scan after the first door, and an empty
    * door list returns null.
    */
   private Navigator findBestCandidate(Village village) {
      int flag = Config.flag;
      Navigator best = null;
      int bestDistance = Integer.MAX_VALUE;
      Iterator doors = village.getDoors().iterator();

      while(doors.hasNext()) {
         Navigator door = (Navigator)doors.next();
         int distance = door.sampleAt(MathHelper.floor(this.mob.posX), MathHelper.floor(this.mob.posY), MathHelper.floor(this.mob.posZ));

         try {
            if (distance < bestDistance) {
               try {
                  if (this.wasRecentlyVisited(door)) {
                     continue;
                  }
               } catch (FormattedArgumentException e) {
                  throw e;
               }

               best = door;
               bestDistance = distance;
            }
         } catch (FormattedArgumentException e) {
            throw e;
         }

         if (flag != 0) {
            break;
         }
      }

      return best;
   }

   /**
    * Matches by equal origins, not identity, so another door object at the same position also
    * counts as visited.
    */
   private boolean wasRecentlyVisited(Navigator candidate) {
      int flag = Config.flag;
      Iterator visited = this.recentTargets.iterator();

      Navigator previous;
      while(visited.hasNext()) {
         previous = (Navigator)visited.next();

         try {
            if (candidate.getOrigin().equals(previous.getOrigin())) {
               return true;
            }
         } catch (FormattedArgumentException e) {
            throw e;
         }

         if (flag != 0) {
            break;
         }
      }

      return false;
   }

   private void trimRecentTargets() {
      try {
         // Drops only the oldest entry, and only once more than 15 are stored.
         if (this.recentTargets.size() > 15) {
            this.recentTargets.remove(0);
         }

      } catch (FormattedArgumentException e) {
         throw e;
      }
   }
}
