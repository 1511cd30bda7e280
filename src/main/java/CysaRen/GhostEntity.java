/*
 * Defines a small hostile mob that chases and targets players, using six strings decoded once in
 * the static initializer for its sounds, particle and save key. The constructor registers movement
 * and target goals, and applyAttributes sets its base stats. onLivingUpdate emits particles on the
 * client and otherwise runs an idle counter that removes the entity after enough ticks without a
 * target. The counter is saved to NBT and loaded back under the same key, so it survives a reload,
 * and canSpawn refuses spawns with a player close by.
 */
package CysaRen;

public class GhostEntity extends AbstractHostileEntity {
   /**
    * Nothing here lowers this except loading from NBT, so separate idle spells add up toward the
    * 2400 limit.
    */
   private int idleTicks = 0;
   /**
    * The decoded texts are indexed by use: 0 ambient sound, 1 death sound, 2 hurt sound, 3 NBT key
    * for idleTicks, 4 particle name, 5 step sound.
    */
   private static final String[] strings;

   public GhostEntity(World world) {
      super(world);
      this.attackCooldown = 3;
      // Width 0.4 and height 0.3, which onLivingUpdate also uses to spread its particles.
      this.setSize(0.4F, 0.3F);
      this.goalSelector.addTask(1, new RandomWalkGoal(this));
      this.goalSelector.addTask(4, new ChaseGoal(this, Player.class, 1.0D, false));
      this.goalSelector.addTask(7, new RandomWanderGoal(this, 1.0D));
      this.goalSelector.addTask(8, new NearestTargetGoal(this, Player.class, 8.0F));
      this.goalSelector.addTask(8, new ParticleEmitterTask(this));
      this.targetSelector.addTask(1, new NeighborUpdateTask(this, true));
      this.targetSelector.addTask(2, new NearestEntityGoal(this, Player.class, true));
   }

   @Override
   public float getEyeHeight() {
      // An eye height of 0.1 sits inside the 0.3-high box.
      return 0.1F;
   }

   @Override
   protected void applyAttributes() {
      super.applyAttributes();
      this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(8.0D);
      this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.25D);
      this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(2.0D);
   }

   protected boolean isSunSensitive() {
      return false;
   }

   @Override
   protected String getHurtSound() {
      return strings[2];
   }

   @Override
   protected String getDeathSound() {
      return strings[1];
   }

   @Override
   protected String getAmbientSound() {
      return strings[0];
   }

   @Override
   protected void playStepSound(BlockPos pos, BlockState state) {
      this.playSound(strings[5], 0.15F, 1.0F);
   }

   @Override
   protected ItemType getDropItem() {
      return ItemType.fromId(0);
   }

   @Override
   public void readEntityFromNBT(NbtCompound tag) {
      super.readEntityFromNBT(tag);
      // Reads with the same key that writeEntityToNBT uses, so a saved counter reloads into
      // idleTicks.
      this.idleTicks = tag.getInt(strings[3]);
   }

   @Override
   public void writeEntityToNBT(NbtCompound tag) {
      super.writeEntityToNBT(tag);
      tag.setInt(strings[3], this.idleTicks);
   }

   @Override
   public void onUpdate() {
      // The look yaw is copied into the body yaw before the parent update, so the body turns with
      // the head.
      this.bodyYaw = this.rotationYaw;
      super.onUpdate();
   }

   @Override
   public void onLivingUpdate() {
      int singlePass = Config.SINGLE_PASS;
      super.onLivingUpdate();
      // On the client, only particles are emitted. When SINGLE_PASS is zero, the method returns
      // here, so the idle counter runs only off the client. A non-zero flag emits one particle and
      // falls through to the counter.
      if (this.level.isRemote) {
         for(int i = 0; i < 2; ++i) {
            // Horizontal position is spread within half the width of the centre, and vertical
            // position runs from 0.25 below posY to height minus 0.25 above it. Velocity is in
            // [-1, 1) sideways and between 0 and -1 vertically, so the particles drift down.
            this.level.addParticle(strings[4], this.posX + (this.random.nextDouble() - 0.5D) * (double)this.width, this.posY + this.random.nextDouble() * (double)this.height - 0.25D, this.posZ + (this.random.nextDouble() - 0.5D) * (double)this.width, (this.random.nextDouble() - 0.5D) * 2.0D, -this.random.nextDouble(), (this.random.nextDouble() - 0.5D) * 2.0D);
            if (singlePass != 0) {
               break;
            }
         }

         if (singlePass == 0) {
            return;
         }
      }

      // without a target the entity counts idle ticks and despawns after 2400 of them
      if (!this.hasTarget()) {
         ++this.idleTicks;
      }

      // This is checked every tick, even with a target, so a counter already at 2400, such as one
      // loaded from NBT, kills the entity at once.
      if (this.idleTicks >= 2400) {
         this.setDead();
      }
   }

   @Override
   protected boolean shouldSpawnNearby() {
      return true;
   }

   @Override
   public boolean canSpawn() {
      if (super.canSpawn()) {
         // Spawning also fails if any player is within 5.0 of this entity.
         return this.level.getClosestPlayer(this, 5.0D) == null;
      } else {
         return false;
      }
   }

   @Override
   public CreatureType getCreatureType() {
      return CreatureType.GHOST;
   }

   static {
      String[] encoded = new String[]{"", "", "", "", "", ""};
      String[] decoded = new String[6];

      // each entry is XOR-decoded with a repeating five-value key
      for(int index = 0; index < encoded.length; ++index) {
         char[] chars = encoded[index].toCharArray();
         int pos = 0;
         // a string of at most one character has its first character decoded before the length check
         // an empty text has nothing to decode
         boolean decodeFirst = chars.length == 1;

         while(decodeFirst || pos < chars.length) {
            decodeFirst = false;
            int key;
            // The key repeats every five characters, so position 7 uses the same key as position
            // 2.
            switch(pos % 5) {
            case 0:
               key = 79;
               break;
            case 1:
               key = 9;
               break;
            case 2:
               key = 87;
               break;
            case 3:
               key = 109;
               break;
            default:
               key = 28;
               break;
            }

            chars[pos] = (char)(chars[pos] ^ key);
            ++pos;
         }

         decoded[index] = (new String(chars)).intern();
      }

      // The field is set only after all six strings are decoded.
      strings = decoded;
   }
}
