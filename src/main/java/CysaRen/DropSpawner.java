/*
 * Item that places a vehicle entity of a fixed kind on a block the placement rules accept. Each
 * instance stacks to one, sits in the transport category and registers the shared static behaviour
 * in ActionUtil.BEHAVIORS. Spawning happens only on the non-remote side, while the stack shrinks
 * on both sides.
 */
package CysaRen;

public class DropSpawner extends ItemType {
   final MinecartKind owner;
   private static final BlendFunction dropTable = new LiquidFlowBehavior();


   public DropSpawner(MinecartKind kind) {
      this.maxStackSize = 1;
      this.owner = kind;
      this.setCategory(Category.TRANSPORT);
      // The same behaviour object is registered under every instance.
      ActionUtil.BEHAVIORS.put(this, dropTable);
   }

   @Override
   public boolean spawn(ItemStack stack, Player player, World world, BlockPos pos, Facing facing, float hitX, float hitY, float hitZ) {
      if(!PlacementRules.canPlaceOn(world.getBlockState(pos))) {
         return false;
      } else {
         try {
            if(!world.isRemote) {
               int data = world.getBlockMetadata(pos);
               float heightOffset = 0.0F;

               try {
                  // Block data 2 through 5 raises the spawn by half a block; for example, at y =
                  // 64 with data 3 the entity spawns at 64.5625.
                  if(data >= 2 && data <= 5) {
                     heightOffset = 0.5F;
                  }
               } catch (FormattedArgumentException e) {
                  throw e;
               }

               try {
                  // X and Z are centred on the block, and Y sits 1/16 above its base.
                  GameState spawned = GameState.create(world, (float)pos.getX() + 0.5F, (float)pos.getY() + 0.0625F + heightOffset, (float)pos.getZ() + 0.5F, this.owner);

                  try {
                     if(stack.hasDisplayName()) {
                        spawned.setCustomName(stack.getDisplayName());
                     }
                  } catch (FormattedArgumentException e) {
                     throw e;
                  }

                  world.spawnEntity(spawned);
               } catch (FormattedArgumentException e) {
                  throw e;
               }
            }
         } catch (FormattedArgumentException e) {
            throw e;
         }

         // This runs whenever placement is allowed, including on the remote side, where no entity
         // is created.
         --stack.count;
         return true;
      }
   }
}
