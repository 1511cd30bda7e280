/*
 * Builds a stepped stone temple piece: a solid base, nine shrinking hollow tiers and two corner
 * towers joined to a front entrance by passages. It adds side corridors, a stair pattern on the
 * ground floor and a sealed chamber below ground with four chest spots. generate lays these out in
 * a fixed order, so later air fills carve into earlier walls and must stay after them.
 * spawnedFaces records which chests placeChest reported as placed; writeNbt and readNbt carry it
 * with the piece, and generate skips those faces on later calls.
 */
package CysaRen;

import java.util.Random;

public class TemplePiece extends PlacedRegion {

	/**
	 * Holds one flag per facing index, all false at construction; with four slots, every getIndex
	 * used in generate must be 0 to 3.
	 */
	private boolean[] spawnedFaces = new boolean[4];
	/**
	 * This loot list is shared and never changes; generate joins it with a newly made
	 * enchanted-book stack for each chest.
	 */
	private static final RandomItemGroup[] spawnEntries = {
			new RandomItemGroup(Items.scarceLoot, 0, 1, 3, 3), new RandomItemGroup(Items.moderateLoot, 0, 1, 5, 10),
			new RandomItemGroup(Items.frequentLoot, 0, 2, 7, 15), new RandomItemGroup(Items.rarestStackLoot, 0, 1, 3, 2),
			new RandomItemGroup(Items.commonestLoot, 0, 4, 6, 20), new RandomItemGroup(Items.commonLoot, 0, 3, 7, 16),
			new RandomItemGroup(Items.singleLoot, 0, 1, 1, 3), new RandomItemGroup(Items.firstRareLoot, 0, 1, 1, 1),
			new RandomItemGroup(Items.secondRareLoot, 0, 1, 1, 1), new RandomItemGroup(Items.thirdRareLoot, 0, 1, 1, 1) };
	/**
	 * writeNbt and readNbt pair each flag with the same key index (flag 0 with key 1, flag 1 with
	 * key 3, flag 2 with key 2, flag 3 with key 0). Changing one method without the other swaps
	 * faces on reload.
	 */
	private static final String[] nbtKeys = { "", "", "", "" };

	/**
	 * Leaves spawnedFaces all false; for a piece built this way, readNbt is what sets them.
	 */
	public TemplePiece() {}

	/**
	 * Fixes the piece's y at 64 and passes sizes 21, 15, 21; later code reads the footprint back
	 * through width and depth.
	 */
	public TemplePiece(Random random, int x, int z) {
		super(random, x, 64, z, 21, 15, 21);
	}

	@Override
	protected void writeNbt(NbtCompound nbt) {
		super.writeNbt(nbt);
		nbt.putBoolean(nbtKeys[1], spawnedFaces[0]);
		nbt.putBoolean(nbtKeys[3], spawnedFaces[1]);
		nbt.putBoolean(nbtKeys[2], spawnedFaces[2]);
		nbt.putBoolean(nbtKeys[0], spawnedFaces[3]);
	}

	@Override
	protected void readNbt(NbtCompound nbt) {
		super.readNbt(nbt);
		spawnedFaces[0] = nbt.getBoolean(nbtKeys[1]);
		spawnedFaces[1] = nbt.getBoolean(nbtKeys[3]);
		spawnedFaces[2] = nbt.getBoolean(nbtKeys[2]);
		spawnedFaces[3] = nbt.getBoolean(nbtKeys[0]);
	}

