/*
 * Adapts a SpawnableEntity to BehaviorController by taking the level and position from that entity
 * and broadcasting slot changes as a status byte on its world.
 */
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
    public void onSlotChanged(int slot)
    {
        // The cast keeps only the low eight bits, so slot 300 is sent as 44.
        owner.world.broadcastStatus(owner, (byte)slot);
    }

    @Override
    public World getLevel()
    {
        return owner.world;
    }

    @Override
    public BlockPos getPosition()
    {
        return new BlockPos(owner);
    }
}
