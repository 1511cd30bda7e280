package CysaRen;

import java.util.Random;

// Places one block with generated contents just above the ground and sets a block beside it on each side where there is room.
public class BonusChestFeature extends WorldGenerator {
    private final RandomItemGroup[] features;
    private final int spread;

    public BonusChestFeature(RandomItemGroup[] features, int spread) {
        this.features = features;
        this.spread = spread;
    }

    @Override
    public boolean generate(World level, Random random, BlockPos pos) {
        do {
            Block block = level.getBlockState(pos);
            if (block.getMaterial() != RenderStateBuilder.cutoutState && block.getMaterial() != RenderStateBuilder.leaves) {
                break;
            }
            if (pos.getY() <= 1) {
                break;
            }
            pos = pos.stepDown();
        } while (true);
        if (pos.getY() < 1) {
            return false;
        }
        pos = pos.stepUp();
        for (int i = 0; i < 4; ++i) {
            BlockPos cp = pos.offset(random.nextInt(4) - random.nextInt(4), random.nextInt(3) - random.nextInt(3), random.nextInt(4) - random.nextInt(4));
            if (!level.isEmpty(cp) || !World.canPlaceAt(level, cp.stepDown()))
                continue;
            level.setBlock(cp, Blocks.CLUSTER_BLOCK, 0, 2);
            SlotContainer crucible = (SlotContainer) level.getBlockEntity(cp);
            BlockPos offsetbox2 = cp.stepEast();
            BlockPos offsetbox3 = cp.stepWest();
            BlockPos offsetbox4 = cp.stepNorth();
            BlockPos offsetbox5 = cp.stepSouth();
            if (crucible != null)
                RandomItemGroup.distribute(random, this.features, crucible, this.spread);
            if (level.isEmpty(offsetbox3) && World.canPlaceAt(level, offsetbox3.stepDown()))
                level.setBlock(offsetbox3, Blocks.SURROUND_BLOCK, 0, 2);
            if (level.isEmpty(offsetbox2) && World.canPlaceAt(level, offsetbox2.stepDown()))
                level.setBlock(offsetbox2, Blocks.SURROUND_BLOCK, 0, 2);
            if (level.isEmpty(offsetbox4) && World.canPlaceAt(level, offsetbox4.stepDown()))
                level.setBlock(offsetbox4, Blocks.SURROUND_BLOCK, 0, 2);
            if (level.isEmpty(offsetbox5) && World.canPlaceAt(level, offsetbox5.stepDown()))
                level.setBlock(offsetbox5, Blocks.SURROUND_BLOCK, 0, 2);
            return true;
        }
        return false;
    }
}
