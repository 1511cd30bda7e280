/*
 * Defines the shared behaviour of a thin directional redstone component that must rest on a solid
 * top surface and keeps its facing in the block metadata, decoded by fromFlags. Neighbor changes
 * go through updateDiodeState, which compares the input power read on the facing side with the
 * isRepeater flag and schedules a tick; updateState then swaps the block for one of two
 * subclass-supplied variants. The swap keeps the metadata, so the facing survives it. Subclasses
 * supply the delay and the two variants and may override locking, activity and signal strength.
 */
package CysaRen;

import java.util.Random;

public abstract class RedstoneDiode extends AbstractItemContainerCommand {
   /**
    * When true, isActive reports the block as active so it emits power, the underside uses the lit
    * torch icon, player destruction notifies neighbors, and losing input switches the block to
    * getRightDiode.
    */
   protected final boolean isRepeater;

   /**
    * Full width and depth but 0.125 high, one eighth of a block.
    */
   protected RedstoneDiode(boolean repeater) {
      super(RenderStateBuilder.circuits);
      this.isRepeater = repeater;
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
   }

   @Override
   public boolean isFullCube() {
      return false;
   }

   @Override
   public boolean canPlaceBlockAt(World world, BlockPos pos) {
      if (!World.doesBlockHaveSolidTopSurface(world, pos.stepDown())) {
         return false;
      } else {
         return super.canPlaceBlockAt(world, pos);
      }
   }

   /**
    * onNeighborChanged uses this to decide whether the block breaks.
    */
   public boolean canSurvive(World world, BlockPos pos) {
      return World.doesBlockHaveSolidTopSurface(world, pos.stepDown());
   }

   @Override
   public void updateState(World world, BlockPos pos, Random rand) {
      // The flagged variant swaps to getRightDiode only when unpowered; the unflagged variant
      // always swaps to getLeftDiode and reschedules that block after getTickDelay(i) if input is
      // still absent.
      int i = world.getMetadata(pos);
      if (!this.isLocked((DataAccessor) world, pos, i)) {
         boolean flag = this.isPowered(world, pos, i);
         if (this.isRepeater && !flag) {
            world.setBlock(pos, this.getRightDiode(), i, 2);
         } else if (!this.isRepeater) {
            world.setBlock(pos, this.getLeftDiode(), i, 2);
            if (!flag) {
               world.scheduleBlockUpdateWithPriority(pos, this.getLeftDiode(), this.getTickDelay(i), -1);
            }
         }

      }
   }

   @Override
   public ScreenMetrics getIcon(Facing side, int meta) {
      // The top face uses blockIcon, south uses the stone slab side, the other side faces use the
      // double slab top, and the bottom face uses a torch icon chosen by the flag.
      if (side != Facing.DOWN) {
         return side == Facing.UP ? blockIcon : (side == Facing.SOUTH ? Blocks.stoneSlab.getIconForSide(Facing.SOUTH) : Blocks.doubleStoneSlab.getIconForSide(Facing.UP));
      } else {
         return this.isRepeater ? Blocks.redstoneTorch.getIconForSide(side) : Blocks.unlitRedstoneTorch.getIconForSide(side);
      }
   }

   @Override
   public boolean shouldSideBeRendered(DataAccessor world, BlockPos pos, Facing side) {
      // Only the four side faces are drawn; top and bottom are skipped.
      return side != Facing.DOWN && side != Facing.UP;
   }

   @Override
   public int getRenderType() {
      return 43;
   }

   /**
    * Ignores the state argument in this base class; subclasses can use it.
    */
   protected boolean isActive(int state) {
      return this.isRepeater;
   }

   @Override
   public int getStrongPowerOutput(DataAccessor world, BlockPos pos, Facing side) {
      return this.getWeakPowerOutput(world, pos, side);
   }

   @Override
   public int getWeakPowerOutput(DataAccessor world, BlockPos pos, Facing side) {
      // Power leaves only through the side equal to the decoded facing, at getActiveSignal
      // strength (15 by default), and is 0 on other sides or when inactive.
      int i = world.getMetadata(pos);
      if (!this.isActive(i)) {
         return 0;
      } else {
         return fromFlags(i) == side ? this.getActiveSignal(world, pos, i) : 0;
      }
   }

