/*
 * Dispenses a stack by spawning the item's entity just beyond the facing block, at a height picked
 * from the target block and the block below it. It falls back to a plain BlockBreakEffect when
 * neither case fits, and each spawn uses up one item.
 */
package CysaRen;

final class LiquidFlowBehavior extends BlockBreakEffect {
   private final BlockBreakEffect delegate = new BlockBreakEffect();

   @Override
   public ItemStack applyEffect(Locatable locatable, ItemStack stack) {
      int flag = Config.FLAG;
      Facing face = ActionUtil.facingOf(locatable.getState());
      World world = locatable.getWorld();
      // The 1.125 factor puts the spawn past the adjacent block: a facing x offset of 1 from x
      // 10.5 gives 11.625. The y value is floored to the block row first.
      double sx = locatable.getX() + face.getOffsetX() * 1.125F;
      double sy = Math.floor(locatable.getY()) + face.getOffsetY();
      double sz = locatable.getZ() + face.getOffsetZ() * 1.125F;
      BlockPos target = locatable.getShape().offsetByDirectionOne(face);
      BlockState stateAtTarget = world.getBlockState(target);
      // The low three data bits give a level from 0 to 7.
      int levelAtTarget = world.getData(target) & 7;
      double yOffset;

      resolved: {
         try {
            if (BlockChecks.isSolid(stateAtTarget)) {
               // With Config.FLAG at zero, a solid target at level 2 to 5, for example 3, sets
               // 0.6, while other levels such as 6 set 0.1.
               if (levelAtTarget >= 2 && levelAtTarget <= 5) {
                  yOffset = 0.6;
                  if (flag == 0) {
                     break resolved;
                  }
               }

               yOffset = 0.1;
               if (flag == 0) {
                  break resolved;
               }
            }
         } catch (FormattedArgumentException ex) {
            throw ex;
         }

         try {
            // For a target that is not solid, a cutout-material target over a solid block gets
            // -0.4 when the facing is set and the lower block's level is 2 to 5, and -0.9
            // otherwise.
            if (stateAtTarget.getMaterial() == RenderStateBuilder.cutoutState
                  && BlockChecks.isSolid(world.getBlockState(target.stepDown()))) {
               int aboveLevel = world.getData(target.stepDown()) & 7;
               chosen: {
                  if (face == Facing.NONE || aboveLevel < 2 || aboveLevel > 5) {
                     yOffset = -0.9;
                     if (flag == 0) {
                        break chosen;
                     }
                  }

                  yOffset = -0.4;
               }

               if (flag == 0) {
                  break resolved;
               }
            }
         } catch (FormattedArgumentException ex) {
            throw ex;
         }

         // nothing to place onto: fall back to the plain behaviour
         return this.delegate.dispense(locatable, stack);
      }

      // The owner is read from the DropSpawner item, so a stack of any other item type fails this
      // cast.
      GameState spawned = GameState.create(world, sx, sy + yOffset, sz, ((DropSpawner) stack.getItem()).owner);
      if (stack.hasDisplayName()) {
         spawned.setCustomName(stack.getDisplayName());
      }

      world.spawnEntity(spawned);
      stack.shrink(1);
      return stack;
   }

   @Override
   protected void playSound(Locatable locatable) {
      locatable.getWorld().worldEvent(1000, locatable.getShape(), 0);
   }
}
