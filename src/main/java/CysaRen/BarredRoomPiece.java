package CysaRen;

import java.util.List;
import java.util.Random;

public class BarredRoomPiece extends VariantStructurePiece {
    protected int variant;
    private static final String VARIANT_KEY;
    private static final RandomItemGroup[] SPAWN_ENTRIES;

    public BarredRoomPiece() {
    }

    public BarredRoomPiece(final int depth, final Random rand, final StructureBoundingBox boundingBox, final Facing dir) {
        super(depth);
        this.facing = dir;
        super.variant = this.pickVariant(rand);
        this.boundingBox = boundingBox;
        this.variant = rand.nextInt(5);
    }

    @Override
    protected void writeNbt(final NbtCompound tagCompound) {
        super.writeNbt(tagCompound);
        tagCompound.putInt(BarredRoomPiece.VARIANT_KEY, this.variant);
    }

    @Override
    protected void readNbt(final NbtCompound tagCompound) {
        super.readNbt(tagCompound);
        this.variant = tagCompound.getInt(BarredRoomPiece.VARIANT_KEY);
    }

    @Override
    public void buildComponent(final StructurePiece component, final List list, final Random rand) {
        this.addChildPiece((ChildPiece)component, list, rand, 4, 1);
        this.addLeftChild((ChildPiece)component, list, rand, 1, 4);
        this.addRightChild((ChildPiece)component, list, rand, 1, 4);
    }

    public static BarredRoomPiece create(final List list, final Random rand, final int x, final int y, final int z, final Facing dir, final int depth) {
        final StructureBoundingBox box = StructureBoundingBox.rotate(x, y, z, -4, -1, 0, 11, 7, 11, dir);
        if (isValidBounds(box) && StructurePiece.findIntersecting(list, box) == null) {
            return new BarredRoomPiece(depth, rand, box, dir);
        }
        return null;
    }

