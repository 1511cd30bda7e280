package CysaRen;

/** The beacon's container: its payment slot, then the player's inventory and hotbar. */
public class ParentGoal extends PlayerEntity
{
    private final SlotContainer beacon;
    private final HostileTargetFilter paymentSlot;

    public ParentGoal(PlayerInventory playerInventory, SlotContainer beacon)
    {
        this.beacon = beacon;
        this.paymentSlot = new HostileTargetFilter(this, beacon, 0, 136, 110);
        this.addSlot(this.paymentSlot);
        this.addPlayerSlots(playerInventory, 36, 137);
    }

    @Override
    public boolean canInteractWith(Player player)
    {
        return this.beacon.isUsableBy(player);
    }

    /**
     * Shift-click: the payment goes back into the player's slots; a paying item goes into the empty payment slot;
     * other stacks move between the inventory and the hotbar.
     */
    @Override
    public ItemStack transferStackInSlot(Player player, int index)
    {
        BaseFilterPiece slot = this.getSlot(index);
        if (!slot.hasStack())
        {
            return null;
        }
        ItemStack stack = slot.getStack();
        ItemStack before = stack.copy();
        if (index == 0)
        {
            if (!this.mergeItemStack(stack, 1, 37, true))
            {
                return null;
            }
        }
        else if (!this.paymentSlot.hasStack() && this.paymentSlot.mayPlace(stack))
        {
            if (!this.mergeItemStack(stack, 0, 1, false))
            {
                return null;
            }
        }
        else if (index < 28)
        {
            if (!this.mergeItemStack(stack, 28, 37, false))
            {
                return null;
            }
        }
        else if (!this.mergeItemStack(stack, 1, 28, false))
        {
            return null;
        }
        slot.putStack(stack.getCount() == 0 ? null : stack);
        return before;
    }
}
