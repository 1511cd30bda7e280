/*
 * Builds one straight tunnel piece of a generated structure: a corridor three blocks wide and
 * three high whose length is a whole number of five-block sections. findBounds finds a free box
 * for a new piece, and the constructor rolls the piece's decoration flags and derives its section
 * count from that box. buildComponent asks StructureRegistry for follow-on pieces at the far end
 * and along the sides, and generate carves and furnishes the part that falls inside the given
 * bounds. The flags and section count are saved and restored through NBT under keys from nbtKeys,
 * which the static block fills when the class loads.
 */
package CysaRen;

import java.util.List;
import java.util.Random;

public class TunnelPiece extends StructurePiece {
   /**
    * When set, generate lays rails along the middle of the floor; the constructor sets it one time
    * in three.
    */
   private boolean hasExtraRoom;
   /**
    * When set, generate adds extra cobwebs and one spawner; it is never true together with
    * hasExtraRoom.
    */
   private boolean hasSidePassage;
   /**
    * Set once the spawner is placed, and saved to NBT, so a later generate call for other bounds
    * of the same piece places no second spawner.
    */
   private boolean chestPlaced;
   /**
    * Number of five-block sections; generate uses it for the length (segmentCount * 5 - 1 as the
    * last local z) and for one support frame per section.
    */
   private int segmentCount;
   /**
    * Five strings: indices 1 to 4 are the NBT keys for the four fields, and index 0 is the name
    * given to the spawner in generate.
    */
   private static final String[] nbtKeys;

   public TunnelPiece() {
   }

   /**
    * The field-to-key index mapping here must match readNbt exactly, or a reloaded piece gets its
    * flags swapped; index 0 is not used for storage.
    */
   @Override
   protected void writeNbt(NbtCompound nbt) {
      nbt.putBoolean(nbtKeys[1], this.hasExtraRoom);
      nbt.putBoolean(nbtKeys[3], this.hasSidePassage);
      nbt.putBoolean(nbtKeys[4], this.chestPlaced);
      nbt.putInt(nbtKeys[2], this.segmentCount);
   }

   /**
    * Restores the state written by writeNbt, so a reloaded piece generates the same way as before
    * saving.
    */
   @Override
   protected void readNbt(NbtCompound nbt) {
      this.hasExtraRoom = nbt.getBoolean(nbtKeys[1]);
      this.hasSidePassage = nbt.getBoolean(nbtKeys[3]);
      this.chestPlaced = nbt.getBoolean(nbtKeys[4]);
      this.segmentCount = nbt.getInt(nbtKeys[2]);
   }

   /**
    * Takes a box normally produced by findBounds, whose length along the facing axis is a multiple
    * of five.
    */
   public TunnelPiece(int genDepth, Random random, StructureBoundingBox box, Facing facing) {
      super(genDepth);
      this.facing = facing;
      this.boundingBox = box;
      // One roll in three, so roughly 33% of pieces get rails.
      this.hasExtraRoom = random.nextInt(3) == 0;
      // Rolled only when hasExtraRoom is false, so about (2/3) * (1/23), close to 2.9%, of pieces
      // get the spawner and cobwebs, and the two flags never both hold.
      this.hasSidePassage = !this.hasExtraRoom && random.nextInt(23) == 0;
      // The section count comes from the length along the direction of travel. An east-facing box
      // 15 blocks long in x gives 15 / 5 = 3 sections; north and south use the z size, unless
      // Config.opaque is nonzero, in which case the x size is used.
      if (this.facing != Facing.NORTH
         && this.facing != Facing.SOUTH) {
         this.segmentCount = box.getXSize() / 5;
      } else {
         this.segmentCount = box.getZSize() / 5;
         if (Config.opaque != 0) {
            this.segmentCount = box.getXSize() / 5;
         }
      }
   }

