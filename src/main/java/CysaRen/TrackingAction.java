/*
 * Places a block in front of the source when that space is empty and consumes one item for it,
 * with no sound or visual event.
 */
package CysaRen;

final class TrackingAction extends EffectBehavior {
    @Override
    protected ItemStack applyEffect(Locatable context, ItemStack stack) {
        World world = context.getWorld();
        BlockPos pos = context.getShape(
           ).offset(ActionUtil.getFacing(context.getState()));
        // An occupied target leaves the stack untouched. On the client side nothing is placed, but
        // the count still drops by one.
        if (world.isAirBlock(pos)) {
            if (!world.isRemote) {
                world.setBlock(pos, Blocks.DISPENSED_BLOCK, 0, 3);
                // Runs after setBlock, so the new block exists when it is initialized from the
                // stack.
                BlockInitializer.initialize(world, pos, stack);
                world.notifyBlockChange(context.getShape(), context.getBehavior(
                              ));
            }

            stack.stackSize--;
        }

        return stack;
    }

    @Override
    protected void playSound(Locatable context) {
    }

    @Override
    protected void playEvent(Locatable context, Facing face) {
    }
}
