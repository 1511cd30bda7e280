package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import org.junit.Test;

/** The player's open container: a block opens its slots, a click moves a stack, the enchant packet takes a choice. */
public class OpenContainerTest {
    private ItemHolder entity = new DecorativeBlockEntity();
    private final TestWorld world = new TestWorld() {
        @Override
        public BlockEntity getBlockEntity(BlockPos pos) {
            return OpenContainerTest.this.entity;
        }
    };
    private final NamedTarget player = new NamedTarget(new ServerPlayHandlerTest.TestServer(), this.world, new GameProfile(UUID.randomUUID(), "alex"));
    private final ServerPlayHandler handler = new ServerPlayHandler(null, null, this.player);
    private final ItemType stone = new ItemType();

    private PlayerEntity openBlock() {
        BlockPos pos = new BlockPos(0, 64, 0);
        this.entity.setWorld(this.world);
        this.entity.setPos(pos);
        this.player.setPosition(0.5D, 64.0D, 0.5D);
        new DecorativeBlock().onBlockActivated(this.world, pos, this.player, Facing.UP, 0.0F, 0.0F, 0.0F);
        return this.player.openContainer;
    }

    @Test
    public void aBlockOpensItsSlotsAboveThePlayersOwn() {
        this.entity.setStack(4, new ItemStack(this.stone, 3));
        PlayerEntity container = this.openBlock();
        assertTrue(container instanceof InventoryContainer);
        assertEquals(9 + 36, container.inventorySlots.size());
        assertSame(this.entity.getStack(4), container.getSlot(4).getStack());
        assertTrue(container.canInteractWith(this.player));
        this.player.closeContainer();
        assertSame(this.player.inventoryContainer, this.player.openContainer);
    }

    @Test
    public void aBlockOfFiveSlotsOpensThemAsOneRow() {
        this.entity = new ItemBoxTileEntity();
        this.entity.setWorld(this.world);
        this.entity.setPos(new BlockPos(0, 64, 0));
        new ItemBoxBlock().onBlockActivated(this.world, new BlockPos(0, 64, 0), this.player, Facing.UP, 0.0F, 0.0F, 0.0F);
        assertTrue(this.player.openContainer instanceof HopperContainer);
        assertEquals(5 + 36, this.player.openContainer.inventorySlots.size());
    }

    @Test
    public void aSlotClickPicksUpHalfAndPutsItDownElsewhere() {
        this.entity.setStack(0, new ItemStack(this.stone, 9));
        PlayerEntity container = this.openBlock();
        assertEquals(9, container.slotClick(0, 1, 0, this.player).getCount());
        assertEquals(4, this.entity.getStack(0).getCount());
        assertEquals(5, this.player.heldStack.getCount());
        container.slotClick(9 + 27, 0, 0, this.player);
        assertNull(this.player.heldStack);
        assertEquals(5, this.player.inventory.getStack(0).getCount());
    }

    @Test
    public void aClickOnAStackOfAnotherKindSwapsAndShiftClickMovesToThePlayer() {
        this.entity.setStack(0, new ItemStack(this.stone, 2));
        PlayerEntity container = this.openBlock();
        ItemStack other = new ItemStack(new ItemType(), 7);
        this.player.heldStack = other;
        container.slotClick(0, 0, 0, this.player);
        assertSame(other, this.entity.getStack(0));
        assertEquals(2, this.player.heldStack.getCount());
        container.slotClick(0, 0, 1, this.player);
        assertNull(this.entity.getStack(0));
        assertEquals(7, this.player.inventory.getStack(8).getCount());
    }

    @Test
    public void aClickInAWindowNotOpenChangesNothing() {
        this.entity.setStack(0, new ItemStack(this.stone, 10));
        int window = this.openBlock().windowId;
        this.handler.visit(new SlotUpdatePacket(window + 1, 0, 0, 0, null, (short) 1));
        assertEquals(10, this.entity.getStack(0).getCount());
        assertNull(this.player.heldStack);
    }

    @Test
    public void theEnchantPacketTakesTheChosenPowerInLevels() {
        ItemQuery table = new ItemQuery(this.player.inventory, this.world, new BlockPos(0, 64, 0));
        this.player.openContainer = table;
        table.windowId = 3;
        table.tableInventory.setStack(0, new ItemStack(new ItemNbtHelper()));
        table.enchantLevels[0] = 0;
        table.enchantLevels[1] = 4;
        table.enchantLevels[2] = 9;
        this.player.experienceLevel = 5;
        assertFalse(table.enchantItem(this.player, 0));
        assertFalse(table.enchantItem(this.player, 2));
        assertEquals(5, this.player.experienceLevel);
        new TilePosition(3, 1).handle(this.handler);
        assertEquals(1, this.player.experienceLevel);
    }
}
