package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import org.junit.Test;

public class MobGoalJoinsTest {
    private static World floor() {
        World world = new TestWorld();
        for (int x = -8; x <= 16; ++x) {
            for (int z = -8; z <= 16; ++z) {
                world.setBlock(new BlockPos(x, 63, z), Blocks.cobblestone, 0, 2);
            }
        }
        return world;
    }

    private static <T extends Entity> T spawn(World world, T entity, double x, double z) {
        entity.setPosition(x, 64.0D, z);
        world.spawnEntity(entity);
        entity.onGround = true;
        return entity;
    }

    private static Player player(World world, double x, double z) {
        return spawn(world, new Player(world, new GameProfile(UUID.randomUUID(), "near")) {
        }, x, z);
    }

    private static void tick(Entity entity, int ticks) {
        for (int tick = 0; tick < ticks; ++tick) {
            entity.onUpdate();
        }
    }

    @Test
    public void pigRunsOffWhenHurtAndFollowsAPlayerHoldingItsFood() {
        World world = floor();
        Inventory pig = spawn(world, new Inventory(world), 0.5D, 0.5D);
        pig.age = 100;
        pig.attackEntityFrom(DamageSource.causeMobDamage(new ZombieEntity(world)), 1.0F);
        for (int tick = 0; tick < 30 && pig.getNavigation().isDone(); ++tick) {
            pig.onUpdate();
        }
        assertFalse(pig.getNavigation().isDone());

        Inventory tempted = spawn(world, new Inventory(world), 8.5D, 0.5D);
        Player player = player(world, 8.5D, 7.5D);
        player.inventory.mainInventory[player.inventory.currentItem] = new ItemStack(Items.carrot, 1);
        tick(tempted, 5);
        Point3D end = tempted.getNavigation().getPath().getLastPoint();
        assertEquals(8, end.x);
        assertEquals(7, end.z);
    }

    @Test
    public void wildCatKeepsAwayFromAPlayer() {
        World world = floor();
        AnimatedLivingEntity cat = spawn(world, new AnimatedLivingEntity(world), 4.5D, 4.5D);
        Player player = player(world, 4.5D, 7.5D);
        cat.rand.setSeed(0L);
        for (int tick = 0; tick < 60 && cat.getNavigation().isDone(); ++tick) {
            cat.onUpdate();
        }
        Point3D end = cat.getNavigation().getPath().getLastPoint();
        assertTrue(player.getDistanceSq(end.x + 0.5D, 64.0D, end.z + 0.5D) > 9.0D);
    }

    @Test
    public void villagerHarvestsARipeCropWhereTheRuleAllows() {
        World world = floor();
        world.getGameRules().setValue("", "true");
        world.clusterManager = new ClusterManager(world);
        world.setBlock(new BlockPos(4, 63, 0), Blocks.farmland, 0, 2);
        world.setBlock(new BlockPos(4, 64, 0), Blocks.wheat, 7, 2);
        EntityMob villager = spawn(world, new EntityMob(world), 0.5D, 0.5D);
        for (int tick = 0; tick < 200 && world.getBlockState(new BlockPos(4, 64, 0)) == Blocks.wheat; ++tick) {
            villager.onUpdate();
        }
        assertEquals(Blocks.air, world.getBlockState(new BlockPos(4, 64, 0)));
    }

    @Test
    public void villagerAtTheInsideOfADoorCountsAgainstItAndTakesNoDoors() {
        World world = floor();
        world.clusterManager = new ClusterManager(world);
        Village village = new Village(world);
        Navigator door = new Navigator(new BlockPos(8, 64, 2), Facing.SOUTH, 0);
        village.addDoor(door);
        world.getVillageCollection().getClusters().add(village);
        EntityMob villager = spawn(world, new EntityMob(world), 8.5D, 4.5D);
        tick(villager, 6);
        assertTrue(door.getCounter() > 0);
        assertFalse(villager.getNavigation().getEnterDoors());
    }

    @Test
    public void tamedHoundTakesWhatHurtItsOwnerAsItsTarget() {
        World world = floor();
        Player owner = player(world, 0.5D, 0.5D);
        HoundEntity hound = spawn(world, new HoundEntity(world), 2.5D, 0.5D);
        hound.setOwnerId(owner.getUuid().toString());
        hound.setTamed(true);
        ZombieEntity zombie = spawn(world, new ZombieEntity(world), 0.5D, 4.5D);
        tick(owner, 1);
        owner.attackEntityFrom(DamageSource.causeMobDamage(zombie), 1.0F);
        tick(hound, 3);
        assertSame(zombie, hound.getAttackTarget());
    }

    @Test
    public void wallClimberHeadsStraightForAPlayerNoPathReachesAndClimbsToIt() {
        World world = floor();
        for (int z = -8; z <= 16; ++z) {
            for (int y = 64; y <= 66; ++y) {
                world.setBlock(new BlockPos(4, y, z), Blocks.cobblestone, 0, 2);
            }
        }
        HostileEntity spider = spawn(world, new HostileEntity(world), 0.5D, 0.5D);
        Player player = player(world, 4.5D, 0.5D);
        player.setPosition(4.5D, 67.0D, 0.5D);
        spider.setAttackTarget(player);
        for (int tick = 0; tick < 200 && spider.posY < 66.0D; ++tick) {
            spider.onUpdate();
        }
        assertTrue(spider.posY >= 66.0D);
    }

    @Test
    public void walkingMobTurnsItsBodyTheWayItFaces() {
        World world = floor();
        ZombieEntity zombie = spawn(world, new ZombieEntity(world), 0.5D, 0.5D);
        zombie.rotationYaw = 90.0F;
        zombie.motionX = -0.3D;
        zombie.onUpdate();
        assertEquals(zombie.rotationYaw, zombie.bodyYaw, 0.0F);
    }

    @Test
    public void whatAMobSawHoldsUntilItsNextAiTick() {
        World world = floor();
        ZombieEntity zombie = spawn(world, new ZombieEntity(world), 0.5D, 0.5D);
        Player player = player(world, 0.5D, 6.5D);
        assertTrue(zombie.getSenses().isVisible(player));
        for (int x = -8; x <= 16; ++x) {
            for (int y = 64; y <= 66; ++y) {
                world.setBlock(new BlockPos(x, y, 3), Blocks.cobblestone, 0, 2);
            }
        }
        assertTrue(zombie.getSenses().isVisible(player));
        zombie.onUpdate();
        assertFalse(zombie.getSenses().isVisible(player));
    }

    @Test
    public void zombieSpawnDataHandsTheFirstOfAGroupsVillagerMarkOnToTheRest() {
        World world = new TestWorld();
        ComfortScore here = world.getRegionInfo(BlockPos.ORIGIN);
        ZombieEntity zombie = new ZombieEntity(world);
        Tagged data = null;
        for (int i = 0; i < 1000 && !zombie.isVillager(); ++i) {
            zombie = new ZombieEntity(world);
            data = zombie.onInitialSpawn(here, null);
        }
        zombie = new ZombieEntity(world);
        zombie.onInitialSpawn(here, data);
        assertTrue(zombie.isVillager());
    }
}
