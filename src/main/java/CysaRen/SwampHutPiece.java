/*
 * Defines a hut-shaped structure piece, which create only builds when its rotated box is valid and
 * overlaps no piece already in the list. generate first finds the ground once and shifts the box
 * onto it. It then places every block in piece-local coordinates, which placeBlock and
 * fillWithBlocks map through the facing and clip to the passed box. The order it follows is: clear
 * the interior, then build floor, walls, stair roof, windows, door and outside step, then clear
 * above and fill foundations below, and finally spawn residents.
 */
package CysaRen;

import java.util.List;
import java.util.Random;

public class SwampHutPiece extends StructurePiece {

	public SwampHutPiece() {
	}

	/**
	 * The box passed in is already rotated, so it is stored as-is as this piece's bounds.
	 */
	public SwampHutPiece(DungeonPiece context, int genDepth, Random rand, StructureBoundingBox bb, Facing dir) {
		super(context, genDepth);
		this.facing = dir;
		boundingBox = bb;
	}

	public static SwampHutPiece create(DungeonPiece context, List list, Random rand, int x, int y, int z,
			Facing dir, int genDepth) {
		// The offsets 0, 0, 0 and extents 9, 7, 12 are turned by dir about (x, y, z), so the same
		// local layout fits any facing.
		StructureBoundingBox bb = StructureBoundingBox.rotate(x, y, z, 0, 0, 0, 9, 7, 12, dir);
		// Returns null when the box is invalid or intersects a piece in list, so callers must
		// handle null.
		return isValidBounds(bb) && StructurePiece.findIntersecting(list, bb) == null
				? new SwampHutPiece(context, genDepth, rand, bb, dir)
				: null;
	}

