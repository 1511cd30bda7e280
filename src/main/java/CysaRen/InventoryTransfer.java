package CysaRen;

/** Moving items into the container that stands at a place: finding it, and putting a stack into its slots. */
final class InventoryTransfer
{
    private InventoryTransfer()
    {
    }

    /** The block entity holding items at x, y, z, or null where none stands. */
    public static SlotContainer getContainerAt(World world, int x, int y, int z)
    {
        BlockEntity blockEntity = world.getBlockEntity(new BlockPos(x, y, z));
        return blockEntity instanceof SlotContainer ? (SlotContainer) blockEntity : null;
    }

    /**
     * Puts stack into the container through the given side, filling empty slots and topping up like stacks in
     * slot order. Returns what did not fit, or null when all of it went in. The containers here take items on
     * every side alike.
     */
    public static ItemStack insertStack(SlotContainer container, ItemStack stack, int side)
    {
        boolean changed = false;
        for (int slot = 0; slot < container.size() && stack.getCount() > 0; ++slot)
        {
            if (!container.canPlace(slot, stack))
            {
                continue;
            }
            ItemStack held = container.getStack(slot);
            int limit = Math.min(container.capacity(), stack.getMaxStackSize());
            if (held == null)
            {
                container.setStack(slot, stack.split(Math.min(stack.getCount(), limit)));
                changed = true;
            }
            else if (held.isItemEqual(stack) && ItemStack.areItemStackTagsEqual(held, stack) && held.getCount() < limit)
            {
                int moved = Math.min(stack.getCount(), limit - held.getCount());
                held.grow(moved);
                stack.shrink(moved);
                changed = true;
            }
        }
        if (changed && container instanceof BlockEntity)
        {
            ((BlockEntity) container).markDirty();
        }
        return stack.getCount() > 0 ? stack : null;
    }
}
