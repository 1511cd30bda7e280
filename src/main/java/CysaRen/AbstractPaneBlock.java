/*
 * Defines a block that is either a full cube or a half-height block, chosen by the connectable
 * flag, with bit 8 of the metadata choosing the upper or lower half of a half block.
 * getPlacementMetadata sets that bit, while setPaneBounds and addCollisionBoxes read it back to
 * shape the box at each position. getStateFromMeta and getMetaFromState mask the bit off, so only
 * the low three bits carry the variant. shouldRenderSide compares half bits to cull faces, and
 * getActualState maps the block to the item form it yields.
 */
package CysaRen;

import java.util.List;
import java.util.Random;

public abstract class AbstractPaneBlock extends BlockState {
   /**
    * True for the full-cube form, which is opaque, keeps full bounds everywhere, drops two items
    * and skips all half-bit handling.
    */
   protected final boolean connectable;

   public AbstractPaneBlock(boolean connectable, RenderStateBuilder stateBuilder) {
      super(stateBuilder);
      this.connectable = connectable;

      try {
         // A half block starts with lower-half bounds; setPaneBounds moves them per position once
         // the metadata can be read.
         if (connectable) {
            this.opaque = true;
         } else {
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
         }

         this.setLightOpacity(255);
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   @Override
   public void setPaneBounds(DataAccessor access, BlockPos pos) {
      try {
         if (this.connectable) {
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
         } else {
            // bit 8 of the metadata marks the upper half
            boolean upper = (access.getLevel(pos) & 8) != 0;
            // The upper half spans y 0.5 to 1 and the lower half y 0 to 0.5; e.g. metadata 11 (8 +
            // 3) gives the upper box.
            if (upper) {
               this.setBlockBounds(0.0F, 0.5F, 0.0F, 1.0F, 1.0F, 1.0F);
            } else {
               this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
            }

         }
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   @Override
   public void updateBounds() {
      // Resets to the default shape without world access: the full cube or the lower half, never
      // the upper half.
      try {
         if (this.connectable) {
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
         } else {
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
         }

      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   @Override
   public void addCollisionBoxes(World world, BlockPos pos, BoundingBox box, List boxes, Entity entity) {
      // Bounds are shared state on the block, so they must be set from this position's metadata
      // before the superclass builds collision boxes from them.
      this.setPaneBounds(world, pos);
      super.addCollisionBoxes(world, pos, box, boxes, entity);
   }

   @Override
   public boolean isConnectable() {
      return this.connectable;
   }

   @Override
   public int getRenderType() {
      return 43;
   }

   @Override
   public int getPlacementMetadata(World world, BlockPos pos, Facing side, float hitX, float hitY, float hitZ, int meta) {
      try {
         if (this.connectable) {
            return meta;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      try {
         // Only half blocks get the upper bit: an UP face sets it, a DOWN face leaves it clear,
         // and a side face sets it when the hit is above mid-height, e.g. hitY 0.7 turns meta 2
         // into 10 while hitY 0.3 keeps 2.
         if (side != Facing.UP && (side == Facing.DOWN || !(hitY > 0.5D))) {
            return meta;
         } else {
            return meta | 8;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   public abstract String getIconName(int meta);

   @Override
   public int quantityDropped(Random random) {
      try {
         return this.connectable ? 2 : 1;
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   @Override
   public int getStateFromMeta(int meta) {
      // Drops the half bit so both halves share one state value, e.g. 13 becomes 5.
      return meta & 7;
   }

   @Override
   public int getMetaFromState(World world, BlockPos pos) {
      return super.getMetaFromState(world, pos) & 7;
   }

   @Override
   public boolean isPane() {
      return this.connectable;
   }

   @Override
   public boolean shouldRenderSide(DataAccessor access, BlockPos pos, Facing side) {
      try {
         if (this.connectable) {
            return super.shouldRenderSide(access, pos, side);
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      try {
         // Side faces first defer to the superclass test; top and bottom faces always go on to the
         // half checks below.
         if (side != Facing.DOWN && side != Facing.UP && !super.shouldRenderSide(access, pos, side)) {
            return false;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      // The position one step back against side is read for its half bit.
      BlockPos neighbor = pos.offsetByDirectionOne(side.getOpposite());
      boolean neighborUpper;
      try {
         neighborUpper = (access.getLevel(neighbor) & 8) != 0;
      } catch (FormattedArgumentException e) {
         throw e;
      }

      try {
         // For an upper-half neighbour the top face always draws and the bottom face draws when
         // the superclass allows; other cases draw unless the block at pos is GLASS or
         // STAINED_GLASS with its upper bit set. The lower-half branch below mirrors this with up
         // and down swapped and the bit required clear.
         if (neighborUpper) {
            if (side == Facing.UP) {
               return true;
            }

            if (side == Facing.DOWN && super.shouldRenderSide(access, pos, side)) {
               return true;
            }

            return !(isGlass(access.getStatus(pos)) && (access.getLevel(pos) & 8) != 0);
         }

         if (side == Facing.DOWN) {
            return true;
         }

         if (side == Facing.UP && super.shouldRenderSide(access, pos, side)) {
            return true;
         }

         return !(isGlass(access.getStatus(pos)) && (access.getLevel(pos) & 8) == 0);
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   private static boolean isGlass(BlockState block) {
      try {
         return block == Blocks.GLASS || block == Blocks.STAINED_GLASS;
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   @Override
   public ItemType getActualState(World world, BlockPos pos) {
      try {
         // GLASS and STAINED_GLASS map to themselves, STAINED_GLASS_PANE to STAINED_GLASS, and
         // IRON_BARS and every other block to GLASS.
         if (isGlass(this)) {
            return ItemType.fromBlock(this);
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      try {
         if (this == Blocks.IRON_BARS) {
            return ItemType.fromBlock(Blocks.GLASS);
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      try {
         if (this == Blocks.STAINED_GLASS_PANE) {
            return ItemType.fromBlock(Blocks.STAINED_GLASS);
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      return ItemType.fromBlock(Blocks.GLASS);
   }
}
