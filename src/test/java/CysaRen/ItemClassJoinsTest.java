package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** Items, block items and creative tabs the registries fill with their own first-commit classes. */
public class ItemClassJoinsTest {

    private static int kinds(ItemType item) {
        List list = new ArrayList();
        item.getSubItems(item, item.getCategory(), list);
        return list.size();
    }

    @Test
    public void fishMilkAndRedstoneAreTheirOwnItems() {
        assertEquals(4, kinds(Items.fish));
        assertEquals(2, kinds(Items.cookedFish));

        TestWorld world = new TestWorld();
        Player player = RegisteredItemsTest.lookingDown(world);
        ItemStack milk = new ItemStack(Items.milkBucket);
        player.inventory.setStack(player.inventory.currentItem, milk);
        Items.milkBucket.onItemRightClick(milk, world, player);
        player.itemInUseCount = 1;
        player.onLivingUpdate();
        assertSame(Items.bowl, player.inventory.getCurrentItem().getItem());

        BlockPos floor = new BlockPos(2, 69, 2);
        world.setBlock(floor, Blocks.cobblestone, 0, 2);
        ItemStack dust = new ItemStack(Items.redstone);
        Items.redstone.onItemUse(dust, player, world, floor, Facing.UP, 0.5F, 1.0F, 0.5F);
        assertSame(Blocks.PASSABLE_TILE, world.getBlockState(floor.offset(Facing.UP)));
    }

    @Test
    public void blockItemsPlaceTheirBlockWithTheDataTheirClassGives() {
        BlockState[] blocks = {Blocks.piston, Blocks.wool, Blocks.tallGrass};
        int[] damage = {0, 14, 2};
        int[] placed = {7, 14, 2};
        for (int i = 0; i < blocks.length; i++) {
            TestWorld world = new TestWorld();
            BlockPos floor = new BlockPos(2, 69, 2);
            world.setBlock(floor, Blocks.grass, 0, 2);
            ItemStack stack = new ItemStack(ItemType.fromBlock(blocks[i]), 1, damage[i]);
            stack.getItem().onItemUse(stack, RegisteredItemsTest.lookingDown(world), world, floor, Facing.UP, 0.5F, 1.0F, 0.5F);
            assertSame(blocks[i], world.getBlockState(floor.offset(Facing.UP)));
            assertEquals(placed[i], world.getMetadata(floor.offset(Facing.UP)));
            assertSame(blocks[i], BlockState.fromItem(stack.getItem()));
        }
        assertEquals(6, kinds(ItemType.fromBlock(Blocks.sapling)));
        assertEquals(ItemType.fromBlock(Blocks.sapling).getLabel() + ".variant_a", new ItemStack(Blocks.sapling, 1, 1).getDisplayName());
        assertEquals(ItemType.fromBlock(Blocks.variantBlock).getLabel() + ".crafted", new ItemStack(Blocks.variantBlock, 1, 3).getDisplayName());
        assertEquals(ItemType.fromBlock(Blocks.looseBlock).getLabel() + ".primary", new ItemStack(Blocks.looseBlock).getDisplayName());
    }

    @Test
    public void tabsShowTheirOwnIcon() {
        assertSame(ItemType.fromBlock(Blocks.doublePlant), Category.DECORATIONS.getItemType());
        assertSame(ItemType.fromBlock(Blocks.variantBlock), Category.BLOCKS.getItemType());
    }
}
