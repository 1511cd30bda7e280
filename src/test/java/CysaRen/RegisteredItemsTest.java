package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import org.junit.Test;

/** Items whose behaviour class the item registry hands out, used through their Items fields as the game uses them. */
public class RegisteredItemsTest {
    /** A player standing on the block below (2, 70, 2), looking straight down, after the game's start-up. */
    static Player lookingDown(World world) {
        Bootstrap2.init();
        Player player = new Player(world, new GameProfile(UUID.randomUUID(), "tester")) {
        };
        player.setPosition(2.5D, 70.0D, 2.5D);
        player.prevPosX = player.posX;
        player.prevPosY = player.posY;
        player.prevPosZ = player.posZ;
        player.rotationPitch = player.prevRotationPitch = 90.0F;
        return player;
    }

    @Test
    public void bucketTakesUpStillWaterAndTheFilledOnePoursIt() {
        TestWorld world = new TestWorld();
        BlockPos below = new BlockPos(2, 69, 2);
        world.setBlock(below, Blocks.WATER, 0, 2);
        ItemStack filled = Items.bucket.onItemRightClick(new ItemStack(Items.bucket), world, lookingDown(world));
        assertSame(Items.ITEM_TWO, filled.getItem());
        assertTrue(world.isAirBlock(below));

        assertTrue(((ParticleBurstBehavior) Items.ITEM_TWO).emitParticles(world, below));
        assertSame(Blocks.FLOWING_WATER, world.getBlockState(below));
        assertTrue(Items.ITEM_RESULT instanceof ParticleBurstBehavior);
    }

    @Test
    public void boatIsPutOnTheBlockLookedAt() {
        TestWorld world = new TestWorld();
        world.setBlock(new BlockPos(2, 69, 2), Blocks.cobblestone, 0, 2);
        Items.boat.onItemRightClick(new ItemStack(Items.boat), world, lookingDown(world));
        assertEquals(1, world.entityList.size());
        assertTrue(world.entityList.get(0) instanceof VehicleEntity);
    }

    @Test
    public void flowerPotItemPlacesThePotBlock() {
        TestWorld world = new TestWorld();
        BlockPos floor = new BlockPos(2, 69, 2);
        world.setBlock(floor, Blocks.cobblestone, 0, 2);
        ItemStack stack = new ItemStack(Items.flowerPot);
        assertTrue(stack.getItem().onItemUse(stack, lookingDown(world), world, floor, Facing.UP, 0.5F, 1.0F, 0.5F));
        assertTrue(world.getBlockState(floor.offset(Facing.UP)) instanceof RenderBuilder);
    }

    @Test
    public void spawnEggUsedOnTheGroundSpawnsItsMob() {
        TestWorld world = new TestWorld();
        int id = EntityLoader.getTypeId(new HostileEntity(world));
        BlockPos floor = new BlockPos(2, 69, 2);
        world.setBlock(floor, Blocks.cobblestone, 0, 2);
        ItemStack egg = new ItemStack(Items.collisionMoveItem, 2, id);
        assertTrue(egg.getItem().onItemUse(egg, lookingDown(world), world, floor, Facing.UP, 0.5F, 1.0F, 0.5F));
        assertEquals(1, world.entityList.size());
        assertTrue(world.entityList.get(0) instanceof HostileEntity);
        assertEquals(1, egg.getCount());
    }

    @Test
    public void bottleDippedInWaterIsUsedUpAndIceIsTheMeltingKind() {
        TestWorld world = new TestWorld();
        world.setBlock(new BlockPos(2, 69, 2), Blocks.WATER, 0, 2);
        ItemStack bottles = new ItemStack(Items.glassBottle, 2, 0);
        Items.glassBottle.onItemRightClick(bottles, world, lookingDown(world));
        assertEquals(1, bottles.getCount());
        assertSame(AttackGoal.class, Blocks.ICE.getClass());
    }

    @Test
    public void achievementsAreKnownByNameAfterStartUp() {
        Bootstrap2.init();
        StatBase byName = StatList.fromName("grid.log");
        assertSame(GridRegistry.GET_WOOD, byName);
    }

    @Test
    public void orbItemThrownByHandIsUsedUpAndFliesAsItsProjectile() {
        TestWorld world = new TestWorld();
        ItemStack orbs = new ItemStack(Items.scaledEntityItem, 2);
        Items.scaledEntityItem.onItemRightClick(orbs, world, lookingDown(world));
        assertEquals(1, orbs.getCount());
        assertTrue(world.entityList.get(world.entityList.size() - 1) instanceof SwarmSpawner);
    }
}