   /**
    * Returns a box for a new tunnel starting at x, y, z and heading in facing, or null when no
    * length fits among the existing pieces.
    */
   public static StructureBoundingBox findBounds(List pieces, Random random, int x, int y, int z, Facing facing) {
      int opaque = Config.opaque;
      // Starts as a one-column box three blocks high; the switch below stretches it three wide and
      // len * 5 long.
      StructureBoundingBox box = new StructureBoundingBox(x, y, z, x, y + 2, z);

      // Tries lengths of 2 to 4 sections first, then shorter ones each time the box overlaps an
      // existing piece.
      int len = random.nextInt(3) + 2;
      while (len > 0) {
         // For len 3, segSize is 15, so a north-facing box runs from z - 14 to z: fifteen blocks
         // ending at the start point. The box is reused, and each case sets the same fields every
         // pass, so earlier tries leave nothing behind.
         int segSize = len * 5;
         switch (facing) {
         case NORTH:
            box.maxX = x + 2;
            box.minZ = z - (segSize - 1);
            if (opaque == 0) {
               break;
            }
         case SOUTH:
            box.maxX = x + 2;
            box.maxZ = z + (segSize - 1);
            if (opaque == 0) {
               break;
            }
         case WEST:
            box.minX = x - (segSize - 1);
            box.maxZ = z + 2;
            if (opaque == 0) {
               break;
            }
         case EAST:
            box.maxX = x + (segSize - 1);
            box.maxZ = z + 2;
            break;
         default:
            break;
         }

         // A null result means the box hits no existing piece, so the current length is kept.
         if (StructurePiece.findIntersecting(pieces, box) == null) {
            break;
         }
         --len;
         if (opaque != 0) {
            break;
         }
      }

      // len reaches 0 only after every length overlapped; with Config.opaque nonzero the loop
      // stops after one shrink, so a box can come back after an overlap.
      return len > 0 ? box : null;
   }

