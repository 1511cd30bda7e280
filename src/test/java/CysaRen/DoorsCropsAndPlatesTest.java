package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Random;
import org.junit.Test;

/** Doors and the door goal, crops and bone meal, pressure plates, the tripwire, the dropper and the sitting goal. */
public class DoorsCropsAndPlatesTest {

    private static int countItems(World world, ItemType item) {
        int count = 0;
        for (Object each : world.entityList) {
            if (each instanceof ItemEntity && ((ItemEntity) each).getStack().getItem() == item) {
                count += ((ItemEntity) each).getStack().getCount();
            }
        }
        return count;
    }

    private static ItemEntity itemAt(World world, BlockPos pos) {
        ItemEntity item = new ItemEntity(world, pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D, new ItemStack(Items.seeds, 1));
        world.spawnEntity(item);
        return item;
    }

    @Test
    public void doorOpensAndShutsAndAMobOnAPathThroughItOpensIt() {
        World world = new TestWorld();
        BlockPos lower = new BlockPos(0, 65, 0);
        world.setBlock(lower, Blocks.door, 0, 3);
        world.setBlock(lower.up(), Blocks.door, 8, 3);
        DoorBlock door = (DoorBlock) Blocks.door;
        assertFalse(door.isObstructed(world, lower));
        door.onBlockActivated(world, lower.up(), null, Facing.UP, 0.5F, 0.5F, 0.5F);
        assertTrue(door.isObstructed(world, lower));
        assertEquals(4, world.getMetadata(lower));

        door.setFlag(world, lower, false);
        MobEntity mob = new MobEntity(world);
        mob.setPosition(0.5D, 65.0D, 1.2D);
        mob.isCollidedHorizontally = true;
        mob.getNavigation().setPath(new PathIterator2(new Point3D[] {new Point3D(0, 64, 0), new Point3D(0, 64, -1)}), 1.0D);
        ChaseTask goal = new ChaseTask(mob, true);
        assertTrue(goal.shouldExecute());
        goal.start();
        assertTrue(door.isObstructed(world, lower));
        assertTrue(goal.isReady());
        goal.stop();
        assertFalse(door.isObstructed(world, lower));

        mob.getNavigation().setEnterDoors(false);
        assertFalse(goal.shouldExecute());
    }

    @Test
    public void sittingGoalWantsTheFootOfABedButNotItsHead() {
        World world = new TestWorld();
        GuardedNavigationTask goal = new GuardedNavigationTask(new AnimatedLivingEntity(world), 1.0D);
        BlockPos pos = new BlockPos(0, 64, 0);
        world.setBlock(pos, Blocks.BED, 0, 3);
        assertTrue(goal.canBreakBlock(world, pos));
        world.setBlock(pos, Blocks.BED, 8, 3);
        assertFalse(goal.canBreakBlock(world, pos));
    }

    @Test
    public void cropGrowsToRipeAndDropsItsCropAndSeeds() {
        World world = new TestWorld();
        BlockPos pos = new BlockPos(0, 65, 0);
        world.setBlock(pos.down(), Blocks.FARMLAND, 0, 3);
        world.setBlock(pos, Blocks.wheat, 0, 3);
        Random random = new Random(1L);
        for (int i = 0; i < 500 && world.getMetadata(pos) < 7; ++i) {
            Blocks.wheat.randomTick(world, pos, random);
        }
        assertEquals(7, world.getMetadata(pos));

        world.destroyBlock(pos, true);
        assertEquals(1, countItems(world, Items.WHEAT));
        assertTrue(countItems(world, Items.seeds) >= 1);
    }

    @Test
    public void unripeCropGivesOnlyItsSeedAndOneOffFarmlandDrops() {
        World world = new TestWorld();
        BlockPos pos = new BlockPos(0, 65, 0);
        world.setBlock(pos.down(), Blocks.FARMLAND, 0, 3);
        world.setBlock(pos, Blocks.carrots, 3, 3);
        world.destroyBlock(pos, true);
        assertEquals(1, countItems(world, Items.carrot));

        world.setBlock(pos.down(), Blocks.stone, 0, 3);
        world.setBlock(pos, Blocks.potatoes, 0, 3);
        Blocks.potatoes.onNeighborBlockChange(world, pos, Blocks.stone);
        assertSame(Blocks.air, world.getBlock(pos));
        assertEquals(1, countItems(world, Items.potato));
    }

    @Test
    public void boneMealFromADispenserGrowsACropUntilRipe() {
        World world = new TestWorld();
        BlockPos pos = new BlockPos(0, 65, 1);
        world.setBlock(pos.down(), Blocks.FARMLAND, 0, 3);
        world.setBlock(pos, Blocks.wheat, 0, 3);
        ItemStack boneMeal = new ItemStack(Items.dye, 5, 15);
        world.setBlock(new BlockPos(0, 65, 0), Blocks.dropper, Facing.SOUTH.getIndex(), 3);
        Bootstrap2.init();
        Locatable dispenser = new WorldPosition(world, new BlockPos(0, 65, 0));

        ((BlendFunction) ActionUtil.registry.get(Items.dye)).blend(dispenser, boneMeal);
        assertTrue(world.getMetadata(pos) > 0);
        assertEquals(4, boneMeal.getCount());

        world.setBlockMetadata(pos, 7, 2);
        assertFalse(ActionCheck.check(boneMeal, world, pos));
        assertEquals(4, boneMeal.getCount());
        assertEquals("dye.white", Items.dye.getUnlocalizedName(boneMeal));
    }

