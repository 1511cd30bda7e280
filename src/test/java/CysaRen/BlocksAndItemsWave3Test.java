package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import org.junit.Test;

/** Web, soul sand, rain on leaves, torches, the fishing rod, golden apple, name tag and the added maze rooms. */
public class BlocksAndItemsWave3Test {
    private static Entity mover(World world) {
        return new Entity(world) {
            protected void entityInit() {
            }

            protected void readEntityFromNBT(NbtCompound tag) {
            }

            protected void writeEntityToNBT(NbtCompound tag) {
            }
        };
    }

    private static Player player(World world) {
        return new Player(world, new GameProfile(UUID.randomUUID(), "tester")) {
        };
    }

    @Test
    public void aWebCatchesAnEntityInsideItAndSlowsItsNextMove() {
        World world = new TestWorld();
        world.setBlock(new BlockPos(0, 64, 0), Blocks.web);
        Entity entity = mover(world);
        entity.setPosition(0.5D, 64.0D, 0.5D);
        entity.moveEntity(0.0D, 0.0D, 0.0D);
        assertTrue(entity.isInWeb);
        entity.moveEntity(0.4D, 0.0D, 0.0D);
        assertEquals(0.62D, entity.posX, 1.0E-9D);
    }

    @Test
    public void soulSandSlowsAWalkerOnceUnlessTheRendererOptionIsOn() {
        World world = new TestWorld();
        BlockPos pos = new BlockPos(0, 63, 0);
        world.setBlock(pos, Blocks.SOUL_SAND);
        Entity entity = mover(world);
        entity.setPosition(0.5D, 63.875D, 0.5D);
        entity.motionX = 1.0D;
        entity.moveEntity(0.0D, -0.01D, 0.0D);
        assertTrue(entity.onGround);
        assertEquals(0.4D, entity.motionX, 1.0E-9D);
        assertEquals(63.875D, world.getBlockState(pos).getCollisionBoundingBox(world, pos).maxY, 1.0E-9D);
        Config.renderer.toggle();
        try {
            entity.motionX = 1.0D;
            entity.moveEntity(0.0D, -0.01D, 0.0D);
            assertEquals(1.0D, entity.motionX, 1.0E-9D);
            assertEquals(64.0D, world.getBlockState(pos).getCollisionBoundingBox(world, pos).maxY, 1.0E-9D);
        } finally {
            Config.renderer.toggle();
        }
    }

    @Test
    public void rainFallsOnlyOnOpenSkyWhileTheLevelDataSaysItRains() {
        World world = new TestWorld(Biome.OCEAN);
        BlockPos open = new BlockPos(3, 70, 3);
        assertFalse(world.isRainingAt(open));
        world.getWorldInfo().setRaining(true);
        assertTrue(world.isRaining());
        assertTrue(world.isRainingAt(open));
        world.setBlock(open.up(5), Blocks.stone);
        assertFalse(world.isRainingAt(open));
    }

    @Test
    public void aTorchPlacedOnTheGroundStandsOnItAndDropsOnceTheGroundIsGone() {
        World world = new TestWorld();
        BlockPos pos = new BlockPos(2, 64, 2);
        world.setBlock(pos.down(), Blocks.stone);
        world.setBlock(pos, Blocks.torch);
        assertEquals(5, world.getMetadata(pos));
        assertTrue(world.entityList.isEmpty());
        world.setBlock(pos.down(), Blocks.air);
        assertTrue(world.isAir(pos));
        assertEquals(1, world.entityList.size());
        assertTrue(world.entityList.get(0) instanceof ItemEntity);
    }

    @Test
    public void theRodCastsAHookAndTheNextUseReelsItIn() {
        StatList.initItemUseStats();
        World world = new TestWorld();
        Player player = player(world);
        player.setPosition(0.5D, 64.0D, 0.5D);
        ItemStack rod = new ItemStack(Items.fishingRod);
        rod.getItem().onItemRightClick(rod, world, player);
        AnglerHook hook = player.fishEntity;
        assertNotNull(hook);
        assertTrue(world.entityList.contains(hook));
        rod.getItem().onItemRightClick(rod, world, player);
        assertNull(player.fishEntity);
        assertTrue(hook.dead);
    }

    @Test
    public void onlyTheStrongGoldenAppleShinesAndHasTheHigherStanding() {
        ItemType apple = Items.goldenApple;
        assertTrue(apple instanceof TrappedPiece);
        assertTrue(apple.getHasSubtypes());
        assertFalse(apple.hasFluid(new ItemStack(apple, 1, 0)));
        assertTrue(apple.hasFluid(new ItemStack(apple, 1, 1)));
        assertSame(Tier.PRESENT, apple.getTierIfPresent(new ItemStack(apple, 1, 0)));
        assertSame(Tier.STRONG, apple.getTierIfPresent(new ItemStack(apple, 1, 1)));
    }

    @Test
    public void aNameTagNamesAMobAndKeepsItFromDespawningButOnlyWhenItCarriesAName() {
        World world = new TestWorld();
        Player player = player(world);
        MobEntity mob = new MobEntity(world);
        ItemStack tag = new ItemStack(Items.nameTag);
        assertFalse(tag.getItem().interactWithEntity(tag, player, mob));
        tag.setStackDisplayName("Rex");
        assertTrue(tag.getItem().interactWithEntity(tag, player, mob));
        assertEquals("Rex", mob.getName());
        assertEquals(0, tag.stackSize);
        world.spawnEntity(player);
        player.setPosition(500.0D, 64.0D, 0.0D);
        mob.despawnEntity();
        assertFalse(mob.dead);
    }

