package CysaRen;

class WorldAccessAdapter extends BehaviorController
{
    final SpawnableEntity owner;

    WorldAccessAdapter(SpawnableEntity entity)
    {
        // Store reference to entity
        owner = entity;
    }

    @Override
    public void setSlot(int slot)
    {
        owner.world.broadcastStatus(owner, (byte)slot);
    }

    @Override
    public World getWorld()
    {
        return owner.world;
    }

    @Override
    public BlockPos getChunk()
    {
        return new BlockPos(owner);
    }
}
