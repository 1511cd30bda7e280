/*
 * Item in the misc category. Used while aimed at a water block that the player may interact with
 * and edit, it spends one from the stack, records a use stat and yields one DEFAULT_ITEM; in every
 * other case the stack comes back unchanged.
 */
package CysaRen;

public class ItemUseTask extends ItemType {
    public ItemUseTask() {
        setCategory(Category.MISC);
    }

    @Override
    public ScreenMetrics getIcon(int i) {

        return Items.DEFAULT_ITEM.getIcon(0);
    }

    @Override
    public ItemStack useItem(ItemStack stack, World world, Player player) {
        ExecutionContext context = getContext(world, player, true);

        if (context == null) {
            return stack;
        }

        if (context.hitType == HitType.BLOCK) {
            BlockPos loc = context.getBlockPos();

            if (!world.canInteract(player, loc)) {
                return stack;
            } else if (!player.canEdit(loc, context.sideHit, stack)) {
                return stack;
            } else if (world.getState(loc).getMaterial() == RenderStateBuilder.water) {
                // With a count of 1 the stack drops to 0 and the held stack is replaced by a
                // single DEFAULT_ITEM; with 3 it drops to 2, and the new item goes to the
                // inventory or is dropped if that add fails.
                --stack.count;
                player.addStat(ActionTypes.secondaryItems[ItemType.getId(this)]);

                if (stack.count <= 0) {
                    return new ItemStack(Items.DEFAULT_ITEM);
                } else if (!player.inventory.add(new ItemStack(Items.DEFAULT_ITEM))) {
                    player.dropItem(new ItemStack(Items.DEFAULT_ITEM, 1, 0), false);
                }
            }
        }

        return stack;
    }

    @Override
    public void registerIcons(Lookup lookup) { }
}
