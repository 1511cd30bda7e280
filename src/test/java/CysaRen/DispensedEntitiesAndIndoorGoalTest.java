package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;
import io.netty.buffer.Unpooled;
import java.util.UUID;
import org.junit.Test;

/**
 * The collecting cart, arrows and spawn eggs out of a dispenser, the villager's goal of going indoors and the
 * target goal that picks the nearest player a mob notices, and the player's position-and-look packet.
 */
public class DispensedEntitiesAndIndoorGoalTest {


    @Test
    public void collectingCartTakesUpAnItemBesideItAndSavesIt() {
        World world = new TestWorld();
        GameState cart = GameState.create(world, 0.5D, 80.0D, 0.5D, MinecartKind.COLLECTOR);
        assertSame(MinecartKind.COLLECTOR, cart.getKind());
        ItemEntity item = new ItemEntity(world, 0.5D, 80.0D, 0.5D, new ItemStack(Items.feather, 3));
        world.spawnEntity(item);

        cart.tick();

        ContainerEntity slots = (ContainerEntity) cart;
        assertEquals(3, slots.getStack(0).getCount());
        assertTrue(item.isDead());
        NbtCompound tag = new NbtCompound();
        cart.writeToNBT(tag);
        CountdownEntity loaded = new CountdownEntity(world);
        loaded.readFromNBT(tag);
        assertSame(Items.feather, loaded.getStack(0).getItem());
        assertEquals(3, loaded.getStack(0).getCount());
    }

    @Test
    public void collectingCartOnAPoweredRailTakesNothingAndABrokenOneSpillsItsStacks() {
        World world = new TestWorld();
        CountdownEntity cart = (CountdownEntity) GameState.create(world, 0.5D, 80.0D, 0.5D, MinecartKind.COLLECTOR);
        cart.setStack(4, new ItemStack(Items.egg, 2));
        ItemEntity item = new ItemEntity(world, 0.5D, 80.0D, 0.5D, new ItemStack(Items.feather, 1));
        world.spawnEntity(item);

        cart.onPowered(0, 79, 0, true);
        cart.tick();
        assertFalse(cart.isActive());
        assertFalse(item.isDead());

        cart.destroy(DamageSource.GENERIC);
        assertTrue(cart.isDead());
        assertNull(cart.getStack(4));
        int eggs = 0;
        for (Object each : world.entityList) {
            if (each instanceof ItemEntity && ((ItemEntity) each).getStack().getItem() == Items.egg) {
                eggs += ((ItemEntity) each).getStack().getCount();
            }
        }
        assertEquals(2, eggs);
    }

    @Test
    public void dispensedArrowFliesOutOfTheFrontFace() {
        TestWorld world = new TestWorld();
        ItemStack stack = new ItemStack(Items.ARROW, 5);

        ItemStack rest = new SpawnFactory().blend(TestWorld.dispenserAt(world, new BlockPos(8, 64, 8), 5), stack);

        assertEquals(4, rest.getCount());
        assertEquals(1, world.entityList.size());
        ArrowEntity arrow = (ArrowEntity) world.entityList.get(0);
        assertEquals(1, arrow.pickupMode);
        assertTrue(arrow.posX > 8.5D);
        assertTrue(arrow.motionX > 0.5D);
    }

    @Test
    public void spawnEggInADispenserSpawnsTheNamedMobOfItsKindAndAnUnknownKindNone() {
        TestWorld world = new TestWorld();
        int id = EntityLoader.getTypeId(new HostileEntity(world));
        if (!EntityLoader.entityPositions.containsKey(id)) {
            EntityLoader.entityPositions.put(id, new ChunkPos(id, 0x202020, 0x808080));
        }
        ItemStack stack = new ItemStack(new CreatureSpawnerBlock(), 2, id);
        stack.setStackDisplayName("named mob");

        ItemStack rest = new CollisionMoveProcessor().blend(TestWorld.dispenserAt(world, new BlockPos(8, 64, 8), 5), stack);

        assertEquals(1, rest.getCount());
        assertEquals(1, world.entityList.size());
        HostileEntity mob = (HostileEntity) world.entityList.get(0);
        assertEquals("named mob", mob.getCustomName());
        assertEquals(9.5D, mob.posX, 1.0E-6D);
        assertEquals(8.5D, mob.posZ, 1.0E-6D);

        assertNull(CreatureSpawnerBlock.spawnMobAt(world, 999, 0.5D, 64.0D, 0.5D));
        assertEquals(1, world.entityList.size());
    }

