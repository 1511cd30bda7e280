/*
 * A house structure piece whose box is sized 5, 6, 5 along the three axes and turned by its
 * facing. It has corner pillars, walls, a roof layer and a doorway with an optional step. A random
 * bonus flag chosen at construction adds a top rim of WINDOW blocks and a SHELF column. create
 * refuses boxes that overlap existing pieces. generate first drops the box onto ground level, then
 * places blocks, trims above and fills below each column, and spawns residents. The flag is
 * written and read under BONUS_KEY, so a reloaded piece builds the same way.
 */
package CysaRen;

import java.util.List;
import java.util.Random;

public class VillageHousePieceType extends StructurePiece {
   /**
    * Chosen by random.nextBoolean, so each new piece gets the bonus with equal odds.
    */
   private boolean hasBonus;
   private static final String BONUS_KEY;

   /**
    * Leaves hasBonus false until readNbt sets it.
    */
   public VillageHousePieceType() {
   }

   public VillageHousePieceType(DungeonPiece start, int componentType, Random random, StructureBoundingBox box, Facing facing) {
      super(start, componentType);
      this.facing = facing;
      this.boundingBox = box;
      this.hasBonus = random.nextBoolean();
   }

   @Override
   protected void writeNbt(NbtCompound tag) {
      super.writeNbt(tag);
      tag.putBoolean(BONUS_KEY, this.hasBonus);
   }

   @Override
   protected void readNbt(NbtCompound tag) {
      super.readNbt(tag);
      this.hasBonus = tag.getBoolean(BONUS_KEY);
   }

