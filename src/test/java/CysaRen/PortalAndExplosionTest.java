package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** Fire lighting a portal in its frame; an explosion asking the entity that set it off how much a block resists. */
public class PortalAndExplosionTest {

    @Test
    public void fireInAFrameAlongTheZLaneFillsItWithPortal() {
        World world = new TestWorld();
        for (int z = 5; z <= 6; ++z) {
            world.setBlock(new BlockPos(8, 64, z), Blocks.EMPTY);
            world.setBlock(new BlockPos(8, 68, z), Blocks.EMPTY);
        }
        for (int y = 65; y <= 67; ++y) {
            world.setBlock(new BlockPos(8, y, 4), Blocks.EMPTY);
            world.setBlock(new BlockPos(8, y, 7), Blocks.EMPTY);
        }
        world.setBlock(new BlockPos(8, 65, 5), Blocks.fire);
        for (int z = 5; z <= 6; ++z) {
            for (int y = 65; y <= 67; ++y) {
                assertSame(Blocks.BLACK, world.getBlockState(new BlockPos(8, y, z)));
                assertEquals(2, world.getBlockMetadata(new BlockPos(8, y, z)));
            }
        }
    }

    @Test
    public void shieldedSkullBlastClearsWaterThatAPlainOneLeaves() {
        World world = new TestWorld();
        BlockPos pos = new BlockPos(8, 64, 8);
        world.setBlock(pos, Blocks.water);
        ShieldedMob skull = new ShieldedMob(world);
        world.explode(skull, 8.5D, 64.5D, 8.5D, 1.0F, false, true);
        assertSame(Blocks.water, world.getBlockState(pos));
        skull.setShielded(true);
        world.explode(skull, 8.5D, 64.5D, 8.5D, 1.0F, false, true);
        assertSame(Blocks.air, world.getBlockState(pos));
    }
}
