package CysaRen;

import java.util.Random;

public class LavaLakeGenerator extends WorldGenerator {
    @Override
    public boolean generate(World world, Random random, BlockPos origin) {
        int flag = Config.configFlag;
        if (!world.isLoaded(origin)) {
            return false;
        }
        if (world.getBlock(origin.stepUp()) != Blocks.anchorBlock) {
            return false;
        }
        world.setBlock(origin, Blocks.clusterBlock, 0, 2);
        for (int attempt = 0; attempt < 1500; attempt++) {
            BlockPos target = origin.offset(random.nextInt(8) - random.nextInt(8), -random.nextInt(12), random.nextInt(8) - random.nextInt(8));
            if (world.getBlock(target).getMaterial() == Material.cutoutState) {
                int neighbours = 0;
                Facing[] faces = Facing.values();
                for (Facing face : faces) {
                    if (world.getBlock(target.offsetByDirectionOne(face)) == Blocks.clusterBlock) {
                        ++neighbours;
                    }
                    if (neighbours > 1) break;
                    if (flag != 0) break;
                }
                // Only grow where exactly one neighbouring block was already placed
                if (neighbours == 1) world.setBlock(target, Blocks.clusterBlock, 0, 2);
            }
            if (flag != 0) break;
        }
        return true;
    }
}
