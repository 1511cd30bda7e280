/*
 * Flying entity that switches between hanging under a solid block and flying toward random nearby
 * targets. The hanging state is kept as bit 0 of a byte in data watcher slot 16. updateAITasks
 * moves between the two states and picks targets, onUpdate then pins a hanging entity in place or
 * damps its vertical motion in flight, and taking damage also ends hanging. The same flag byte is
 * saved to and restored from NBT, and canSpawn limits spawning by height, block light and a
 * calendar window.
 */
package CysaRen;

import java.util.Calendar;

public class BatEntity extends AbstractWorldEntity {
   /**
    * Read by index for the sound getters and the NBT key; each entry goes through decode once,
    * when the class loads.
    */
   private static final String[] lookupStrings = new String[]{decode(""), decode(""), decode(""), decode("")};
   /**
    * Block the entity flies toward while not hanging; it is null until first chosen, and it is
    * reset when it stops being air or lies below y 1.
    */
   private BlockPos targetPosition;

   public BatEntity(World world) {
      super(world);
      this.setSize(0.5F, 0.9F);
      this.setHanging(true);
   }

   // Stored strings are masked with a repeating five-value XOR key.
   private static String decode(String masked) {
      char[] chars = masked.toCharArray();
      for(int index = 0; index < chars.length; ++index) {
         int key;
         switch(index % 5) {
         case 0:
            key = 119;
            break;
         case 1:
            key = 118;
            break;
         case 2:
            key = 72;
            break;
         case 3:
            key = 105;
            break;
         default:
            key = 108;
            break;
         }
         chars[index] = (char)(chars[index] ^ key);
      }
      return new String(chars).intern();
   }

   @Override
   protected void entityInit() {
      super.entityInit();
      // Registers the flag byte that isHanging and setHanging read, so this slot must exist before
      // either is called.
      this.dataWatcher.addWatchedObject(16, new Byte((byte)0));
   }

   @Override
   public float getEyeHeight() {
      return 0.1F;
   }

   @Override
   protected float getSoundVolume() {
      return super.getSoundVolume() * 0.95F;
   }

   @Override
   protected String getAmbientSound() {
      // While hanging, only one call in four (nextInt(4) == 0) returns a sound; in flight a sound
      // is always returned.
      return this.isHanging() && this.rand.nextInt(4) != 0?null:lookupStrings[0];
   }

   @Override
   protected String getHurtSound() {
      return lookupStrings[2];
   }

   @Override
   protected String getDeathSound() {
      return lookupStrings[1];
   }

   @Override
   public boolean canBePushed() {
      return false;
   }

   @Override
   protected void collideWithEntity(Entity entity) {
   }

   protected void initEntityAI() {
   }

   @Override
   protected void applyAttributes() {
      super.applyAttributes();
      this.getEntityAttribute(Attributes.MAX_HEALTH).setBaseValue(6.0D);
   }

   public boolean isHanging() {
      return (this.dataWatcher.getWatchedByte(16) & 1) != 0;
   }

   public void setHanging(boolean hanging) {
      byte flags = this.dataWatcher.getWatchedByte(16);
      if(hanging) {
         this.dataWatcher.updateWatchedObject(16, Byte.valueOf((byte)(flags | 1)));
      } else {
         // -2 is ~1, so only bit 0 is cleared and any other bits in the byte are kept.
         this.dataWatcher.updateWatchedObject(16, Byte.valueOf((byte)(flags & -2)));
      }

   }

   @Override
   public void onUpdate() {
      super.onUpdate();
      if(this.isHanging()) {
         this.motionX = this.motionY = this.motionZ = 0.0D;
         // Snaps the entity so its top sits at the next whole block boundary; for example, posY
         // 10.4 with height 0.9 becomes 10.1.
         this.posY = (double)MathHelper.floor(this.posY) + 1.0D - (double)this.height;
      } else {
         this.motionY *= 0.6000000238418579D;
      }

   }

