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
         nbt.setString(STRINGS[2], this.customName);
      }

   }

   @Override
   public void readEntityFromNBT(NbtCompound nbt) {
      super.readEntityFromNBT(nbt);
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
      Player player = this.world.getClosestPlayer((float)this.pos.getX() + 0.5F, (float)this.pos.getY() + 0.5F, (float)this.pos.getZ() + 0.5F, 3.0);
      if (player != null) {
         double d0 = player.posX - (this.pos.getX() + 0.5F);
         double d1 = player.posZ - (this.pos.getZ() + 0.5F);
         this.lookYaw = (float)Math.atan2(d1, d0);
         this.excitement += 0.1F;
         if (this.excitement < 0.5F || random.nextInt(40) == 0) {
            float f1 = this.targetYaw;

            do {
               this.targetYaw += (float)(random.nextInt(4) - random.nextInt(4));
            } while(f1 == this.targetYaw);
         }
      }

      // With the flag set, the idle drift also runs after the player branch
      if (player == null || flag != 0) {
         this.lookYaw += 0.02F;
         this.excitement -= 0.1F;
      }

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

      float f2 = this.lookYaw - this.headYaw;
      while(f2 >= 3.1415927F) {
         f2 -= 6.2831855F;
         if (flag != 0) {
            break;
         }
      }

      while(f2 < -3.1415927F) {
         f2 += 6.2831855F;
         if (flag != 0) {
            break;
         }
      }

      this.headYaw += f2 * 0.4F;
      this.excitement = MathHelper.clamp(this.excitement, 0.0F, 1.0F);
      ++this.ticksAlive;
      this.prevWanderYaw = this.wanderYaw;
      float f3 = (this.targetYaw - this.wanderYaw) * 0.4F;
      float f4 = 0.2F;
      f3 = MathHelper.clamp(f3, -f4, f4);
      this.yawVelocity += (f3 - this.yawVelocity) * 0.9F;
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
      random = new Random();
   }
}
