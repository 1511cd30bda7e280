package CysaRen;

/**
 * Moves stacks into a container that stands somewhere: {@link #pullItems} takes one item out of the container
 * block right above it, {@link #absorbItem} takes up an item lying in the world.
 */
public class ItemTransfer {
    /** Takes one item from the first filled slot of the container block above the target; true where one moved. */
    public static boolean pullItems(Positioned target) {
        BlockPos above = new BlockPos(MathHelper.floor(target.getX()), MathHelper.floor(target.getY()) + 1, MathHelper.floor(target.getZ()));
        BlockEntity block = target.getState().getBlockEntity(above);
        if (!(block instanceof SlotContainer)) {
            return false;
        }
        SlotContainer source = (SlotContainer) block;
        for (int slot = 0; slot < source.size(); ++slot) {
            ItemStack stack = source.getStack(slot);
            if (stack != null) {
                ItemStack one = stack.copy();
                one.setCount(1);
                if (insert(target, one)) {
                    source.takeStack(slot, 1);
                    return true;
                }
            }
        }
        return false;
    }

    /** Takes as much of the lying item's stack as fits; the item is gone once all of it is taken. True where any was taken. */
    public static boolean absorbItem(SlotContainer target, ItemEntity item) {
        ItemStack stack = item.getStack();
        boolean taken = insert(target, stack);
        if (stack.getCount() <= 0) {
            item.setDead();
        }
        return taken;
    }

    /** Puts the stack into the container, onto stacks it merges with first, then into empty slots; what does not fit stays in it. */
    private static boolean insert(SlotContainer target, ItemStack stack) {
        int before = stack.getCount();
        for (int slot = 0; slot < target.size() && stack.getCount() > 0; ++slot) {
            ItemStack held = target.getStack(slot);
            if (held != null && target.canPlace(slot, stack)) {
                held.merge(stack);
            }
        }
        for (int slot = 0; slot < target.size() && stack.getCount() > 0; ++slot) {
            if (target.getStack(slot) == null && target.canPlace(slot, stack)) {
                target.setStack(slot, stack.splitStack(Math.min(stack.getCount(), stack.getMaxStackSize())));
            }
        }
        return stack.getCount() < before;
    }
}
