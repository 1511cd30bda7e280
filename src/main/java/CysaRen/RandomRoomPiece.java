/*
 * Builds a small fenced room piece. create rejects the rotated box if it overlaps an existing
 * piece. The constructor rolls two layout choices, which are saved to and restored from NBT so a
 * reloaded piece builds identically. generate settles the box on the ground, then lays walls,
 * floor, fences, lanterns, an optional pillar, a door and supporting floor beneath.
 */
package CysaRen;

import java.util.List;
import java.util.Random;

public class RandomRoomPiece extends StructurePiece {

	/**
	 * Chooses whether generate clears the interior at layer 4 or layer 5.
	 */
	private boolean mirrored;
	/**
	 * 0, 1 or 2; zero places no pillar, otherwise it is the pillar's local x.
	 */
	private int variant;

	public RandomRoomPiece() {}

	public RandomRoomPiece(DungeonPiece context, int genDepth, Random random, StructureBoundingBox box, Facing direction) {
		super(context, genDepth);
		this.facing = direction;
		this.boundingBox = box;
		// The boolean is drawn before the int, so swapping these lines would change the layouts
		// produced from the same random sequence.
		this.mirrored = random.nextBoolean();
		this.variant = random.nextInt(3);
	}

	@Override
	protected void writeNbt(NbtCompound nbt) {
		super.writeNbt(nbt);
		nbt.putInt("T", this.variant);
		nbt.putBoolean("C", this.mirrored);
	}

	@Override
	protected void readNbt(NbtCompound nbt) {
		super.readNbt(nbt);
		this.variant = nbt.getInt("T");
		this.mirrored = nbt.getBoolean("C");
	}


	public static RandomRoomPiece create(final DungeonPiece context, final List list, final Random random,
			final int x, final int y, final int z, final Facing direction, final int genDepth) {
		// Local extents are 4 wide, 6 high and 5 deep, matching the x 0..3, y 0..5 and z 0..4
		// coordinates used in generate.
		final StructureBoundingBox roomBox = StructureBoundingBox.rotate(x, y, z, 0, 0, 0, 4, 6, 5, direction);

        // Don't allow the piece to intersect with ANY existing piece
		return RandomRoomPiece.isValidBounds(roomBox) && StructurePiece.findIntersecting(list, roomBox) == null
                ? new RandomRoomPiece(context, genDepth, random, roomBox, direction) : null;
	}


