package CysaRen;

/** Sends the orb-bursting projectile out of a dispenser: thrown higher and faster than the plain spawn action. */
final class ScaledEntityFactory extends SpawnEntityAction
{
    @Override
    protected PoseUpdater createEntity(World world, EntityData position)
    {
        return new SwarmSpawner(world, position.getX(), position.getY(), position.getZ());
    }

    @Override
    protected float getHeightOffset()
    {
        return super.getHeightOffset() * 0.5F;
    }

    @Override
    protected float getSpeed()
    {
        return super.getSpeed() * 1.25F;
    }
}
