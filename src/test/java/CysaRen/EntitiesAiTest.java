package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EntitiesAiTest {
    private static HostileMobEntity golemOnFloor(World world, double x, double z) {
        for (int dx = -3; dx <= 3; ++dx) {
            for (int dz = -3; dz <= 3; ++dz) {
                world.setBlock(new BlockPos((int) Math.floor(x) + dx, 63, (int) Math.floor(z) + dz), Blocks.cobblestone, 0, 2);
            }
        }
        HostileMobEntity golem = (HostileMobEntity) EntityLoader.createEntityByName("HostileMobEntity", world);
        golem.setPosition(x, 64.0D, z);
        world.spawnEntity(golem);
        return golem;
    }

    @Test
    public void golemMadeByItsNameIsSavedAndLoadedWithItsPlaceAndHealth() {
        World world = new TestWorld(Biome.TUNDRA);
        HostileMobEntity golem = golemOnFloor(world, 2.5D, 3.5D);
        golem.setHealth(2.0F);
        NbtCompound tag = new NbtCompound();
        assertTrue(golem.save(tag));

        Entity loaded = EntityLoader.loadEntity(tag, new TestWorld(Biome.TUNDRA));
        assertTrue(loaded instanceof HostileMobEntity);
        assertEquals(2.5D, loaded.posX, 1.0E-6D);
        assertEquals(3.5D, loaded.posZ, 1.0E-6D);
        assertEquals(2.0F, ((HostileMobEntity) loaded).getHealth(), 1.0E-6F);
        assertEquals(EntityLoader.getTypeId(golem), EntityLoader.getTypeId(loaded));
    }

    @Test
    public void golemInAHotBiomeBurnsUntilItDies() {
        World world = new TestWorld(Biome.MESA);
        HostileMobEntity golem = golemOnFloor(world, 0.5D, 0.5D);
        float full = golem.getHealth();
        golem.onUpdate();
        assertTrue(golem.getHealth() < full);
        for (int tick = 0; tick < 2000 && golem.isAlive(); ++tick) {
            golem.onUpdate();
        }
        assertFalse(golem.isAlive());
    }

    @Test
    public void golemInAColdBiomeLeavesSnowWhereItStandsAndTakesNoHarm() {
        World world = new TestWorld(Biome.TUNDRA);
        HostileMobEntity golem = golemOnFloor(world, 0.5D, 0.5D);
        float full = golem.getHealth();
        golem.onUpdate();
        assertSame(Blocks.snow, world.getBlockState(new BlockPos(0, 64, 0)));
        assertEquals(full, golem.getHealth(), 0.0F);
    }

    @Test
    public void golemWithAPlayerInRangeThrowsAtIt() {
        World world = new TestWorld(Biome.TUNDRA);
        HostileMobEntity golem = golemOnFloor(world, 0.5D, 0.5D);
        int before = world.entityList.size();
        LivingEntity target = golemOnFloor(world, 0.5D, 4.5D);
        golem.onStep(target, 1.0F);
        assertEquals(before + 2, world.entityList.size());
        Entity thrown = (Entity) world.entityList.get(world.entityList.size() - 1);
        assertTrue(thrown instanceof SoundEmitter);
        assertTrue(thrown.motionZ > 0.0D);
    }

    @Test
    public void pathOfAMobGoesAroundAWall() {
        World world = new TestWorld(Biome.TUNDRA);
        HostileMobEntity golem = golemOnFloor(world, 0.5D, 0.5D);
        for (int x = -3; x <= 3; ++x) {
            for (int z = -3; z <= 6; ++z) {
                world.setBlock(new BlockPos(x, 63, z), Blocks.cobblestone, 0, 2);
            }
        }
        for (int x = -2; x <= 2; ++x) {
            world.setBlock(new BlockPos(x, 64, 2), Blocks.cobblestone, 0, 2);
            world.setBlock(new BlockPos(x, 65, 2), Blocks.cobblestone, 0, 2);
        }
        golem.onUpdate();
        golem.onUpdate();
        assertTrue(golem.onGround);
        PathIterator2 path = golem.getNavigator().createPathTo(new BlockPos(0, 64, 4));
        assertNotNull(path);
        Point3D last = path.getLastPoint();
        assertEquals(0, last.x);
        assertEquals(4, last.z);
        boolean aroundTheWall = false;
        for (int i = 0; i < path.getLength(); ++i) {
            Point3D point = path.getPoint(i);
            assertFalse(point.z == 2 && point.x >= -2 && point.x <= 2);
            aroundTheWall |= Math.abs(point.x) > 2;
        }
        assertTrue(aroundTheWall);
    }

    @Test
    public void aNearestTargetGoalFindsATargetBehindItToo() {
        World world = new TestWorld(Biome.TUNDRA);
        HostileMobEntity golem = golemOnFloor(world, 0.5D, 0.5D);
        HostileMobEntity behind = golemOnFloor(world, -4.5D, -3.5D);
        NearestTargetGoal goal = new NearestTargetGoal(golem, HostileMobEntity.class, 8.0F, 1.0F);
        assertTrue(goal.shouldExecute());
        assertSame(behind, goal.target);
    }
}
