package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Blocks and items that the registries hand out as their behaviour classes, used as the game uses them. */
public class BlocksItemsJobsTest {
    private static int countItems(World world, ItemType item) {
        int count = 0;
        for (Object entity : world.entityList) {
            if (entity instanceof ItemEntity && ((ItemEntity) entity).getItemStack().getItem() == item) {
                count += ((ItemEntity) entity).getItemStack().getCount();
            }
        }
        return count;
    }

    @Test
    public void hopperHoldsItemsClosesWhenPoweredAndSpillsThemWhenBroken() {
        World world = new TestWorld();
        BlockPos pos = new BlockPos(0, 65, 0);
        world.setBlock(pos, Blocks.hopper, Facing.DOWN.getIndex(), 3);
        ItemHolder held = (ItemHolder) world.getBlockEntity(pos);
        assertTrue(held instanceof ItemBoxTileEntity);
        held.setStackInSlot(0, new ItemStack(Items.seeds, 3));

        BlockPos plate = new BlockPos(1, 65, 0);
        world.setBlock(plate.down(), Blocks.stone, 0, 3);
        world.setBlock(plate, Blocks.woodenPressurePlate, 0, 3);
        ItemEntity onPlate = new ItemEntity(world, 1.5D, 65.1D, 0.5D, new ItemStack(Items.stick));
        world.spawnEntity(onPlate);
        world.getBlock(plate).onEntityCollidedWithBlock(world, plate, onPlate);
        assertEquals(8, world.getMetadata(pos) & 8);

        world.destroyBlock(pos, false);
        assertEquals(3, countItems(world, Items.seeds));
    }

    @Test
    public void flintAndSteelLightsTheSideItIsUsedOnAndWears() {
        TestWorld world = new TestWorld();
        BlockPos floor = new BlockPos(2, 69, 2);
        world.setBlock(floor, Blocks.cobblestone, 0, 2);
        ItemStack stack = new ItemStack(Items.flintAndSteel);
        assertTrue(stack.getItem().onItemUse(stack, RegisteredItemsTest.lookingDown(world), world, floor, Facing.UP, 0.5F, 1.0F, 0.5F));
        assertSame(Blocks.fire, world.getBlockState(floor.offset(Facing.UP)));
        assertEquals(1, stack.getItemDamage());
    }

    @Test
    public void fireChargeLightsTheSideItIsUsedOnAndIsUsedUp() {
        TestWorld world = new TestWorld();
        BlockPos floor = new BlockPos(2, 69, 2);
        world.setBlock(floor, Blocks.cobblestone, 0, 2);
        ItemStack stack = new ItemStack(Items.fireCharge, 2, 0);
        assertTrue(stack.getItem().onItemUse(stack, RegisteredItemsTest.lookingDown(world), world, floor, Facing.UP, 0.5F, 1.0F, 0.5F));
        assertSame(Blocks.fire, world.getBlockState(floor.offset(Facing.UP)));
        assertEquals(1, stack.getCount());
    }

    @Test
    public void snowballEggAndPearlAreThrownAsTheirProjectiles() {
        TestWorld world = new TestWorld();
        Player player = RegisteredItemsTest.lookingDown(world);
        Class[] thrown = {SoundEmitter.class, SpawnEffectEntity.class, TeleportProjectile.class};
        ItemType[] items = {Items.snowball, Items.egg, Items.enderPearl};
        for (int i = 0; i < items.length; i++) {
            ItemStack stack = new ItemStack(items[i], 2, 0);
            items[i].onItemRightClick(stack, world, player);
            assertEquals(1, stack.getCount());
            assertTrue(thrown[i].isInstance(world.entityList.get(world.entityList.size() - 1)));
        }
    }

    @Test
    public void cartItemsPutTheirKindOfCartOnARail() {
        ItemType[] items = {Items.minecart, Items.chestMinecart, Items.tntMinecart, Items.hopperMinecart};
        MinecartKind[] kinds = {MinecartKind.TETHERABLE, MinecartKind.CHEST, MinecartKind.TIMED, MinecartKind.COLLECTOR};
        for (int i = 0; i < items.length; i++) {
            TestWorld world = new TestWorld();
            BlockPos rail = new BlockPos(2, 69, 2);
            world.setBlock(rail, Blocks.rail, 0, 2);
            ItemStack stack = new ItemStack(items[i]);
            assertFalse(stack.getItem().onItemUse(stack, RegisteredItemsTest.lookingDown(world), world, rail.down(), Facing.UP, 0.5F, 1.0F, 0.5F));
            assertTrue(stack.getItem().onItemUse(stack, RegisteredItemsTest.lookingDown(world), world, rail, Facing.UP, 0.5F, 0.1F, 0.5F));
            assertSame(kinds[i], ((GameState) world.entityList.get(0)).getKind());
            assertEquals(0, stack.getCount());
        }
    }

