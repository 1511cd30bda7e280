/*
 * Spawns a vehicle entity just past a facing block when the neighbour is water, or a cutout block
 * above water, and the config guard is zero. Any other case is handed to a plain BlockBreakEffect,
 * and a spawn consumes one item.
 */
package CysaRen;

final class FluidSpreadRule extends BlockBreakEffect
{

    @Override
    protected void playSound(Locatable locatable)
    {
        World world = locatable.getWorld();
        world.playEvent(1000, locatable.getShape(), 0);
    }

    @Override
    public ItemStack applyEffect(Locatable locatable, ItemStack itemstack)
    {
        int loopGuard = Config.LOOP_CONTROL;
        Facing facing = ActionUtil.getFacing(locatable.getState());
        World world = locatable.getWorld();
        // Offsets are taken from the block's corner coordinate, not its centre: a block at x 5
        // facing +x gives d = 6.125.
        double d = (double)locatable.getX() + facing.getStepX() * 1.125F;
        double d1 = (double)locatable.getY() + facing.getStepY() * 1.125F;
        double d2 = (double)locatable.getZ() + facing.getStepZ() * 1.125F;
        BlockPos blockpos = locatable.getShape().offsetByDirectionOne(facing);
        Material material = world.getBlockState(blockpos).getMaterial();
        double d3;
        // a set LOOP_CONTROL always falls back to the base rule
        if(Material.water.equals(material) && loopGuard == 0)
        {
            // Over open water the spawn goes one block higher than over the cutout block.
            d3 = 1.0D;
        } else
        if(Material.cutoutState.equals(material) && Material.water.equals(world.getBlockState(blockpos.stepDown()).getMaterial()) && loopGuard == 0)
        {
            d3 = 0.0D;
        } else
        {
            return baseRule.dispense(locatable, itemstack);
        }
        VehicleEntity boat = new VehicleEntity(world);
        boat.setPosition(d, d1 + d3, d2);
        world.spawnEntity(boat);
        // Takes one item off the same stack that is returned.
        itemstack.splitStack(1);
        return itemstack;
    }

    private final BlockBreakEffect baseRule = new BlockBreakEffect();

}
