/*
 * Usable item bound to one block state, with two behaviors. The empty variant, whose block is AIR,
 * picks up water or lava at metadata 0 and turns into another item. A filled variant places its
 * block on the neighbor of the clicked face through emitParticles. In an active dimension, flowing
 * water instead plays a sound and particles there. update drives the flow, resolveTransition
 * handles stack consumption and emitParticles does the placement.
 */
package CysaRen;

public class ParticleBurstBehavior extends ItemType {
   /**
    * The block this item places; Blocks.AIR makes it the empty variant that picks fluids up
    * instead.
    */
   private BlockState block;
   private static final String[] effectNames;

   static {
      String[] names = new String[2];
      names[0] = decode("");
      names[1] = decode("");
      effectNames = names;
   }

   // Encoded string constants are XOR-ed with a repeating five-value key
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();

      for(int i = 0; i < chars.length; ++i) {
         int key;
         switch(i % 5) {
            case 0:
               key = 98;
               break;
            case 1:
               key = 93;
               break;
            case 2:
               key = 26;
               break;
            case 3:
               key = 91;
               break;
            default:
               key = 71;
               break;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      return new String(chars).intern();
   }

   public ParticleBurstBehavior(BlockState block) {
      super();
      this.maxStackSize = 1;
      this.block = block;
      this.setCategory(Category.MISC);
   }

   @Override
   public ItemStack update(ItemStack stack, World world, Player player) {
      boolean isEmpty;
      try {
         isEmpty = this.block == Blocks.AIR;
      } catch (FormattedArgumentException e) {
         throw e;
      }

      // isEmpty is passed to the hit lookup, so the empty and filled variants may trace
      // differently; a null hit leaves the stack as is.
      ExecutionContext hit = this.getContext(world, player, isEmpty);

      try {
         if (hit == null) {
            return stack;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      if (hit.hitType == HitType.BLOCK) {
         BlockPos pos = hit.getBlockPos();

         try {
            if (!world.canInteract(player, pos)) {
               return stack;
            }
         } catch (FormattedArgumentException e) {
            throw e;
         }

         // The labeled block runs only for the empty variant; filled variants break out and go
         // straight to placement.
         pickup: {
            try {
               if (!isEmpty) {
                  break pickup;
               }

               if (!player.canEdit(pos, hit.sideHit, stack)) {
                  return stack;
               }
            } catch (FormattedArgumentException e) {
               throw e;
            }

            RenderStateBuilder state = world.getBlockState(pos).getRenderState();
            int power = world.getBlockMetadata(pos);

            try {
               // Only metadata 0 is picked up: water there clears the block and yields ITEM_TWO,
               // lava yields ITEM_THREE, and any other metadata falls through.
               if (state == RenderStateBuilder.water && power == 0) {
                  world.clearBlock(pos);
                  player.addStat(ActionTypes.secondaryItems[ItemType.getIndex(this)]);
                  return this.resolveTransition(stack, player, Items.ITEM_TWO);
               }
            } catch (FormattedArgumentException e) {
               throw e;
            }

            try {
               if (state == RenderStateBuilder.lava && power == 0) {
                  world.clearBlock(pos);
                  player.addStat(ActionTypes.secondaryItems[ItemType.getIndex(this)]);
                  return this.resolveTransition(stack, player, Items.ITEM_THREE);
               }
            } catch (FormattedArgumentException e) {
               throw e;
            }

            // If neither fluid matched, a zero flag returns the stack unchanged. Any other value
            // leaves the block, and the AIR check below then returns a new ITEM_RESULT.
            try {
               if (Config.FLAG == 0) {
                  return stack;
               }
            } catch (FormattedArgumentException e) {
               throw e;
            }
         }

         try {
            if (this.block == Blocks.AIR) {
               return new ItemStack(Items.ITEM_RESULT);
            }
         } catch (FormattedArgumentException e) {
            throw e;
         }

         // Placement targets the neighbor on the clicked face, not the clicked block, so edit
         // permission is checked again for that neighbor.
         pos = pos.offsetByDirectionOne(hit.sideHit);

         try {
            if (!player.canEdit(pos, hit.sideHit, stack)) {
               return stack;
            }
         } catch (FormattedArgumentException e) {
            throw e;
         }

         try {
            if (!this.emitParticles(world, pos)) {
               return stack;
            }

            // Survival players get ITEM_RESULT in place of the item; creative players keep the
            // stack.
            if (!player.abilities.creativeMode) {
               player.addStat(ActionTypes.secondaryItems[ItemType.getIndex(this)]);
               return new ItemStack(Items.ITEM_RESULT);
            }

            return stack;
         } catch (FormattedArgumentException e) {
            throw e;
         }
      }

      return stack;
   }

   /**
    * Creative use changes nothing; otherwise one item is consumed. With count 1 it drops to 0 and
    * the whole stack becomes the result. With count 3 it becomes 2, and a fresh result goes to the
    * inventory or is dropped if the inventory refuses it.
    */
   private ItemStack resolveTransition(ItemStack stack, Player player, ItemType result) {
      try {
         if (player.abilities.creativeMode) {
            return stack;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      try {
         --stack.count;
         if (stack.count <= 0) {
            return new ItemStack(result);
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      try {
         if (!player.inventory.add(new ItemStack(result))) {
            player.dropItem(new ItemStack(result, 1, 0), false);
         }

         return stack;
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   /**
    * Returns false for the empty variant or for an occupied, non-replaceable position, and true
    * once the block is placed or the effects branch returns early.
    */
   public boolean emitParticles(World world, BlockPos pos) {
      int flag = Config.FLAG;

      try {
         if (this.block == Blocks.AIR) {
            return false;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      RenderStateBuilder state = world.getBlockState(pos).getRenderState();
      // A state that is not relevant counts as replaceable, so placement can go into non-air
      // positions too.
      boolean replaceable = !state.isRelevant();

      try {
         if (!world.isAirBlock(pos) && !replaceable) {
            return false;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      try {
         // Here the block is not placed. A sound plays at the block centre with pitch 2.6 plus a
         // random offset of up to ±0.8, and up to eight particles appear at random points inside
         // the block.
         if (world.dimension.active && this.block == Blocks.FLOWING_WATER) {
            int x = pos.getX();
            int y = pos.getY();
            int z = pos.getZ();
            world.playSound(x + 0.5F, y + 0.5F, z + 0.5F, effectNames[1], 0.5F, 2.6F + (world.random.nextFloat() - world.random.nextFloat()) * 0.8F);

            for(int i = 0; i < 8; ++i) {
               world.spawnParticle(effectNames[0], x + Math.random(), y + Math.random(), z + Math.random(), 0.0, 0.0, 0.0);
               // A nonzero flag stops after one particle and skips the early return, so the block
               // is placed below anyway.
               if (flag != 0) {
                  break;
               }
            }

            if (flag == 0) {
               return true;
            }
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      try {
         // Server-side, a replaceable occupant that is not a liquid is destroyed before the new
         // block is set.
         if (!world.isRemote && replaceable && !state.isLiquid()) {
            world.destroyBlock(pos, true);
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      world.setBlock(pos, this.block, 0, 3);
      return true;
   }
}