    @Test
    public void oreLightsWhenClickedOrUsedAndGoesOutOnItsTick() {
        TestWorld world = new TestWorld();
        BlockPos pos = new BlockPos(2, 69, 2);
        world.setBlock(pos, Blocks.ORE, 0, 2);
        world.getBlockState(pos).onBlockClicked(world, pos, RegisteredItemsTest.lookingDown(world));
        assertSame(Blocks.GLOWING_ORE, world.getBlockState(pos));
        world.getBlockState(pos).updateTick(world, pos, new java.util.Random(0L));
        assertSame(Blocks.ORE, world.getBlockState(pos));
        world.getBlockState(pos).onBlockActivated(world, pos, RegisteredItemsTest.lookingDown(world), Facing.UP, 0.5F, 1.0F, 0.5F);
        assertSame(Blocks.GLOWING_ORE, world.getBlockState(pos));
    }

    @Test
    public void farmlandStaysWetByWaterKeptByItsCropAndElseDriesBackToDirt() {
        TestWorld world = new TestWorld();
        BlockPos pos = new BlockPos(2, 69, 2);
        BlockPos water = new BlockPos(4, 69, 2);
        world.setBlock(pos, Blocks.farmland, 0, 2);
        world.setBlock(water, Blocks.WATER, 0, 2);
        Blocks.farmland.updateTick(world, pos, new java.util.Random(0L));
        assertEquals(7, world.getMetadata(pos));

        world.setBlockToAir(water);
        world.setMetadata(pos, 0, 2);
        world.setBlock(pos.up(), Blocks.wheat, 0, 2);
        Blocks.farmland.updateTick(world, pos, new java.util.Random(0L));
        assertSame(Blocks.farmland, world.getBlockState(pos));

        world.setBlockToAir(pos.up());
        Blocks.farmland.updateTick(world, pos, new java.util.Random(0L));
        assertSame(Blocks.dirt, world.getBlockState(pos));
    }

    @Test
    public void containerBlocksSaveTheirEntitiesAndLoadThemBackWithTheirItems() {
        World world = new TestWorld();
        BlockState[] blocks = {Blocks.dispenser, Blocks.dropper, Blocks.hopper};
        for (int i = 0; i < blocks.length; i++) {
            BlockPos pos = new BlockPos(i, 65, 0);
            world.setBlock(pos, blocks[i], 0, 3);
            ItemHolder held = (ItemHolder) world.getBlockEntity(pos);
            held.setStackInSlot(1, new ItemStack(Items.seeds, 3));
            NbtCompound tag = new NbtCompound();
            held.writeToNbt(tag);
            ItemHolder loaded = (ItemHolder) BlockEntity.createAndLoadEntity(tag);
            assertSame(held.getClass(), loaded.getClass());
            assertEquals(pos, loaded.getPos());
            assertEquals(3, loaded.getStackInSlot(1).getCount());
        }
    }

    @Test
    public void bedItemLaysFootAndHeadSideBySideOnTheFloor() {
        TestWorld world = new TestWorld();
        for (int x = 1; x <= 3; x++) {
            for (int z = 1; z <= 3; z++) {
                world.setBlock(new BlockPos(x, 69, z), Blocks.stone, 0, 2);
            }
        }
        Player player = RegisteredItemsTest.lookingDown(world);
        ItemStack stack = new ItemStack(Items.bed);
        assertTrue(stack.getItem().onItemUse(stack, player, world, new BlockPos(2, 69, 2), Facing.UP, 0.5F, 1.0F, 0.5F));
        BlockPos foot = new BlockPos(2, 70, 2);
        BlockPos head = foot.offsetByDirectionOne(Facing.fromHorizontal(0));
        assertSame(Blocks.BED, world.getBlockState(foot));
        assertSame(Blocks.BED, world.getBlockState(head));
        assertFalse(BedBlock.isHead(world.getMetadata(foot)));
        assertTrue(BedBlock.isHead(world.getMetadata(head)));
        assertEquals(0, stack.getCount());
    }

