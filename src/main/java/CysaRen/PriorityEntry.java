package CysaRen;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A shapeless recipe: the grid must hold exactly the listed stacks, in any cells. */
public class PriorityEntry implements ChunkSource
{
    private final ItemStack result;
    private final List items;

    public PriorityEntry(ItemStack result, List items)
    {
        this.result = result;
        this.items = items;
    }

    @Override
    public ItemStack getDefault()
    {
        return this.result;
    }

    @Override
    public int getSize()
    {
        return this.items.size();
    }

    @Override
    public boolean canConnect(CraftingInventory inventory, World world)
    {
        List wanted = new ArrayList(this.items);
        for (int slot = 0; slot < inventory.size(); ++slot)
        {
            ItemStack present = inventory.getStack(slot);
            if (present != null)
            {
                boolean found = false;
                for (Iterator iterator = wanted.iterator(); iterator.hasNext(); )
                {
                    ItemStack stack = (ItemStack) iterator.next();
                    if (present.getItem() == stack.getItem() && (stack.getItemDamage() == 32767 || present.getItemDamage() == stack.getItemDamage()))
                    {
                        found = true;
                        iterator.remove();
                        break;
                    }
                }
                if (!found)
                {
                    return false;
                }
            }
        }
        return wanted.isEmpty();
    }

    @Override
    public ItemStack getNeighbor(CraftingInventory inventory)
    {
        return this.result.copy();
    }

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
}
