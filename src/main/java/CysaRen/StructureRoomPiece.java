/*
 * Builds one fixed room-and-tower structure piece. createRoom rotates a 5 by 12 by 9 box to the
 * given facing and returns null when the box is out of bounds or overlaps an existing piece.
 * generate first lifts the box onto the ground level, found once and cached in groundLevel. It
 * then clears interior space, lays walls, floors, windows, lights, stairs, a ladder and a door,
 * fills beneath the footprint and places residents. All coordinates passed to the place and fill
 * helpers are local to the piece, in x 0 to 4, y 0 to 11 and z 0 to 8.
 */
package CysaRen;

import java.util.List;
import java.util.Random;

public class StructureRoomPiece extends StructurePiece {


   public StructureRoomPiece() {
      super();
   }

   public StructureRoomPiece(DungeonPiece start, int type, Random random, StructureBoundingBox box, Facing facing) {
      super(start, type);
      this.facing = facing;
      this.boundingBox = box;
   }

   public static StructureRoomPiece createRoom(DungeonPiece start, List pieces, Random random, int x, int y, int z, Facing facing, int type) {
      // The box spans 5 in x, 12 in y and 9 in z from (x, y, z), rotated by facing.
      StructureBoundingBox box = StructureBoundingBox.rotate(x, y, z, 0, 0, 0, 5, 12, 9, facing);
      try {
         // Callers must handle null: it comes back both for invalid bounds and for overlap with
         // any piece in pieces.
         if(!isValidBounds(box)) {
            return null;
         }

         if(StructurePiece.findIntersecting(pieces, box) != null) {
            return null;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      return new StructureRoomPiece(start, type, random, box, facing);
   }

   @Override
   public boolean generate(World world, Random random, StructureBoundingBox box) {
      // When nonzero, each loop below stops after its first pass.
      int breakFlag = Config.loopFlag;
      int i;
      int j;
      // A negative groundLevel means it has not been measured yet; once found it is reused on
      // later calls.
      if(this.groundLevel < 0) {
         try {
            this.groundLevel = this.findGroundLevel(world, box);
            // If no ground is found, generate reports success without building anything.
            if(this.groundLevel < 0) {
               return true;
            }
         } catch (FormattedArgumentException e) {
            throw e;
         }

         // lift the box so that its floor rests on the ground
         this.boundingBox.move(0, this.groundLevel - this.boundingBox.maxY + 12 - 1, 0);
      }

      // Air is cleared from the lower room and the upper tower space first, so the walls placed
      // after it are not cut back.
      this.fillWithBlocks(world, box, 1, 1, 1, 3, 3, 7, Blocks.air, Blocks.air, false);
      this.fillWithBlocks(world, box, 1, 5, 1, 3, 9, 3, Blocks.air, Blocks.air, false);
      this.fillWithBlocks(world, box, 1, 0, 0, 3, 0, 8, Blocks.wall, Blocks.wall, false);
      this.fillWithBlocks(world, box, 1, 1, 0, 3, 10, 0, Blocks.wall, Blocks.wall, false);
      this.fillWithBlocks(world, box, 0, 1, 1, 0, 10, 3, Blocks.wall, Blocks.wall, false);
      this.fillWithBlocks(world, box, 4, 1, 1, 4, 10, 3, Blocks.wall, Blocks.wall, false);
      this.fillWithBlocks(world, box, 0, 0, 4, 0, 4, 7, Blocks.wall, Blocks.wall, false);
      this.fillWithBlocks(world, box, 4, 0, 4, 4, 4, 7, Blocks.wall, Blocks.wall, false);
      this.fillWithBlocks(world, box, 1, 1, 8, 3, 4, 8, Blocks.wall, Blocks.wall, false);
      this.fillWithBlocks(world, box, 1, 5, 4, 3, 10, 4, Blocks.wall, Blocks.wall, false);
      this.fillWithBlocks(world, box, 1, 5, 5, 3, 5, 7, Blocks.wall, Blocks.wall, false);
      // Solid floors at heights 4 and 9 across the front 5-by-5 tower section.
      this.fillWithBlocks(world, box, 0, 9, 0, 4, 9, 4, Blocks.wall, Blocks.wall, false);
      this.fillWithBlocks(world, box, 0, 4, 0, 4, 4, 4, Blocks.wall, Blocks.wall, false);
      // Four single blocks at height 11, one at the middle of each tower side.
      this.placeBlock(world, Blocks.wall, 0, 0, 11, 2, box);
      this.placeBlock(world, Blocks.wall, 0, 4, 11, 2, box);
      this.placeBlock(world, Blocks.wall, 0, 2, 11, 0, box);
      this.placeBlock(world, Blocks.wall, 0, 2, 11, 4, box);
      this.placeBlock(world, Blocks.wall, 0, 1, 1, 6, box);
      this.placeBlock(world, Blocks.wall, 0, 1, 1, 7, box);
      this.placeBlock(world, Blocks.wall, 0, 2, 1, 7, box);
      this.placeBlock(world, Blocks.wall, 0, 3, 1, 6, box);
      this.placeBlock(world, Blocks.wall, 0, 3, 1, 7, box);
      // Stair and ladder metadata go through getRotatedMetadata so that they follow the piece's
      // facing.
      this.placeBlock(world, Blocks.stairs, getRotatedMetadata(Blocks.stairs, 3), 1, 1, 5, box);
      this.placeBlock(world, Blocks.stairs, getRotatedMetadata(Blocks.stairs, 3), 2, 1, 6, box);
      this.placeBlock(world, Blocks.stairs, getRotatedMetadata(Blocks.stairs, 3), 3, 1, 5, box);
      this.placeBlock(world, Blocks.stairs, getRotatedMetadata(Blocks.stairs, 1), 1, 2, 7, box);
      this.placeBlock(world, Blocks.stairs, getRotatedMetadata(Blocks.stairs, 0), 3, 2, 7, box);
      this.placeBlock(world, Blocks.windowPane, 0, 0, 2, 2, box);
      this.placeBlock(world, Blocks.windowPane, 0, 0, 3, 2, box);
      this.placeBlock(world, Blocks.windowPane, 0, 4, 2, 2, box);
      this.placeBlock(world, Blocks.windowPane, 0, 4, 3, 2, box);
      this.placeBlock(world, Blocks.windowPane, 0, 0, 6, 2, box);
      this.placeBlock(world, Blocks.windowPane, 0, 0, 7, 2, box);
      this.placeBlock(world, Blocks.windowPane, 0, 4, 6, 2, box);
      this.placeBlock(world, Blocks.windowPane, 0, 4, 7, 2, box);
      this.placeBlock(world, Blocks.windowPane, 0, 2, 6, 0, box);
      this.placeBlock(world, Blocks.windowPane, 0, 2, 7, 0, box);
      this.placeBlock(world, Blocks.windowPane, 0, 2, 6, 4, box);
      this.placeBlock(world, Blocks.windowPane, 0, 2, 7, 4, box);
      this.placeBlock(world, Blocks.windowPane, 0, 0, 3, 6, box);
      this.placeBlock(world, Blocks.windowPane, 0, 4, 3, 6, box);
      this.placeBlock(world, Blocks.windowPane, 0, 2, 3, 8, box);
      this.placeBlock(world, Blocks.light, 0, 2, 4, 7, box);
      this.placeBlock(world, Blocks.light, 0, 1, 4, 6, box);
      this.placeBlock(world, Blocks.light, 0, 3, 4, 6, box);
      this.placeBlock(world, Blocks.light, 0, 2, 4, 5, box);
      int ladderMeta = getRotatedMetadata(Blocks.ladder, 4);

      // A ladder climbs at local x 3 and z 3 from height 1 to 9.
      for(j = 1; j <= 9; ++j) {
         this.placeBlock(world, Blocks.ladder, ladderMeta, 3, j, 3, box);
         if(breakFlag != 0) {
            break;
         }
      }

      try {
         // Clears a two-high doorway at x 2, z 0 before the door is set in it.
         this.placeBlock(world, Blocks.air, 0, 2, 1, 0, box);
         this.placeBlock(world, Blocks.air, 0, 2, 2, 0, box);
         this.placeDoor(world, box, random, 2, 1, 0, Facing.fromIndex(getRotatedMetadata(Blocks.door, 1)));
         // a step in front of the door when the ground below it is not empty
         if(this.getBlockAt(world, 2, 0, -1, box).getMaterial() == RenderStateBuilder.EMPTY && this.getBlockAt(world, 2, -1, -1, box).getMaterial() != RenderStateBuilder.EMPTY) {
            this.placeBlock(world, Blocks.stairs, getRotatedMetadata(Blocks.stairs, 3), 2, 0, -1, box);
         }

         // Visits all 45 columns of the 5-by-9 footprint, clearing from height 12 upward and
         // filling walls downward from height -1.
         for(i = 0; i < 9; ++i) {
            for(j = 0; j < 5; ++j) {
               this.clearUpwards(world, j, 12, i, box);
               this.fillDownwards(world, Blocks.wall, 0, j, -1, i, box);
               if(breakFlag != 0) {
                  break;
               }
            }

            if(breakFlag != 0) {
               break;
            }
         }

         // Residents are placed at local (2, 1, 2), inside the lower room.
         this.spawnResidents(world, box, 2, 1, 2, 1);
         return true;
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   @Override
   protected int getYOffset(int index, int current) {
      // Returns 2 whatever index and current are.
      return 2;
   }
}