   @Override
   public void onNeighborChanged(World world, BlockPos pos, BlockState neighbor) {
	   
      // On losing support, the block drops with its current metadata, becomes air and notifies
      // around each adjacent position; a nonzero Config.branchFlag ends the loop after the first
      // direction.
      if (!this.canSurvive(world, pos)) {
         int i = world.getMetadata(pos);
         this.dropBlockAsItem(world, pos, i, 0);
         world.setBlockToAir(pos);
         Facing[] facings = Facing.values();
         int count = facings.length;

         for(int index = 0; index < count; ++index) {
            Facing enumfacing = facings[index];
            world.notifyNeighborsOfStateChange(pos.offsetByDirectionOne(enumfacing), this);
            if (Config.branchFlag != 0) {
               break;
            }
         }

      } else {
         this.updateDiodeState(world, pos, neighbor);
      }
   }

   protected void updateDiodeState(World world, BlockPos pos, BlockState neighbor) {
      int i = world.getMetadata(pos);
      if (!this.isLocked((DataAccessor) world, pos, i)) {
         boolean flag = this.isPowered(world, pos, i);
         // Scheduling happens only when the input disagrees with the variant and no tick is
         // already pending, so repeated neighbor updates do not queue duplicate ticks.
         if ((this.isRepeater && !flag || !this.isRepeater && flag) && !world.isBlockTickPending(pos, this)) {
            int in = -1;
            // The priority is -3 when isOppositeLocking holds, unless the flag is set and
            // Config.branchFlag is nonzero, which gives -2. Otherwise it is -2 for the flagged
            // variant and -1 for the other.
            if (this.isOppositeLocking(world, pos, i)) {
               in = -3;
               if (Config.branchFlag != 0 && this.isRepeater) {
                  in = -2;
               }
            } else if (this.isRepeater) {
               in = -2;
            }
            world.scheduleBlockUpdateWithPriority(pos, this, this.getDelayForMeta(i), in);
         }

      }
   }

   /**
    * The base class is never locked; subclasses override this to freeze both tick paths.
    */
   public boolean isLocked(DataAccessor world, BlockPos pos, int meta) {
      return false;
   }

   protected boolean isPowered(World world, BlockPos pos, int meta) {
      return this.getInputPower(world, pos, meta) > 0;
   }

   /**
    * A reading of 15 or more is returned at once. Otherwise wire metadata can raise it: power 0
    * next to wire with metadata 7 gives 7.
    */
   protected int getInputPower(World world, BlockPos pos, int meta) {
      Facing enumfacing = fromFlags(meta);
      BlockPos blockpos = pos.offsetByDirectionOne(enumfacing);
      int i = world.getRedstonePower(blockpos, enumfacing);
      if (i >= 15) {
         return i;
      } else {
         BlockState iblockstate = world.getBlock(blockpos);
         return Math.max(i, iblockstate == Blocks.redstoneWire ? world.getMetadata(blockpos) : 0);
      }
   }

   /**
    * Reads the two neighbors beside the facing axis and returns the stronger; facings that map to
    * no case give 0.
    */
   protected int getMaxInputSignal(DataAccessor world, BlockPos pos, int meta) {
      Facing face = fromFlags(meta);
      switch(EnumOrdinalMap.ordinalMap[face.ordinal()]) {
      case 1:
      case 2:
         return Math.max(this.getInputStrength(world, pos.stepWest(), Facing.WEST), this.getInputStrength(world, pos.stepEast(), Facing.EAST));
      case 3:
      case 4:
         return Math.max(this.getInputStrength(world, pos.stepSouth(), Facing.NORTH), this.getInputStrength(world, pos.stepNorth(), Facing.SOUTH));
      default:
         return 0;
      }
   }

   /**
    * Non-sources contribute 0, wire contributes its metadata, and any other source contributes its
    * strong power toward side.
    */
   protected int getInputStrength(DataAccessor world, BlockPos pos, Facing side) {
      BlockState iblockstate = world.getBlock(pos);
      if (!this.isPowerSource(iblockstate)) {
         return 0;
      } else {
         return iblockstate == Blocks.redstoneWire ? world.getMetadata(pos) : world.getStrongPower(pos, side);
      }
   }

