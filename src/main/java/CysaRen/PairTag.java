/*
 * Joins two Toggleable halves into one inventory whose slots run through the left half first and
 * then the right. A slot index below left.size() goes to the left half, and larger ones go to the
 * right half shifted down by left.size(). The constructor replaces a null half with the other and
 * copies the owner from an enabled half to its partner. Name, isEnabled and isEnabled2 accept
 * either half and usability needs both. Capacity, owner and display name come from the left alone,
 * while open, close, clear, reset and setOwner reach both halves, left first.
 */
package CysaRen;

public class PairTag implements Toggleable {
   /**
    * Name returned by getName when neither half is enabled.
    */
   private String defaultValue;
   private Toggleable left;
   private Toggleable right;

   public PairTag(String name, Toggleable first, Toggleable second) {
      this.defaultValue = name;
      // If only one half is given it fills both fields, so later calls never meet a null half; if
      // both are null, the isEnabled2 call below throws a NullPointerException.
      if (first == null) {
         first = second;
      }

      if (second == null) {
         second = first;
      }

      // Both halves share the owner of whichever half is enabled.
      try {
         this.left = first;
         this.right = second;
         if (first.isEnabled2()) {
            second.setOwner(first.getOwner());
            // When Config.flowFlag is 0 the constructor stops here, so an enabled first half's
            // owner wins and the second half's owner is never copied back.
            if (Config.flowFlag == 0) {
               return;
            }
         }

         if (second.isEnabled2()) {
            first.setOwner(second.getOwner());
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   @Override
   public int size() {
      // Slot count of the pair; for example, halves of 27 and 27 give 54, indices 0 to 53.
      return this.left.size() + this.right.size();
   }

   /**
    * Compares by reference, so only the exact objects held as left or right match.
    */
   public boolean containsNode(SlotContainer node) {
      try {
         if (this.left != node) {
            try {
               if (this.right != node) {
                  return false;
               }
            } catch (FormattedArgumentException e) {
               throw e;
            }
         }

         return true;
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   @Override
   public String getName() {
      // The left name wins when left is enabled, the right name is used only when left is disabled
      // and right is enabled, and otherwise defaultValue is returned.
      try {
         if (this.left.isEnabled()) {
            return this.left.getName();
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      try {
         if (this.right.isEnabled()) {
            return this.right.getName();
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      return this.defaultValue;
   }

   @Override
   public boolean isEnabled() {
      try {
         if (!this.left.isEnabled()) {
            try {
               if (!this.right.isEnabled()) {
                  return false;
               }
            } catch (FormattedArgumentException e) {
               throw e;
            }
         }

         return true;
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   @Override
   public ChatComponent getRegion() {
      try {
         // An enabled pair gets a ChatComponentText of the resolved name and a disabled one a
         // ChatMessage built from it.
         if (this.isEnabled()) {
            return new ChatComponentText(this.getName());
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      return new ChatMessage(this.getName());
   }

   @Override
   public ItemStack getStack(int index) {
      try {
         // With a left half of size 27, index 30 becomes right slot 3 and index 26 stays left slot
         // 26.
         if (index >= this.left.size()) {
            return this.right.getStack(index - this.left.size());
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      return this.left.getStack(index);
   }

   @Override
   public ItemStack takeStack(int index, int amount) {
      try {
         // Same split as getStack; amount passes unchanged to whichever half holds the slot.
         if (index >= this.left.size()) {
            return this.right.takeStack(index - this.left.size(), amount);
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      return this.left.takeStack(index, amount);
   }

   @Override
   public ItemStack removeStack(int index) {
      try {
         if (index >= this.left.size()) {
            return this.right.removeStack(index - this.left.size());
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      return this.left.removeStack(index);
   }

   @Override
   public void setStack(int index, ItemStack stack) {
      try {
         if (index >= this.left.size()) {
            this.right.setStack(index - this.left.size(), stack);
            // With Config.flowFlag at 0, a right-half index writes only to the right half; indices
            // below left.size() always reach the left half.
            if (Config.flowFlag == 0) {
               return;
            }
         }

         this.left.setStack(index, stack);
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   @Override
   public int capacity() {
      // Only the left half's capacity is reported; the right half is not consulted.
      return this.left.capacity();
   }

   @Override
   public void clear() {
      this.left.clear();
      this.right.clear();
   }

   @Override
   public boolean isUsableBy(Player player) {
      try {
         // Both halves must accept the player, and a false from the left returns without asking
         // the right.
         if (!this.left.isUsableBy(player)) {
            return false;
         } else {
            try {
               if (this.right.isUsableBy(player)) {
                  return true;
               }
            } catch (FormattedArgumentException e) {
               throw e;
            }

            return false;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   @Override
   public void open(Player player) {
      this.left.open(player);
      this.right.open(player);
   }

   @Override
   public boolean canPlace(int index, ItemStack stack) {
      // Any stack is accepted at any index, without asking either half.
      return true;
   }

   /**
    * The pair exposes no values: reads give 0, writes are dropped and the count is 0.
    */
   @Override
   public int getValue(int index) {
      return 0;
   }

   @Override
   public void setValue(int index, int value) {
   }

   @Override
   public int getValueCount() {
      return 0;
   }

   @Override
   public void close(Player player) {
      this.left.close(player);
      this.right.close(player);
   }

   @Override
   public boolean isEnabled2() {
      try {
         // True when either half reports isEnabled2, the same test the constructor uses to pick
         // which owner to share.
         if (!this.left.isEnabled2()) {
            try {
               if (!this.right.isEnabled2()) {
                  return false;
               }
            } catch (FormattedArgumentException e) {
               throw e;
            }
         }

         return true;
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   @Override
   public void setOwner(StringTag owner) {
      // Writing the owner to both halves keeps them in step, which getOwner relies on since it
      // reads only the left.
      this.left.setOwner(owner);
      this.right.setOwner(owner);
   }

   @Override
   public StringTag getOwner() {
      return this.left.getOwner();
   }

   @Override
   public String getDisplayName() {
      return this.left.getDisplayName();
   }

   @Override
   public PlayerEntity createOutput(PlayerInventory inventory, Player player) {
      // Passes this pair, not either half, to the ChestContainer along with the inventory and
      // player.
      return new ChestContainer(inventory, this, player);
   }

   @Override
   public void reset() {
      this.left.reset();
      this.right.reset();
   }
}
