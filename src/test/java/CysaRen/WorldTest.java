package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import java.util.UUID;
import org.junit.Test;

public class WorldTest {
    /** A block that writes down every neighbour change it is told of. */
    static class RecordingBlock extends BlockState {
        final List<BlockPos> told = new ArrayList<>();
        final List<BlockPos> ticked = new ArrayList<>();

        RecordingBlock() {
            super(RenderStateBuilder.defaultState);
        }

        @Override
        public void onNeighborBlockChange(World world, BlockPos pos, BlockState neighbor) {
            this.told.add(pos);
        }

        @Override
        public void updateTick(World world, BlockPos pos, java.util.Random random) {
            this.ticked.add(pos);
        }
    }

    public static class Ball extends Entity {
        public Ball(World world) {
            super(world);
            this.setSize(0.5F, 0.5F);
        }

        @Override
        protected void entityInit() {
        }

        @Override
        protected void readEntityFromNBT(NbtCompound tag) {
        }

        @Override
        protected void writeEntityToNBT(NbtCompound tag) {
        }
    }

    private static final RecordingBlock RECORDER = new RecordingBlock();

    static {
        BlockState.registerBlock(4000, "test_recorder", RECORDER);
        EntityLoader.addMapping(Ball.class, "test_ball", 900);
    }

    @Test
    public void setBlockStoresBlockAndMetadataUntilChanged() {
        World world = new TestWorld();
        BlockPos pos = new BlockPos(-3, 70, 18);
        assertSame(Blocks.air, world.getBlockState(pos));
        assertTrue(world.setBlock(pos, Blocks.cobblestone, 5, 3));
        assertSame(Blocks.cobblestone, world.getBlockState(pos));
        assertEquals(5, world.getMetadata(pos));
        assertFalse(world.setBlock(pos, Blocks.cobblestone, 5, 3));
        assertEquals(71, world.getHeight(pos).getY());
        assertTrue(world.setMetadata(pos, 9, 3));
        assertEquals(9, world.getMetadata(pos));
        assertTrue(world.setAir(pos));
        assertTrue(world.isAir(pos));
        assertEquals(0, world.getHeight(pos).getY());
        assertFalse(world.setBlock(new BlockPos(0, 256, 0), Blocks.cobblestone, 0, 3));
    }

    @Test
    public void allSixNeighboursAreToldOnlyWithFlagOne() {
        World world = new TestWorld();
        BlockPos center = new BlockPos(15, 40, 15);
        for (Facing side : Facing.values()) {
            world.setBlock(center.offsetByDirectionOne(side), RECORDER, 0, 0);
        }
        RECORDER.told.clear();
        world.setBlock(center, Blocks.cobblestone, 0, 2);
        assertTrue(RECORDER.told.isEmpty());
        world.setBlock(center, Blocks.air, 0, 3);
        java.util.Set<Long> told = new java.util.HashSet<>();
        for (BlockPos pos : RECORDER.told) {
            told.add(pos.toLong());
        }
        assertEquals(6, told.size());
        assertTrue(told.contains(center.offsetByDirectionOne(Facing.UP).toLong()));
    }

    @Test
    public void scheduledTickRunsOnceWhenDue() {
        World world = new TestWorld();
        BlockPos pos = new BlockPos(2, 10, 2);
        world.setBlock(pos, RECORDER, 0, 0);
        RECORDER.ticked.clear();
        world.scheduleUpdate(pos, RECORDER, 2);
        world.scheduleUpdate(pos, RECORDER, 2);
        world.setTotalTime(1L);
        world.tick();
        assertTrue(RECORDER.ticked.isEmpty());
        world.setTotalTime(2L);
        world.tick();
        world.tick();
        assertEquals(1, RECORDER.ticked.size());
    }

    @Test
    public void rayStopsAtTheFirstBlockOnItsWay() {
        World world = new TestWorld();
        world.setBlock(new BlockPos(5, 64, 0), Blocks.cobblestone, 0, 0);
        world.setBlock(new BlockPos(8, 64, 0), Blocks.cobblestone, 0, 0);
        ExecutionContext hit = world.rayTrace(Vec3.create(0.5D, 64.5D, 0.5D), Vec3.create(10.5D, 64.5D, 0.5D));
        assertEquals(new BlockPos(5, 64, 0).toLong(), hit.getBlockPos().toLong());
        assertEquals(5.0D, hit.position.x, 1.0E-9D);
        assertEquals(null, world.rayTrace(Vec3.create(0.5D, 70.5D, 0.5D), Vec3.create(10.5D, 70.5D, 0.5D)));
    }

