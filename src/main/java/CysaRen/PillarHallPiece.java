package CysaRen;

import java.util.List;
import java.util.Random;

public class PillarHallPiece extends VariantStructurePiece {
    private boolean large;
    private final static RandomItemGroup weightedRooms[];
    private static final String largeTagKey = "".intern();
    static {
        weightedRooms = new RandomItemGroup[]{
                new RandomItemGroup(Items.lootA, 0, 1, 3, 20),
                new RandomItemGroup(Items.lootB, 0, 2, 7, 20),
                new RandomItemGroup(Items.lootC, 0, 1, 1, 1),
                new RandomItemGroup(Items.lootD, 0, 1, 1, 1)
        };
    }

    public PillarHallPiece() {}

    public PillarHallPiece(int componentType, Random random, StructureBoundingBox boundingBox, Facing orientation) {
        super(componentType);
        this.facing = orientation;
        variant = pickVariant(random);
        this.boundingBox = boundingBox;
        large = boundingBox.getYSize() > 6;
    }

    @Override
    protected void writeNbt(NbtCompound nbt) {
        super.writeNbt(nbt);
        nbt.putBoolean(largeTagKey, large);
    }

    @Override
    protected void readNbt(NbtCompound nbt) {
        super.readNbt(nbt);
        large = nbt.getBoolean(largeTagKey);
    }

    public static PillarHallPiece create(List pieces, Random random, int x, int y, int z, Facing orientation, int genDepth) {
        StructureBoundingBox tmpBox = StructureBoundingBox.rotate(x, y, z, -4, -1, 0, 14, 11, 15, orientation);
        if (!isValidBounds(tmpBox) || StructurePiece.findIntersecting(pieces, tmpBox) != null) {
            tmpBox = StructureBoundingBox.rotate(x, y, z, -4, -1, 0, 14, 6, 15, orientation);
            if (!isValidBounds(tmpBox) || StructurePiece.findIntersecting(pieces, tmpBox) != null) {
                return null;
            }
        }
        return new PillarHallPiece(genDepth, random, tmpBox, orientation);
    }

