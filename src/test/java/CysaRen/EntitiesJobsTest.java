package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EntitiesJobsTest {
    private static void floor(World world) {
        for (int x = -4; x <= 12; ++x) {
            for (int z = -4; z <= 12; ++z) {
                world.setBlock(new BlockPos(x, 63, z), Blocks.cobblestone, 0, 2);
            }
        }
    }

    @Test
    public void residentsHoppersAndArrowsAreSavedAndLoadedUnderTheirKindsNames() {
        World world = new TestWorld();
        for (Entity entity : new Entity[]{new EntityMob(world), new MobEntity(world), new ArrowEntity(world)}) {
            entity.setPosition(1.5D, 64.0D, 2.5D);
            NbtCompound tag = new NbtCompound();
            assertTrue(entity.save(tag));
            Entity loaded = EntityLoader.loadEntity(tag, new TestWorld());
            assertSame(entity.getClass(), loaded.getClass());
            assertEquals(2.5D, loaded.posZ, 1.0E-6D);
        }
    }

    @Test
    public void everySpawnEggKindMakesItsMobByNumber() {
        World world = new TestWorld();
        for (Object id : EntityLoader.entityPositions.keySet()) {
            Entity entity = CreatureSpawnerBlock.spawnMobAt(world, (Integer) id, 0.5D, 64.0D, 0.5D);
            assertTrue(entity instanceof LivingEntity);
            assertEquals(id, EntityLoader.getTypeId(entity));
        }
    }

    @Test
    public void residentHandsItsPlaceToTheVillagesWhichFindTheDoorBesideIt() {
        World world = new TestWorld();
        floor(world);
        world.clusterManager = new ClusterManager(world);
        BlockPos door = new BlockPos(4, 64, 4);
        world.setBlock(door, Blocks.CLUSTER_BLOCK, 0, 2);
        for (int step = 1; step <= 5; ++step) {
            world.setBlock(door.offsetByDirection(FaceUtil.toFace(0), step), Blocks.cobblestone, 0, 2);
        }
        EntityMob resident = new EntityMob(world);
        resident.setPosition(2.5D, 64.0D, 2.5D);
        world.spawnEntity(resident);
        resident.onUpdate();
        world.getVillageCollection().tick();
        assertEquals(1, world.getVillageCollection().getClusters().size());
        assertEquals(1, ((Village) world.getVillageCollection().getClusters().get(0)).getDoorCount());
    }

    @Test
    public void chaseSetsItsPathWhenItStartsAndDropsItWhenItStops() {
        World world = new TestWorld();
        floor(world);
        HostileEntity mob = new HostileEntity(world);
        mob.setPosition(0.5D, 64.0D, 0.5D);
        world.spawnEntity(mob);
        HostileMobEntity target = new HostileMobEntity(world);
        target.setPosition(0.5D, 64.0D, 8.5D);
        world.spawnEntity(target);
        mob.onUpdate();
        mob.onUpdate();
        mob.setAttackTarget(target);
        ChaseGoal goal = new ChaseGoal(mob, 1.0D, false);
        assertTrue(goal.shouldExecute());
        goal.start();
        assertFalse(mob.getNavigation().isDone());
        goal.stop();
        assertTrue(mob.getNavigation().isDone());
    }

    @Test
    public void chasingMobInReachHitsOnceAndWaitsBeforeTheNext() {
        World world = new TestWorld();
        floor(world);
        HostileEntity mob = new HostileEntity(world);
        mob.setPosition(0.5D, 64.0D, 0.5D);
        world.spawnEntity(mob);
        final int[] hits = new int[1];
        HostileMobEntity target = new HostileMobEntity(world) {
            @Override
            public boolean attackEntityFrom(DamageSource source, float amount) {
                ++hits[0];
                return super.attackEntityFrom(source, amount);
            }
        };
        target.setPosition(0.5D, 64.0D, 1.0D);
        world.spawnEntity(target);
        mob.setAttackTarget(target);
        ChaseGoal goal = new ChaseGoal(mob, 1.0D, false);
        goal.update();
        goal.update();
        assertEquals(1, hits[0]);
    }

    @Test
    public void sandWithNothingUnderItFallsAsAnEntityAndLandsAsABlock() {
        World world = new TestWorld();
        floor(world);
        BlockPos top = new BlockPos(2, 70, 2);
        world.setBlock(top, Blocks.sand, 0, 2);
        Blocks.sand.updateTick(world, top, new java.util.Random(1L));
        assertEquals(1, world.getEntitiesOfClass(EntityFallingBlock.class, new BoundingBox(0, 60, 0, 5, 80, 5)).size());
        for (int tick = 0; tick < 100 && !world.entityList.isEmpty(); ++tick) {
            world.updateEntities();
        }
        assertTrue(world.entityList.isEmpty());
        assertSame(Blocks.air, world.getBlockState(top));
        assertSame(Blocks.sand, world.getBlockState(new BlockPos(2, 64, 2)));
    }

    @Test
    public void playerTakesUpTheExperienceOfAnOrbItTouches() {
        World world = new TestWorld();
        floor(world);
        Player player = new Player(world, new com.mojang.authlib.GameProfile(java.util.UUID.randomUUID(), "taker")) {
        };
        player.setPosition(0.5D, 64.0D, 0.5D);
        world.spawnEntity(player);
        ExperienceOrb orb = new ExperienceOrb(world, 1.0D, 64.0D, 0.5D, 7);
        world.spawnEntity(orb);
        player.onUpdate();
        assertEquals(7, player.experienceTotal);
        assertTrue(orb.dead);
    }

    @Test
    public void spawnerPlacesItsKindAroundItselfOnlyWhileAPlayerIsNear() {
        World world = new TestWorld();
        floor(world);
        BlockPos origin = new BlockPos(4, 64, 4);
        world.setBlock(origin, Blocks.MOB_SPAWNER, 0, 2);
        ((ManagedEntity) world.getBlockEntity(origin)).getBehavior().setEntityName("WraithEntity");
        BoundingBox around = new BoundingBox(-4, 58, -4, 13, 70, 13);
        for (int tick = 0; tick < 40; ++tick) {
            world.updateEntities();
        }
        assertTrue(world.getEntitiesOfClass(WraithEntity.class, around).isEmpty());
        Player player = new Player(world, new com.mojang.authlib.GameProfile(java.util.UUID.randomUUID(), "near")) {
        };
        player.setPosition(4.5D, 64.0D, 14.5D);
        world.playerEntities.add(player);
        world.random.setSeed(0L);
        for (int tick = 0; tick < 40; ++tick) {
            world.getBlockEntity(origin).update();
        }
        assertFalse(world.getEntitiesOfClass(WraithEntity.class, around).isEmpty());
    }

    @Test
    public void navigatorWalksTheMobAlongItsPathToTheSpot() {
        World world = new TestWorld();
        floor(world);
        HostileEntity mob = new HostileEntity(world);
        mob.setPosition(0.5D, 64.0D, 0.5D);
        world.spawnEntity(mob);
        mob.age = 100;
        mob.onUpdate();
        mob.onUpdate();
        assertTrue(mob.getNavigation().moveTo(8.5D, 64.0D, 0.5D, 1.0D));
        for (int tick = 0; tick < 300 && !mob.getNavigation().isDone(); ++tick) {
            mob.onUpdate();
        }
        assertTrue(mob.getNavigation().isDone());
        assertEquals(8.5D, mob.posX, 0.7D);
        assertEquals(0.5D, mob.posZ, 0.7D);
    }

    @Test
    public void flyingMobTurnsItsBodyToItsTargetAndLooksLevelAtIt() {
        World world = new TestWorld();
        ChargedMob mob = new ChargedMob(world);
        mob.setPosition(0.5D, 80.0D, 0.5D);
        HostileMobEntity target = new HostileMobEntity(world);
        target.setPosition(10.5D, 80.0D, 0.5D);
        mob.setAttackTarget(target);
        new LookAtTargetGoal(mob).updateTask();
        Vec3 look = mob.getLookVec();
        assertEquals(1.0D, look.x, 1.0E-4D);
        assertEquals(0.0D, look.y, 1.0E-4D);
        assertEquals(mob.rotationYaw, mob.bodyYaw, 0.0F);
    }

    @Test
    public void residentOutAtNightMakesForTheDoorOfItsVillageOfItsOwnAccord() {
        World world = new TestWorld();
        floor(world);
        world.clusterManager = new ClusterManager(world);
        Village village = new Village(world);
        village.addDoor(new Navigator(new BlockPos(8, 64, 2), Facing.EAST, 0));
        world.getVillageCollection().getClusters().add(village);
        world.setDayTime(18000L);
        world.initLighting();
        EntityMob resident = new EntityMob(world);
        resident.setPosition(2.5D, 64.0D, 2.5D);
        world.spawnEntity(resident);
        resident.rand.setSeed(4L);
        for (int tick = 0; tick < 1500 && resident.getNavigation().isDone(); ++tick) {
            resident.onUpdate();
        }
        assertFalse(resident.getNavigation().isDone());
        assertEquals(10, resident.getNavigation().getPath().getLastPoint().x);
    }

    /** The rocket's item slot is declared by its type with no item yet, so one made without an item saves too. */
    @Test
    public void aRocketMadeWithoutItsItemIsSavedAndLoadedBackByItsKind() {
        World world = new TestWorld();
        Entity rocket = EntityLoader.createEntityByName("HomingMissile", world);
        NbtCompound tag = new NbtCompound();
        assertTrue(rocket.save(tag));
        assertTrue(EntityLoader.loadEntity(tag, world) instanceof HomingMissile);
    }

    /** A bat keeps whether it hangs through a save, and saving it leaves the live bat as it was. */
    @Test
    public void aBatIsSavedAndLoadedBackHangingOrFlyingAsItWas() {
        World world = new TestWorld();
        for (boolean hanging : new boolean[]{true, false}) {
            BatEntity bat = new BatEntity(world);
            bat.setHanging(hanging);
            NbtCompound tag = new NbtCompound();
            assertTrue(bat.save(tag));
            assertEquals(hanging, bat.isHanging());
            BatEntity loaded = (BatEntity) EntityLoader.loadEntity(tag, world);
            assertEquals(hanging, loaded.isHanging());
        }
    }

    /** A flying bat steers each way by the distance to its spot that way, so it faces the way it flies. */
    @Test
    public void flyingBatFacesTheWayItFlies() {
        World world = new TestWorld();
        for (long seed = 0L; seed < 20L; ++seed) {
            BatEntity bat = new BatEntity(world);
            bat.setPosition(0.5D, 80.0D, 0.5D);
            bat.setHanging(false);
            bat.rand.setSeed(seed);
            bat.updateAITasks();
            double speed = Math.sqrt(bat.motionX * bat.motionX + bat.motionZ * bat.motionZ);
            if (speed > 0.0D) {
                Vec3 look = bat.getLookVec();
                assertEquals(1.0D, (look.x * bat.motionX + look.z * bat.motionZ) / speed / Math.sqrt(look.x * look.x + look.z * look.z), 1.0E-4D);
            }
        }
    }

    /** When its wait runs out a resident with food to spare hands half of it to a hungry one; a single loaf it keeps. */
    @Test
    public void residentHandsHalfItsSpareFoodToAHungryOneAndNoEmptyStack() {
        World world = new TestWorld();
        EntityMob hungry = new EntityMob(world);
        for (int loaves : new int[]{8, 1}) {
            EntityMob giver = new EntityMob(world);
            giver.getInventory().setStack(0, new ItemStack(Items.BREAD, loaves, 0));
            EntityDropTask task = new EntityDropTask(giver);
            task.target = hungry;
            task.start();
            world.entityList.clear();
            for (int tick = 0; tick < 10; ++tick) {
                task.tick();
            }
            int handed = loaves > 3 ? loaves / 2 : 0;
            assertEquals(loaves - handed, giver.getInventory().getStack(0).getCount());
            assertEquals(handed > 0 ? 1 : 0, world.entityList.size());
            if (handed > 0) {
                assertEquals(handed, ((ItemEntity) world.entityList.get(0)).getItemStack().getCount());
            }
        }
    }
}
