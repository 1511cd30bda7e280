package CysaRen;

/**
 * Matches the contents of an inventory and produces the resulting item stacks.
 */
public interface ChunkSource {
    boolean canConnect(final CraftingInventory inventory, final World dimension);

    ItemStack getNeighbor(final CraftingInventory inventory);

    int getSize();

    ItemStack getDefault();

    ItemStack[] getNeighbors(final CraftingInventory inventory);
}
