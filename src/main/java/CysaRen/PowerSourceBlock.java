/*
 * Tool item that, used on a fluid block, moves mobs the player is leading within a 7-block box
 * onto a power wire at that spot, creating a wire only once a match is found.
 */
package CysaRen;

import java.util.List;

public class PowerSourceBlock extends ItemType {
   public PowerSourceBlock() {
      this.setCategory(Category.TOOLS);
   }

   @Override
   public boolean onActivated(ItemStack stack, Player player, World world, BlockPos pos, Facing facing, float hitX, float hitY, float hitZ) {
      BlockState state = world.getBlockState(pos);
      if (state instanceof FluidBlock) {
         // The client only reports success; entities change on the server. The result is true on
         // any fluid block, even if nothing was attached.
         if (world.isRemote) {
            return true;
         } else {
            activateNearby(player, world, pos);
            return true;
         }
      } else {
         return false;
      }
   }

   public static boolean activateNearby(Player player, World world, BlockPos pos) {
      int flag = Config.controlFlag;
      PowerWire wire = PowerWire.find(world, pos);
      boolean attached = false;
      // The box reaches 7 each way from the block's integer corner, so it is 14 wide and half a
      // block off centre.
      double range = 7.0D;
      int x = pos.getX();
      int y = pos.getY();
      int z = pos.getZ();

      for (Attachable entity : (List<Attachable>) world.getEntitiesOfClass(Attachable.class, new BoundingBox(x - range, y - range, z - range, x + range, y + range, z + range))) {
         // only entities held by this player are moved over to the wire
         if (entity.isLeashed() && entity.getLeashHolder() == player) {
            if (wire == null) {
               wire = PowerWire.create(world, pos);
            }

            entity.setLeashHolder(wire);
            attached = true;
         }

         // A nonzero controlFlag ends the loop after the first entity examined, matched or not.
         if (flag != 0) {
            break;
         }
      }

      return attached;
   }
}
