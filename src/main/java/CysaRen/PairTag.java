package CysaRen;

public class PairTag implements Toggleable {
   private String defaultValue;
   private Toggleable left;
   private Toggleable right;

   public PairTag(String name, Toggleable first, Toggleable second) {
      this.defaultValue = name;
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
      return this.left.size() + this.right.size();
   }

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
         if (this.isEnabled()) {
            return new ChatComponentTranslation(this.getName());
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      return new ChatComponentText(this.getName());
   }

   @Override
   public ItemStack getTag(int index) {
      try {
         if (index >= this.left.size()) {
            return this.right.getTag(index - this.left.size());
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      return this.left.getTag(index);
   }

   @Override
   public ItemStack getTagRange(int index, int amount) {
      try {
         if (index >= this.left.size()) {
            return this.right.getTagRange(index - this.left.size(), amount);
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      return this.left.getTagRange(index, amount);
   }

   @Override
   public ItemStack getTagAt(int index) {
      try {
         if (index >= this.left.size()) {
            return this.right.getTagAt(index - this.left.size());
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      return this.left.getTagAt(index);
   }

   @Override
   public void setTag(int index, ItemStack stack) {
      try {
         if (index >= this.left.size()) {
            this.right.setTag(index - this.left.size(), stack);
            if (Config.flowFlag == 0) {
               return;
            }
         }

         this.left.setTag(index, stack);
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   @Override
   public int capacity() {
      return this.left.capacity();
   }

   @Override
   public void clear() {
      this.left.clear();
      this.right.clear();
   }

   @Override
   public boolean matchesAll(Player player) {
      try {
         if (!this.left.matchesAll(player)) {
            return false;
         } else {
            try {
               if (this.right.matchesAll(player)) {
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
   public void addPredicate(Player player) {
      this.left.addPredicate(player);
      this.right.addPredicate(player);
   }

   @Override
   public boolean acceptsTag(int index, ItemStack stack) {
      return true;
   }

   @Override
   public int valueAt(int index) {
      return 0;
   }

   @Override
   public void setTagAt(int index, int value) {
   }

   @Override
   public int count() {
      return 0;
   }

   @Override
   public void removePredicate(Player player) {
      this.left.removePredicate(player);
      this.right.removePredicate(player);
   }

   @Override
   public boolean isEnabled2() {
      try {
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
      return new ChestContainer(inventory, this, player);
   }

   @Override
   public void releaseChildren() {
      this.left.releaseChildren();
      this.right.releaseChildren();
   }
}
