package CysaRen;

import java.util.List;
import java.util.Random;

public class PlankHousePiece extends StructurePiece {

	private static final RandomItemGroup[] chestEntries;
	private boolean chestPlaced;
	private static final String chestPlacedTag;
	
	static {
		char[] data = "".toCharArray();
		for (int i = 0; i < data.length; i++) {
			data[i] ^= switch (i % 5) {
				case 0 -> 70;
				case 1 -> 101;
				case 2 -> 31;
				case 3 -> 110;
				default -> 10;
			};
		}
		chestPlacedTag = new String(data).intern();

		chestEntries = new RandomItemGroup[] {
				new RandomItemGroup(Items.diamond, 0, 1, 3, 3),
				new RandomItemGroup(Items.ironIngot, 0, 1, 5, 10),
				new RandomItemGroup(Items.goldIngot, 0, 1, 3, 5),
				new RandomItemGroup(Items.bread, 0, 1, 3, 15),
				new RandomItemGroup(Items.apple, 0, 1, 3, 15),
				new RandomItemGroup(Items.ironPickaxe, 0, 1, 1, 5),
				new RandomItemGroup(Items.ironSword, 0, 1, 1, 5),
				new RandomItemGroup(Items.ironChestplate, 0, 1, 1, 5),
				new RandomItemGroup(Items.ironHelmet, 0, 1, 1, 5),
				new RandomItemGroup(Items.ironLeggings, 0, 1, 1, 5),
				new RandomItemGroup(Items.ironBoots, 0, 1, 1, 5),
				new RandomItemGroup(ItemType.fromBlock(Blocks.obsidian), 0, 3, 7, 5),
				new RandomItemGroup(ItemType.fromBlock(Blocks.sapling), 0, 3, 7, 5),
				new RandomItemGroup(Items.saddle, 0, 1, 1, 3),
				new RandomItemGroup(Items.ironHorseArmor, 0, 1, 1, 1),
				new RandomItemGroup(Items.goldenHorseArmor, 0, 1, 1, 1),
				new RandomItemGroup(Items.diamondHorseArmor, 0, 1, 1, 1) };
	}
	
	public PlankHousePiece() {
	}
	
	public PlankHousePiece(DungeonPiece start, int depth, Random random, StructureBoundingBox box, Facing facing) {
		super(start, depth);
		this.facing = facing;
		this.boundingBox = box;
	}
	
	public static PlankHousePiece create(DungeonPiece start, List pieces, Random random, int x, int y, int z, Facing facing, int depth) {
		StructureBoundingBox box = StructureBoundingBox.rotate(x, y, z, 0, 0, 0, 10, 6, 7, facing);
		return isValidBounds(box) && StructurePiece.findIntersecting(pieces, box) == null ? new PlankHousePiece(start, depth, random, box, facing) : null;
	}

	@Override
	protected void writeNbt(NbtCompound tag) {
		super.writeNbt(tag);
		tag.setBoolean(chestPlacedTag, chestPlaced);
	}
	
	@Override
	protected void readNbt(NbtCompound tag) {
		super.readNbt(tag);
		chestPlaced = tag.getBoolean(chestPlacedTag);
	}

