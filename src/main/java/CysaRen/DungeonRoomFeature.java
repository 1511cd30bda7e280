package CysaRen;

import java.util.Random;

/**
 * A small room hollowed out of solid ground: cobblestone walls (the floor partly mossy) round a spawner of one
 * of the hostile kinds. It is made only where floor and ceiling are solid all over and one to four gaps two
 * blocks high open from its walls into caves.
 */
public class DungeonRoomFeature extends WorldGenerator {
    /** The kinds the spawner may make, by the names the entity loader knows them under. */
    private static final String[] SPAWNED_KINDS = {"HostileEntity", "WraithEntity", "GhostEntity"};

    @Override
    public boolean generate(World world, Random random, BlockPos origin) {
        int radiusX = random.nextInt(2) + 2;
        int radiusZ = random.nextInt(2) + 2;
        int openings = 0;
        for (int x = -radiusX - 1; x <= radiusX + 1; ++x) {
            for (int y = -1; y <= 4; ++y) {
                for (int z = -radiusZ - 1; z <= radiusZ + 1; ++z) {
                    BlockPos pos = origin.offset(x, y, z);
                    boolean solid = world.getBlockState(pos).getMaterial().isSolid();
                    if ((y == -1 || y == 4) && !solid) {
                        return false;
                    }
                    boolean wall = x == -radiusX - 1 || x == radiusX + 1 || z == -radiusZ - 1 || z == radiusZ + 1;
                    if (wall && y == 0 && world.isAirBlock(pos) && world.isAirBlock(pos.up())) {
                        ++openings;
                    }
                }
            }
        }
        if (openings < 1 || openings > 4) {
            return false;
        }

        for (int x = -radiusX - 1; x <= radiusX + 1; ++x) {
            for (int y = 3; y >= -1; --y) {
                for (int z = -radiusZ - 1; z <= radiusZ + 1; ++z) {
                    BlockPos pos = origin.offset(x, y, z);
                    boolean wall = x == -radiusX - 1 || x == radiusX + 1 || z == -radiusZ - 1 || z == radiusZ + 1;
                    if (!wall && y >= 0) {
                        world.setBlock(pos, Blocks.AIR, 0, 2);
                    } else if (y >= 0 && !world.getBlockState(pos.down()).getMaterial().isSolid()) {
                        world.setBlock(pos, Blocks.AIR, 0, 2);
                    } else if (world.getBlockState(pos).getMaterial().isSolid()) {
                        if (y == -1 && random.nextInt(3) != 0) {
                            world.setBlock(pos, Blocks.MossyCobblestone, 0, 2);
                        } else {
                            world.setBlock(pos, Blocks.COBBLESTONE, 0, 2);
                        }
                    }
                }
            }
        }

        world.setBlock(origin, Blocks.MOB_SPAWNER, 0, 2);
        BlockEntity spawner = world.getBlockEntity(origin);
        if (spawner instanceof ManagedEntity) {
            ((ManagedEntity) spawner).getBehavior().setEntityName(SPAWNED_KINDS[random.nextInt(SPAWNED_KINDS.length)]);
        }
        return true;
    }
}