   /**
    * Returns null when any piece in pieces intersects the rotated box, so callers must handle
    * null. random is used only when a piece is built.
    */
   public static VillageHousePieceType create(DungeonPiece start, List pieces, Random random, int x, int y, int z, Facing facing, int componentType) {
      StructureBoundingBox box = StructureBoundingBox.rotate(x, y, z, 0, 0, 0, 5, 6, 5, facing);

      try {
         if (StructurePiece.findIntersecting(pieces, box) != null) {
            return null;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      return new VillageHousePieceType(start, componentType, random, box, facing);
   }

   @Override
   public boolean generate(World world, Random random, StructureBoundingBox box) {
      int flag = Config.FLAG;

      try {
         // A negative groundLevel means the piece has not been placed yet. If findGroundLevel also
         // finds nothing, the method returns true without building, and the next call tries again.
         if (this.groundLevel < 0) {
            this.groundLevel = this.findGroundLevel(world, box);
            if (this.groundLevel < 0) {
               return true;
            }

            // Moves the six-high box so its bottom sits at groundLevel: e.g. groundLevel 64 and
            // maxY 70 give a move of 64-70+6-1 = -1, so maxY becomes 69 and minY 64. This runs
            // once, since groundLevel is no longer negative afterwards.
            this.boundingBox.move(0, this.groundLevel - this.boundingBox.maxY + 6 - 1, 0);
         }

         this.fillWithBlocks(world, box, 0, 0, 0, 4, 0, 4, Blocks.PILLAR, Blocks.PILLAR, false);
         this.fillWithBlocks(world, box, 0, 4, 0, 4, 4, 4, Blocks.ROOF, Blocks.ROOF, false);
         // Runs after the full ROOF layer, so the inner 3x3 of that layer becomes WALL; later
         // placements overwrite earlier ones throughout.
         this.fillWithBlocks(world, box, 1, 4, 1, 3, 4, 3, Blocks.WALL, Blocks.WALL, false);
         // Corner pillars at x 0 or 4 and z 0 or 4, for y 1 to 3.
         this.placeBlock(world, Blocks.PILLAR, 0, 0, 1, 0, box);
         this.placeBlock(world, Blocks.PILLAR, 0, 0, 2, 0, box);
         this.placeBlock(world, Blocks.PILLAR, 0, 0, 3, 0, box);
         this.placeBlock(world, Blocks.PILLAR, 0, 4, 1, 0, box);
         this.placeBlock(world, Blocks.PILLAR, 0, 4, 2, 0, box);
         this.placeBlock(world, Blocks.PILLAR, 0, 4, 3, 0, box);
         this.placeBlock(world, Blocks.PILLAR, 0, 0, 1, 4, box);
         this.placeBlock(world, Blocks.PILLAR, 0, 0, 2, 4, box);
         this.placeBlock(world, Blocks.PILLAR, 0, 0, 3, 4, box);
         this.placeBlock(world, Blocks.PILLAR, 0, 4, 1, 4, box);
         this.placeBlock(world, Blocks.PILLAR, 0, 4, 2, 4, box);
         this.placeBlock(world, Blocks.PILLAR, 0, 4, 3, 4, box);
         this.fillWithBlocks(world, box, 0, 1, 1, 0, 3, 3, Blocks.WALL, Blocks.WALL, false);
         this.fillWithBlocks(world, box, 4, 1, 1, 4, 3, 3, Blocks.WALL, Blocks.WALL, false);
         this.fillWithBlocks(world, box, 1, 1, 4, 3, 3, 4, Blocks.WALL, Blocks.WALL, false);
         this.placeBlock(world, Blocks.BEAM, 0, 0, 2, 2, box);
         this.placeBlock(world, Blocks.BEAM, 0, 2, 2, 4, box);
         this.placeBlock(world, Blocks.BEAM, 0, 4, 2, 2, box);
         // The front wall (z 0) fills every block but x 2 at y 1 and 2, which leaves a two-high
         // doorway.
         this.placeBlock(world, Blocks.WALL, 0, 1, 1, 0, box);
         this.placeBlock(world, Blocks.WALL, 0, 1, 2, 0, box);
         this.placeBlock(world, Blocks.WALL, 0, 1, 3, 0, box);
         this.placeBlock(world, Blocks.WALL, 0, 2, 3, 0, box);
         this.placeBlock(world, Blocks.WALL, 0, 3, 3, 0, box);
         this.placeBlock(world, Blocks.WALL, 0, 3, 2, 0, box);
         this.placeBlock(world, Blocks.WALL, 0, 3, 1, 0, box);
         // Looks just outside the doorway at z -1. A step is placed only when the block at ground
         // height matches cutoutState and the block under it does not.
         if (this.getBlockAt(world, 2, 0, -1, box).getMaterial() == RenderStateBuilder.cutoutState) {
            try {
               if (this.getBlockAt(world, 2, -1, -1, box).getMaterial() != RenderStateBuilder.cutoutState) {
                  this.placeBlock(world, Blocks.STAIRS, this.getRotatedMetadata(Blocks.STAIRS, 3), 2, 0, -1, box);
               }
            } catch (FormattedArgumentException e) {
               throw e;
            }
         }

         // Fills the interior (x, y, z each 1 to 3); this must come before the door and shelves,
         // which are placed over it.
         this.fillWithBlocks(world, box, 1, 1, 1, 3, 3, 3, Blocks.FLOOR, Blocks.FLOOR, false);
         // Sixteen WINDOW blocks on the border of the 5x5 layer at y 5.
         if (this.hasBonus) {
            this.placeBlock(world, Blocks.WINDOW, 0, 0, 5, 0, box);
            this.placeBlock(world, Blocks.WINDOW, 0, 1, 5, 0, box);
            this.placeBlock(world, Blocks.WINDOW, 0, 2, 5, 0, box);
            this.placeBlock(world, Blocks.WINDOW, 0, 3, 5, 0, box);
            this.placeBlock(world, Blocks.WINDOW, 0, 4, 5, 0, box);
            this.placeBlock(world, Blocks.WINDOW, 0, 0, 5, 4, box);
            this.placeBlock(world, Blocks.WINDOW, 0, 1, 5, 4, box);
            this.placeBlock(world, Blocks.WINDOW, 0, 2, 5, 4, box);
            this.placeBlock(world, Blocks.WINDOW, 0, 3, 5, 4, box);
            this.placeBlock(world, Blocks.WINDOW, 0, 4, 5, 4, box);
            this.placeBlock(world, Blocks.WINDOW, 0, 4, 5, 1, box);
            this.placeBlock(world, Blocks.WINDOW, 0, 4, 5, 2, box);
            this.placeBlock(world, Blocks.WINDOW, 0, 4, 5, 3, box);
            this.placeBlock(world, Blocks.WINDOW, 0, 0, 5, 1, box);
            this.placeBlock(world, Blocks.WINDOW, 0, 0, 5, 2, box);
            this.placeBlock(world, Blocks.WINDOW, 0, 0, 5, 3, box);
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      if (this.hasBonus) {
         // Metadata is turned once for the facing and reused. The column at x 3, z 3 runs up to y
         // 4, replacing the roof-layer block there.
         int shelfMeta = this.getRotatedMetadata(Blocks.SHELF, 3);
         this.placeBlock(world, Blocks.SHELF, shelfMeta, 3, 1, 3, box);
         this.placeBlock(world, Blocks.SHELF, shelfMeta, 3, 2, 3, box);
         this.placeBlock(world, Blocks.SHELF, shelfMeta, 3, 3, 3, box);
         this.placeBlock(world, Blocks.SHELF, shelfMeta, 3, 4, 3, box);
      }

      // Placed after the interior fill, so it replaces the FLOOR block at that spot.
      this.placeBlock(world, Blocks.DOOR, 0, 2, 3, 1, box);

      for(int z = 0; z < 5; ++z) {
         for(int x = 0; x < 5; ++x) {
            // For each of the 25 columns, clears from y 6 upward and fills PILLAR down from y -1,
            // joining the house to the terrain.
            this.clearUpwards(world, x, 6, z, box);
            this.fillDownwards(world, Blocks.PILLAR, 0, x, -1, z, box);
            if (flag != 0) {
               break;
            }
         }

         if (flag != 0) {
            break;
         }
      }

      // Runs last, after all blocks are placed; every path that reaches the end returns true.
      this.spawnResidents(world, box, 1, 1, 2, 1);
      return true;
   }

   static {
      // Unmasks the stored key with a repeating five-value XOR mask
      char[] chars = "".toCharArray();
      int position = 0;

      while (position < chars.length) {
         int mask;
         switch(position % 5) {
         case 0:
            mask = 3;
            break;
         case 1:
            mask = 76;
            break;
         case 2:
            mask = 8;
            break;
         case 3:
            mask = 14;
            break;
         default:
            mask = 73;
         }

         chars[position] = (char)(chars[position] ^ mask);
         ++position;
      }

      // The single key used by both writeNbt and readNbt.
      BONUS_KEY = (new String(chars)).intern();
   }
}
