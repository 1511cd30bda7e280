package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EnchantingTableTest {
    @Test
    public void theTableOffersMorePowerWithBookshelvesAndNoneWithoutAStack() {
        World world = new TestWorld();
        BlockPos table = new BlockPos(0, 64, 0);
        PlayerInventory inventory = new PlayerInventory();
        ItemQuery bare = new ItemQuery(inventory, world, table);
        bare.tableInventory.setStack(0, new ItemStack(new ItemType()));
        assertTrue(bare.enchantLevels[2] <= 5);
        for (int dx = -2; dx <= 2; ++dx) {
            world.setBlock(table.add(dx, 0, -2), Blocks.bookshelf, 0, 2);
            world.setBlock(table.add(dx, 1, -2), Blocks.bookshelf, 0, 2);
        }
        ItemQuery shelved = new ItemQuery(inventory, world, table);
        shelved.tableInventory.setStack(0, new ItemStack(new ItemType()));
        assertTrue(shelved.enchantLevels[2] > 5);
        assertTrue(shelved.enchantLevels[0] <= shelved.enchantLevels[2]);
        shelved.tableInventory.removeStack(0);
        assertEquals(0, shelved.enchantLevels[2]);
    }

    @Test
    public void thePlayersSlotsUnderTheTableAreTheInventorysOwn() {
        PlayerInventory inventory = new PlayerInventory();
        ItemQuery query = new ItemQuery(inventory, new TestWorld(), new BlockPos(0, 64, 0));
        ItemStack stack = new ItemStack(new ItemType(), 10);
        inventory.setStack(9, stack);
        assertSame(stack, query.getSlot(2).getStack());
        ItemStack part = inventory.takeStack(9, 4);
        assertEquals(4, part.getCount());
        assertEquals(6, inventory.getStack(9).getCount());
        inventory.takeStack(9, 6);
        assertNull(inventory.getStack(9));
    }
}
