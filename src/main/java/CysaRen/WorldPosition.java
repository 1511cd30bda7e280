/*
 * Pairs a world with a block position and exposes them through the Locatable interface. The
 * coordinates are the block's centre, so position (3, -2, 7) gives 3.5, -1.5 and 7.5. The block
 * state, metadata and block entity are read from the world on every call.
 */
package CysaRen;

public class WorldPosition implements Locatable {
    private final World world;
    private final BlockPos pos;

    public WorldPosition(World world, BlockPos pos) {
        this.world = world;
        this.pos = pos;
    }

    public World getWorld() {
        return this.world;
    }

    @Override
    public double getX() {
        return ((double) this.pos.getX()) + 0.5d;
    }

    @Override
    public double getY() {
        return ((double) this.pos.getY()) + 0.5d;
    }

    @Override
    public double getZ() {
        return ((double) this.pos.getZ()) + 0.5d;
    }

    @Override
    public BlockPos getShape() {
        return this.pos;
    }

    /**
     * Nothing is cached, so each call reflects the world as it is when the call is made.
     */
    @Override
    public BlockState getBehavior() {
        return this.world.getBlockState(this.pos);
    }

    @Override
    public int getState() {
        return this.world.getMetadata(this.pos);
    }

    @Override
    public BlockEntity getOwner() {
        return this.world.getBlockEntity(this.pos);
    }
}
