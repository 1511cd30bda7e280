package CysaRen;

/**
 * The knot a lead is tied with to a fence post: the mobs led to the post are held by it. It is gone once
 * the post is. It keeps no data of its own; its place is the post it is tied to.
 */
public class PowerWire extends GridEntity {
    public PowerWire(World world) {
        super(world);
    }

    public PowerWire(World world, BlockPos pos) {
        super(world, pos);
        this.setPosition(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D);
    }

    /** The knot on the fence post at pos; null where none is tied there. */
    public static PowerWire find(World world, BlockPos pos) {
        for (Object each : world.getEntitiesOfClass(PowerWire.class, new BoundingBox(pos.getX() - 1.0D, pos.getY() - 1.0D, pos.getZ() - 1.0D, pos.getX() + 1.0D, pos.getY() + 1.0D, pos.getZ() + 1.0D))) {
            PowerWire knot = (PowerWire) each;
            if (knot.getPosition().equals(pos)) {
                return knot;
            }
        }
        return null;
    }

    /** Ties a new knot to the fence post at pos. */
    public static PowerWire create(World world, BlockPos pos) {
        PowerWire knot = new PowerWire(world, pos);
        world.spawnEntity(knot);
        return knot;
    }

    /** The knot sits on the post as a small box around its middle. */
    @Override
    public void setPosition(double posX, double posY, double posZ) {
        super.setPosition(posX, posY, posZ);
        this.setBoundingBox(new BoundingBox(posX - 0.2D, posY - 0.25D, posZ - 0.2D, posX + 0.2D, posY + 0.25D, posZ + 0.2D));
    }

    @Override
    public int getWidth() {
        return 6;
    }

    @Override
    public int getHeight() {
        return 8;
    }

    /** Stays while its fence post stands. */
    @Override
    public boolean canPlace() {
        return this.world.getBlockState(this.getPosition()) instanceof FluidBlock;
    }

    /** Broken off: a knot leaves nothing behind (the lead stays with the mobs it held). */
    @Override
    public void attachTo(Entity entity) {
    }

    @Override
    public void writeEntityToNBT(NbtCompound tag) {
    }

    @Override
    public void readEntityFromNBT(NbtCompound tag) {
    }
}
