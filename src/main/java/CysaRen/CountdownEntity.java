/*
 * A container cart that, while active on the server, tries each tick to pull items into itself and
 * waits four ticks after a successful pull. tick drives this cycle using the timer and active
 * fields. onPowered clears active while a power signal is present. tryMountNearest does the
 * pulling through ItemTransfer and, failing that, absorbs a loose ItemEntity nearby. The timer is
 * saved and restored through NBT under one key, and interact opens the chest-style container that
 * createContainer builds.
 */
package CysaRen;

import java.util.List;

public class CountdownEntity extends ContainerEntity implements Positioned {
   /**
    * Cleared by onPowered while powered; tick does no pulling while this is false.
    */
   private boolean active = true;
   /**
    * Cooldown in ticks; tick tries again once it drops to zero or below. It starts at -1, so the
    * first active tick tries at once. It is also stored in NBT.
    */
   private int timer = -1;
   private static final String[] NBT_KEYS;

   // Decodes the XOR-obfuscated string table
   static {
      String[] strings = { "", "" };
      // Each character is XORed with a key chosen by its position modulo 5, and the result is
      // interned. NBT_KEYS[1] is the saved timer key and NBT_KEYS[0] is returned by getName.
      for (int i = 0; i < strings.length; i++) {
         char[] chars = strings[i].toCharArray();
         int index = 0;
         // an empty text has nothing to decode
         while (index < chars.length) {
            int key;
            switch (index % 5) {
               case 0:
                  key = 28;
                  break;
               case 1:
                  key = 6;
                  break;
               case 2:
                  key = 14;
                  break;
               case 3:
                  key = 11;
                  break;
               default:
                  key = 73;
                  break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
         }
         strings[i] = new String(chars).intern();
      }
      NBT_KEYS = strings;
   }

   public CountdownEntity(World world) {
      super(world);
   }

   public CountdownEntity(World world, double x, double y, double z) {
      super(world, x, y, z);
   }

   @Override
   public MinecartKind getKind() {
      return MinecartKind.COLLECTOR;
   }

   @Override
   public BlockState getDisplayBlock() {
      return Blocks.COLLECTOR;
   }

   @Override
   public int getDisplayOffset() {
      return 1;
   }

   @Override
   public int getSize() {
      return 5;
   }

   @Override
   public boolean interact(Player player) {
      try {
         // Only the server opens the container; the method returns true on both sides.
         if(!this.world.isRemote) {
            player.openContainer((SlotContainer) this);
         }
      } catch(FormattedArgumentException e) {
         throw e;
      }

      return true;
   }

   @Override
   public void onPowered(int x, int y, int z, boolean powered) {
      try {
         // Power disables the cart: powered=true makes it inactive, and removing power makes it
         // active again. setActive is called only when the state changes.
         boolean shouldBeActive = !powered;
         if(shouldBeActive != this.isActive()) {
            this.setActive(shouldBeActive);
         }
      } catch(FormattedArgumentException e) {
         throw e;
      }
   }

   public boolean isActive() {
      return this.active;
   }

   public void setActive(boolean active) {
      this.active = active;
   }

   @Override
   public World getState() {
      return this.world;
   }

   @Override
   public double getX() {
      return this.posX;
   }

   @Override
   public double getY() {
      return this.posY;
   }

   @Override
   public double getZ() {
      return this.posZ;
   }

   @Override
   public void tick() {
      FormattedArgumentException caught;
      handled: {
         try {
            super.tick();
            // Only the server updates the timer and moves items.
            if(this.world.isRemote) {
               return;
            }

            try {
               if(!this.isAlive()) {
                  return;
               }
            } catch(FormattedArgumentException e) {
               caught = e;
               break handled;
            }

            if(this.isActive()) {
               try {
                  // Example: after a successful pull sets the timer to 4, the next three ticks
                  // take it to 3, 2 and 1 and return. The fourth tick reaches 0 and tries again.
                  --this.timer;
                  if(this.isTimerRunning()) {
                     return;
                  }
               } catch(FormattedArgumentException e) {
                  throw e;
               }

               // Resets a count that has gone negative back to 0, so it does not keep falling
               // while nothing is pulled. After a failed attempt the next tick tries again.
               this.setTimer(0);
               if(this.tryMountNearest()) {
                  // Only a true result, which comes from ItemTransfer.pullItems, starts the
                  // cooldown. Absorbing a loose item returns false, so the next tick tries again.
                  this.setTimer(4);
                  this.markDirty();
               }

               return;
            }

            return;
         } catch(FormattedArgumentException e) {
            caught = e;
         }
      }

      FormattedArgumentException error = caught;
      throw error;
   }

   public boolean tryMountNearest() {
      try {
         if(ItemTransfer.pullItems(this)) {
            return true;
         }
      } catch(FormattedArgumentException e) {
         throw e;
      }

      // Searches the cart's box widened by 0.25 on X and Z only, filtered by
      // Predicates2.firstFilter.
      List items = this.world.getEntities(ItemEntity.class, this.getBoundingBox().inflate(0.25D, 0.0D, 0.25D), Predicates2.firstFilter);

      try {
         // Only the first match is absorbed per call, and false is returned whether or not an item
         // was found.
         if(items.size() > 0) {
            ItemTransfer.absorbItem(this, (ItemEntity)items.get(0));
         }

         return false;
      } catch(FormattedArgumentException e) {
         throw e;
      }
   }

   @Override
   public void destroy(DamageSource source) {
      super.destroy(source);
      // Drops one collector block item in addition to whatever the base destroy drops.
      this.dropItem(ItemType.fromBlock(Blocks.COLLECTOR), 1, 0.0F);
   }

   @Override
   protected void writeEntityToNBT(NbtCompound tag) {
      super.writeEntityToNBT(tag);
      // Must use the same key as readEntityFromNBT so the cooldown survives a save and load.
      tag.setInt(NBT_KEYS[1], this.timer);
   }

   @Override
   protected void readEntityFromNBT(NbtCompound tag) {
      super.readEntityFromNBT(tag);
      this.timer = tag.getInt(NBT_KEYS[1]);
   }

   public void setTimer(int timer) {
      this.timer = timer;
   }

   public boolean isTimerRunning() {
      try {
         return this.timer > 0;
      } catch(FormattedArgumentException e) {
         throw e;
      }
   }

   @Override
   public String getName() {
      return NBT_KEYS[0];
   }

   @Override
   public PlayerEntity createContainer(PlayerInventory inventory, Player player) {
      // Pairs the player's inventory with this cart's slots; interact opens it.
      return new ChestContainer(inventory, this, player);
   }
}
