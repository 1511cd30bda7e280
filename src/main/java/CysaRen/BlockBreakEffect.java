package CysaRen;

/**
 * What a dispenser does with a stack by default: it throws one item out of its front face, clicks and
 * puffs smoke. Item-specific behaviours override the part they change.
 */
public class BlockBreakEffect implements BlendFunction
{
    @Override
    public ItemStack blend(Locatable source, ItemStack stack)
    {
        return this.dispense(source, stack);
    }

    /** Dispenses from source and returns what is left of stack. */
    public final ItemStack dispense(Locatable source, ItemStack stack)
    {
        ItemStack rest = this.applyEffect(source, stack);
        this.playSound(source);
        this.spawnParticles(source, Facing.fromIndex(source.getState() & 7));
        return rest;
    }

    protected ItemStack applyEffect(Locatable source, ItemStack stack)
    {
        Facing facing = Facing.fromIndex(source.getState() & 7);
        double x = source.getX() + 0.6D * (double) facing.getStepX();
        double y = source.getY() + 0.6D * (double) facing.getStepY();
        double z = source.getZ() + 0.6D * (double) facing.getStepZ();
        ItemStack one = stack.splitStack(1);
        spawnItem(source.getOwner().getWorld(), one, 6, facing, x, y, z);
        return stack;
    }

    /** Throws stack out along facing, faster for a higher speed. */
    public static void spawnItem(World world, ItemStack stack, int speed, Facing facing, double x, double y, double z)
    {
        if (facing.getStepY() == 0)
        {
            y -= 0.1D;
        }
        else
        {
            y -= 0.3D;
        }
        ItemEntity entity = new ItemEntity(world, x, y, z, stack);
        double push = world.rand.nextDouble() * 0.1D + 0.2D;
        entity.motionX = (double) facing.getStepX() * push + world.rand.nextGaussian() * 0.0075D * (double) speed;
        entity.motionY = 0.2D + world.rand.nextGaussian() * 0.0075D * (double) speed;
        entity.motionZ = (double) facing.getStepZ() * push + world.rand.nextGaussian() * 0.0075D * (double) speed;
        world.spawnEntity(entity);
    }

    protected void playSound(Locatable source)
    {
        source.getOwner().getWorld().playAuxSFX(1000, source.getShape(), 0);
    }

    protected void spawnParticles(Locatable source, Facing facing)
    {
        source.getOwner().getWorld().playAuxSFX(2000, source.getShape(), facing.getStepX() + 1 + (facing.getStepZ() + 1) * 3);
    }
}