    @Test
    public void aBedTurnedEastShowsItsEndAndSideIconsOnTheFacesTurnedWithIt() {
        BedBlock bed = new BedBlock();
        bed.registerIcons(name -> new AbstractAudioTask(name));
        // meta 0 lies from foot to head toward the south, meta 3 toward the east
        assertSame(bed.getIcon(Facing.NORTH, 0), bed.getIcon(Facing.WEST, 3));
        assertSame(bed.getIcon(Facing.EAST, 0), bed.getIcon(Facing.NORTH, 3));
        assertSame(bed.getIcon(Facing.SOUTH, 8), bed.getIcon(Facing.EAST, 11));
    }

    @Test
    public void aCauldronPutsOutABurningMobWithItsWaterAndKeepsItsWaterFromOneNotBurning() {
        World world = new TestWorld();
        BlockPos pos = new BlockPos(0, 65, 0);
        world.setBlock(pos, Blocks.cauldronBlock, 3, 3);
        Inventory mob = new Inventory(world);
        mob.setPosition(0.5D, 65.1D, 0.5D);
        mob.onGround = true;
        Blocks.cauldronBlock.onEntityCollidedWithBlock(world, pos, mob);
        assertEquals(3, world.getMetadata(pos));

        mob.setOnFire(5);
        Blocks.cauldronBlock.onEntityCollidedWithBlock(world, pos, mob);
        assertFalse(mob.isBurning());
        assertEquals(2, world.getMetadata(pos));
    }

    @Test
    public void signKeepsItsTextEntityAndFallsWhenItsFloorGoes() {
        World world = new TestWorld();
        BlockPos floor = new BlockPos(0, 64, 0);
        BlockPos pos = floor.up();
        world.setBlock(floor, Blocks.stone, 0, 3);
        world.setBlock(pos, Blocks.signBlock, 0, 3);
        assertTrue(world.getBlockEntity(pos) instanceof EquipmentContainer);

        world.setBlockToAir(floor);
        assertTrue(world.isAirBlock(pos));
    }

    @Test
    public void dispenserFiresArrowsEggsSnowballsAndFireChargesAsTheirProjectiles() {
        Bootstrap2.init();
        ItemType[] items = {Items.ARROW, Items.egg, Items.snowball, Items.fireCharge};
        Class[] fired = {ArrowEntity.class, SpawnEffectEntity.class, SoundEmitter.class, SeekingBolt.class};
        for (int i = 0; i < items.length; i++) {
            World world = new TestWorld();
            BlockPos pos = new BlockPos(0, 65, 0);
            world.setBlock(pos, Blocks.dispenser, Facing.SOUTH.getIndex(), 3);
            ((ItemHolder) world.getBlockEntity(pos)).setStackInSlot(0, new ItemStack(items[i], 2, 0));
            Blocks.dispenser.updateTick(world, pos, new java.util.Random(0L));
            assertEquals(1, world.entityList.size());
            assertTrue(fired[i].isInstance(world.entityList.get(0)));
        }
    }

    @Test
    public void dispenserPrimesTntLightsFireAndLaunchesABoatOnWater() {
        Bootstrap2.init();
        ItemType[] items = {ItemType.fromBlock(Blocks.tnt), Items.flintAndSteel, Items.boat};
        for (int i = 0; i < items.length; i++) {
            World world = new TestWorld();
            BlockPos pos = new BlockPos(0, 65, 0);
            BlockPos front = pos.offsetByDirectionOne(Facing.SOUTH);
            world.setBlock(front.down(), Blocks.stone, 0, 2);
            if (items[i] == Items.boat) {
                world.setBlock(front, Blocks.WATER, 0, 2);
            }
            world.setBlock(pos, Blocks.dispenser, Facing.SOUTH.getIndex(), 3);
            ((ItemHolder) world.getBlockEntity(pos)).setStackInSlot(0, new ItemStack(items[i], 1, 0));
            Blocks.dispenser.updateTick(world, pos, new java.util.Random(0L));
            if (items[i] == Items.flintAndSteel) {
                assertSame(Blocks.fire, world.getBlockState(front));
            } else {
                assertTrue((i == 0 ? PrimedTnt.class : VehicleEntity.class).isInstance(world.entityList.get(0)));
            }
        }
    }

    @Test
    public void hopperCartShowsAndLeavesTheHopperItIsMadeWith() {
        TestWorld world = new TestWorld();
        GameState cart = GameState.create(world, 0.5D, 80.0D, 0.5D, MinecartKind.COLLECTOR);
        world.spawnEntity(cart);
        assertSame(Blocks.hopper, cart.getDisplayBlock());
        cart.destroy(DamageSource.generic);
        assertEquals(1, countItems(world, ItemType.fromBlock(Blocks.hopper)));
        assertEquals(1, countItems(world, Items.minecart));
    }

