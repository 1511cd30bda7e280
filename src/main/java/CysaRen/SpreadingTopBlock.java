package CysaRen;

import java.util.Random;

public class SpreadingTopBlock extends BlockState {
    private ScreenMetrics growingState;
    private ScreenMetrics grownState;

    private static final String[] lookupStrings;

    static {
        final String[] encoded = {"", "", "", ""};
        lookupStrings = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            lookupStrings[index] = decode(encoded[index]);
        }
    }

    // Reverses the per-character XOR masking of the string table
    private static String decode(String encoded) {
        final char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            final int key;
            switch (index % 5) {
                case 0:
                    key = 64;
                    break;
                case 1:
                    key = 4;
                    break;
                case 2:
                    key = 72;
                    break;
                case 3:
                    key = 101;
                    break;
                default:
                    key = 99;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }

    protected SpreadingTopBlock() {
        super(Material.defaultState);
        this.setTicksRandomly(true);
        this.setCreativeTab(Category.DECORATIONS);
    }

    @Override
    public ScreenMetrics getActualState(Facing side, int metadata) {
        return (side == Facing.UP) ? growingState : ((side == Facing.DOWN) ? Blocks.plant.getIcon(side) : this.blockIcon);
    }

    @Override
    public ScreenMetrics getExtendedState(DataAccessor access, BlockPos pos, Facing side) {
        if (side == Facing.UP) {
            return growingState;
        }

        if (side == Facing.DOWN) {
            return Blocks.plant.getIcon(side);
        }

        final Material material = access.getStatus(pos.stepUp()).getMaterial();
        return (material == Material.snowLayer || material == Material.snow) ? grownState : this.blockIcon;
    }

    @Override
    public void createBlockState(Lookup manager) {
        blockIcon = manager.load(getName() + lookupStrings[2]);
        growingState = manager.load(getName() + lookupStrings[1]);
        grownState = manager.load(lookupStrings[3]);
    }

    @Override
    public void updateTick(World world, BlockPos pos, Random rand) {
        final int flowFlag = Config.LOOP_FLAG;
        if (!world.isRemote) {
            if (world.getLightLevel(pos.stepUp()) < 4 && world.getBlockState(pos.stepUp()).getLightOpacity() > 2) {
                world.setBlock(pos, Blocks.plant);
                if (flowFlag == 0) return;
            } else if (world.getLightLevel(pos.stepUp()) >= 9) {
                for (int index = 0; index < 4; ++index) {
                    final BlockPos nextPos = pos.offset(rand.nextInt(3) - 1, rand.nextInt(5) - 3, rand.nextInt(3) - 1);
                    final BlockState nextBlock = world.getBlockState(nextPos.stepUp());

                    if (world.getBlockState(nextPos) == Blocks.plant && world.getBlockMetadata(nextPos) == 0
                            && world.getLightLevel(nextPos.stepUp()) >= 4
                            && nextBlock.getLightOpacity() <= 2) {
                        world.setBlock(nextPos, this);
                    }
                    if (flowFlag != 0) return;
                }
            }
        }
    }

    @Override
    public void randomDisplayTick(World world, BlockPos pos, Random rand) {
        super.randomDisplayTick(world, pos, rand);
        if (rand.nextInt(10) == 0) {
            world.spawnParticle(
                    lookupStrings[0],
                    pos.getX() + rand.nextFloat(),
                    pos.getY() + 1.1f,
                    pos.getZ() + rand.nextFloat(),
                    0.0, 0.0, 0.0
            );
        }
    }

    @Override
    public ItemType getItemDrop(int fortune, Random rand, int metadata) {
        return Blocks.plant.getItemDrop(0, rand, metadata);
    }
}