    @Test
    public void platesPowerTheBlockBelowForTheEntitiesTheyCount() {
        World world = new TestWorld();
        BlockPos wooden = new BlockPos(0, 65, 0);
        BlockPos stone = new BlockPos(2, 65, 0);
        BlockPos weighted = new BlockPos(4, 65, 0);
        for (BlockPos pos : new BlockPos[] {wooden, stone, weighted}) {
            world.setBlock(pos.down(), Blocks.stone, 0, 3);
        }
        world.setBlock(wooden, Blocks.woodenPressurePlate, 0, 3);
        world.setBlock(stone, Blocks.stonePressurePlate, 0, 3);
        world.setBlock(weighted, Blocks.lightWeightedPressurePlate, 0, 3);
        ItemEntity onWood = itemAt(world, wooden);
        itemAt(world, stone);
        itemAt(world, weighted);
        itemAt(world, weighted);

        for (BlockPos pos : new BlockPos[] {wooden, stone, weighted}) {
            world.getBlock(pos).onEntityCollidedWithBlock(world, pos, onWood);
        }
        assertEquals(15, world.getStrongPower(wooden.down()));
        assertEquals(0, world.getStrongPower(stone.down()));
        assertEquals(3, world.getStrongPower(weighted.down()));

        onWood.setDead();
        world.getBlock(wooden).updateTick(world, wooden, new Random(0L));
        assertEquals(0, world.getStrongPower(wooden.down()));
    }

    @Test
    public void steppingOnTripwireStrungBetweenTwoHooksPowersThemAndCuttingItLetsGo() {
        World world = new TestWorld();
        BlockPos south = new BlockPos(0, 65, 0);
        BlockPos north = new BlockPos(0, 65, 4);
        world.setBlock(south.offsetByDirectionOne(Facing.NORTH), Blocks.stone, 0, 3);
        world.setBlock(north.offsetByDirectionOne(Facing.SOUTH), Blocks.stone, 0, 3);
        world.setBlock(south, Blocks.tripwireHook, Facing.SOUTH.getHorizontalIndex(), 3);
        world.setBlock(north, Blocks.tripwireHook, Facing.NORTH.getHorizontalIndex(), 3);
        for (int z = 1; z < 4; ++z) {
            world.setBlock(new BlockPos(0, 64, z), Blocks.stone, 0, 3);
            world.setBlock(new BlockPos(0, 65, z), Blocks.Tripwire, 0, 3);
        }
        assertEquals(4, world.getMetadata(south) & 12);
        assertEquals(4, world.getMetadata(north) & 12);

        BlockPos middle = new BlockPos(0, 65, 2);
        ItemEntity item = itemAt(world, middle);
        Blocks.Tripwire.onEntityCollidedWithBlock(world, middle, item);
        assertEquals(12, world.getMetadata(north) & 12);
        assertEquals(15, world.getStrongPower(south.offsetByDirectionOne(Facing.NORTH)));

        item.setDead();
        Blocks.Tripwire.updateTick(world, middle, new Random(0L));
        assertEquals(4, world.getMetadata(south) & 12);

        Blocks.Tripwire.onEntityCollidedWithBlock(world, middle, itemAt(world, middle));
        world.destroyBlock(middle, true);
        Blocks.tripwireHook.updateTick(world, north, new Random(0L));
        assertEquals(0, world.getMetadata(south) & 12);
        assertEquals(1, countItems(world, Items.string));
    }

    @Test
    public void dropperPutsOneItemIntoTheContainerItFacesElseDropsIt() {
        World world = new TestWorld();
        BlockPos pos = new BlockPos(0, 65, 0);
        world.setBlock(pos, Blocks.dropper, Facing.EAST.getIndex(), 3);
        ItemHolder held = (ItemHolder) world.getBlockEntity(pos);
        held.setStackInSlot(0, new ItemStack(Items.seeds, 3));
        BlockPos east = pos.offsetByDirectionOne(Facing.EAST);
        world.setBlock(east, Blocks.dropper, 0, 3);
        ItemHolder target = (ItemHolder) world.getBlockEntity(east);
        target.setStackInSlot(0, new ItemStack(Items.seeds, 63));

        ((LayeredBlockComponent) Blocks.dropper).updateTick(world, pos);
        ((LayeredBlockComponent) Blocks.dropper).updateTick(world, pos);
        assertEquals(64, target.getStackInSlot(0).getCount());
        assertEquals(1, target.getStackInSlot(1).getCount());
        assertEquals(1, held.getStackInSlot(0).getCount());

        world.setBlockToAir(east);
        ((LayeredBlockComponent) Blocks.dropper).updateTick(world, pos);
        assertNull(held.getStackInSlot(0));
        assertEquals(1, countItems(world, Items.seeds));
    }

    @Test
    public void aDispenserPoweredByAPlateHandsOutOneItemATickLaterAndOnlyOnceWhileHeld() {
        World world = new TestWorld();
        BlockPos pos = new BlockPos(0, 65, 0);
        BlockPos plate = new BlockPos(1, 65, 0);
        world.setBlock(plate.down(), Blocks.stone, 0, 3);
        world.setBlock(plate, Blocks.woodenPressurePlate, 0, 3);
        world.setBlock(pos, Blocks.dispenser, Facing.SOUTH.getIndex(), 3);
        ItemHolder held = (ItemHolder) world.getBlockEntity(pos);
        held.setStackInSlot(0, new ItemStack(Items.seeds, 2));

        world.getBlock(plate).onEntityCollidedWithBlock(world, plate, itemAt(world, plate));
        world.getBlock(plate).onEntityCollidedWithBlock(world, plate, itemAt(world, plate));
        assertEquals(2, held.getStackInSlot(0).getCount());
        for (long time = 1L; time <= 20L; time++) {
            world.setTotalTime(time);
            world.tick();
        }
        assertEquals(1, held.getStackInSlot(0).getCount());
        assertEquals(8, world.getMetadata(pos) & 8);
    }
}