    @Test
    public void sectionKeepsIdsAboveTwoHundredFiftyFiveAndCountsBlocks() {
        ChunkSection section = new ChunkSection(0, true);
        assertTrue(section.isEmpty());
        section.setBlock(1, 2, 3, RECORDER);
        assertSame(RECORDER, section.getBlockState(1, 2, 3));
        assertFalse(section.isEmpty());
        section.setBlock(1, 2, 3, Blocks.cobblestone);
        assertSame(Blocks.cobblestone, section.getBlockState(1, 2, 3));
        section.setBlock(1, 2, 3, Blocks.air);
        assertTrue(section.isEmpty());
    }

    @Test
    public void nibbleArrayPacksTwoValuesPerByte() {
        NibbleArray nibbles = new NibbleArray(4096, 4);
        nibbles.setNibble(0, 0, 0, 7);
        nibbles.setNibble(1, 0, 0, 12);
        nibbles.setNibble(2, 0, 0, 31);
        assertEquals(2048, nibbles.getData().length);
        assertEquals((byte) 0xC7, nibbles.getData()[0]);
        assertEquals(7, nibbles.getNibble(0, 0, 0));
        assertEquals(12, nibbles.getNibble(1, 0, 0));
        assertEquals(15, nibbles.getNibble(2, 0, 0));
    }

    @Test
    public void fallingEntityLandsOnTheBlockBelow() {
        World world = new TestWorld();
        world.setBlock(new BlockPos(0, 63, 0), Blocks.cobblestone, 0, 0);
        Ball ball = new Ball(world);
        ball.setPosition(0.5D, 66.0D, 0.5D);
        ball.moveEntity(0.0D, -5.0D, 0.0D);
        assertEquals(64.0D, ball.posY, 1.0E-9D);
        assertTrue(ball.onGround);
        assertEquals(0.0D, ball.motionY, 0.0D);
        ball.moveEntity(2.0D, 0.0D, 0.0D);
        assertEquals(2.5D, ball.posX, 1.0E-9D);
        assertFalse(ball.isCollidedHorizontally);
    }

    @Test
    public void pathGoesAroundAWallToTheTarget() {
        World world = new TestWorld();
        for (int x = -5; x <= 10; ++x) {
            for (int z = -6; z <= 6; ++z) {
                world.setBlock(new BlockPos(x, 63, z), Blocks.cobblestone, 0, 0);
            }
        }
        for (int z = -2; z <= 2; ++z) {
            world.setBlock(new BlockPos(3, 64, z), Blocks.cobblestone, 0, 0);
            world.setBlock(new BlockPos(3, 65, z), Blocks.cobblestone, 0, 0);
        }
        Ball ball = new Ball(world);
        ball.setPosition(0.5D, 64.0D, 0.5D);
        PathIterator2 path = world.findPath(ball, new BlockPos(6, 64, 0), 16.0F, false, false, true, false);
        Point3D last = path.getLastPoint();
        assertEquals(6, last.x);
        assertEquals(64, last.y);
        assertEquals(0, last.z);
        boolean around = false;
        for (int index = 0; index < path.getLength(); ++index) {
            Point3D point = path.getPoint(index);
            assertFalse(point.x == 3 && Math.abs(point.z) <= 2);
            around |= Math.abs(point.z) >= 3;
        }
        assertTrue(around);
        Point3D near = world.findPath(ball, new BlockPos(6, 64, 0), 2.0F, false, false, true, false).getLastPoint();
        assertTrue(near.x <= 2 && Math.abs(near.z) <= 2);
    }

    @Test
    public void entitySavedUnderItsKindLoadsBackWhereItWas() {
        World world = new TestWorld();
        Ball ball = new Ball(world);
        ball.moveTo(3.5D, 70.0D, -2.25D, 90.0F, 10.0F);
        ball.motionY = -0.5D;
        NbtCompound tag = new NbtCompound();
        assertTrue(ball.save(tag));
        Entity loaded = EntityLoader.loadEntity(tag, world);
        assertTrue(loaded instanceof Ball);
        assertEquals(-2.25D, loaded.posZ, 0.0D);
        assertEquals(90.0F, loaded.rotationYaw, 0.0F);
        assertEquals(-0.5D, loaded.motionY, 0.0D);
        assertEquals(900, EntityLoader.getTypeId(loaded));
        ball.setDead();
        assertFalse(ball.save(new NbtCompound()));
    }

