package CysaRen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Renderers registered for the woolly creature and the ghost, the bucket placing its liquid, the dispensed egg. */
public class EntityRenderersAndBucketTest {
    @Test
    public void woollyCreatureAndGhostGetTheirOwnRenderers() {
        RenderManager manager = new RenderManager(null);
        World world = new TestWorld();
        assertSame(CreatureRenderer.class, manager.getEntityRenderObject(new ColorTable(world)).getClass());
        assertSame(GhostRenderer.class, manager.getEntityRenderObject(new GhostEntity(world)).getClass());
    }

    @Test
    public void bucketPlacesItsLiquidInAirButNotIntoASolidBlock() {
        TestWorld world = new TestWorld();
        ParticleBurstBehavior bucket = new ParticleBurstBehavior(Blocks.FLOWING_WATER);
        BlockPos open = new BlockPos(2, 70, 2);
        assertTrue(bucket.emitParticles(world, open));
        assertSame(Blocks.FLOWING_WATER, world.getBlockState(open));

        BlockPos solid = new BlockPos(4, 70, 4);
        world.setBlock(solid, Blocks.cobblestone, 0, 2);
        assertFalse(bucket.emitParticles(world, solid));
        assertSame(Blocks.cobblestone, world.getBlockState(solid));
        assertFalse(new ParticleBurstBehavior(Blocks.AIR).emitParticles(world, new BlockPos(6, 70, 6)));
    }

    @Test
    public void waterPouredInTheHotDimensionBoilsAway() {
        TestWorld world = new TestWorld();
        world.dimension.active = true;
        BlockPos pos = new BlockPos(2, 70, 2);
        assertTrue(new ParticleBurstBehavior(Blocks.FLOWING_WATER).emitParticles(world, pos));
        assertTrue(world.isAirBlock(pos));
    }

    @Test
    public void dispensedEggFliesTheWayItIsAimed() {
        TestWorld world = new TestWorld();
        PoseUpdater egg = new RenderStateFactory().createEntity(world, new EntityData() {
            public double getX() { return 0.5D; }
            public double getY() { return 70.0D; }
            public double getZ() { return 0.5D; }
        });
        egg.updatePose(1.0D, 0.1D, 0.0D, 1.1F, 0.0F);
        SpawnEffectEntity entity = (SpawnEffectEntity) egg;
        assertTrue(entity.motionX > 1.0D && Math.abs(entity.motionZ) < 1.0E-6D);
    }

    @Test
    public void dispensedEmptyBucketTakesUpTheSourceInFrontAndStoresWhatIsFilled() {
        TestWorld world = new TestWorld();
        BlockPos pos = new BlockPos(2, 70, 2);
        world.setBlock(pos, Blocks.cobblestone, Facing.EAST.getIndex(), 2);
        TileEntityRedstone slots = new TileEntityRedstone();
        world.setBlockEntity(pos, slots);
        BlockState water = Blocks.water;
        BlockPos front = pos.offset(Facing.EAST);
        world.setBlock(front, water, 0, 2);

        ItemStack buckets = new ItemStack(Items.bucket, 2, 0);
        assertSame(buckets, new ReferenceTracker().applyEffect(new WorldPosition(world, pos), buckets));
        assertTrue(buckets.count == 1 && world.isAirBlock(front));
        assertSame(Items.filledItem, slots.getStack(0).getItem());

        world.setBlock(front, water, 3, 2);
        new ReferenceTracker().applyEffect(new WorldPosition(world, pos), buckets);
        assertSame(water, world.getBlockState(front));
    }

    @Test
    public void splashDropGoesOnlyOnceUnderTheLiquidSurface() {
        TestWorld world = new TestWorld();
        BlockPos pos = new BlockPos(2, 70, 2);
        world.setBlock(pos, Blocks.water, 0, 2);
        SplashParticle under = new SplashParticle(world, 2.5D, 70.3D, 2.5D);
        under.tick();
        assertTrue(under.isDead());

        world.setBlock(pos, Blocks.water, 7, 2);
        SplashParticle above = new SplashParticle(world, 2.5D, 70.3D, 2.5D);
        above.tick();
        assertFalse(above.isDead());
    }

    @Test
    public void voidBlockGivesOffParticlesNearTheBottomOnlyUnderAnOpenSky() {
        TestWorld world = new TestWorld();
        int[] particles = {0};
        world.addListener((GuiGraphics) java.lang.reflect.Proxy.newProxyInstance(GuiGraphics.class.getClassLoader(), new Class[] {GuiGraphics.class}, (proxy, method, args) -> {
            if (method.getName().equals("drawLabel")) {
                particles[0]++;
            }
            return null;
        }));
        AmbientParticleBlock block = new AmbientParticleBlock() {
        };
        java.util.Random highRolls = new java.util.Random(1L) {
            @Override
            public int nextInt(int bound) {
                return bound - 1;
            }
        };
        block.randomDisplayTick(world, new BlockPos(0, 0, 0), highRolls);
        assertTrue(particles[0] == 1);

        world.dimension.hasCeiling = true;
        block.randomDisplayTick(world, new BlockPos(0, 0, 0), highRolls);
        assertTrue(particles[0] == 1);
    }

    @Test
    public void villageResidentTakesTheKindOfItsPieceKeepsItInItsSaveAndIsDrawnByIt() {
        TestWorld world = new TestWorld();
        StructureBoundingBox box = new StructureBoundingBox(0, 64, 0, 8, 72, 8);
        new RoomPiece(null, 0, new java.util.Random(1L), box, Facing.SOUTH).spawnResidents(world, box, 2, 1, 2, 1);
        EntityMob resident = (EntityMob) world.getEntitiesOfClass(EntityMob.class, new BoundingBox(0, 60, 0, 10, 80, 10)).get(0);
        assertTrue(resident.getSize() == 1);

        NbtCompound tag = new NbtCompound();
        resident.writeEntityToNBT(tag);
        EntityMob loaded = new EntityMob(world);
        loaded.readEntityFromNBT(tag);
        assertTrue(loaded.getSize() == 1);
        assertSame(EntityScaleRenderer.class, new RenderManager(null).getEntityRenderObject(loaded).getClass());
    }
}
