package CysaRen;

/** Sets up a block a dispenser placed from a stack, as placing it by hand from that stack does, with no one placing it. */
final class BlockInitializer {
    private BlockInitializer() {
    }

    static void initialize(World world, BlockPos pos, ItemStack stack) {
        world.getBlockState(pos).onBlockPlacedBy(world, pos, null, stack);
    }
}