    @Test
    public void aRipeCocoaPodThatLosesItsLogDropsThreeBeans() {
        World world = new TestWorld();
        BlockPos pos = new BlockPos(3, 66, 3);
        BlockState cocoa = BlockState.getByName("cocoa");
        world.setBlock(pos, cocoa, 2 << 2, 2);
        cocoa.onNeighborChanged(world, pos, Blocks.air);
        assertTrue(world.isAirBlock(pos));
        assertEquals(3, countItems(world, Items.ITEM_DROP));
    }

    @Test
    public void boneMealGrowsACocoaPodOnItsLog() {
        World world = new TestWorld();
        BlockPos pos = new BlockPos(3, 66, 3);
        world.setBlock(pos.offset(Facing.SOUTH), Blocks.log, 3, 2);
        world.setBlock(pos, BlockState.getByName("cocoa"), 0, 2);
        ItemStack boneMeal = new ItemStack(Items.dye, 2, 15);
        assertTrue(ActionCheck.check(boneMeal, world, pos));
        assertEquals(1, boneMeal.getCount());
        assertEquals(1, ConnectedSideBlock.getSideLevel(world.getMetadata(pos)));
    }

    @Test
    public void aTunedBlockEntityLoadsBackWithItsPhase() {
        PowerSensor tuned = new PowerSensor();
        tuned.setPos(new BlockPos(1, 64, 1));
        tuned.phase = 7;
        NbtCompound tag = new NbtCompound();
        tuned.writeToNbt(tag);
        assertEquals(7, ((PowerSensor) BlockEntity.createAndLoadEntity(tag)).phase);
    }

    /** A mob that keeps at a door for the whole countdown breaks it on hard; on normal it only knocks. */
    @Test
    public void aMobAtADoorBreaksItWhenTheCountdownEndsOnHard() {
        Difficulty[] levels = {Difficulty.HARD, Difficulty.NORMAL};
        for (int i = 0; i < levels.length; i++) {
            World world = new TestWorld();
            world.worldInfo.setDifficulty(levels[i]);
            BlockPos lower = new BlockPos(0, 65, 0);
            world.setBlock(lower, Blocks.door, 0, 3);
            world.setBlock(lower.up(), Blocks.door, 8, 3);
            MobEntity mob = new MobEntity(world);
            mob.setPosition(0.5D, 65.0D, 1.2D);
            mob.isCollidedHorizontally = true;
            mob.getNavigation().setPath(new PathIterator2(new Point3D[] {new Point3D(0, 64, 0), new Point3D(0, 64, -1)}), 1.0D);
            CountdownTrigger goal = new CountdownTrigger(mob);
            goal.canStart();
            goal.start();
            for (int tick = 0; tick < 240 && goal.canContinue(); tick++) {
                goal.tick();
            }
            assertEquals(i == 0, world.isAirBlock(lower));
        }
    }

    @Test
    public void stainedPaneGivesTheSideIconOfItsOwnColour() {
        final java.util.Map<String, ScreenMetrics> icons = new java.util.HashMap<>();
        MeshTile pane = new MeshTile();
        pane.registerIcons(name -> icons.computeIfAbsent(name, AbstractAudioTask::new));
        assertSame(pane.getTileAt(Facing.NORTH, 1), pane.getAltTileAt(Facing.NORTH, 1));
    }

    @Test
    public void aSignDropsAndPicksAsASign() {
        World world = new TestWorld();
        BlockPos pos = new BlockPos(0, 65, 0);
        world.setBlock(pos, Blocks.signBlock, 0, 3);
        assertSame(Items.sign, Blocks.signBlock.getPickItem(world, pos));
        world.getBlock(pos).onNeighborChange(world, pos, Blocks.air);
        assertEquals(1, countItems(world, Items.sign));
    }

    /** The registry falls back to a plain block when a class fails to load; these three failed on their empty strings. */
    @Test
    public void blocksWithEmptyStringTablesRegisterAsTheirOwnClasses() {
        assertSame(ThinFenceBlock.class, Blocks.cactus.getClass());
        assertSame(BlockBush.class, Blocks.tallGrass.getClass());
        assertSame(RandomRangeConfig.class, Blocks.melonBlock.getClass());
    }
}