    @Test
    public void theAddedMazeRoomsFitAndARoomCutsItsWallsAndOpeningsIntoTheRock() {
        List<Class> kinds = new ArrayList<>();
        for (Object child : new MazeLevel(new TestWorld(), new Random(1L), 2, 3).getChildren()) {
            kinds.add(child.getClass());
        }
        assertTrue(kinds.contains(BarredRoomPiece.class));
        assertTrue(kinds.contains(PillarHallPiece.class));
        assertTrue(kinds.contains(PassageChamberPiece.class));
        BlockSet.init();
        Random random = new Random(5L);
        List pieces = new ArrayList();
        BarredRoomPiece room = BarredRoomPiece.create(pieces, random, 0, 60, 0, Facing.SOUTH, 1);
        assertNotNull(room);
        World world = new TestWorld();
        StructureBoundingBox box = room.getBoundingBox();
        for (int x = box.minX; x <= box.maxX; ++x) {
            for (int y = box.minY; y <= box.maxY; ++y) {
                for (int z = box.minZ; z <= box.maxZ; ++z) {
                    world.setBlock(new BlockPos(x, y, z), Blocks.stone);
                }
            }
        }
        assertTrue(room.generate(world, random, box));
        assertFalse(world.isAir(new BlockPos(box.minX, box.minY, box.minZ)));
        assertTrue(world.isAir(new BlockPos(room.getXWithOffset(5, 10), room.getYWithOffset(1), room.getZWithOffset(5, 10))));
        assertFalse(world.isAir(new BlockPos(room.getXWithOffset(3, 10), room.getYWithOffset(1), room.getZWithOffset(3, 10))));
        assertNotNull(PillarHallPiece.create(pieces, random, 40, 60, 40, Facing.NORTH, 1));
        assertNotNull(PassageChamberPiece.createStart(pieces, random, -40, 60, -40, Facing.EAST, 1));
    }

    @Test
    public void aLeadUsedOnAFenceTiesThePlayersLedMobsToOneKnotThere() {
        World world = new TestWorld();
        BlockPos post = new BlockPos(4, 64, 4);
        world.setBlock(post, Blocks.fence);
        Player player = player(world);
        MobEntity led = new MobEntity(world);
        led.setPosition(5.0D, 64.0D, 5.0D);
        led.setLeashHolder(player);
        MobEntity free = new MobEntity(world);
        free.setPosition(3.0D, 64.0D, 3.0D);
        world.spawnEntity(led);
        world.spawnEntity(free);
        ItemStack lead = new ItemStack(Items.lead);
        assertTrue(lead.getItem().onItemUse(lead, player, world, post, Facing.UP, 0.5F, 1.0F, 0.5F));
        PowerWire knot = PowerWire.find(world, post);
        assertNotNull(knot);
        assertSame(knot, led.getLeashHolder());
        assertFalse(free.isLeashed());
        assertTrue(knot.canPlace());
        world.setBlock(post, Blocks.air);
        assertFalse(knot.canPlace());
        assertFalse(lead.getItem().onItemUse(lead, player, world, post.up(), Facing.UP, 0.5F, 1.0F, 0.5F));
    }

    @Test
    public void aCommandBlockKeepsItsCommandAndLastOutputThroughItsSaveData() {
        NbtCompound saved = new NbtCompound();
        saved.setString("command", "time set 0");
        CommandBlockEntity block = new CommandBlockEntity();
        block.setPos(new BlockPos(1, 2, 3));
        block.readNbt(saved);
        assertEquals("time set 0", block.getInventoryHelper().getData());
        assertNull(block.getInventoryHelper().getState());
        assertEquals(0, block.getInventoryHelper().getType());
        assertEquals(new BlockPos(1, 2, 3), block.getInventoryHelper().getBlockPos());
        NbtCompound written = new NbtCompound();
        block.writeNbt(written);
        assertEquals("time set 0", written.getString("command"));
        assertFalse(written.hasKey("output"));
        assertTrue(block.createPacket() instanceof BlockItemPacket);
    }

    @Test
    public void aBookIsEnchantedIntoAnEnchantedBookAndLevelsAreReadByEnchantmentId() {
        ItemStack book = EntityFactory.enchantRandomly(new Random(1L), new ItemStack(Items.book), 30);
        assertSame(Items.enchantedBook, book.getItem());
        ItemStack sword = new ItemStack(Items.stick);
        assertEquals(0, EntityFactory.getEnchantmentLevel(7, sword));
        sword.addEnchantment(new SizedFeature(7, 3), 2);
        assertEquals(2, EntityFactory.getEnchantmentLevel(7, sword));
        assertEquals(0, EntityFactory.getEnchantmentLevel(8, sword));
    }

    @Test
    public void tntPlacedWithoutPowerStaysABlock() {
        World world = new TestWorld();
        BlockPos pos = new BlockPos(0, 64, 0);
        int entities = world.entityList.size();
        world.setBlock(pos, Blocks.tnt);
        assertSame(Blocks.tnt, world.getBlockState(pos));
        assertEquals(entities, world.entityList.size());
    }
}