    @Override
    public boolean generate(World level, Random random, StructureBoundingBox chunkBB) {
        int debugFlag = Config.debugFlag;
        if (isOverlapping(level, chunkBB)) {
            return false;
        } else {
            int roomHeight = large ? 11 : 6;
            fillWithRandomizedBlocks(level, chunkBB, 0, 0, 0, 13, roomHeight - 1, 14, true, random, BlockSet.DEFAULT_SET);
            placeBlock(level, random, chunkBB, variant, 4, 1, 0);
            fillWithBlocksChance(level, chunkBB, random, 0.07f, 2, 1, 1, 11, 4, 13, Blocks.cobblestone, Blocks.cobblestone, false);
            for (int z = 1; z <= 13; ++z) {
                if ((z - 1) % 4 == 0) {
                    fillWithBlocks(level, chunkBB, 1, 1, z, 1, 4, z, Blocks.stoneBrick, Blocks.stoneBrick, false);
                    fillWithBlocks(level, chunkBB, 12, 1, z, 12, 4, z, Blocks.stoneBrick, Blocks.stoneBrick, false);
                    placeBlock(level, Blocks.torchBlock, 0, 2, 3, z, chunkBB);
                    placeBlock(level, Blocks.torchBlock, 0, 11, 3, z, chunkBB);
                    if (large) {
                        fillWithBlocks(level, chunkBB, 1, 6, z, 1, 9, z, Blocks.stoneBrick, Blocks.stoneBrick, false);
                        fillWithBlocks(level, chunkBB, 12, 6, z, 12, 9, z, Blocks.stoneBrick, Blocks.stoneBrick, false);
                        if (debugFlag != 0) {
                            fillWithBlocks(level, chunkBB, 1, 1, z, 1, 4, z, Blocks.airBlock, Blocks.airBlock, false);
                            fillWithBlocks(level, chunkBB, 12, 1, z, 12, 4, z, Blocks.airBlock, Blocks.airBlock, false);
                            fillWithBlocks(level, chunkBB, 1, 6, z, 1, 9, z, Blocks.airBlock, Blocks.airBlock, false);
                            fillWithBlocks(level, chunkBB, 12, 6, z, 12, 9, z, Blocks.airBlock, Blocks.airBlock, false);
                        }
                    }
                } else {
                    fillWithBlocks(level, chunkBB, 1, 1, z, 1, 4, z, Blocks.airBlock, Blocks.airBlock, false);
                    fillWithBlocks(level, chunkBB, 12, 1, z, 12, 4, z, Blocks.airBlock, Blocks.airBlock, false);
                    if (large) {
                        fillWithBlocks(level, chunkBB, 1, 6, z, 1, 9, z, Blocks.airBlock, Blocks.airBlock, false);
                        fillWithBlocks(level, chunkBB, 12, 6, z, 12, 9, z, Blocks.airBlock, Blocks.airBlock, false);
                    }
                }
                if (debugFlag != 0) break;
            }

            for (int z = 3; z < 12; z += 2) {
                fillWithBlocks(level, chunkBB, 3, 1, z, 4, 3, z, Blocks.airBlock, Blocks.airBlock, false);
                fillWithBlocks(level, chunkBB, 6, 1, z, 7, 3, z, Blocks.airBlock, Blocks.airBlock, false);
                fillWithBlocks(level, chunkBB, 9, 1, z, 10, 3, z, Blocks.airBlock, Blocks.airBlock, false);
                if (debugFlag != 0) break;
            }

            if (large) {
                fillWithBlocks(level, chunkBB, 1, 5, 1, 3, 5, 13, Blocks.stoneBrick, Blocks.stoneBrick, false);
                fillWithBlocks(level, chunkBB, 10, 5, 1, 12, 5, 13, Blocks.stoneBrick, Blocks.stoneBrick, false);
                fillWithBlocks(level, chunkBB, 4, 5, 1, 9, 5, 2, Blocks.stoneBrick, Blocks.stoneBrick, false);
                fillWithBlocks(level, chunkBB, 4, 5, 12, 9, 5, 13, Blocks.stoneBrick, Blocks.stoneBrick, false);
                placeBlock(level, Blocks.stoneBrick, 0, 9, 5, 11, chunkBB);
                placeBlock(level, Blocks.stoneBrick, 0, 8, 5, 11, chunkBB);
                placeBlock(level, Blocks.stoneBrick, 0, 9, 5, 10, chunkBB);
                fillWithBlocks(level, chunkBB, 3, 6, 2, 3, 6, 12, Blocks.pillarBlock, Blocks.pillarBlock, false);
                fillWithBlocks(level, chunkBB, 10, 6, 2, 10, 6, 10, Blocks.pillarBlock, Blocks.pillarBlock, false);
                fillWithBlocks(level, chunkBB, 4, 6, 2, 9, 6, 2, Blocks.pillarBlock, Blocks.pillarBlock, false);
                fillWithBlocks(level, chunkBB, 4, 6, 12, 8, 6, 12, Blocks.pillarBlock, Blocks.pillarBlock, false);
                placeBlock(level, Blocks.pillarBlock, 0, 9, 6, 11, chunkBB);
                placeBlock(level, Blocks.pillarBlock, 0, 8, 6, 11, chunkBB);
                placeBlock(level, Blocks.pillarBlock, 0, 9, 6, 10, chunkBB);
                int stairDir = getRotatedMetadata(Blocks.stairBlock, 3);
                placeBlock(level, Blocks.stairBlock, stairDir, 10, 1, 13, chunkBB);
                placeBlock(level, Blocks.stairBlock, stairDir, 10, 2, 13, chunkBB);
                placeBlock(level, Blocks.stairBlock, stairDir, 10, 3, 13, chunkBB);
                placeBlock(level, Blocks.stairBlock, stairDir, 10, 4, 13, chunkBB);
                placeBlock(level, Blocks.stairBlock, stairDir, 10, 5, 13, chunkBB);
                placeBlock(level, Blocks.stairBlock, stairDir, 10, 6, 13, chunkBB);
                placeBlock(level, Blocks.stairBlock, stairDir, 10, 7, 13, chunkBB);
                int postX = 7;
                int postZ = 7;
                placeBlock(level, Blocks.pillarBlock, 0, postX - 1, 9, postZ, chunkBB);
                placeBlock(level, Blocks.pillarBlock, 0, postX, 9, postZ, chunkBB);
                placeBlock(level, Blocks.pillarBlock, 0, postX - 1, 8, postZ, chunkBB);
                placeBlock(level, Blocks.pillarBlock, 0, postX, 8, postZ, chunkBB);
                placeBlock(level, Blocks.pillarBlock, 0, postX - 1, 7, postZ, chunkBB);
                placeBlock(level, Blocks.pillarBlock, 0, postX, 7, postZ, chunkBB);
                placeBlock(level, Blocks.pillarBlock, 0, postX - 2, 7, postZ, chunkBB);
                placeBlock(level, Blocks.pillarBlock, 0, postX + 1, 7, postZ, chunkBB);
                placeBlock(level, Blocks.pillarBlock, 0, postX - 1, 7, postZ - 1, chunkBB);
                placeBlock(level, Blocks.pillarBlock, 0, postX - 1, 7, postZ + 1, chunkBB);
                placeBlock(level, Blocks.pillarBlock, 0, postX, 7, postZ - 1, chunkBB);
                placeBlock(level, Blocks.pillarBlock, 0, postX, 7, postZ + 1, chunkBB);
                placeBlock(level, Blocks.torchBlock, 0, postX - 2, 8, postZ, chunkBB);
                placeBlock(level, Blocks.torchBlock, 0, postX + 1, 8, postZ, chunkBB);
                placeBlock(level, Blocks.torchBlock, 0, postX - 1, 8, postZ - 1, chunkBB);
                placeBlock(level, Blocks.torchBlock, 0, postX - 1, 8, postZ + 1, chunkBB);
                placeBlock(level, Blocks.torchBlock, 0, postX, 8, postZ - 1, chunkBB);
                placeBlock(level, Blocks.torchBlock, 0, postX, 8, postZ + 1, chunkBB);
            }

            placeChest(level, chunkBB, random, 3, 3, 5,
                    RandomItemGroup.concat(weightedRooms,
                            ((ItemNbtHelper) Items.enchantedBook).createRandomStackWith(random, 1, 5, 2)),
                    1 + random.nextInt(4));
            if (large) {
                placeBlock(level, Blocks.chestBlock, 0, 12, 9, 1, chunkBB);
                placeChest(level, chunkBB, random, 12, 8, 1,
                        RandomItemGroup.concat(weightedRooms,
                                ((ItemNbtHelper) Items.enchantedBook).createRandomStackWith(random, 1, 5, 2)),
                        1 + random.nextInt(4));
            }
            return true;
        }
    }
}
