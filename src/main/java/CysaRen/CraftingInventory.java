package CysaRen;

/** The grid of stacks a recipe is matched against, width wide and height high, read row by row. */
public class CraftingInventory implements SlotContainer
{
    private final ItemStack[] stacks;
    private final int width;
    private final int height;

    public CraftingInventory(int width, int height)
    {
        this.stacks = new ItemStack[width * height];
        this.width = width;
        this.height = height;
    }

    public int getWidth()
    {
        return this.width;
    }

    public int getHeight()
    {
        return this.height;
    }

    @Override
    public int size()
    {
        return this.stacks.length;
    }

    public int getSize()
    {
        return this.size();
    }

    @Override
    public ItemStack getStack(int slot)
    {
        return slot >= this.size() ? null : this.stacks[slot];
    }

    /** The stack at column col and row row, or null outside the grid. */
    public ItemStack getStackInRowAndColumn(int col, int row)
    {
        return col >= 0 && col < this.width && row >= 0 && row < this.height ? this.getStack(col + row * this.width) : null;
    }

    @Override
    public ItemStack takeStack(int slot, int count)
    {
        ItemStack stack = this.stacks[slot];
        if (stack == null)
        {
            return null;
        }
        if (stack.getCount() <= count)
        {
            this.stacks[slot] = null;
            return stack;
        }
        ItemStack part = stack.splitStack(count);
        if (stack.getCount() == 0)
        {
            this.stacks[slot] = null;
        }
        return part;
    }

    @Override
    public ItemStack removeStack(int slot)
    {
        ItemStack stack = this.stacks[slot];
        this.stacks[slot] = null;
        return stack;
    }

    @Override
    public void setStack(int slot, ItemStack stack)
    {
        this.stacks[slot] = stack;
    }

    @Override
    public int capacity()
    {
        return 64;
    }

    @Override
    public void clear()
    {
        for (int slot = 0; slot < this.stacks.length; ++slot)
        {
            this.stacks[slot] = null;
        }
    }

    @Override
    public boolean isUsableBy(Player player)
    {
        return true;
    }

    @Override
    public void open(Player player)
    {
    }

    @Override
    public void close(Player player)
    {
    }

    @Override
    public boolean canPlace(int slot, ItemStack stack)
    {
        return true;
    }

    @Override
    public int getValue(int index)
    {
        return 0;
    }

    @Override
    public void setValue(int index, int value)
    {
    }

    @Override
    public int getValueCount()
    {
        return 0;
    }

    @Override
    public void reset()
    {
        this.clear();
    }

    @Override
    public String getName()
    {
        return "crafting";
    }

    @Override
    public boolean isEnabled()
    {
        return false;
    }

    @Override
    public ChatComponent getRegion()
    {
        return new ChatComponentText(this.getName());
    }
}