   /**
    * Picks the pieces that continue from this one. The end roll of 0 to 3 is read as follows when
    * Config.opaque is 0: 0 or 1 goes straight on (half the time), 2 turns to one side, and 3 turns
    * to the other. Each end piece starts one block lower to one higher than this floor (minY - 1
    * plus 0 to 2) and keeps this piece's depth.
    */
   @Override
   public void buildComponent(StructurePiece piece, List list, Random random) {
      int opaque = Config.opaque;
      int depth = this.getComponentType();
      // One roll is shared by the three branches of each case, so exactly one end exit is offered
      // when Config.opaque is 0.
      int roll = random.nextInt(4);
      if (this.facing != null) {
         switch (this.facing) {
         case NORTH:
            if (roll <= 1) {
               StructureRegistry.addNextPiece(piece, list, random,
                     boundingBox.minX,
                     boundingBox.minY - 1 + random.nextInt(3),
                     boundingBox.minZ - 1, facing, depth);
               if (opaque == 0) {
                  break;
               }
            }
            if (roll == 2) {
               StructureRegistry.addNextPiece(piece, list, random,
                     boundingBox.minX - 1,
                     boundingBox.minY - 1 + random.nextInt(3),
                     boundingBox.minZ, Facing.WEST, depth);
               if (opaque == 0) {
                  break;
               }
            }
            StructureRegistry.addNextPiece(piece, list, random,
                  boundingBox.maxX + 1,
                  boundingBox.minY - 1 + random.nextInt(3),
                  boundingBox.minZ, Facing.EAST, depth);
            if (opaque == 0) {
               break;
            }
         case SOUTH:
            if (roll <= 1) {
               StructureRegistry.addNextPiece(piece, list, random,
                     boundingBox.minX,
                     boundingBox.minY - 1 + random.nextInt(3),
                     boundingBox.maxZ + 1, facing, depth);
               if (opaque == 0) {
                  break;
               }
            }
            if (roll == 2) {
               StructureRegistry.addNextPiece(piece, list, random,
                     boundingBox.minX - 1,
                     boundingBox.minY - 1 + random.nextInt(3),
                     boundingBox.maxZ - 3, Facing.WEST, depth);
               if (opaque == 0) {
                  break;
               }
            }
            StructureRegistry.addNextPiece(piece, list, random,
                  boundingBox.maxX + 1,
                  boundingBox.minY - 1 + random.nextInt(3),
                  boundingBox.maxZ - 3, Facing.EAST, depth);
            if (opaque == 0) {
               break;
            }
         case WEST:
            if (roll <= 1) {
               StructureRegistry.addNextPiece(piece, list, random,
                     boundingBox.minX - 1,
                     boundingBox.minY - 1 + random.nextInt(3),
                     boundingBox.minZ,
                     facing, depth);
               if (opaque == 0) {
                  break;
               }
            }
            if (roll == 2) {
               StructureRegistry.addNextPiece(piece, list, random,
                     boundingBox.minX,
                     boundingBox.minY - 1 + random.nextInt(3),
                     boundingBox.minZ - 1,
                     Facing.NORTH, depth);
               if (opaque == 0) {
                  break;
               }
            }
            StructureRegistry.addNextPiece(piece, list, random,
                  boundingBox.minX,
                  boundingBox.minY - 1 + random.nextInt(3),
                  boundingBox.maxZ + 1, Facing.SOUTH, depth);
            if (opaque == 0) {
               break;
            }
         case EAST:
            if (roll <= 1) {
               StructureRegistry.addNextPiece(piece, list, random,
                     boundingBox.maxX + 1,
                     boundingBox.minY - 1 + random.nextInt(3),
                     boundingBox.minZ,
                     facing, depth);
               if (opaque == 0) {
                  break;
               }
            }
            if (roll == 2) {
               StructureRegistry.addNextPiece(piece, list, random,
                     boundingBox.maxX - 3,
                     boundingBox.minY - 1 + random.nextInt(3),
                     boundingBox.minZ - 1,
                     Facing.NORTH, depth);
               if (opaque == 0) {
                  break;
               }
            }
            StructureRegistry.addNextPiece(piece, list, random,
                  boundingBox.maxX - 3,
                  boundingBox.minY - 1 + random.nextInt(3),
                  boundingBox.maxZ + 1, Facing.SOUTH, depth);
            break;
         default:
            break;
         }
      }
      // Side branches stop once a piece is at depth 8, which bounds how far the structure spreads;
      // each side branch is one depth deeper than this piece.
      if (depth < 8) {
         if (this.facing == Facing.NORTH || this.facing == Facing.SOUTH) {
            // Candidate points lie every five blocks, starting three in and ending at least three
            // before the far end. For minZ 0 and maxZ 14 that gives z = 3 and 8, since 13 + 3
            // exceeds 14.
            for (int i = boundingBox.minZ + 3; i + 3 <= boundingBox.maxZ; i += 5) {
               // Rolls 0 and 1 branch left or right, and 2 to 4 add nothing, so each point
               // branches with 40% chance.
               int j = random.nextInt(5);
               if (j == 0) {
                  StructureRegistry.addNextPiece(piece, list, random, boundingBox.minX - 1, boundingBox.minY, i, Facing.WEST, depth + 1);
               } else if (j == 1) {
                  StructureRegistry.addNextPiece(piece, list, random, boundingBox.maxX + 1, boundingBox.minY, i, Facing.EAST, depth + 1);
               }

               if (opaque != 0) {
                  break;
               }
            }
            if (opaque == 0) {
               return;
            }
         }
         for (int i = boundingBox.minX + 3; i + 3 <= boundingBox.maxX; i += 5) {
            int j = random.nextInt(5);
            if (j == 0) {
               StructureRegistry.addNextPiece(piece, list, random, i, boundingBox.minY, boundingBox.minZ - 1, Facing.NORTH, depth + 1);
            } else if (j == 1) {
               StructureRegistry.addNextPiece(piece, list, random, i, boundingBox.minY, boundingBox.maxZ + 1, Facing.SOUTH, depth + 1);
            }

            if (opaque != 0) {
               break;
            }
         }
      }
   }

   /**
    * Places a rail and a BrushStrokeNode entity filled with loot, but only at a position inside
    * the current bounds whose material is RenderStateBuilder.cutoutState; it returns true only
    * when the entity is spawned.
    */
   @Override
   protected boolean placeChest(World world, StructureBoundingBox box, Random random, int x, int y, int z, RandomItemGroup[] chestConfired, int type) {
      BlockPos pos = new BlockPos(this.getXWithOffset(x, z), this.getYWithOffset(y), this.getZWithOffset(x, z));
      // The position is converted from local to world coordinates first, so the contains check
      // uses the real block.
      if (box.contains(pos)) {
         if (world.getBlockState(pos).getMaterial() == RenderStateBuilder.cutoutState) {
            boolean rotated = random.nextBoolean();
            world.setBlockState(pos, Blocks.RAIL, this.getRotatedMetadata(Blocks.RAIL, rotated ? 1 : 0), 2);
            // The entity is centred on the block by the 0.5 offsets.
            BrushStrokeNode cart = new BrushStrokeNode(world, pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F);
            RandomItemGroup.distribute(random, chestConfired, cart, type);
            world.spawnEntity(cart);
            return true;
         }

         return false;
      } else {
         return false;
      }
   }