    @Test
    public void villagerOutAtNightWalksToTheDoorOfItsVillageButNotByDay() {
        TestWorld world = new TestWorld();
        for (int x = 0; x <= 12; ++x) {
            for (int z = 0; z <= 4; ++z) {
                world.setBlock(new BlockPos(x, 63, z), Blocks.cobblestone, 0, 2);
            }
        }
        Village village = new Village(world);
        village.addDoor(new Navigator(new BlockPos(8, 64, 2), Facing.EAST, 0));
        world.clusterManager = new ClusterManager(world);
        world.getVillageCollection().getClusters().add(village);
        EntityMob villager = new EntityMob(world);
        villager.setPosition(2.5D, 64.0D, 2.5D);
        villager.onGround = true;
        world.spawnEntity(villager);
        RandomStrollGoal goal = new RandomStrollGoal(villager);

        for (int i = 0; i < 500; ++i) {
            assertFalse(goal.shouldExecute());
        }

        world.setDayTime(13000L);
        world.initLighting();
        boolean started = false;
        for (int i = 0; i < 2000 && !started; ++i) {
            started = goal.shouldExecute();
        }
        assertTrue(started);
        goal.start();
        assertFalse(villager.getNavigation().isDone());
        PathIterator2 path = villager.getNavigation().getPath();
        assertEquals(10, path.getLastPoint().x);
        assertEquals(2, path.getLastPoint().z);
    }

    private static Player playerAt(World world, double x, double z) {
        Player player = new Player(world, new GameProfile(UUID.randomUUID(), "tester")) {
        };
        player.setPosition(x, 64.0D, z);
        world.spawnEntity(player);
        return player;
    }

    @Test
    public void mobTakesTheNearestPlayerItNoticesButNoInvulnerableOne() {
        TestWorld world = new TestWorld();
        Attachable mob = new Attachable(world) {
        };
        mob.setPosition(0.5D, 64.0D, 0.5D);
        world.spawnEntity(mob);
        mob.targetSelector.addTask(1, new AttackContext(mob));
        Player nearest = playerAt(world, 1.5D, 0.5D);
        nearest.abilities.invulnerable = true;
        Player next = playerAt(world, 0.5D, -2.5D);
        playerAt(world, 4.0D, 0.5D);

        mob.targetSelector.tick();

        assertSame(next, mob.getAttackTarget());
    }

    @Test
    public void positionAndLookPacketReadsBackWhatItWroteAndMovesThePlayer() throws Exception {
        TestWorld world = new TestWorld();
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        new SpatialEntityState(3.5D, 70.0D, -2.25D, 90.0F, 10.0F, true).writeData(buffer);
        SpatialEntityState received = new SpatialEntityState();
        received.readData(buffer);
        assertEquals(0, buffer.readableBytes());
        NamedTarget player = new NamedTarget(new ServerPlayHandlerTest.TestServer(), world, new GameProfile(UUID.randomUUID(), "alex"));

        received.handle(new ServerPlayHandler(null, null, player));

        assertEquals(3.5D, player.posX, 1.0E-9D);
        assertEquals(70.0D, player.posY, 1.0E-9D);
        assertEquals(-2.25D, player.posZ, 1.0E-9D);
        assertEquals(90.0F, player.rotationYaw, 1.0E-6F);
        assertEquals(10.0F, player.rotationPitch, 1.0E-6F);
        assertTrue(player.onGround);
    }
}