    @Test
    public void modifiersChangeAnAttributeByTheirOperationUntilTakenOff() {
        LivingEntity mob = new LivingEntity(new TestWorld()) {
        };
        ModifiableAttributeInstance speed = mob.getAttribute(Attributes.MOVEMENT_SPEED);
        speed.setBaseValue(0.25D);
        Multimap modifiers = HashMultimap.create();
        modifiers.put("movementSpeed", new AttributeModifier(UUID.randomUUID(), "add", 0.25D, 0));
        modifiers.put("movementSpeed", new AttributeModifier(UUID.randomUUID(), "double", 1.0D, 2));
        mob.getAttributes().setValuesAndRefresh(modifiers);
        assertEquals(1.0D, speed.getValue(), 1.0E-9D);
        mob.getAttributes().setValues(modifiers);
        assertEquals(0.25D, speed.getValue(), 1.0E-9D);
    }

    @Test
    public void thrownThingHitsTheFirstBlockInItsFlight() {
        World world = new TestWorld();
        world.setBlock(new BlockPos(5, 64, 0), Blocks.cobblestone, 0, 0);
        List<ExecutionContext> hits = new ArrayList<>();
        AbstractProjectile stone = new AbstractProjectile(world, 0.5D, 64.5D, 0.5D) {
            @Override
            protected float getGravity() {
                return 0.0F;
            }

            @Override
            protected void onHit(ExecutionContext hit) {
                hits.add(hit);
                this.setDead();
            }
        };
        stone.setHeading(1.0D, 0.0D, 0.0D, 1.5F, 0.0F);
        world.spawnEntity(stone);
        for (int tick = 0; tick < 10 && hits.isEmpty(); ++tick) {
            world.updateEntities();
        }
        assertEquals(1, hits.size());
        assertEquals(new BlockPos(5, 64, 0).toLong(), hits.get(0).getBlockPos().toLong());
        world.updateEntities();
        assertFalse(world.entityList.contains(stone));
    }

    @Test
    public void explosionClearsWeakBlocksAndThrowsEntitiesAway() {
        World world = new TestWorld();
        BlockPos near = new BlockPos(1, 64, 0);
        world.setBlock(near, Blocks.cobblestone, 0, 0);
        Ball ball = new Ball(world);
        ball.setPosition(0.5D, 64.0D, 3.5D);
        world.spawnEntity(ball);
        world.explode(null, 0.5D, 64.5D, 0.5D, 4.0F, false, true);
        assertTrue(world.isAir(near));
        assertTrue(ball.motionZ > 0.0D);
    }

    @Test
    public void blowsWithinTheHurtTimeCountOnlyByWhatTheyExceed() {
        World world = new TestWorld();
        LivingEntity target = new LivingEntity(world) {
        };
        float full = target.getHealth();
        assertTrue(target.attackEntityFrom(DamageSource.generic, 4.0F));
        assertFalse(target.attackEntityFrom(DamageSource.generic, 3.0F));
        assertTrue(target.attackEntityFrom(DamageSource.generic, 6.0F));
        assertEquals(full - 6.0F, target.getHealth(), 0.0F);
        assertTrue(target.attackEntityFrom(DamageSource.generic, 100.0F));
        assertFalse(target.isAlive());
    }

    @Test
    public void livingEntitiesStandingTogetherArePushedApart() {
        World world = new TestWorld();
        LivingEntity left = new LivingEntity(world) {
        };
        LivingEntity right = new LivingEntity(world) {
        };
        left.setPosition(0.5D, 64.0D, 0.5D);
        right.setPosition(0.7D, 64.0D, 0.5D);
        world.addEntity(left);
        world.addEntity(right);
        left.collideWithNearbyEntities();
        assertTrue(left.motionX < 0.0D);
        assertTrue(right.motionX > 0.0D);
        assertEquals(0.0D, left.motionZ, 0.0D);
        right.vehicle = left;
        left.passenger = right;
        left.motionX = 0.0D;
        left.collideWithNearbyEntities();
        assertEquals(0.0D, left.motionX, 0.0D);
    }
}
