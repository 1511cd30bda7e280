/*
 * Acts as the output slot of a crafting grid: nothing can be placed into it, and taking its stack
 * sets off crafting side effects. takeStack and onCraftAmount add to the shared amountTaken
 * counter, which onCrafting passes to the stack's onCraft and then clears before awarding player
 * stats chosen by the crafted item. onTake first runs onCrafting, then asks RecipeBuilder for the
 * leftovers of each slot, takes one item from each occupied grid slot and sends each leftover to
 * the grid or to the player.
 */
package CysaRen;

public class AchievementSlot extends BaseFilterPiece {
   private final Player player;
   private final CraftingInventory craftingInventory;
   /**
    * Items taken since the last onCrafting call; it is cleared there right after being handed to
    * onCraft.
    */
   private int amountTaken;

   public AchievementSlot(Player player, CraftingInventory craftingInventory, SlotContainer container, int index, int xPosition, int yPosition) {
      super(container, index, xPosition, yPosition);
      this.player = player;
      this.craftingInventory = craftingInventory;
   }

   @Override
   public boolean isItemValid(ItemStack valueIn) {
      // Always rejects inserted items, so players can only take from this slot.
      return false;
   }

   @Override
   public ItemStack takeStack(int amount) {
      try {
         if(this.hasStack()) {
            // Counts only what is really there: asking for 64 from a stack of 4 adds 4, not 64.
            this.amountTaken += Math.min(amount, this.getStack().stackSize);
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      return super.takeStack(amount);
   }

   @Override
   protected void onCraftAmount(ItemStack pickedUpStack, int amount) {
      this.amountTaken += amount;
      this.onCrafting(pickedUpStack);
   }

   @Override
   protected void onCrafting(ItemStack stack) {
      try {
         stack.onCraft(this.player.world, this.player, this.amountTaken);
         // Cleared right after onCraft, so the next craft starts counting from zero.
         this.amountTaken = 0;
         if(stack.getItem() == ItemType.fromBlock(Blocks.LOG)) {
            this.player.addStat(GridRegistry.GET_WOOD);
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      try {
         // Any BuffEffect item earns this stat, and the check further down can earn a second stat
         // for the same item.
         if(stack.getItem() instanceof BuffEffect) {
            this.player.addStat(GridRegistry.MAKE_TOOL);
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      try {
         if(stack.getItem() == ItemType.fromBlock(Blocks.CRAFTING_TABLE)) {
            this.player.addStat(GridRegistry.CRAFT_TABLE);
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      try {
         if (stack.getItem() instanceof TrackTargetGoal) {
            this.player.addStat(GridRegistry.ATTACK_MOB);
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      try {
         if(stack.getItem() == Items.FISHING_ROD) {
            this.player.addStat(GridRegistry.FISH);
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      try {
         if(stack.getItem() == Items.BOW) {
            this.player.addStat(GridRegistry.USE_BOW);
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      try {
         if(stack.getItem() instanceof BuffEffect) {
            try {
               // Awarded for BuffEffect items whose getStats returns anything other than Mob.LOW.
               if(((BuffEffect)stack.getItem()).getStats() != Mob.LOW) {
                  this.player.addStat(GridRegistry.USE_SWORD);
               }
            } catch (FormattedArgumentException e) {
               throw e;
            }
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      try {
         if (stack.getItem() instanceof SkeletonAttackAI) {
            this.player.addStat(GridRegistry.KILL_SKELETON);
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      try {
         if(stack.getItem() == ItemType.fromBlock(Blocks.FURNACE)) {
            this.player.addStat(GridRegistry.BUILD_FURNACE);
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      try {
         if(stack.getItem() == ItemType.fromBlock(Blocks.COBBLESTONE)) {
            this.player.addStat(GridRegistry.MAKE_SHOVEL);
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      try {
         if(stack.getItem() == Items.SPONGE) {
            try {
               // Only a sponge whose damage value is exactly 1 earns this stat.
               if(stack.getDamage() == 1) {
                  this.player.addStat(GridRegistry.DAMAGE_ITEM);
               }
            } catch (FormattedArgumentException e) {
               throw e;
            }
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

   }

   @Override
   public void onTake(Player thePlayer, ItemStack stack) {
      // Read once, so the whole take uses a single mode value.
      int mode = Config.REMAINDER_MODE;
      // Stats and onCraft run before any grid slot is consumed.
      this.onCrafting(stack);
      // Leftovers are computed while the grid still holds the ingredients, and recipeResult[i]
      // lines up with grid slot i.
      ItemStack[] recipeResult = RecipeBuilder.getInstance().findRemainingItems(this.craftingInventory, thePlayer.world);
      int i = 0;

      while(true) {
         if(i < recipeResult.length) {
            ItemStack stack2 = this.craftingInventory.getStack(i);
            ItemStack stack3 = recipeResult[i];

            try {
               if(stack2 != null) {
                  // Consumes one item from each occupied slot, whatever its stack size.
                  this.craftingInventory.takeStack(i, 1);
               }
            } catch (FormattedArgumentException e) {
               throw e;
            }

            // A remainder goes back into an empty grid slot, otherwise to the player
            remainder: {
               try {
                  if(stack3 != null) {
                     try {
                        // Checked after taking, so a slot whose last item was just used counts as
                        // empty and receives the leftover; in mode 0 the leftover then skips the
                        // player step.
                        if(this.craftingInventory.getStack(i) == null) {
                           try {
                              this.craftingInventory.setStack(i, stack3);
                              if(mode == 0) {
                                 break remainder;
                              }
                           } catch (FormattedArgumentException e) {
                              throw e;
                           }
                        }

                        try {
                           // When the grid slot is still occupied, the leftover goes into the
                           // player's inventory, or is dropped in the world if add returns false.
                           if(!this.player.inventory.add(stack3)) {
                              this.player.dropItem(stack3, false);
                           }
                        } catch (FormattedArgumentException e) {
                           throw e;
                        }
                     } catch (FormattedArgumentException e) {
                        throw e;
                     }
                  }
               } catch (FormattedArgumentException e) {
                  throw e;
               }
            }

            ++i;
            // Only in mode 0 does the loop go on to the next slot; otherwise, and once i reaches
            // the array length, the method returns.
            if(mode == 0) {
               continue;
            }
         }

         return;
      }
   }
}
