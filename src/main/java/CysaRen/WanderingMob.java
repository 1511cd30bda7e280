/*
 * A block entity that animates an idle turning object. Each onUpdate tick eases a head yaw toward
 * the nearest player within distance 3, or lets it drift when none is near. Separately, it springs
 * a wander yaw toward a randomly nudged target, and the prev fields keep last tick's values. An
 * optional custom name is saved to and loaded from NBT and, when present, replaces the default
 * name in getName and getRegion. createOutput opens an ItemQuery bound to this world and position.
 */
package CysaRen;

import java.util.Random;

public class WanderingMob extends BlockEntity implements ItemProvider {
   public int ticksAlive;
   public float wanderYaw;
   public float prevWanderYaw;
   public float targetYaw;
   public float yawVelocity;
   public float excitement;
   public float prevExcitement;
   public float headYaw;
   public float prevHeadYaw;
   public float lookYaw;
   private static Random random;
   private String customName;
   private static final String[] STRINGS;

   @Override
   public void writeEntityToNBT(NbtCompound nbt) {
      super.writeEntityToNBT(nbt);
      if (this.isEnabled()) {
         // Only a non-null, non-empty name is written, so an empty name leaves no key in the saved
         // data.
         nbt.setString(STRINGS[2], this.customName);
      }

   }

   @Override
   public void readEntityFromNBT(NbtCompound nbt) {
      super.readEntityFromNBT(nbt);
      // The name is read only when the key exists with type id 8; otherwise the current value is
      // kept.
      if (nbt.hasKey(STRINGS[2], 8)) {
         this.customName = nbt.getString(STRINGS[2]);
      }

   }

   @Override
   public void onUpdate() {
      int flag = Config.debugFlag;
      super.onUpdate();
      this.prevExcitement = this.excitement;
      this.prevHeadYaw = this.headYaw;
      // Distances are measured from the block's center, hence the 0.5 offsets.
      Player player = this.world.getClosestPlayer((float)this.pos.getX() + 0.5F, (float)this.pos.getY() + 0.5F, (float)this.pos.getZ() + 0.5F, 3.0);
      if (player != null) {
         double dx = player.posX - (this.pos.getX() + 0.5F);
         double dz = player.posZ - (this.pos.getZ() + 0.5F);
         this.lookYaw = (float)Math.atan2(dz, dx);
         // Excitement rises 0.1 per tick near a player and falls 0.1 otherwise, and is clamped
         // later to 0 to 1, so going from 0 to 1 takes ten ticks.
         this.excitement += 0.1F;
         // While excitement is below 0.5, and afterwards with a 1 in 40 chance per tick, the
         // target yaw moves by a random step from -3 to 3; the loop retries until the step is
         // nonzero.
         if (this.excitement < 0.5F || random.nextInt(40) == 0) {
            float previousTargetYaw = this.targetYaw;

            do {
               this.targetYaw += (float)(random.nextInt(4) - random.nextInt(4));
            } while(previousTargetYaw == this.targetYaw);
         }
      }

      // With the flag set, the idle drift also runs after the player branch
      if (player == null || flag != 0) {
         this.lookYaw += 0.02F;
         this.excitement -= 0.1F;
      }

      // These loops bring each angle into the range -π to π; with the flag set, each loop adds or
      // subtracts 2π at most once.
      while(this.headYaw >= 3.1415927F) {
         this.headYaw -= 6.2831855F;
         if (flag != 0) {
            break;
         }
      }

      while(this.headYaw < -3.1415927F) {
         this.headYaw += 6.2831855F;
         if (flag != 0) {
            break;
         }
      }

      while(this.lookYaw >= 3.1415927F) {
         this.lookYaw -= 6.2831855F;
         if (flag != 0) {
            break;
         }
      }

      while(this.lookYaw < -3.1415927F) {
         this.lookYaw += 6.2831855F;
         if (flag != 0) {
            break;
         }
      }

      // The difference is wrapped too, so the head turns the short way: headYaw 3.0 and lookYaw
      // -3.0 give -6.0, wrapped to about 0.28, and headYaw moves by 40% of that to about 3.11.
      float yawDelta = this.lookYaw - this.headYaw;
      while(yawDelta >= 3.1415927F) {
         yawDelta -= 6.2831855F;
         if (flag != 0) {
            break;
         }
      }

      while(yawDelta < -3.1415927F) {
         yawDelta += 6.2831855F;
         if (flag != 0) {
            break;
         }
      }

      this.headYaw += yawDelta * 0.4F;
      this.excitement = MathHelper.clamp(this.excitement, 0.0F, 1.0F);
      ++this.ticksAlive;
      this.prevWanderYaw = this.wanderYaw;
      // The wander yaw chases targetYaw with a capped, smoothed turn: a gap of 2.0 gives 0.8,
      // capped to 0.2, and a velocity of 0 becomes 0.18 this tick.
      float turn = (this.targetYaw - this.wanderYaw) * 0.4F;
      float maxTurn = 0.2F;
      turn = MathHelper.clamp(turn, -maxTurn, maxTurn);
      this.yawVelocity += (turn - this.yawVelocity) * 0.9F;
      this.wanderYaw += this.yawVelocity;
   }

   @Override
   public String getDisplayName() {
      return STRINGS[0];
   }

   @Override
   public String getName() {
      return this.isEnabled() ? this.customName : STRINGS[1];
   }

   @Override
   public boolean isEnabled() {
      return this.customName != null && this.customName.length() > 0;
   }

   public void setCustomName(String name) {
      this.customName = name;
   }

   @Override
   public ChatComponent getRegion() {
      // A custom name is shown as literal text, while the default name goes through ChatMessage.
      return this.isEnabled() ? new ChatComponentText(this.getName()) : new ChatMessage(this.getName());
   }

   @Override
   public PlayerEntity createOutput(PlayerInventory playerInventory, Player player) {
      return new ItemQuery(playerInventory, this.world, this.pos);
   }

   static {
      // Lookup strings are stored XOR-encoded with a five-step rolling key
      String[] encoded = {"", "", ""};
      String[] strings = new String[3];
      // Each character is XORed with a key picked by its position mod 5, and the decoded string is
      // interned.
      for (int index = 0; index < encoded.length; index++) {
         char[] chars = encoded[index].toCharArray();
         int position = 0;
         // an empty text has nothing to decode
         while (position < chars.length) {
            int key;
            switch (position % 5) {
               case 0:
                  key = 88;
                  break;
               case 1:
                  key = 55;
                  break;
               case 2:
                  key = 6;
                  break;
               case 3:
                  key = 110;
                  break;
               default:
                  key = 20;
                  break;
            }
            chars[position] = (char) (chars[position] ^ key);
            position++;
         }
         strings[index] = new String(chars).intern();
      }
      STRINGS = strings;
      // One Random is shared by all instances for the target yaw nudges.
      random = new Random();
   }
}