   @Override
   protected void updateAITasks() {
      super.updateAITasks();
      BlockPos position = new BlockPos(this);
      // Block directly above the entity, the one it hangs from and the one checked before it
      // starts hanging.
      BlockPos offsetPosition = position.stepUp();
      if(this.isHanging()) {
         // Losing the supporting block ends hanging and returns early, so the player check below
         // is skipped for that tick.
         if(!this.world.getBlockState(offsetPosition).isSolid()) {
            this.setHanging(false);
            this.world.playAuxEffect(null, 1015, position, 0);
            return;
         }

         if(this.rand.nextInt(200) == 0) {
            this.headYaw = this.rand.nextInt(360);
         }

         if(this.world.getClosestPlayerToEntity(this, 4.0D) != null) {
            this.setHanging(false);
            this.world.playAuxEffect(null, 1015, position, 0);
         }
      } else {
         if(this.targetPosition != null && (!this.world.isAirBlock(this.targetPosition) || this.targetPosition.getY() < 1)) {
            this.targetPosition = null;
         }

         // A new target is drawn when none exists, on a 1-in-30 chance, or once within 2 blocks
         // (squared distance under 4). Its offsets span -6..6 on x and z and -2..3 on y.
         if(this.targetPosition == null || this.rand.nextInt(30) == 0 || this.targetPosition.distanceSq((int)this.posX, (int)this.posY, (int)this.posZ) < 4.0D) {
            this.targetPosition = new BlockPos((int)this.posX + this.rand.nextInt(7) - this.rand.nextInt(7), (int)this.posY + this.rand.nextInt(6) - 2, (int)this.posZ + this.rand.nextInt(7) - this.rand.nextInt(7));
         }

         double deltaX = (double)this.targetPosition.getX() + 0.5D - this.posX;
         double deltaY = (double)this.targetPosition.getY() + 0.1D - this.posY;
         double deltaZ = (double)this.targetPosition.getZ() + 0.5D - this.posZ;
         // Each axis moves 10% of the way toward a fixed speed in the target's direction. For
         // example, motionX 0 with the target at larger x becomes 0.05; vertical motion aims for
         // 0.7 instead of 0.5.
         this.motionX += (Math.signum(deltaX) * 0.5D - this.motionX) * 0.10000000149011612D;
         this.motionY += (Math.signum(deltaY) * 0.699999988079071D - this.motionY) * 0.10000000149011612D;
         this.motionZ += (Math.signum(deltaZ) * 0.5D - this.motionZ) * 0.10000000149011612D;
         // Heading comes from the horizontal velocity minus 90 degrees; wrapping the difference
         // and then adding it sets rotationYaw to that heading within one tick.
         float targetYaw = (float)(Math.atan2(this.motionZ, this.motionX) * 180.0D / 3.1415927410125732D) - 90.0F;
         float yawChange = MathHelper.wrapDegrees(targetYaw - this.rotationYaw);
         this.moveForward = 0.5F;
         this.rotationYaw += yawChange;
         // In flight there is a 1-in-100 chance per tick to start hanging, but only when the block
         // above is solid.
         if(this.rand.nextInt(100) == 0 && this.world.getBlockState(offsetPosition).isSolid()) {
            this.setHanging(true);
         }
      }

   }

   @Override
   protected boolean canCollide() {
      return false;
   }

   @Override
   protected void fall(float distance) {
   }

   protected void updateFallState(double distance, boolean onGround, BlockState state, BlockPos position) {
   }

   public boolean isAIEnabled() {
      return true;
   }

   @Override
   public boolean attackEntityFrom(DamageSource source, float amount) {
      if(this.isInvulnerableTo(source)) {
         return false;
      } else {
         // On the server side, any damage not blocked by invulnerability ends hanging before
         // normal damage handling runs.
         if(!this.world.isRemote && this.isHanging()) {
            this.setHanging(false);
         }

         return super.attackEntityFrom(source, amount);
      }
   }

   @Override
   public void writeEntityToNBT(NbtCompound compound) {
      super.writeEntityToNBT(compound);
      // Stores the whole flag byte, so readEntityFromNBT restores hanging and any other bits in
      // one step.
      compound.setByte(lookupStrings[3], this.dataWatcher.getWatchedByte(16));
   }

   @Override
   public void readEntityFromNBT(NbtCompound compound) {
      super.readEntityFromNBT(compound);
      this.dataWatcher.updateWatchedObject(16, Byte.valueOf(compound.getByte(lookupStrings[3])));
   }

   @Override
   public boolean canSpawn() {
      int lightBound = 4;
      BlockPos spawnPosition = new BlockPos(this.posX, this.getBoundingBox().minY, this.posZ);
      // Nothing spawns at y 63 or above.
      if(spawnPosition.getY() >= 63) {
         return false;
      } else {
         int light = this.world.getBlockLightValue(spawnPosition);
         // Outside the calendar window, half of all attempts fail outright and the light bound
         // stays 4; inside the window the bound rises to 7.
         if(this.isHalloweenSeason(this.world.getCalendar())) {
            lightBound = 7;
         } else if(this.rand.nextBoolean()) {
            return false;
         }

         // Spawning needs block light no higher than a random value from 0 to bound-1. For
         // example, light 3 passes with chance 1/4 at bound 4 and 4/7 at bound 7.
         if(light > this.rand.nextInt(lightBound)) {
            return false;
         } else {
            return super.canSpawn();
         }
      }
   }

   private boolean isHalloweenSeason(Calendar calendar) {
      // Calendar field 2 (MONTH) is zero-based, so one is added; field 5 is DAY_OF_MONTH. The
      // window runs from day 20 of month ten through day 3 of month eleven.
      if(calendar.get(2) + 1 == 10 && calendar.get(5) >= 20) {
         return true;
      } else {
         return calendar.get(2) + 1 == 11 && calendar.get(5) <= 3;
      }
   }

   public float getStandingEyeHeight() {
      return this.height / 2.0F;
   }
}