   /**
    * Carves and decorates only what lies inside bounds, so it can run once for each area the piece
    * spans; it returns false without changes when isOverlapping reports the piece should not be
    * built here.
    */
   @Override
   public boolean generate(World world, Random random, StructureBoundingBox bounds) {
      int opaque = Config.opaque;
      if (this.isOverlapping(world, bounds)) {
         return false;
      } else {
         int highY = 0;
         int lowX = 2;
         int lowZ = 0;
         int  highX = 2;
         // The last local z index: with 3 sections this is 14, so z runs from 0 to 14 inclusive.
         int segmentLen = this.segmentCount * 5 - 1;
         this.fillWithBlocks(world, bounds, 0, 0, 0, 2, 1, segmentLen, Blocks.AIR, Blocks.AIR, false);
         // The top layer is only 80% cleared, leaving a rough ceiling.
         this.fillWithBlocksChance(world, bounds, random, 0.8F, 0, 2, 0, 2, 2, segmentLen, Blocks.AIR, Blocks.AIR, false);
         if (this.hasSidePassage) {
            this.fillWithBlocksChance(world, bounds, random, 0.6F, 0, 0, 0, 2, 1, segmentLen, Blocks.COBWEB, Blocks.AIR, false);
         }

         // Supports sit at the middle of each section, j = 2, 7, 12 for three sections, so the
         // random extras around them at j ± 2 stay inside the piece.
         for(int i = 0; i < this.segmentCount; ++i) {
            int j = 2 + i * 5;
            this.fillWithBlocks(world, bounds, 0, 0, j, 0, 1, j, Blocks.FENCE, Blocks.AIR, false);
            this.fillWithBlocks(world, bounds, 2, 0, j, 2, 1, j, Blocks.FENCE, Blocks.AIR, false);
            // One time in four, only the ends of the crossbeam get planks and the middle stays
            // open; otherwise the full beam is laid.
            if (random.nextInt(4) == 0) {
               this.fillWithBlocks(world, bounds, 0, 2, j, 0, 2, j, Blocks.PLANKS, Blocks.AIR, false);
               this.fillWithBlocks(world, bounds, 2, 2, j, 2, 2, j, Blocks.PLANKS, Blocks.AIR, false);
               if (opaque != 0) {
                  this.fillWithBlocks(world, bounds, 0, 2, j, 2, 2, j, Blocks.PLANKS, Blocks.AIR, false);
               }
            } else {
               this.fillWithBlocks(world, bounds, 0, 2, j, 2, 2, j, Blocks.PLANKS, Blocks.AIR, false);
            }

            this.randomlyPlaceBlock(world, bounds, random, 0.1F, 0, 2, j - 1, Blocks.COBWEB, 0);
            this.randomlyPlaceBlock(world, bounds, random, 0.1F, 2, 2, j - 1, Blocks.COBWEB, 0);
            this.randomlyPlaceBlock(world, bounds, random, 0.1F, 0, 2, j + 1, Blocks.COBWEB, 0);
            this.randomlyPlaceBlock(world, bounds, random, 0.1F, 2, 2, j + 1, Blocks.COBWEB, 0);
            this.randomlyPlaceBlock(world, bounds, random, 0.05F, 0, 2, j - 2, Blocks.COBWEB, 0);
            this.randomlyPlaceBlock(world, bounds, random, 0.05F, 2, 2, j - 2, Blocks.COBWEB, 0);
            this.randomlyPlaceBlock(world, bounds, random, 0.05F, 0, 2, j + 2, Blocks.COBWEB, 0);
            this.randomlyPlaceBlock(world, bounds, random, 0.05F, 2, 2, j + 2, Blocks.COBWEB, 0);
            this.randomlyPlaceBlock(world, bounds, random, 0.05F, 1, 2, j - 1, Blocks.TORCH, 0);
            this.randomlyPlaceBlock(world, bounds, random, 0.05F, 1, 2, j + 1, Blocks.TORCH, 0);
            // Two separate 1-in-100 chances per section for a loot cart, on opposite walls one
            // block before and after the support.
            if (random.nextInt(100) == 0) {
               // The loot pool is the shared entries plus one random enchanted book, with 3 to 6
               // draws.
               this.placeChest(world, bounds, random, 2, 0, j - 1, RandomItemGroup.concat(StructureRegistry.spawnEntries, ((ItemNbtHelper)Items.ENCHANTED_BOOK).createRandomStack(random)), 3 + random.nextInt(4));
            }

            if (random.nextInt(100) == 0) {
               this.placeChest(world, bounds, random, 0, 0, j + 1, RandomItemGroup.concat(StructureRegistry.spawnEntries, ((ItemNbtHelper)Items.ENCHANTED_BOOK).createRandomStack(random)), 3 + random.nextInt(4));
            }

            // Tried at every section until it succeeds, since the chosen spot may fall outside the
            // current bounds.
            if (this.hasSidePassage && !this.chestPlaced) {
               int posY = this.getYWithOffset(0);
               // Picks one of the three blocks centred on the support, in the middle column (local
               // x 1), at floor level.
               int localZ = j - 1 + random.nextInt(3);
               int posX = this.getXWithOffset(1, localZ);
               int posZ = this.getZWithOffset(1, localZ);
               BlockPos pos = new BlockPos(posX, posY, posZ);
               // The flag is set only when the block is really placed, so a spot outside bounds
               // leaves the attempt for a later section or call.
               if (bounds.contains(pos)) {
                  this.chestPlaced = true;
                  world.setBlockState(pos, Blocks.MOB_SPAWNER, 0, 2);
                  // The null check protects against the block entity being absent at the new
                  // position.
                  ManagedEntity entity = (ManagedEntity) world.getBlockEntity(pos);
                  if (entity != null) {
                     entity.getBehavior().setEntityName(nbtKeys[0]);
                  }
               }
            }

            if (opaque != 0) {
               break;
            }
         }

         // Fills any floor gap under the tunnel (local y -1) whose material is
         // RenderStateBuilder.cutoutState with planks.
         for(int i = 0; i <= 2; ++i) {
            for(int j = 0; j <= segmentLen; ++j) {
               BlockState state = this.getBlockAt(world, i, -1, j, bounds);
               if (state.getMaterial() == RenderStateBuilder.cutoutState) {
                  this.placeBlock(world, Blocks.PLANKS, 0, i, -1, j, bounds);
               }

               if (opaque != 0) {
                  break;
               }
            }

            if (opaque != 0) {
               break;
            }
         }

         // Runs along the middle column and places a rail with 70% chance where the block below
         // passes the material and air check.
         if (this.hasExtraRoom) {
            for(int i = 0; i <= segmentLen; ++i) {
               BlockState state = this.getBlockAt(world, 1, -1, i, bounds);
               if (state.getMaterial() != RenderStateBuilder.cutoutState && state.isAir()) {
                  this.randomlyPlaceBlock(world, bounds, random, 0.7F, 1, 0, i, Blocks.RAIL, this.getRotatedMetadata(Blocks.RAIL, 0));
               }

               if (opaque != 0) {
                  break;
               }
            }
         }

         return true;
      }
   }

   static {
      // Both tables feed the loop below, which builds the five nbtKeys entries before any instance
      // reads them.
      String[] encoded = new String[] {"", "", "", "", ""};
      String[] keys = new String[5];
      for (int n = 0; n < encoded.length; n++) {
         char[] chars = encoded[n].toCharArray();
         int k = 0;
         // XOR with a repeating five-value key
         while (k < chars.length) {
            int mask;
            switch (k % 5) {
            case 0:
               mask = 44;
               break;
            case 1:
               mask = 91;
               break;
            case 2:
               mask = 56;
               break;
            case 3:
               mask = 89;
               break;
            default:
               mask = 121;
               break;
            }
            chars[k] = (char) (chars[k] ^ mask);
            k++;
         }
         // Interning makes each key a shared canonical String instance.
         keys[n] = new String(chars).intern();
      }
      nbtKeys = keys;
   }
}
