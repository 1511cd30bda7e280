package CysaRen;

import java.util.List;
import java.util.Random;

public class WalledRoomPiece extends VariantStructurePiece {
	private boolean isSpecialRoom;
	private static final String specialKeyName;

	public WalledRoomPiece() {
	}

	public WalledRoomPiece(int type, Random random, int x, int z) {
		super(type);
		this.isSpecialRoom = true;
		this.facing = FacingPlane.HORIZONTAL.random(random);
		this.variant = BlockRegistry.DEFAULT;

		try {
			switch (KindOrdinalMapA.ordinalMap[this.facing.ordinal()]) {
			case 1:
			case 2:
				this.boundingBox = new StructureBoundingBox(x, 64, z, x + 5 - 1, 74, z + 5 - 1);
				break;
			default:
				this.boundingBox = new StructureBoundingBox(x, 64, z, x + 5 - 1, 74, z + 5 - 1);
			}
		} catch (GameException ge) {
			throw ge;
		}
	}

	public WalledRoomPiece(int type, Random random, StructureBoundingBox box, Facing facing) {
		super(type);
		this.isSpecialRoom = false;
		this.facing = facing;
		this.variant = this.pickVariant(random);
		this.boundingBox = box;
	}

	@Override
	protected void writeNbt(NbtCompound compound) {
		super.writeNbt(compound);
		compound.putBoolean(specialKeyName, this.isSpecialRoom);
	}

	@Override
	protected void readNbt(NbtCompound compound) {
		super.readNbt(compound);
		this.isSpecialRoom = compound.getBoolean(specialKeyName);
	}

	@Override
	public void buildComponent(StructurePiece start, List pieces, Random random) {
		try {
			if (this.isSpecialRoom) {
				BlockSet.factoryClass = WalledRoomPiece.class;
			}

			this.addChildPiece((ChildPiece) start, pieces, random, 1, 1);
		} catch (GameException ge) {
			throw ge;
		}
	}

	public static WalledRoomPiece createPiece(List pieces, Random random, int x, int y, int z, Facing facing, int type) {
		StructureBoundingBox box = StructureBoundingBox.rotate(x, y, z, -1, -7, 0, 5, 11, 5, facing);

		try {
			return isValidBounds(box) && StructurePiece.findIntersecting(pieces, box) == null ? new WalledRoomPiece(type, random, box, facing) : null;
		} catch (GameException ge) {
			throw ge;
		}
	}

	@Override
	public boolean generate(World type, Random random, StructureBoundingBox box) {
		try {
			if (this.isOverlapping(type, box)) {
				return false;
			} else {
				this.fillWithRandomizedBlocks(type, box, 0, 0, 0, 4, 10, 4, true, random, BlockSet.DEFAULT_SET);
				this.placeBlock(type, random, box, this.variant, 1, 7, 0);
				this.placeBlock(type, random, box, BlockRegistry.DEFAULT, 1, 1, 4);
				this.placeBlock(type, Blocks.WALL, 0, 2, 6, 1, box);
				this.placeBlock(type, Blocks.WALL, 0, 1, 5, 1, box);
				this.placeBlock(type, Blocks.FLOOR, 0, 1, 6, 1, box);
				this.placeBlock(type, Blocks.WALL, 0, 1, 5, 2, box);
				this.placeBlock(type, Blocks.WALL, 0, 1, 4, 3, box);
				this.placeBlock(type, Blocks.FLOOR, 0, 1, 5, 3, box);
				this.placeBlock(type, Blocks.WALL, 0, 2, 4, 3, box);
				this.placeBlock(type, Blocks.WALL, 0, 3, 3, 3, box);
				this.placeBlock(type, Blocks.FLOOR, 0, 3, 4, 3, box);
				this.placeBlock(type, Blocks.WALL, 0, 3, 3, 2, box);
				this.placeBlock(type, Blocks.WALL, 0, 3, 2, 1, box);
				this.placeBlock(type, Blocks.FLOOR, 0, 3, 3, 1, box);
				this.placeBlock(type, Blocks.WALL, 0, 2, 2, 1, box);
				this.placeBlock(type, Blocks.WALL, 0, 1, 1, 1, box);
				this.placeBlock(type, Blocks.FLOOR, 0, 1, 2, 1, box);
				this.placeBlock(type, Blocks.WALL, 0, 1, 1, 2, box);
				this.placeBlock(type, Blocks.FLOOR, 0, 1, 1, 3, box);
				return true;
			}
		} catch (GameException ge) {
			throw ge;
		}
	}

	static {
		// Decodes the string constant with a repeating five-value XOR key.
		char[] chars = "".toCharArray();
		int index = 0;

		while (index < chars.length) {
			int key;

			switch (index % 5) {
			case 0:
				key = 34;
				break;
			case 1:
				key = 21;
				break;
			case 2:
				key = 73;
				break;
			case 3:
				key = 47;
				break;
			default:
				key = 78;
			}

			chars[index] = (char) (chars[index] ^ key);
			++index;
		}

		specialKeyName = new String(chars).intern();
	}
}
