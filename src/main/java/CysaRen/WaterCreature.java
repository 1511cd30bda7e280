package CysaRen;

/** A creature of the water: it spawns where no entity is in its way, and out of water it drowns. */
public abstract class WaterCreature extends Attachable {
    private int air = 240;

    public WaterCreature(World world) {
        super(world);
    }

    @Override
    public boolean canSpawn() {
        return this.world.checkNoEntityCollision(this.getBoundingBox(), this);
    }

    /** Its air lasts 240 ticks out of water; then every 25 ticks it takes 2 drowning damage. */
    @Override
    public void onEntityUpdate() {
        super.onEntityUpdate();
        if (this.isAlive() && !this.isInWater()) {
            --this.air;
            if (this.air == -25) {
                this.air = 0;
                this.attackEntityFrom(DamageSource.DROWN, 2.0F);
            }
        } else {
            this.air = 240;
        }
    }
}
