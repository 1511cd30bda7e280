package CysaRen;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class CraftingGridTest {

	private final ItemType stick = new ItemType();
	private final ItemType plank = new ItemType();
	private final ItemType bucket = new ItemType();
	private final ItemType milk = new ItemType().setContainerItem(bucket);

	private static CraftingInventory grid(ItemStack... cells) {
		CraftingInventory grid = new CraftingInventory(3, 3);
		for (int slot = 0; slot < cells.length; ++slot) {
			grid.setStack(slot, cells[slot]);
		}
		return grid;
	}

	/** An L of planks over a stick: plank plank / plank stick. */
	private Enchantment shape() {
		return new Enchantment(2, 2, new ItemStack[] {new ItemStack(plank), new ItemStack(plank), new ItemStack(plank), new ItemStack(stick)}, new ItemStack(stick, 4));
	}

	@Test
	public void shapedPatternMatchesAnywhereInTheGrid() {
		CraftingInventory grid = grid(null, null, null, null, new ItemStack(plank), new ItemStack(plank), null, new ItemStack(plank), new ItemStack(stick));
		assertTrue(shape().canConnect(grid, null));
		assertEquals(4, shape().getNeighbor(grid).getCount());
	}

	@Test
	public void shapedPatternMatchesMirrored() {
		CraftingInventory grid = grid(new ItemStack(plank), new ItemStack(plank), null, new ItemStack(stick), new ItemStack(plank), null, null, null, null);
		assertTrue(shape().canConnect(grid, null));
	}

	@Test
	public void extraOrWrongItemsDoNotMatch() {
		CraftingInventory extra = grid(new ItemStack(plank), new ItemStack(plank), new ItemStack(stick), new ItemStack(plank), new ItemStack(stick), null, null, null, null);
		assertFalse(shape().canConnect(extra, null));
		CraftingInventory wrong = grid(new ItemStack(plank), new ItemStack(plank), null, new ItemStack(plank), new ItemStack(plank), null, null, null, null);
		assertFalse(shape().canConnect(wrong, null));
	}

	@Test
	public void anyDamageMatchesTheWildcardOnly() {
		Enchantment wildcard = new Enchantment(1, 1, new ItemStack[] {new ItemStack(plank, 1, 32767)}, new ItemStack(stick));
		Enchantment exact = new Enchantment(1, 1, new ItemStack[] {new ItemStack(plank, 1, 2)}, new ItemStack(stick));
		CraftingInventory grid = grid(new ItemStack(plank, 1, 5));
		assertTrue(wildcard.canConnect(grid, null));
		assertFalse(exact.canConnect(grid, null));
	}

	@Test
	public void shapelessNeedsExactlyItsItemsAndLeavesContainers() {
		PriorityEntry recipe = new PriorityEntry(new ItemStack(plank), Arrays.asList(new ItemStack(milk), new ItemStack(stick)));
		CraftingInventory grid = grid(null, new ItemStack(stick), null, null, null, null, null, null, new ItemStack(milk));
		assertTrue(recipe.canConnect(grid, null));
		ItemStack[] left = recipe.getNeighbors(grid);
		assertSame(bucket, left[8].getItem());
		assertNull(left[1]);
		grid.setStack(0, new ItemStack(stick));
		assertFalse(recipe.canConnect(grid, null));
		assertFalse(recipe.canConnect(grid(new ItemStack(stick)), null));
	}
}
