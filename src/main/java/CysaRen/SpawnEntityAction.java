/*
 * Creates an entity through the subclass's createEntity, aims it along the context's facing,
 * spawns it and consumes one item. Subclasses may override the speed and height offset.
 */
package CysaRen;

public abstract class SpawnEntityAction extends EffectBehavior
{
    @Override
    public ItemStack applyEffect(Locatable context, ItemStack stack)
    {
        World world = context.getWorld();
        EntityData shape = ActionUtil.getSizing(context);
        Facing direction = ActionUtil.toFacing(context.getState());
        PoseUpdater entity = createEntity(world, shape);
        // The y component gets an extra 0.1. The defaults pass speed 1.1 and offset 6.0.
        entity.updatePose(direction.getX(), direction.getY() + 0.1F, direction.getZ(), getSpeed(), getHeightOffset());
        // createEntity must return an object that is also an Entity, or this cast fails.
        world.spawnEntity((Entity) entity);
        // Every call consumes one item.
        stack.shrink(1);
        return stack;
    }

    @Override
    protected void playSound(Locatable context)
    {
        context.getWorld().worldEvent(1002, context.getShape(), 0);
    }

    protected abstract PoseUpdater createEntity(World world, EntityData shape);

    protected float getHeightOffset()
    {
        return 6.0F;
    }

    protected float getSpeed()
    {
        return 1.1F;
    }
}
