package CysaRen;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class BlastAttackGoal extends Goal {
   private FireSpiritEntity owner;
   World world;
   private FireSpiritEntity target;
   int ticks;
   double speed;
   private static final String[] KEYS;

   public BlastAttackGoal(FireSpiritEntity owner, double speed) {
      super();
      this.owner = owner;
      this.world = owner.world;
      this.speed = speed;
      this.setFlags(3);
   }

   @Override
   public boolean shouldStart() {
      if (!this.owner.isPrimed()) {
         return false;
      }

      this.target = this.findTarget();
      return this.target != null;
   }

   @Override
   public boolean shouldContinue() {
      if (!this.target.isAlive()) {
         return false;
      }

      if (this.target.isPrimed() && this.ticks < 60) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void resetTask() {
      this.target = null;
      this.ticks = 0;
   }

   @Override
   public void updateTask() {
      this.owner.getLookHelper().lookAt(this.target, 10.0F, this.owner.getMaxLookPitchChange());
      this.owner.getNavigator().tryMoveToEntity(this.target, this.speed);
      ++this.ticks;
      if (this.ticks >= 60) {
         if (this.owner.distanceTo(this.target) < 9.0) {
            this.spawnBlast();
         }
      }
   }

   private FireSpiritEntity findTarget() {
      List candidates = this.world.getEntitiesOfClass(this.owner.getClass(), this.owner.getBoundingBox().inflate(8.0F, 8.0F, 8.0F));
      FireSpiritEntity nearest = null;
      double closest = Double.MAX_VALUE;
      Iterator iterator = candidates.iterator();

      while (iterator.hasNext()) {
         FireSpiritEntity candidate = (FireSpiritEntity)iterator.next();
         if (this.owner.canBreedWith(candidate) && this.owner.distanceTo(candidate) < closest) {
            nearest = candidate;
            closest = this.owner.distanceTo(candidate);
         }
      }

      return nearest;
   }

   private void spawnBlast() {
      Vec3 child = this.owner.findLinkedEntity((Vec3)this.target);
      if (child == null) {
         return;
      }

      Player player = this.owner.getTarget();
      if (player == null && this.target.getTarget() != null) {
         player = this.target.getTarget();
      }

      if (player != null) {
         player.playSound(SoundEvents.FIRE_SPIRIT_AMBIENT);
         if (this.owner instanceof FireSpiritVariantEntity) {
            player.triggerAchievement(Achievements.FIRE_SPIRIT_ATTACK);
         }
      }

      this.owner.setBreedingAge(6000);
      this.target.setBreedingAge(6000);
      this.owner.stopBreeding();
      this.target.stopBreeding();
      child.setBreedingAge(-24000);
      child.setLocationAndAngles(this.owner.posX, this.owner.posY, this.owner.posZ, 0.0F, 0.0F);
      this.world.spawnEntity(child);
      Random random = this.owner.getRandom();

      for (int i = 0; i < 7; ++i) {
         double dx = random.nextGaussian() * 0.02;
         double dy = random.nextGaussian() * 0.02;
         double dz = random.nextGaussian() * 0.02;
         this.world.addParticle(KEYS[1], this.owner.posX + (double)(random.nextFloat() * this.owner.width * 2.0F) - (double)this.owner.width, this.owner.posY + 0.5 + (double)(random.nextFloat() * this.owner.height), this.owner.posZ + (double)(random.nextFloat() * this.owner.width * 2.0F) - (double)this.owner.width, dx, dy, dz);
      }

      if (this.world.getGameRules().getBoolean(KEYS[0])) {
         this.world.spawnEntity(new ExperienceOrb(this.world, this.owner.posX, this.owner.posY, this.owner.posZ, random.nextInt(7) + 1));
      }
   }

   static {
      // decode the obfuscated lookup keys
      String[] keys = new String[]{"", ""};
      for (int k = 0; k < keys.length; k++) {
         char[] chars = keys[k].toCharArray();
         for (int i = 0; i < chars.length; i++) {
            chars[i] = (char)(chars[i] ^ "9*}\u0002\u001b".charAt(i % 5));
         }
         keys[k] = new String(chars).intern();
      }
      KEYS = keys;
   }
}
