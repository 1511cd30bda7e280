package CysaRen;

/**
 * A shaped recipe: a width x height pattern of stacks (null for empty cells) that gives a result where a
 * crafting grid holds the pattern anywhere in it, as it stands or mirrored. A stack of damage 32767 in the
 * pattern takes any damage.
 */
public class Enchantment implements ChunkSource
{
    public final int width;
    public final int height;
    private final ItemStack[] items;
    private final ItemStack result;
    private boolean copyIngredientTag;

    public Enchantment(int width, int height, ItemStack[] items, ItemStack result)
    {
        this.width = width;
        this.height = height;
        this.items = items;
        this.result = result;
    }

    @Override
    public ItemStack getDefault()
    {
        return this.result;
    }

    @Override
    public int getSize()
    {
        return this.width * this.height;
    }

    @Override
    public boolean canConnect(CraftingInventory inventory, World world)
    {
        return this.canEnchant(inventory, world);
    }

    /** True where the grid holds the pattern at some offset, as it stands or mirrored. */
    public boolean canEnchant(CraftingInventory inventory, World world)
    {
        for (int x = 0; x <= inventory.getWidth() - this.width; ++x)
        {
            for (int y = 0; y <= inventory.getHeight() - this.height; ++y)
            {
                if (this.matchesAt(inventory, x, y, true) || this.matchesAt(inventory, x, y, false))
                {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean matchesAt(CraftingInventory inventory, int left, int top, boolean mirrored)
    {
        for (int col = 0; col < inventory.getWidth(); ++col)
        {
            for (int row = 0; row < inventory.getHeight(); ++row)
            {
                int px = col - left;
                int py = row - top;
                ItemStack wanted = null;
                if (px >= 0 && py >= 0 && px < this.width && py < this.height)
                {
                    wanted = mirrored ? this.items[this.width - px - 1 + py * this.width] : this.items[px + py * this.width];
                }
                ItemStack present = inventory.getStackInRowAndColumn(col, row);
                if (present != null || wanted != null)
                {
                    if (present == null || wanted == null)
                    {
                        return false;
                    }
                    if (wanted.getItem() != present.getItem())
                    {
                        return false;
                    }
                    if (wanted.getItemDamage() != 32767 && wanted.getItemDamage() != present.getItemDamage())
                    {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public ItemStack getNeighbor(CraftingInventory inventory)
    {
        return this.applyEnchant(inventory);
    }

    /** A copy of the result; where ingredient tags are kept, it takes the tag of the first tagged ingredient. */
    public ItemStack applyEnchant(CraftingInventory inventory)
    {
        ItemStack stack = this.getDefault().copy();
        if (this.copyIngredientTag)
        {
            for (int slot = 0; slot < inventory.size(); ++slot)
            {
                ItemStack ingredient = inventory.getStack(slot);
                if (ingredient != null && ingredient.hasTagCompound())
                {
                    stack.setTagCompound((NbtCompound) ingredient.getTagCompound().copy());
                }
            }
        }
        return stack;
    }

    /** What stays in the grid after crafting: the container items (a bucket for a milk bucket). */
    @Override
    public ItemStack[] getNeighbors(CraftingInventory inventory)
    {
        ItemStack[] remaining = new ItemStack[inventory.size()];
        for (int slot = 0; slot < remaining.length; ++slot)
        {
            ItemStack stack = inventory.getStack(slot);
            if (stack != null && stack.getItem().hasContainerItem())
            {
                remaining[slot] = new ItemStack(stack.getItem().getContainerItem());
            }
        }
        return remaining;
    }

    /** Keeps the tag of an ingredient on the result. */
    public Enchantment build()
    {
        this.copyIngredientTag = true;
        return this;
    }
}
