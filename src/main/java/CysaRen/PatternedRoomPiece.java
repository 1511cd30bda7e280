package CysaRen;

import java.util.List;
import java.util.Random;

public class PatternedRoomPiece extends StructurePiece {
	private BlockState firstBlockState;
	private BlockState secondBlockState;
	private BlockState thirdBlockState;
	private BlockState fourthBlockState;
	private static final String[] NBT_KEYS;

	static {
		String[] keys = new String[4];
		keys[0] = decode("U\u000e");
		keys[1] = decode("U\b");
		keys[2] = decode("U\t");
		keys[3] = decode("U\u000b");
		NBT_KEYS = keys;
	}

	// Keys are stored XOR-masked and unmasked once at class load.
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
			case 0:
				mask = 22;
				break;
			case 1:
				mask = 74;
				break;
			case 2:
				mask = 47;
				break;
			case 3:
				mask = 40;
				break;
			default:
				mask = 95;
				break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}

	public PatternedRoomPiece() {
	}

	public PatternedRoomPiece(DungeonPiece start, int componentType, Random random, StructureBoundingBox box, Facing facing) {
		super(start, componentType);
		this.facing = facing;
		this.boundingBox = box;
		this.firstBlockState = this.pickBlockState(random);
		this.secondBlockState = this.pickBlockState(random);
		this.thirdBlockState = this.pickBlockState(random);
		this.fourthBlockState = this.pickBlockState(random);
	}

	@Override
	protected void writeNbt(NbtCompound tag) {
		super.writeNbt(tag);
		tag.putInt(NBT_KEYS[3], BlockState.REGISTRY.indexOfValue(this.firstBlockState));
		tag.putInt(NBT_KEYS[1], BlockState.REGISTRY.indexOfValue(this.secondBlockState));
		tag.putInt(NBT_KEYS[2], BlockState.REGISTRY.indexOfValue(this.thirdBlockState));
		tag.putInt(NBT_KEYS[0], BlockState.REGISTRY.indexOfValue(this.fourthBlockState));
	}

	@Override
	protected void readNbt(NbtCompound tag) {
		super.readNbt(tag);
		this.firstBlockState = BlockState.byId(tag.getInt(NBT_KEYS[3]));
		this.secondBlockState = BlockState.byId(tag.getInt(NBT_KEYS[1]));
		this.thirdBlockState = BlockState.byId(tag.getInt(NBT_KEYS[2]));
		this.fourthBlockState = BlockState.byId(tag.getInt(NBT_KEYS[0]));
	}

	private BlockState pickBlockState(Random random) {
		switch (random.nextInt(5)) {
		case 0:
			return Blocks.CARROTS;
		case 1:
			return Blocks.POTATOES;
		default:
			return Blocks.WHEAT;
		}
	}

	public static PatternedRoomPiece createPiece(DungeonPiece start, List list, Random random, int x, int y, int z, Facing facing, int componentType) {
		StructureBoundingBox box = StructureBoundingBox.rotate(x, y, z, 0, 0, 0, 13, 4, 9, facing);
		return PatternedRoomPiece.isValidBounds(box) && StructurePiece.findIntersecting(list, box) == null ? new PatternedRoomPiece(
				start, componentType, random, box, facing) : null;
	}

	@Override
	public boolean generate(World world, Random random, StructureBoundingBox box) {
		if (this.groundLevel < 0) {
			this.groundLevel = this.findGroundLevel(world, box);
			if (this.groundLevel < 0) {
				return true;
			}
			this.boundingBox.move(0, this.groundLevel - this.boundingBox.maxY + 4 - 1, 0);
		}
		this.fillWithBlocks(world, box, 0, 1, 0, 12, 4, 8, Blocks.AIR,
				Blocks.AIR, false);
		this.fillWithBlocks(world, box, 1, 0, 1, 2, 0, 7, Blocks.FARMLAND,
				Blocks.FARMLAND, false);
		this.fillWithBlocks(world, box, 4, 0, 1, 5, 0, 7, Blocks.FARMLAND,
				Blocks.FARMLAND, false);
		this.fillWithBlocks(world, box, 7, 0, 1, 8, 0, 7, Blocks.FARMLAND,
				Blocks.FARMLAND, false);
		this.fillWithBlocks(world, box, 10, 0, 1, 11, 0, 7, Blocks.FARMLAND,
				Blocks.FARMLAND, false);
		this.fillWithBlocks(world, box, 0, 0, 0, 0, 0, 8, Blocks.LOG,
				Blocks.LOG, false);
		this.fillWithBlocks(world, box, 6, 0, 0, 6, 0, 8, Blocks.LOG,
				Blocks.LOG, false);
		this.fillWithBlocks(world, box, 12, 0, 0, 12, 0, 8, Blocks.LOG,
				Blocks.LOG, false);
		this.fillWithBlocks(world, box, 1, 0, 0, 11, 0, 0, Blocks.LOG,
				Blocks.LOG, false);
		this.fillWithBlocks(world, box, 1, 0, 8, 11, 0, 8, Blocks.LOG,
				Blocks.LOG, false);
		this.fillWithBlocks(world, box, 3, 0, 1, 3, 0, 7, Blocks.WATER,
				Blocks.WATER, false);
		this.fillWithBlocks(world, box, 9, 0, 1, 9, 0, 7, Blocks.WATER,
				Blocks.WATER, false);
		for (int k = 1; k <= 7; k++) {
			placeBlock(world, this.firstBlockState, MathHelper.randomBetween(random, 2, 7), 1, 1, k, box);
			this.placeBlock(world, this.firstBlockState, MathHelper.randomBetween(random, 2, 7), 2, 1, k, box);
			this.placeBlock(world, this.secondBlockState, MathHelper.randomBetween(random, 2, 7), 4, 1, k, box);
			this.placeBlock(world, this.secondBlockState, MathHelper.randomBetween(random, 2, 7), 5, 1, k, box);
			this.placeBlock(world, this.thirdBlockState, MathHelper.randomBetween(random, 2, 7), 7, 1, k, box);
			this.placeBlock(world, this.thirdBlockState, MathHelper.randomBetween(random, 2, 7), 8, 1, k, box);
			this.placeBlock(world, this.fourthBlockState, MathHelper.randomBetween(random, 2, 7), 10, 1, k,
					box);
			this.placeBlock(world, this.fourthBlockState, MathHelper.randomBetween(random, 2, 7), 11, 1, k,
					box);
		}
		for (int m = 0; m < 9; m++) {
			for (int k = 0; k < 13; k++) {
				this.clearUpwards(world, k, 4, m, box);
				this.fillDownwards(world, Blocks.DIRT, 0, k, -1, m, box);
			}
		}
		return true;
	}
}