	@Override
	public boolean generate(World world, Random random, StructureBoundingBox box) {
		int flowFlag = Config.flowFlag;
		if (groundLevel < 0) {
			groundLevel = findGroundLevel(world, box);
			if (groundLevel < 0) {
				return true;
			}

			this.boundingBox.move(0, groundLevel - this.boundingBox.maxY + 6 - 1, 0);
		}

		fillWithBlocks(world, box, 0, 1, 0, 9, 4, 6, Blocks.air, Blocks.air,
				false);
		fillWithBlocks(world, box, 0, 0, 0, 9, 0, 6, Blocks.cobblestone, Blocks.cobblestone, false);
		fillWithBlocks(world, box, 0, 4, 0, 9, 4, 6, Blocks.cobblestone, Blocks.cobblestone, false);
		fillWithBlocks(world, box, 0, 5, 0, 9, 5, 6, Blocks.stoneSlab, Blocks.stoneSlab, false);
		fillWithBlocks(world, box, 1, 5, 1, 8, 5, 5, Blocks.air, Blocks.air, false);
		fillWithBlocks(world, box, 1, 1, 0, 2, 3, 0, Blocks.planks, Blocks.planks, false);
		fillWithBlocks(world, box, 0, 1, 0, 0, 4, 0, Blocks.log, Blocks.log, false);
		fillWithBlocks(world, box, 3, 1, 0, 3, 4, 0, Blocks.log, Blocks.log, false);
		fillWithBlocks(world, box, 0, 1, 6, 0, 4, 6, Blocks.log, Blocks.log, false);
		placeBlock(world, Blocks.planks, 0, 3, 3, 1, box);
		fillWithBlocks(world, box, 3, 1, 2, 3, 3, 2, Blocks.planks, Blocks.planks, false);
		fillWithBlocks(world, box, 4, 1, 3, 5, 3, 3, Blocks.planks, Blocks.planks, false);
		fillWithBlocks(world, box, 0, 1, 1, 0, 3, 5, Blocks.planks, Blocks.planks, false);
		fillWithBlocks(world, box, 1, 1, 6, 5, 3, 6, Blocks.planks, Blocks.planks, false);
		fillWithBlocks(world, box, 5, 1, 0, 5, 3, 0, Blocks.fence, Blocks.fence, false);
		fillWithBlocks(world, box, 9, 1, 0, 9, 3, 0, Blocks.fence, Blocks.fence, false);
		fillWithBlocks(world, box, 6, 1, 4, 9, 4, 6, Blocks.cobblestone, Blocks.cobblestone, false);
		placeBlock(world, Blocks.flowingLava, 0, 7, 1, 5, box);
		placeBlock(world, Blocks.flowingLava, 0, 8, 1, 5, box);
		placeBlock(world, Blocks.ironBars, 0, 9, 2, 5, box);
		placeBlock(world, Blocks.ironBars, 0, 9, 2, 4, box);
		fillWithBlocks(world, box, 7, 2, 4, 8, 2, 5, Blocks.air, Blocks.air, false);
		placeBlock(world, Blocks.cobblestone, 0, 6, 1, 3, box);
		placeBlock(world, Blocks.furnace, 0, 6, 2, 3, box);
		placeBlock(world, Blocks.furnace, 0, 6, 3, 3, box);
		placeBlock(world, Blocks.doubleStoneSlab, 0, 8, 1, 1, box);
		placeBlock(world, Blocks.glassPane, 0, 0, 2, 2, box);
		placeBlock(world, Blocks.glassPane, 0, 0, 2, 4, box);
		placeBlock(world, Blocks.glassPane, 0, 2, 2, 6, box);
		placeBlock(world, Blocks.glassPane, 0, 4, 2, 6, box);
		placeBlock(world, Blocks.fence, 0, 2, 1, 4, box);
		placeBlock(world, Blocks.woodenPressurePlate, 0, 2, 2, 4, box);
		placeBlock(world, Blocks.planks, 0, 1, 1, 5, box);
		placeBlock(world, Blocks.oakStairs, getRotatedMetadata(Blocks.oakStairs, 3), 2, 1, 5, box);
		placeBlock(world, Blocks.oakStairs, getRotatedMetadata(Blocks.oakStairs, 1), 1, 1, 4, box);
		if (!chestPlaced) {
			int chestX = getXWithOffset(5, 5);
			int chestY = getYWithOffset(1);
			int chestZ = getZWithOffset(5, 5);
			if (box.contains(new BlockPos(chestX, chestY, chestZ))) {
				chestPlaced = true;
				placeChest(world, box, random, 5, 1, 5, chestEntries, 3 + random.nextInt(6));
			}
		}

		// entrance steps where the ground in front drops away
		for (int dx = 6; dx <= 8; dx++) {
			if (getBlockAt(world, dx, 0, -1, box).getMaterial() == Material.air
					&& getBlockAt(world, dx, -1, -1, box).getMaterial() != Material.air) {
				placeBlock(world, Blocks.stoneStairs, getRotatedMetadata(Blocks.stoneStairs, 3), dx, 0, -1, box);
			}

			if (flowFlag != 0) {
				break;
			}
		}

		for (int dz = 0; dz < 7; dz++) {
			for (int dx = 0; dx < 10; dx++) {
				clearUpwards(world, dx, 6, dz, box);
				fillDownwards(world, Blocks.cobblestone, 0, dx, -1, dz, box);
				if (flowFlag != 0) {
					break;
				}
			}

			if (flowFlag != 0) {
				break;
			}
		}

		spawnResidents(world, box, 7, 1, 1, 1);
		return true;
	}
	
	@Override
	protected int getYOffset(int x, int z) {
		return 3;
	}
	
}
