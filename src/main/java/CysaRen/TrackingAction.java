package CysaRen;

final class TrackingAction extends EffectBehavior {
    @Override
    protected ItemStack dispenseStack(DispenseContext context, ItemStack stack) {
        World world = context.getWorld();
        BlockPos pos = context.getBlockPos(
           ).offset(BlockPosHelper.getFacing(context.getBlockMetadata()));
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
    protected void playSound(DispenseContext context) {
    }

    @Override
    protected void playEvent(DispenseContext context, BlockFace face) {
    }
}
