package CysaRen;

/**
 * A creature hostile to players: it seeks the dark, and spawns only where it is dark enough and the world
 * is not peaceful.
 */
public abstract class AbstractHostileEntity extends BaseCreature {
    /** The pause a kind sets between its attacks. */
    protected int attackCooldown;

    public AbstractHostileEntity(World world) {
        super(world);
    }

    /** Darker places weigh more: a half less the brightness there. */
    @Override
    public float speedFor(BlockPos pos) {
        return 0.5F - this.world.getBrightness(pos);
    }

    /** Whether the light where it stands is low enough for it to spawn: the darker, the likelier. */
    protected boolean shouldSpawnNearby() {
        return this.world.getLightLevel(new BlockPos(this.posX, this.getBoundingBox().minY, this.posZ)) <= this.rand.nextInt(8);
    }

    @Override
    public boolean canSpawn() {
        return this.world.getDifficulty() != Difficulty.PEACEFUL && this.shouldSpawnNearby() && super.canSpawn();
    }
}
