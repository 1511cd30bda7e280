/*
 * Builds a log-bordered crop plot on a 7 by 9 footprint: two farmland strips on each side of a
 * central water channel, each side planted with one randomly chosen crop. tryCreate rotates the
 * box and returns a piece only when the box is in bounds and overlaps no listed piece, otherwise
 * null. The constructor picks both crops, and writeNbt and readNbt persist them so a reloaded
 * piece keeps them. generate first settles the box onto the ground, then clears the space, lays
 * the plot and packs dirt under every column.
 */
package CysaRen;

import java.util.List;
import java.util.Random;

public class HutStructurePiece extends StructurePiece {
	
	private BlockState firstVariant;
	private BlockState secondVariant;

	/**
	 * Leaves both crops null until readNbt fills them.
	 */
	public HutStructurePiece() {
	}

	public HutStructurePiece(DungeonPiece manager, int index, Random random,
			StructureBoundingBox box, Facing facing) {
		super(manager, index);

		this.facing = facing;
		this.boundingBox = box;

		this.firstVariant = pickVariant(random);
		this.secondVariant = pickVariant(random);
	}

	@Override
	protected void writeNbt(NbtCompound nbt) {

		super.writeNbt(nbt);
				nbt.put(NBT_KEYS[0], BlockState.REGISTRY.serialize(this.firstVariant));
				nbt.put(NBT_KEYS[1], BlockState.REGISTRY.serialize(this.secondVariant));
	}

	@Override
	protected void readNbt(NbtCompound nbt) {

		super.readNbt(nbt);
				this.firstVariant = BlockState.deserialize(nbt.getCompound(NBT_KEYS[0]));
				this.secondVariant = BlockState.deserialize(nbt.getCompound(NBT_KEYS[1]));
	}

	private BlockState pickVariant(Random random) {

		// Values 0 and 1 give carrots and potatoes; 2 to 4 fall through to wheat, so wheat comes
		// up three times in five.
		switch (random.nextInt(5)) {

		case 0:
			return Blocks.CARROTS;
		case 1:
			return Blocks.POTATOES;
		}

		return Blocks.WHEAT;
	}

	public static HutStructurePiece tryCreate(DungeonPiece manager,
			List component, Random random, int x, int y, int z, Facing facing,
			int index) {

		// The box is 7 wide, 4 high and 9 deep from the given corner, turned to the facing.
		StructureBoundingBox box = StructureBoundingBox.rotate(x, y, z, 0, 0, 0, 7, 4, 9, facing);

		return (isValidBounds(box))
				&& (StructurePiece.findIntersecting(component, box) == null) ? new HutStructurePiece(
				manager, index, random, box, facing) : null;
	}

	@Override
	public boolean generate(World world, Random random, StructureBoundingBox box) {

		// A negative groundLevel means the piece is not yet settled; if findGroundLevel also
		// fails, building is skipped for this call and a later call tries again.
		if (this.groundLevel < 0) {

			this.groundLevel = findGroundLevel(world, box);

			if (this.groundLevel < 0) {
				return true;
			}

			// Moves the box so its top sits at groundLevel + 3; with groundLevel 64 the 4-high box
			// spans 64..67, putting the floor row on the ground.
			this.boundingBox.move(0, this.groundLevel - this.boundingBox.maxY
					+ 4 - 1, 0);
		}

		// Air goes in first so the later layers replace whatever terrain stood inside the plot.
		fillWithBlocks(world, box, 0, 1, 0, 6, 4, 8,
				Blocks.AIR, Blocks.AIR,
				false);

		fillWithBlocks(world, box, 1, 0, 1, 2, 0, 7,
				Blocks.FARMLAND,
				Blocks.FARMLAND, false);

		fillWithBlocks(world, box, 4, 0, 1, 5, 0, 7,
				Blocks.FARMLAND,
				Blocks.FARMLAND, false);

		fillWithBlocks(world, box, 0, 0, 0, 0, 0, 8,
				Blocks.LOG, Blocks.LOG,
				false);

		fillWithBlocks(world, box, 6, 0, 0, 6, 0, 8,
				Blocks.LOG, Blocks.LOG,
				false);

		fillWithBlocks(world, box, 1, 0, 0, 5, 0, 0,
				Blocks.LOG, Blocks.LOG,
				false);

		fillWithBlocks(world, box, 1, 0, 8, 5, 0, 8,
				Blocks.LOG, Blocks.LOG,
				false);

		fillWithBlocks(world, box, 3, 0, 1, 3, 0, 7, Blocks.WATER,
				Blocks.WATER, false);

		for (int i = 1; i <= 7; i++) {

			// Each crop block gets its own value from randomBetween(random, 2, 7), passed to
			// placeBlock with the chosen state.
			placeBlock(world, firstVariant,
					MathHelper.randomBetween(random, 2, 7), 1, 1, i,
					box);

			placeBlock(world, firstVariant,
					MathHelper.randomBetween(random, 2, 7), 2, 1, i,
					box);

			placeBlock(world, secondVariant,
					MathHelper.randomBetween(random, 2, 7), 4, 1, i,
					box);

			placeBlock(world, secondVariant,
					MathHelper.randomBetween(random, 2, 7), 5, 1, i,
					box);
		}

		for (int i = 0; i < 9; i++) {

			for (int j = 0; j < 7; j++) {

				// Runs over every column of the 7 by 9 footprint, clearing from local y 4 upward
				// and filling dirt from y -1 downward.
				clearUpwards(world, j, 4, i, box);

				fillDownwards(world,
						Blocks.DIRT,
						0, j, -1, i, box);
			}
		}

		return true;
	}

	private static final String[] NBT_KEYS;
	// Each key is stored XOR-ed with a repeating five-value key.
	static {
		String[] encoded = { "", "" };
		String[] keys = new String[2];
		for (int k = 0; k < 2; k++) {
			char[] chars = encoded[k].toCharArray();
			int len = chars.length;
			int i = 0;
			while (i < len) {
				char c = chars[i];
				int key;
				switch (i % 5) {
					case 0:
						key = 118;
						break;
					case 1:
						key = 79;
						break;
					case 2:
						key = 82;
						break;
					case 3:
						key = 97;
						break;
					default:
						key = 17;
						break;
				}
				chars[i] = (char)(c ^ key);

				i++;
			}
			// intern hands back the pooled instance of each decoded key.
			keys[k] = new String(chars).intern();
		}
		NBT_KEYS = keys;
	}
}
