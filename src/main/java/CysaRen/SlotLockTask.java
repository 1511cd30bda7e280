/*
 * Acts on the block one step in the direction taken from the context's state. Air there becomes
 * fire and the item takes one damage, while TNT there is ignited and removed. Any other block
 * clears firstRun, and playSound uses that flag to choose effect 1000 or 1001.
 */
package CysaRen;

final class SlotLockTask extends BlockBreakEffect {

    /**
     * Nothing sets it back to true, so once cleared every later playSound uses 1001.
     */
    private boolean firstRun = true;

    SlotLockTask() {
    }

    @Override
    protected ItemStack applyEffect(Locatable ctx, ItemStack lockItem) {
        World world = ctx.getWorld();
        BlockPos targetPos = ctx.getShape().offsetByDirectionOne(ActionUtil.directionOf(ctx.getState()));
        if (world.isAirBlock(targetPos)) {
            world.setBlock(targetPos, Blocks.fire);
            // A true result from attemptDamageItem empties the stack by zeroing its size.
            if (lockItem.attemptDamageItem(1, world.random)) {
                lockItem.stackSize = 0;
            }
            return lockItem;
        }
        if (world.getBlock(targetPos) == Blocks.tnt) {
            Blocks.tnt.igniteAt(world, targetPos, 1);
            world.removeBlock(targetPos);
            return lockItem;
        }
        firstRun = false;
        return lockItem;
    }

    @Override
    protected void playSound(Locatable ctx) {
        if (firstRun) {
            ctx.getWorld().playAuxSFX(1000, ctx.getShape(), 0);
        } else {
            ctx.getWorld().playAuxSFX(1001, ctx.getShape(), 0);
        }
    }

}
