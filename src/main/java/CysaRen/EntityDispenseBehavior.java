/*
 * Dispense behavior that spawns a PrimedTnt entity in the block one step along the source's
 * facing, then uses up one item from the stack.
 */
package CysaRen;

final class EntityDispenseBehavior extends BlockBreakEffect {
    @Override
    protected ItemStack applyEffect(Locatable context, ItemStack stack) {
        World world = context.getWorld();
        BlockPos blockPos = context.getShape().offsetByDirectionOne(ActionUtil.getFacing(context.getState()));
        // Adding 0.5 centres the entity in that block; for example, block x 10 becomes 10.5.
        world.spawnEntity(new PrimedTnt(world, blockPos.getX() + 0.5f, blockPos.getY() + 0.5f, blockPos.getZ() + 0.5f, null));
        --stack.stackSize;
        return stack;
    }
}
