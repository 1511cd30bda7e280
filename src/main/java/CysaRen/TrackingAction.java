package CysaRen;

final class TrackingAction extends EffectBehavior {
    @Override
    protected ItemStack dispenseStack(Locatable context, ItemStack stack) {
        World world = context.getWorld();
        BlockPos pos = context.getBlockPos(
           ).offset(ActionUtil.getFacing(context.getBlockMetadata()));
        if (world.isAirBlock(pos)) {
            if (!world.isRemote) {
                world.setBlock(pos, Blocks.DISPENSED_BLOCK, 0, 3);
                BlockInitializer.initialize(world, pos, stack);
                world.notifyBlockChange(context.getBlockPos(), context.getBlock(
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