    @Override
    public boolean generate(final World world, final Random random, final StructureBoundingBox boundingBox) {
        final int debug_FLAG = Config.DEBUG_FLAG;
        if (isOverlapping(world, boundingBox)) {
            return false;
        }
        // Wall
        fillWithRandomizedBlocks(world, boundingBox, 0, 0, 0, 10, 6, 10, true, random, BlockSet.DEFAULT_SET);
        placeBlock(world, random, boundingBox, super.variant, 4, 1, 0);
        // Required space
        fillWithBlocks(world, boundingBox, 4, 1, 10, 6, 3, 10, Blocks.AIR, Blocks.AIR, false);
        fillWithBlocks(world, boundingBox, 0, 1, 4, 0, 3, 6, Blocks.AIR, Blocks.AIR, false);
        fillWithBlocks(world, boundingBox, 10, 1, 4, 10, 3, 6, Blocks.AIR, Blocks.AIR, false);
        switch (this.variant) {
            default: {
                if (debug_FLAG == 0) {
                    break;
                }
            }
            case 0: {
                placeBlock(world, Blocks.WALL, 0, 5, 1, 5, boundingBox);
                placeBlock(world, Blocks.WALL, 0, 5, 2, 5, boundingBox);
                placeBlock(world, Blocks.WALL, 0, 5, 3, 5, boundingBox);
                placeBlock(world, Blocks.COLUMN, 0, 4, 3, 5, boundingBox);
                placeBlock(world, Blocks.COLUMN, 0, 6, 3, 5, boundingBox);
                placeBlock(world, Blocks.COLUMN, 0, 5, 3, 4, boundingBox);
                placeBlock(world, Blocks.COLUMN, 0, 5, 3, 6, boundingBox);
                placeBlock(world, Blocks.CORNER, 0, 4, 1, 4, boundingBox);
                placeBlock(world, Blocks.CORNER, 0, 4, 1, 5, boundingBox);
                placeBlock(world, Blocks.CORNER, 0, 4, 1, 6, boundingBox);
                placeBlock(world, Blocks.CORNER, 0, 6, 1, 4, boundingBox);
                placeBlock(world, Blocks.CORNER, 0, 6, 1, 5, boundingBox);
                placeBlock(world, Blocks.CORNER, 0, 6, 1, 6, boundingBox);
                placeBlock(world, Blocks.CORNER, 0, 5, 1, 4, boundingBox);
                placeBlock(world, Blocks.CORNER, 0, 5, 1, 6, boundingBox);
                if (debug_FLAG == 0) {
                    break;
                }
            }
            case 1: {
                int i = 0;
                while (i < 5) {
                    placeBlock(world, Blocks.WALL, 0, 3, 1, 3 + i, boundingBox);
                    placeBlock(world, Blocks.WALL, 0, 7, 1, 3 + i, boundingBox);
                    placeBlock(world, Blocks.WALL, 0, 3 + i, 1, 3, boundingBox);
                    placeBlock(world, Blocks.WALL, 0, 3 + i, 1, 7, boundingBox);
                    ++i;
                    if (debug_FLAG != 0) {
                        break;
                    }
                }
                placeBlock(world, Blocks.WALL, 0, 5, 1, 5, boundingBox);
                placeBlock(world, Blocks.WALL, 0, 5, 2, 5, boundingBox);
                placeBlock(world, Blocks.WALL, 0, 5, 3, 5, boundingBox);
                placeBlock(world, Blocks.WALL_LIGHT, 0, 5, 4, 5, boundingBox);
                if (debug_FLAG == 0) {
                    break;
                }
            }
            case 2: {
                int j = 1;
                while (j <= 9) {
                    placeBlock(world, Blocks.IRON_BARS, 0, 1, 3, j, boundingBox);
                    placeBlock(world, Blocks.IRON_BARS, 0, 9, 3, j, boundingBox);
                    ++j;
                    if (debug_FLAG != 0) {
                        break;
                    }
                }
                int k = 1;
                while (k <= 9) {
                    placeBlock(world, Blocks.IRON_BARS, 0, k, 3, 1, boundingBox);
                    placeBlock(world, Blocks.IRON_BARS, 0, k, 3, 9, boundingBox);
                    ++k;
                    if (debug_FLAG != 0) {
                        break;
                    }
                }
                placeBlock(world, Blocks.IRON_BARS, 0, 5, 1, 4, boundingBox);
                placeBlock(world, Blocks.IRON_BARS, 0, 5, 1, 6, boundingBox);
                placeBlock(world, Blocks.IRON_BARS, 0, 5, 3, 4, boundingBox);
                placeBlock(world, Blocks.IRON_BARS, 0, 5, 3, 6, boundingBox);
                placeBlock(world, Blocks.IRON_BARS, 0, 4, 1, 5, boundingBox);
                placeBlock(world, Blocks.IRON_BARS, 0, 6, 1, 5, boundingBox);
                placeBlock(world, Blocks.IRON_BARS, 0, 4, 3, 5, boundingBox);
                placeBlock(world, Blocks.IRON_BARS, 0, 6, 3, 5, boundingBox);
                int l = 1;
                while (l <= 3) {
                    placeBlock(world, Blocks.IRON_BARS, 0, 4, l, 4, boundingBox);
                    placeBlock(world, Blocks.IRON_BARS, 0, 6, l, 4, boundingBox);
                    placeBlock(world, Blocks.IRON_BARS, 0, 4, l, 6, boundingBox);
                    placeBlock(world, Blocks.IRON_BARS, 0, 6, l, 6, boundingBox);
                    ++l;
                    if (debug_FLAG != 0) {
                        break;
                    }
                }
                placeBlock(world, Blocks.COLUMN, 0, 5, 3, 5, boundingBox);
                int n = 2;
                while (n <= 8) {
                    placeBlock(world, Blocks.WINDOW, 0, 2, 3, n, boundingBox);
                    placeBlock(world, Blocks.WINDOW, 0, 3, 3, n, boundingBox);
                    if (n <= 3 || n >= 7) {
                        placeBlock(world, Blocks.WINDOW, 0, 4, 3, n, boundingBox);
                        placeBlock(world, Blocks.WINDOW, 0, 5, 3, n, boundingBox);
                        placeBlock(world, Blocks.WINDOW, 0, 6, 3, n, boundingBox);
                    }
                    placeBlock(world, Blocks.WINDOW, 0, 7, 3, n, boundingBox);
                    placeBlock(world, Blocks.WINDOW, 0, 8, 3, n, boundingBox);
                    ++n;
                    if (debug_FLAG != 0) {
                        break;
                    }
                }
                placeBlock(world, Blocks.TORCH, getRotatedMetadata(Blocks.TORCH, Facing.WEST.getIndex()), 9, 1, 3, boundingBox);
                placeBlock(world, Blocks.TORCH, getRotatedMetadata(Blocks.TORCH, Facing.WEST.getIndex()), 9, 2, 3, boundingBox);
                placeBlock(world, Blocks.TORCH, getRotatedMetadata(Blocks.TORCH, Facing.WEST.getIndex()), 9, 3, 3, boundingBox);
                placeChest(world, boundingBox, random, 3, 4, 8, RandomItemGroup.concat(BarredRoomPiece.SPAWN_ENTRIES, ((ItemNbtHelper) Items.enchantedBook).createRandomStack(random)), 1 + random.nextInt(4));
                break;
            }
        }
        return true;
    }

    static {
        // Strings are stored XOR-encoded with a repeating five-value key
        final char[] chars = "".toCharArray();
        int i = 0;
        while (i < chars.length) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 28;
                    break;
                case 1:
                    key = 107;
                    break;
                case 2:
                    key = 80;
                    break;
                case 3:
                    key = 65;
                    break;
                default:
                    key = 55;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        VARIANT_KEY = new String(chars).intern();
        SPAWN_ENTRIES = new RandomItemGroup[] { new RandomItemGroup(Items.ITEM_A, 0, 1, 5, 10), new RandomItemGroup(Items.ITEM_B, 0, 1, 3, 5), new RandomItemGroup(Items.ITEM_C, 0, 4, 9, 5), new RandomItemGroup(Items.ITEM_D, 0, 3, 8, 10), new RandomItemGroup(Items.ITEM_E, 0, 1, 3, 15), new RandomItemGroup(Items.ITEM_F, 0, 1, 3, 15), new RandomItemGroup(Items.ITEM_G, 0, 1, 1, 1) };
    }
}