	@Override
	public boolean generate(World world, Random rand, StructureBoundingBox bb) {
		// A negative groundLevel means not yet measured; measuring once keeps later calls for
		// other chunk boxes on the same shift.
		if (groundLevel < 0) {
			groundLevel = findGroundLevel(world, bb);
			if (groundLevel < 0) {
				// With no ground found, nothing is placed yet and generation still counts as done.
				return true;
			}
			// The new maxY becomes groundLevel + 6; e.g. groundLevel 62 and maxY 70 move the box
			// by -2.
			boundingBox.move(0, groundLevel - boundingBox.maxY + 7 - 1, 0);
		}

		// Terrain inside the front and back rooms is cleared first, so walls and floor are built
		// into empty space.
		fillWithBlocks(world, bb, 1, 1, 1, 7, 4, 4, Blocks.AIR, Blocks.AIR, false);
		fillWithBlocks(world, bb, 2, 1, 6, 8, 4, 10, Blocks.AIR, Blocks.AIR, false);
		fillWithBlocks(world, bb, 2, 0, 5, 8, 0, 10, Blocks.PLANKS, Blocks.PLANKS, false);
		fillWithBlocks(world, bb, 1, 0, 1, 7, 0, 4, Blocks.PLANKS, Blocks.PLANKS, false);
		fillWithBlocks(world, bb, 0, 0, 0, 0, 3, 5, Blocks.COBBLESTONE, Blocks.COBBLESTONE, false);
		fillWithBlocks(world, bb, 8, 0, 0, 8, 3, 10, Blocks.COBBLESTONE, Blocks.COBBLESTONE, false);
		fillWithBlocks(world, bb, 1, 0, 0, 7, 2, 0, Blocks.COBBLESTONE, Blocks.COBBLESTONE, false);
		fillWithBlocks(world, bb, 1, 0, 5, 2, 1, 5, Blocks.COBBLESTONE, Blocks.COBBLESTONE, false);
		fillWithBlocks(world, bb, 2, 0, 6, 2, 3, 10, Blocks.COBBLESTONE, Blocks.COBBLESTONE, false);
		fillWithBlocks(world, bb, 3, 0, 10, 7, 3, 10, Blocks.COBBLESTONE, Blocks.COBBLESTONE, false);
		fillWithBlocks(world, bb, 1, 2, 0, 7, 3, 0, Blocks.PLANKS, Blocks.PLANKS, false);
		fillWithBlocks(world, bb, 1, 2, 5, 2, 3, 5, Blocks.PLANKS, Blocks.PLANKS, false);
		fillWithBlocks(world, bb, 0, 4, 1, 8, 4, 1, Blocks.PLANKS, Blocks.PLANKS, false);
		fillWithBlocks(world, bb, 0, 4, 4, 3, 4, 4, Blocks.PLANKS, Blocks.PLANKS, false);
		fillWithBlocks(world, bb, 0, 5, 2, 8, 5, 3, Blocks.PLANKS, Blocks.PLANKS, false);
		placeBlock(world, Blocks.PLANKS, 0, 0, 4, 2, bb);
		placeBlock(world, Blocks.PLANKS, 0, 0, 4, 3, bb);
		placeBlock(world, Blocks.PLANKS, 0, 8, 4, 2, bb);
		placeBlock(world, Blocks.PLANKS, 0, 8, 4, 3, bb);
		placeBlock(world, Blocks.PLANKS, 0, 8, 4, 4, bb);

		int meta = getRotatedMetadata(Blocks.WOODEN_STAIRS, 3);
		int meta2 = getRotatedMetadata(Blocks.WOODEN_STAIRS, 2);

		// Each pass i lays a stair row at height 4 + i, at z = i on one side and z = 5 - i
		// opposite. The opposite row keeps j <= 1 for i = -1, j <= 3 for i = 0, every j but 5 for
		// i = 1, and every j for i = 2.
		for (int i = -1; i <= 2; ++i) {
			for (int j = 0; j <= 8; ++j) {
				placeBlock(world, Blocks.WOODEN_STAIRS, meta, j, 4 + i, i, bb);
				// the opposite slope is left out at some positions
				if ((i > -1 || j <= 1) && (i > 0 || j <= 3) && (i > 1 || j <= 4 || j >= 6)) {
					placeBlock(world, Blocks.WOODEN_STAIRS, meta2, j, 4 + i, 5 - i, bb);
				}
			}
		}

		fillWithBlocks(world, bb, 3, 4, 5, 3, 4, 10, Blocks.PLANKS, Blocks.PLANKS, false);
		fillWithBlocks(world, bb, 7, 4, 2, 7, 4, 10, Blocks.PLANKS, Blocks.PLANKS, false);
		fillWithBlocks(world, bb, 4, 5, 4, 4, 5, 10, Blocks.PLANKS, Blocks.PLANKS, false);
		fillWithBlocks(world, bb, 6, 5, 4, 6, 5, 10, Blocks.PLANKS, Blocks.PLANKS, false);
		fillWithBlocks(world, bb, 5, 6, 3, 5, 6, 10, Blocks.PLANKS, Blocks.PLANKS, false);

		meta = getRotatedMetadata(Blocks.WOODEN_STAIRS, 0);

		// For i = 4 this puts a plank at (4, 6, 3) and stairs at height 6 for z = 4..10; each
		// lower i steps out and down by one.
		for (int i = 4; i >= 1; --i) {
			placeBlock(world, Blocks.PLANKS, 0, i, 2 + i, 7 - i, bb);
			for (int j = 8 - i; j <= 10; ++j) {
				placeBlock(world, Blocks.WOODEN_STAIRS, meta, i, 2 + i, j, bb);
			}
		}

		meta2 = getRotatedMetadata(Blocks.WOODEN_STAIRS, 1);

		placeBlock(world, Blocks.PLANKS, 0, 6, 6, 3, bb);
		placeBlock(world, Blocks.PLANKS, 0, 7, 5, 4, bb);
		placeBlock(world, Blocks.WOODEN_STAIRS, meta2, 6, 6, 4, bb);

		for (int i = 6; i <= 8; ++i) {
			for (int j = 5; j <= 10; ++j) {
				// Height 12 - i gives 6, 5, 4 for x = 6, 7, 8, so this side slopes down outward.
				placeBlock(world, Blocks.WOODEN_STAIRS, meta2, i, 12 - i, j, bb);
			}
		}

		placeBlock(world, Blocks.LOG, 0, 0, 2, 1, bb);
		placeBlock(world, Blocks.LOG, 0, 0, 2, 4, bb);
		placeBlock(world, Blocks.GLASS_PANE, 0, 0, 2, 2, bb);
		placeBlock(world, Blocks.GLASS_PANE, 0, 0, 2, 3, bb);
		placeBlock(world, Blocks.LOG, 0, 4, 2, 0, bb);
		placeBlock(world, Blocks.GLASS_PANE, 0, 5, 2, 0, bb);
		placeBlock(world, Blocks.LOG, 0, 6, 2, 0, bb);
		placeBlock(world, Blocks.LOG, 0, 8, 2, 1, bb);
		placeBlock(world, Blocks.GLASS_PANE, 0, 8, 2, 2, bb);
		placeBlock(world, Blocks.GLASS_PANE, 0, 8, 2, 3, bb);
		placeBlock(world, Blocks.LOG, 0, 8, 2, 4, bb);
		placeBlock(world, Blocks.PLANKS, 0, 8, 2, 5, bb);
		placeBlock(world, Blocks.LOG, 0, 8, 2, 6, bb);
		placeBlock(world, Blocks.GLASS_PANE, 0, 8, 2, 7, bb);
		placeBlock(world, Blocks.GLASS_PANE, 0, 8, 2, 8, bb);
		placeBlock(world, Blocks.LOG, 0, 8, 2, 9, bb);
		placeBlock(world, Blocks.LOG, 0, 2, 2, 6, bb);
		placeBlock(world, Blocks.GLASS_PANE, 0, 2, 2, 7, bb);
		placeBlock(world, Blocks.GLASS_PANE, 0, 2, 2, 8, bb);
		placeBlock(world, Blocks.LOG, 0, 2, 2, 9, bb);
		placeBlock(world, Blocks.LOG, 0, 4, 4, 10, bb);
		placeBlock(world, Blocks.GLASS_PANE, 0, 5, 4, 10, bb);
		placeBlock(world, Blocks.LOG, 0, 6, 4, 10, bb);
		placeBlock(world, Blocks.PLANKS, 0, 5, 5, 10, bb);
		// These two cells are emptied before placeDoor so the doorway is open.
		placeBlock(world, Blocks.AIR, 0, 2, 1, 0, bb);
		placeBlock(world, Blocks.AIR, 0, 2, 2, 0, bb);
		placeBlock(world, Blocks.TORCH, 0, 2, 3, 1, bb);
		placeDoor(world, bb, rand, 2, 1, 0, Facing.fromMeta(getRotatedMetadata(Blocks.WOODEN_DOOR, 1)));
		// Local z = -1 lies outside the hut's footprint, just in front of the door.
		fillWithBlocks(world, bb, 1, 0, -1, 3, 2, -1, Blocks.AIR, Blocks.AIR, false);

		// A stone stair step goes in only when the block at ground level in front of the door has
		// material cutoutState and the one below it does not.
		if (getBlockAt(world, 2, 0, -1, bb).getMaterial() == Material.cutoutState
				&& getBlockAt(world, 2, -1, -1, bb).getMaterial() != Material.cutoutState) {
			placeBlock(world, Blocks.STONE_STAIRS, getRotatedMetadata(Blocks.STONE_STAIRS, 3), 2, 0, -1, bb);
		}

		// clear above the hut and fill the foundation downwards
		for (int i = 0; i < 5; ++i) {
			for (int j = 0; j < 9; ++j) {
				// Clearing starts at y = 7, above the roof, and the cobblestone fill starts at y =
				// -1, under the floor.
				clearUpwards(world, j, 7, i, bb);
				fillDownwards(world, Blocks.COBBLESTONE, 0, j, -1, i, bb);
			}
		}

		for (int i = 5; i < 11; ++i) {
			// x starts at 2 here, matching the back section whose floor begins at x = 2.
			for (int j = 2; j < 9; ++j) {
				clearUpwards(world, j, 7, i, bb);
				fillDownwards(world, Blocks.COBBLESTONE, 0, j, -1, i, bb);
			}
		}

		spawnResidents(world, bb, 4, 1, 2, 2);
		return true;
	}
}
