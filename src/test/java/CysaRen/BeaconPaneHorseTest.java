package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import org.junit.Test;

/** The beacon's level, powers and payment slot; panes joining their neighbours; the horse's slots. */
public class BeaconPaneHorseTest {
    private final TestWorld world = new TestWorld();
    private final NamedTarget player = new NamedTarget(new ServerPlayHandlerTest.TestServer(), this.world, new GameProfile(UUID.randomUUID(), "alex"));
    private final BlockPos beaconPos = new BlockPos(0, 70, 0);

    private LivingBlockEntity placeBeacon(int fullLayers) {
        for (int layer = 1; layer <= fullLayers; ++layer) {
            for (int x = -layer; x <= layer; ++x) {
                for (int z = -layer; z <= layer; ++z) {
                    this.world.setBlock(new BlockPos(x, 70 - layer, z), Blocks.ironBlock);
                }
            }
        }
        this.world.setBlock(this.beaconPos, BlockState.getByName("beacon"));
        LivingBlockEntity beacon = (LivingBlockEntity) this.world.getBlockEntity(this.beaconPos);
        beacon.setWorld(this.world);
        this.world.setTotalTime(100L);
        beacon.update();
        return beacon;
    }

    @Test
    public void theBeaconCountsItsFullLayersAndGivesItsPowerNearby() {
        LivingBlockEntity beacon = this.placeBeacon(2);
        assertEquals(2, beacon.getValue(0));
        this.world.setBlock(new BlockPos(2, 68, 2), Blocks.AIR);
        beacon.setValue(1, 3);
        this.player.setPosition(5.5D, 70.0D, 0.5D);
        this.world.spawnEntity(this.player);
        this.world.setTotalTime(200L);
        beacon.update();
        assertEquals(1, beacon.getValue(0));
        assertTrue(this.player.hasEffect(3));
        this.world.setTotalTime(120L);
        assertEquals(0.5F, beacon.getHaloStrength(), 0.0F);
    }

    @Test
    public void aBeaconUnderARoofShowsNoBeamAndGivesNoPower() {
        this.world.setBlock(new BlockPos(0, 75, 0), Blocks.ironBlock);
        LivingBlockEntity beacon = this.placeBeacon(1);
        beacon.setValue(1, 3);
        this.player.setPosition(0.5D, 71.0D, 0.5D);
        this.world.spawnEntity(this.player);
        this.world.setTotalTime(200L);
        beacon.update();
        assertEquals(1, beacon.getValue(0));
        assertEquals(0.0F, beacon.getHaloStrength(), 0.0F);
        assertFalse(this.player.hasEffect(3));
    }

    @Test
    public void theBeaconOpensItsPaymentSlotForOneIngot() {
        this.placeBeacon(1);
        this.player.setPosition(0.5D, 71.0D, 1.5D);
        BlockState.getByName("beacon").onBlockActivated(this.world, this.beaconPos, this.player, Facing.UP, 0.0F, 0.0F, 0.0F);
        PlayerEntity container = this.player.openContainer;
        assertTrue(container instanceof ParentGoal);
        assertEquals(1 + 36, container.inventorySlots.size());
        assertFalse(container.getSlot(0).mayPlace(new ItemStack(Items.BOOK)));
        this.player.inventory.setStack(9, new ItemStack(Items.EMERALD, 5));
        container.transferStackInSlot(this.player, 1);
        assertEquals(1, container.getSlot(0).getStack().getCount());
        assertEquals(4, this.player.inventory.getStack(9).getCount());
    }

    @Test
    public void aPaneJoinsGlassPanesAndSolidBlocksBesideIt() {
        BlockPos pos = new BlockPos(0, 70, 0);
        BlockContainer pane = (BlockContainer) Blocks.GLASS_PANE;
        assertTrue(pane.isConnectedTo(Blocks.STAINED_GLASS_PANE));
        assertTrue(pane.isConnectedTo(Blocks.GLASS));
        assertFalse(pane.isConnectedTo(Blocks.AIR));
        ConnectionLookup lookup = new ConnectionLookup(pane);
        this.world.setBlock(pos, pane);
        VariantLocation alone = lookup.createTile(this.world, pos);
        this.world.setBlock(pos.north(), Blocks.STAINED_GLASS_PANE);
        VariantLocation joined = lookup.createTile(this.world, pos);
        assertNotSame(alone, joined);
        this.world.setBlock(pos.north(), Blocks.AIR);
        assertSame(alone, lookup.createTile(this.world, pos));
    }

    @Test
    public void aHorseShowsChestRowsOnlyWithAChestAndTakesArmourOnlyWhereItWearsIt() {
        Expirable horse = new Expirable(this.world);
        AbstractAttributes horseSlots = new AbstractAttributes("horse", false, 17);
        assertEquals(2 + 36, new ChestMenu(this.player.inventory, horseSlots, horse, this.player).inventorySlots.size());
        assertTrue(new ChestMenu(this.player.inventory, horseSlots, horse, this.player).getSlot(1).mayPlace(new ItemStack(Items.ironHorseArmor)));
        NbtCompound tag = new NbtCompound();
        horse.writeEntityToNBT(tag);
        tag.setBoolean("WearsArmor", false);
        tag.setBoolean("Chested", true);
        horse.readEntityFromNBT(tag);
        ChestMenu menu = new ChestMenu(this.player.inventory, horseSlots, horse, this.player);
        assertEquals(2 + 15 + 36, menu.inventorySlots.size());
        assertFalse(menu.getSlot(1).mayPlace(new ItemStack(Items.ironHorseArmor)));
    }
}