	@Override
	public boolean generate(World world, Random random, StructureBoundingBox box) {
		
            // Lays a solid base from y -4 up to 0 over the whole footprint.
            fillWithBlocks(world, box, 0, -4, 0, this.width - 1, 0, this.depth - 1, Blocks.wallBlock, Blocks.wallBlock, false);

            // Tier j is a wall layer at height j, inset j from every side, followed by an air
            // layer inset j + 1, which leaves a one-block rim. With width 21, tier 1 walls x 1 to
            // 19 and clears x 2 to 18; tier 9 walls x 9 to 11 and clears only x 10.
            for (int j = 1; j <= 9; j++) {
                fillWithBlocks(world, box, j, j, j, this.width - 1 - j, j, this.depth - 1 - j, Blocks.wallBlock, Blocks.wallBlock, false);
                fillWithBlocks(world, box, j + 1, j, j + 1, this.width - 2 - j, j, this.depth - 2 - j, Blocks.air,
                           Blocks.air, false);
            }

            // Calls fillDownwards for every column of the footprint, starting at y -5, just under
            // the base.
            for (int i = 0; i < this.width; i++) {
                for (int j = 0; j < this.depth; j++) {
                    this.fillDownwards(world, Blocks.wallBlock, 0, i, -5, j, box);
                }

            }

        // Four facing-block values are computed once from getRotatedMetadata and reused for both
        // tower tops and the facing blocks by the towers.
        int meta1 = this.getRotatedMetadata(Blocks.facingBlock, 3);
        int meta2 = this.getRotatedMetadata(Blocks.facingBlock, 2);
        int meta3 = this.getRotatedMetadata(Blocks.facingBlock, 0);
        int meta4 = this.getRotatedMetadata(Blocks.facingBlock, 1);
        int meta5 = 1;
        int meta6 = 11;
        // i serves as an x offset and is reassigned before each feature; j stays 0 throughout, so
        // j + n is simply n.
        int i = 0;
        int j = 0;
        // First tower: x and z 0 to 4, y 0 to 9, filled with wallBlock and air, and capped by a
        // solid layer at y 10 on the next line.
        fillWithBlocks(world, box, i + 0, j + 0, 0, i + 4, j + 9, 4, Blocks.wallBlock, Blocks.air, false);
        fillWithBlocks(world, box, i + 1, j + 10, 1, i + 3, j + 10, 3, Blocks.wallBlock, Blocks.wallBlock, false);
        placeBlock(world, Blocks.facingBlock, meta1, i + 2, j + 10, 0, box);
        placeBlock(world, Blocks.facingBlock, meta2, i + 2, j + 10, 4, box);
        placeBlock(world, Blocks.facingBlock, meta3, i + 0, j + 10, 2, box);
        placeBlock(world, Blocks.facingBlock, meta4, i + 4, j + 10, 2, box);
        // The second tower mirrors the first at width - 5; with width 21 it spans x 16 to 20.
        i = this.width - 5;
        fillWithBlocks(world, box, i + 0, j + 0, 0, i + 4, j + 9, 4, Blocks.wallBlock, Blocks.air, false);
        fillWithBlocks(world, box, i + 1, j + 10, 1, i + 3, j + 10, 3, Blocks.wallBlock, Blocks.wallBlock, false);
        placeBlock(world, Blocks.facingBlock, meta1, i + 2, j + 10, 0, box);
        placeBlock(world, Blocks.facingBlock, meta2, i + 2, j + 10, 4, box);
        placeBlock(world, Blocks.facingBlock, meta3, i + 0, j + 10, 2, box);
        placeBlock(world, Blocks.facingBlock, meta4, i + 4, j + 10, 2, box);
        // Entrance block at x 8 to 12, y 0 to 4, z 0 to 4, with a 3-by-3 air tunnel through its
        // full depth.
        i = 8;
        fillWithBlocks(world, box, i + 0, j + 0, 0, i + 4, j + 4, 4, Blocks.wallBlock, Blocks.air, false);
        fillWithBlocks(world, box, i + 1, j + 1, 0, i + 3, j + 3, 4, Blocks.air, Blocks.air, false);
        // Wall variant 2 outlines the tunnel mouth at z 1: up x 9, across y 3, then down x 11.
        placeBlock(world, Blocks.wallBlock, 2, i + 1, j + 1, 1, box);
        placeBlock(world, Blocks.wallBlock, 2, i + 1, j + 2, 1, box);
        placeBlock(world, Blocks.wallBlock, 2, i + 1, j + 3, 1, box);
        placeBlock(world, Blocks.wallBlock, 2, i + 2, j + 3, 1, box);
        placeBlock(world, Blocks.wallBlock, 2, i + 3, j + 3, 1, box);
        placeBlock(world, Blocks.wallBlock, 2, i + 3, j + 2, 1, box);
        placeBlock(world, Blocks.wallBlock, 2, i + 3, j + 1, 1, box);
        // Passages at x 4 to 8 and x 12 to 16 join the towers to the entrance, with air at z 2, y
        // 1 to 2.
        i = 4;
        fillWithBlocks(world, box, i + 0, j + 1, 1, i + 4, j + 3, 3, Blocks.wallBlock, Blocks.air, false);
        fillWithBlocks(world, box, i + 0, j + 1, 2, i + 4, j + 2, 2, Blocks.air, Blocks.air, false);
        i = 12;
        fillWithBlocks(world, box, i + 0, j + 1, 1, i + 4, j + 3, 3, Blocks.wallBlock, Blocks.air, false);
        fillWithBlocks(world, box, i + 0, j + 1, 2, i + 4, j + 2, 2, Blocks.air, Blocks.air, false);
        i = 5;
        fillWithBlocks(world, box, i + 0, j + 4, 5, this.width - 6, j + 4, this.depth - 6, Blocks.wallBlock, Blocks.wallBlock, false);
        i = 9;
        fillWithBlocks(world, box, i + 0, j + 4, 9, i + 2, j + 4, 11, Blocks.air, Blocks.air, false);
        // i is 9 here and is reused for z as well, so the four pillars at y 1 to 3 stand at x and
        // z of 8 and 12. They surround the 3-by-3 hole at 9 to 11 cut on the line above.
        fillWithBlocks(world, box, i + -1, j + 1, i + -1, i + -1, j + 3, i + -1, Blocks.wallBlock, 2, Blocks.wallBlock, 2, false);
        fillWithBlocks(world, box, i + 3, j + 1, i + -1, i + 3, j + 3, i + -1, Blocks.wallBlock, 2, Blocks.wallBlock, 2, false);
        fillWithBlocks(world, box, i + -1, j + 1, i + 3, i + -1, j + 3, i + 3, Blocks.wallBlock, 2, Blocks.wallBlock, 2, false);
        fillWithBlocks(world, box, i + 3, j + 1, i + 3, i + 3, j + 3, i + 3, Blocks.wallBlock, 2, Blocks.wallBlock, 2, false);
        fillWithBlocks(world, box, 1, j + 1, 5, 4, j + 4, 11, Blocks.wallBlock, Blocks.wallBlock, false);
        fillWithBlocks(world, box, this.width - 5, j + 1, 5, this.width - 2, j + 4, 11, Blocks.wallBlock, Blocks.wallBlock, false);
        fillWithBlocks(world, box, 6, j + 7, 9, 6, j + 7, 11, Blocks.wallBlock, Blocks.wallBlock, false);
        fillWithBlocks(world, box, this.width - 7, j + 7, 9, this.width - 7, j + 7, 11, Blocks.wallBlock, Blocks.wallBlock, false);
        fillWithBlocks(world, box, 5, j + 5, 9, 5, j + 7, 11, Blocks.wallBlock, 2, Blocks.wallBlock, 2, false);
        fillWithBlocks(world, box, this.width - 6, j + 5, 9, this.width - 6, j + 7, 11, Blocks.wallBlock, 2, Blocks.wallBlock, 2, false);
        // Carves matching openings at z 10 through the variant-2 walls just built at x 5 and width
        // - 6.
        placeBlock(world, Blocks.air, 0, 5, 5, 10, box);
        placeBlock(world, Blocks.air, 0, 5, 6, 10, box);
        placeBlock(world, Blocks.air, 0, 6, 6, 10, box);
        placeBlock(world, Blocks.air, 0, this.width - 6, 5, 10, box);
        placeBlock(world, Blocks.air, 0, this.width - 6, 6, 10, box);
        placeBlock(world, Blocks.air, 0, this.width - 7, 6, 10, box);
        fillWithBlocks(world, box, 2, j + 4, 4, 2, j + 6, 4, Blocks.air, Blocks.air, false);
        fillWithBlocks(world, box, this.width - 3, j + 4, 4, this.width - 3, j + 6, 4, Blocks.air, Blocks.air, false);
        placeBlock(world, Blocks.facingBlock, meta1, 2, 4, 5, box);
        placeBlock(world, Blocks.facingBlock, meta1, 2, 3, 4, box);
        placeBlock(world, Blocks.facingBlock, meta1, this.width - 3, 4, 5, box);
        placeBlock(world, Blocks.facingBlock, meta1, this.width - 3, 3, 4, box);
        fillWithBlocks(world, box, 1, j + 1, 3, 2, j + 2, 3, Blocks.wallBlock, Blocks.wallBlock, false);
        fillWithBlocks(world, box, this.width - 3, j + 1, 3, this.width - 2, j + 2, 3, Blocks.wallBlock, Blocks.wallBlock, false);
        // Each tower front gets a facing block at y 1 with a slab above it, and a rotated facing
        // block beside it at x 2 or width - 3.
        placeBlock(world, Blocks.facingBlock, 0, 1, j + 1, 2, box);
        placeBlock(world, Blocks.facingBlock, 0, this.width - 2, j + 1, 2, box);
        placeBlock(world, Blocks.slabBlock, 1, 1, j + 2, 2, box);
        placeBlock(world, Blocks.slabBlock, 1, this.width - 2, j + 2, 2, box);
        placeBlock(world, Blocks.facingBlock, meta4, 2, 1, 2, box);
        placeBlock(world, Blocks.facingBlock, meta3, this.width - 3, 1, 2, box);
        // Side walls at y 3 run along x 4 and width - 5; the corridors beneath them at y 1 to 2
        // are cleared on the next lines.
        fillWithBlocks(world, box, 4, 3, 5, 4, 3, 18, Blocks.wallBlock, Blocks.wallBlock, false);
        fillWithBlocks(world, box, this.width - 5, 3, 5, this.width - 5, 3, 17, Blocks.wallBlock, Blocks.wallBlock, false);
        fillWithBlocks(world, box, 3, 1, 5, 4, 2, 16, Blocks.air, Blocks.air, false);
        fillWithBlocks(world, box, this.width - 6, 1, 5, this.width - 5, 2, 16, Blocks.air, Blocks.air, false);
        // i is now a z coordinate, running 5, 7 and so on to 17, seven steps in all. Each step
        // places variant 2 at y 1 and variant 1 at y 2 on both corridor walls.
        for (i = 5; i <= 17; i += 2) {
            placeBlock(world, Blocks.wallBlock, 2, 4, 1, i, box);
            placeBlock(world, Blocks.wallBlock, 1, 4, 2, i, box);
            placeBlock(world, Blocks.wallBlock, 2, this.width - 5, 1, i, box);
            placeBlock(world, Blocks.wallBlock, 1, this.width - 5, 2, i, box);
        }
        // Ground-floor stair pattern around x 10, z 10: arms at distance 2 and 3 along each axis,
        // the four diagonal neighbours, and meta6 at the centre.
        placeBlock(world, Blocks.stairs, meta5, 10, 0, 7, box);
        placeBlock(world, Blocks.stairs, meta5, 10, 0, 8, box);
        placeBlock(world, Blocks.stairs, meta5, 9, 0, 9, box);
        placeBlock(world, Blocks.stairs, meta5, 11, 0, 9, box);
        placeBlock(world, Blocks.stairs, meta5, 8, 0, 10, box);
        placeBlock(world, Blocks.stairs, meta5, 12, 0, 10, box);
        placeBlock(world, Blocks.stairs, meta5, 7, 0, 10, box);
        placeBlock(world, Blocks.stairs, meta5, 13, 0, 10, box);
        placeBlock(world, Blocks.stairs, meta5, 9, 0, 11, box);
        placeBlock(world, Blocks.stairs, meta5, 11, 0, 11, box);
        placeBlock(world, Blocks.stairs, meta5, 10, 0, 12, box);
        placeBlock(world, Blocks.stairs, meta5, 10, 0, 13, box);
        placeBlock(world, Blocks.stairs, meta6, 10, 0, 10, box);
        // Runs twice, at x 0 and x width - 1, since the step is width - 1; with width 21 that is 0
        // and 20. Each pass builds the outer side face of a tower at z 1 to 3, y 2 to 8.
        for (i = 0; i <= this.width - 1; i += this.width - 1) {
            placeBlock(world, Blocks.wallBlock, 2, i, 2, 1, box);
            placeBlock(world, Blocks.stairs, meta5, i, 2, 2, box);
            placeBlock(world, Blocks.wallBlock, 2, i, 2, 3, box);
            placeBlock(world, Blocks.wallBlock, 2, i, 3, 1, box);
            placeBlock(world, Blocks.stairs, meta5, i, 3, 2, box);
            placeBlock(world, Blocks.wallBlock, 2, i, 3, 3, box);
            placeBlock(world, Blocks.stairs, meta5, i, 4, 1, box);
            placeBlock(world, Blocks.wallBlock, 1, i, 4, 2, box);
            placeBlock(world, Blocks.stairs, meta5, i, 4, 3, box);
            placeBlock(world, Blocks.wallBlock, 2, i, 5, 1, box);
            placeBlock(world, Blocks.stairs, meta5, i, 5, 2, box);
            placeBlock(world, Blocks.wallBlock, 2, i, 5, 3, box);
            placeBlock(world, Blocks.stairs, meta5, i, 6, 1, box);
            placeBlock(world, Blocks.wallBlock, 1, i, 6, 2, box);
            placeBlock(world, Blocks.stairs, meta5, i, 6, 3, box);
            placeBlock(world, Blocks.stairs, meta5, i, 7, 1, box);
            placeBlock(world, Blocks.stairs, meta5, i, 7, 2, box);
            placeBlock(world, Blocks.stairs, meta5, i, 7, 3, box);
            placeBlock(world, Blocks.wallBlock, 2, i, 8, 1, box);
            placeBlock(world, Blocks.wallBlock, 2, i, 8, 2, box);
            placeBlock(world, Blocks.wallBlock, 2, i, 8, 3, box);
        }
        // Runs at x 2 and width - 3 with a step of width - 5, giving 2 and 18 at width 21. It
        // repeats the same pattern on the tower fronts at z 0.
        for (i = 2; i <= this.width - 3; i += this.width - 3 - 2) {
            placeBlock(world, Blocks.wallBlock, 2, i - 1, 2, 0, box);
            placeBlock(world, Blocks.stairs, meta5, i, 2, 0, box);
            placeBlock(world, Blocks.wallBlock, 2, i + 1, 2, 0, box);
            placeBlock(world, Blocks.wallBlock, 2, i - 1, 3, 0, box);
            placeBlock(world, Blocks.stairs, meta5, i, 3, 0, box);
            placeBlock(world, Blocks.wallBlock, 2, i + 1, 3, 0, box);
            placeBlock(world, Blocks.stairs, meta5, i - 1, 4, 0, box);
            placeBlock(world, Blocks.wallBlock, 1, i, 4, 0, box);
            placeBlock(world, Blocks.stairs, meta5, i + 1, 4, 0, box);
            placeBlock(world, Blocks.wallBlock, 2, i - 1, 5, 0, box);
            placeBlock(world, Blocks.stairs, meta5, i, 5, 0, box);
            placeBlock(world, Blocks.wallBlock, 2, i + 1, 5, 0, box);
            placeBlock(world, Blocks.stairs, meta5, i - 1, 6, 0, box);
            placeBlock(world, Blocks.wallBlock, 1, i, 6, 0, box);
            placeBlock(world, Blocks.stairs, meta5, i + 1, 6, 0, box);
            placeBlock(world, Blocks.stairs, meta5, i - 1, 7, 0, box);
            placeBlock(world, Blocks.stairs, meta5, i, 7, 0, box);
            placeBlock(world, Blocks.stairs, meta5, i + 1, 7, 0, box);
            placeBlock(world, Blocks.wallBlock, 2, i - 1, 8, 0, box);
            placeBlock(world, Blocks.wallBlock, 2, i, 8, 0, box);
            placeBlock(world, Blocks.wallBlock, 2, i + 1, 8, 0, box);
        }
        fillWithBlocks(world, box, 8, 4, 0, 12, 6, 0, Blocks.wallBlock, 2, Blocks.wallBlock, 2, false);
        placeBlock(world, Blocks.air, 0, 8, 6, 0, box);
        placeBlock(world, Blocks.air, 0, 12, 6, 0, box);
        placeBlock(world, Blocks.stairs, meta5, 9, 5, 0, box);
        placeBlock(world, Blocks.wallBlock, 1, 10, 5, 0, box);
        placeBlock(world, Blocks.stairs, meta5, 11, 5, 0, box);
        // Buried chamber at x and z 8 to 12: layered walls from y -14 to -1, a hollow at 9 to 11
        // from y -11 up, and the special block at the floor centre.
        fillWithBlocks(world, box, 8, -14, 8, 12, -11, 12, Blocks.wallBlock, 2, Blocks.wallBlock, 2, false);
        fillWithBlocks(world, box, 8, -10, 8, 12, -10, 12, Blocks.wallBlock, 1, Blocks.wallBlock, 1, false);
        fillWithBlocks(world, box, 8, -9, 8, 12, -9, 12, Blocks.wallBlock, 2, Blocks.wallBlock, 2, false);
        fillWithBlocks(world, box, 8, -8, 8, 12, -1, 12, Blocks.wallBlock, Blocks.wallBlock, false);
        fillWithBlocks(world, box, 9, -11, 9, 11, -1, 11, Blocks.air, Blocks.air, false);
        placeBlock(world, Blocks.specialBlock, 0, 10, -11, 10, box);
        fillWithBlocks(world, box, 9, -13, 9, 11, -13, 11, Blocks.roofBlock, Blocks.air, false);
        // Four alcoves at y -11 and -10, two blocks from the centre on each axis, are backed by
        // wall blocks one step further out. The chest loop below targets exactly these spots.
        placeBlock(world, Blocks.air, 0, 8, -11, 10, box);
        placeBlock(world, Blocks.air, 0, 8, -10, 10, box);
        placeBlock(world, Blocks.wallBlock, 1, 7, -10, 10, box);
        placeBlock(world, Blocks.wallBlock, 2, 7, -11, 10, box);
        placeBlock(world, Blocks.air, 0, 12, -11, 10, box);
        placeBlock(world, Blocks.air, 0, 12, -10, 10, box);
        placeBlock(world, Blocks.wallBlock, 1, 13, -10, 10, box);
        placeBlock(world, Blocks.wallBlock, 2, 13, -11, 10, box);
        placeBlock(world, Blocks.air, 0, 10, -11, 8, box);
        placeBlock(world, Blocks.air, 0, 10, -10, 8, box);
        placeBlock(world, Blocks.wallBlock, 1, 10, -10, 7, box);
        placeBlock(world, Blocks.wallBlock, 2, 10, -11, 7, box);
        placeBlock(world, Blocks.air, 0, 10, -11, 12, box);
        placeBlock(world, Blocks.air, 0, 10, -10, 12, box);
        placeBlock(world, Blocks.wallBlock, 1, 10, -10, 13, box);
        placeBlock(world, Blocks.wallBlock, 2, 10, -11, 13, box);

        // try each facing whose spawn has not succeeded yet, two blocks out from the centre
        for (Facing facing : FacePlane.rotation.getFacings()) {
			if (!spawnedFaces[facing.getIndex()]) {
				// Steps 2 from the centre 10, 10: a facing with step x 1 gives x 12, the alcove at
				// 12, -11, 10.
				int j2 = facing.getStepX() * 2;
				int k2 = facing.getStepZ() * 2;
				// The flag comes from placeChest's result, so a face that fails stays false and is
				// retried on a later generate call. The last argument ranges from 2 to 6.
				spawnedFaces[facing.getIndex()] = placeChest(world, box, random, 10 + j2, -11, 10 + k2,
						RandomItemGroup.concat(spawnEntries, ((ItemNbtHelper)Items.ENCHANTED_BOOK).createRandomStack(random)), 2 + random.nextInt(5));
			}
		}

        // Returns true on every call, whether or not any chest was placed.
        return true;
		
	}

}