   @Override
   public boolean canProvidePower() {
      return true;
   }

   @Override
   public void onBlockPlacedBy(World world, BlockPos pos, LivingEntity placer, ItemStack stack) {
      // Yaw is rounded to quarter turns, then rotated half a turn: yaw 90 gives floor(1.5)=1, and
      // (1+2)%4 = 3.
      int i = ((MathHelper.floor(placer.rotationYaw * 4.0F / 360.0F + 0.5) & 3) + 2) % 4;
      world.setBlockMetadata(pos, i, 3);
      boolean flag = this.isPowered(world, pos, i);
      if (flag) {
         // An input that is already present is acted on one tick after placement.
         world.scheduleUpdate(pos, this, 1);
      }

   }

   @Override
   public void onBlockAdded(World world, BlockPos pos) {
      this.notifyInputNeighbor(world, pos);
   }

   /**
    * Wakes the block behind the facing side and that block's neighbors, except in the facing
    * direction.
    */
   protected void notifyInputNeighbor(World world, BlockPos pos) {
      int i = world.getMetadata(pos);
      Facing enumfacing = fromFlags(i);
      BlockPos blockpos = pos.offsetByDirectionOne(enumfacing.opposite());
      world.notifyBlockOfStateChange(blockpos, this);
      world.notifyNeighborsOfStateExcept(blockpos, this, enumfacing);
   }

   @Override
   public void onBlockDestroyedByPlayer(World world, BlockPos pos, int meta) {
      // Only the flagged variant notifies neighbors here, with the same early loop exit as
      // onNeighborChanged.
      if (this.isRepeater) {
         Facing[] facings = Facing.values();
         int count = facings.length;

         for(int index = 0; index < count; ++index) {
            Facing enumfacing = facings[index];
            world.notifyNeighborsOfStateChange(pos.offsetByDirectionOne(enumfacing), this);
            if (Config.branchFlag != 0) {
               break;
            }
         }
      }

      super.onBlockDestroyedByPlayer(world, pos, meta);
   }

   @Override
   public boolean isOpaqueCube() {
      return false;
   }

   protected boolean isPowerSource(BlockState block) {
      return block.canProvidePower();
   }

   protected int getActiveSignal(DataAccessor world, BlockPos pos, int meta) {
      return 15;
   }

   public static boolean isDiode(BlockState block) {
      // Matches either variant of the repeater or comparator block; the casts assume both
      // registered blocks are RedstoneDiode.
      return ((RedstoneDiode) Blocks.repeater).isSameDiode(block) || ((RedstoneDiode) Blocks.comparator).isSameDiode(block);
   }

   public boolean isSameDiode(BlockState block) {
      return block == this.getLeftDiode() || block == this.getRightDiode();
   }

   public boolean isOppositeLocking(World world, BlockPos pos, int meta) {
      Facing enumfacing = fromFlags(meta).opposite();
      BlockPos blockpos = pos.offsetByDirectionOne(enumfacing);
      // True when the block behind is a diode whose decoded facing differs from the direction
      // toward it.
      return isDiode(world.getBlock(blockpos)) && fromFlags(world.getMetadata(blockpos)) != enumfacing;
   }

   /**
    * Defaults to the same value as getDelayForMeta; subclasses can separate the tick-path delay.
    */
   protected int getTickDelay(int meta) {
      return this.getDelayForMeta(meta);
   }

   protected abstract int getDelayForMeta(int meta);

   /**
    * The two blocks that updateState swaps between; isSameDiode treats both as this diode.
    */
   protected abstract RedstoneDiode getLeftDiode();

   protected abstract RedstoneDiode getRightDiode();

   @Override
   public boolean isAssociatedBlock(BlockState block) {
      return this.isSameDiode(block);
   }

   @Override
   public CreatureType getRenderLayer() {
      // Renders in the cutout layer.
      return CreatureType.CUTOUT;
   }
}
