package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;
import java.util.Random;
import java.util.UUID;
import org.junit.Test;

/** Block rules: the sapling growing its tree, the bed's sleep rules, the daylight sensor's power. */
public class WorldgenBlocksTest {

    @Test
    public void saplingGrowsItsTreeButTheFourSaplingKindNotAlone() {
        World world = new TestWorld();
        StructureFeature sapling = (StructureFeature) Blocks.SAPLING;
        BlockPos pos = new BlockPos(8, 64, 8);
        world.setBlock(pos.down(), Blocks.GRASS, 0, 2);
        world.setBlock(pos, sapling, TreeType.VARIANT_B.getMeta(), 2);
        sapling.growStructure(world, pos, new Random(1L));
        assertSame(Blocks.LOG, world.getBlockState(pos));

        BlockPos alone = new BlockPos(40, 64, 8);
        world.setBlock(alone.down(), Blocks.GRASS, 0, 2);
        world.setBlock(alone, sapling, TreeType.VARIANT_E.getMeta(), 2);
        sapling.growStructure(world, alone, new Random(1L));
        assertSame(sapling, world.getBlockState(alone));
    }

    @Test
    public void bedSleepNeedsNightAndNoHostileNear() {
        World world = new TestWorld();
        Player player = new Player(world, new GameProfile(UUID.randomUUID(), "sleeper")) {
        };
        BlockPos bed = new BlockPos(5, 64, 5);
        world.setDayTime(0L);
        world.initLighting();
        assertSame(SleepResult.NOT_POSSIBLE_HERE, player.sleepInBed(bed));

        world.setDayTime(18000L);
        world.initLighting();
        HostileEntity hostile = new HostileEntity(world);
        hostile.setPosition(8.0D, 64.0D, 8.0D);
        world.spawnEntity(hostile);
        assertSame(SleepResult.NOT_SAFE, player.sleepInBed(bed));
        world.removeEntity(hostile);

        assertSame(SleepResult.OK, player.sleepInBed(bed));
        assertTrue(player.isPlayerSleeping());
        assertEquals(bed, player.playerLocation);
    }

    @Test
    public void daylightSensorIsPoweredUnderOpenSkyOnly() {
        World world = new TestWorld();
        PressurePlateBlock sensor = (PressurePlateBlock) BlockState.getByName("daylightdetector");
        world.setDayTime(6000L);
        world.initLighting();
        BlockPos open = new BlockPos(4, 64, 4);
        world.setBlock(open, sensor, 0, 2);
        sensor.checkPower(world, open);
        assertTrue(world.getMetadata(open) > 0);

        BlockPos covered = new BlockPos(12, 64, 12);
        world.setBlock(covered, sensor, 0, 2);
        world.setBlock(covered.up(3), Blocks.STONE, 0, 2);
        sensor.checkPower(world, covered);
        assertEquals(0, world.getMetadata(covered));
    }
}