	@Override
	public boolean generate(final World world, final Random random, final StructureBoundingBox bounds) {
		// Ground is looked up only once. Returning true while it is still negative builds nothing
		// and leaves it negative, so a later call tries again.
		if (this.groundLevel < 0) {
			this.groundLevel = this.findGroundLevel(world, bounds);
			if (this.groundLevel < 0) {
				return true;
			}
			// Shifts the box so its top lands at groundLevel + 5; for ground 64 the top becomes 69
			// and the six-high room starts at 64.
			this.boundingBox.move(0, this.groundLevel - this.boundingBox.maxY + 6 - 1, 0);
		}

		this.fillWithBlocks(world, bounds, 1, 1, 1, 3, 5, 4, Blocks.OUTER_WALL, Blocks.OUTER_WALL, false);
		this.fillWithBlocks(world, bounds, 0, 0, 0, 3, 0, 4, Blocks.FLOOR, Blocks.FLOOR, false);
		this.fillWithBlocks(world, bounds, 1, 0, 1, 2, 0, 3, Blocks.BASE, Blocks.BASE, false);

		if (this.mirrored) {
			this.fillWithBlocks(world, bounds, 1, 4, 1, 2, 4, 3, Blocks.AIR, Blocks.AIR, false);
		} else {
			this.fillWithBlocks(world, bounds, 1, 5, 1, 2, 5, 3, Blocks.AIR, Blocks.AIR, false);
		}

		this.placeBlock(world, Blocks.AIR, 0, 1, 4, 0, bounds);
		this.placeBlock(world, Blocks.AIR, 0, 2, 4, 0, bounds);

		this.placeBlock(world, Blocks.AIR, 0, 1, 4, 4, bounds);
		this.placeBlock(world, Blocks.AIR, 0, 2, 4, 4, bounds);

		this.placeBlock(world, Blocks.AIR, 0, 0, 4, 1, bounds);
		this.placeBlock(world, Blocks.AIR, 0, 0, 4, 2, bounds);
		this.placeBlock(world, Blocks.AIR, 0, 0, 4, 3, bounds);

		this.placeBlock(world, Blocks.AIR, 0, 3, 4, 1, bounds);
		this.placeBlock(world, Blocks.AIR, 0, 3, 4, 2, bounds);
		this.placeBlock(world, Blocks.AIR, 0, 3, 4, 3, bounds);

		this.fillWithBlocks(world, bounds, 0, 1, 0, 0, 3, 0, Blocks.AIR, Blocks.AIR, false);
		this.fillWithBlocks(world, bounds, 3, 1, 0, 3, 3, 0, Blocks.AIR, Blocks.AIR, false);
		this.fillWithBlocks(world, bounds, 0, 1, 4, 0, 3, 4, Blocks.AIR, Blocks.AIR, false);
		this.fillWithBlocks(world, bounds, 3, 1, 4, 3, 3, 4, Blocks.AIR, Blocks.AIR, false);

		this.fillWithBlocks(world, bounds, 0, 1, 1, 0, 3, 3, Blocks.FENCE, Blocks.FENCE, false);
		this.fillWithBlocks(world, bounds, 3, 1, 1, 3, 3, 3, Blocks.FENCE, Blocks.FENCE, false);
		this.fillWithBlocks(world, bounds, 1, 1, 0, 2, 3, 0, Blocks.FENCE, Blocks.FENCE, false);
		this.fillWithBlocks(world, bounds, 1, 1, 4, 2, 3, 4, Blocks.FENCE, Blocks.FENCE, false);

		this.placeBlock(world, Blocks.LANTERN, 0, 0, 2, 2, bounds);
		this.placeBlock(world, Blocks.LANTERN, 0, 3, 2, 2, bounds);

		if (this.variant > 0) {
			this.placeBlock(world, Blocks.PILLAR, 0, this.variant, 1, 3, bounds);
			this.placeBlock(world, Blocks.PILLAR_TOP, 0, this.variant, 2, 3, bounds);
		}

		this.placeBlock(world, Blocks.OUTER_WALL, 0, 1, 1, 0, bounds);
		this.placeBlock(world, Blocks.OUTER_WALL, 0, 1, 2, 0, bounds);
		this.placeDoor(world, bounds, random, 1, 1, 0,
				Facing.fromMeta(this.getRotatedMetadata(Blocks.STAIRS, 1)));

		// The ladder goes just outside the door at z -1 only when the block there has the cutout
		// material and the one beneath does not.
		if (this.getBlockAt(world, 1, 0, -1, bounds).getMaterial() == RenderStateBuilder.cutoutState &&
				this.getBlockAt(world, 1, -1, -1, bounds).getMaterial() != RenderStateBuilder.cutoutState) {
			this.placeBlock(world, Blocks.LADDER, this.getRotatedMetadata(Blocks.LADDER, 3), 1, 0, -1, bounds);
		}

		// Covers every column of the 4 by 5 footprint, clearing from y 6 upward and filling
		// downward from y -1.
		for (int k = 0; k < 5; ++k) {
            // will put a floor on the "bottom" of this room.
			for (int i = 0; i < 4; ++i) {
				this.clearUpwards(world, i, 6, k, bounds);
                // place floor at -1
				this.fillDownwards(world, Blocks.FLOOR, 0, i, -1, k, bounds);
			}
		}

		this.spawnResidents(world, bounds, 1, 1, 2, 1);

		return true;
	}
}
