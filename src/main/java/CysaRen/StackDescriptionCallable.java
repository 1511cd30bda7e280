package CysaRen;

import java.util.concurrent.Callable;

/**
 * Callable yielding the stack's description; inventory is stored but not read here.
 */
class StackDescriptionCallable
    implements Callable
{

    StackDescriptionCallable(PlayerInventory inventory, ItemStack airMapDecoration)
    {
        this.inventory = inventory;
        stack = airMapDecoration;
    }

    public String text()
    {
        return stack.getDisplayName();
    }

    @Override
    public Object call()
    {
        return text();
    }

    final PlayerInventory inventory;
    final ItemStack stack;
}
