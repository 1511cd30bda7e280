package CysaRen;

/**
 * The hook a player casts with a line: it flies from the angler as a thrown thing does, stays where it
 * strikes a block, hangs on to an entity it strikes, and is gone once its angler is gone or too far off.
 * The reach of the line (32 blocks) is a plain value of this class, not taken from elsewhere.
 */
public class AnglerHook extends AbstractProjectile {
    private static final double MAX_LINE_SQ = 32.0D * 32.0D;
    /** The player holding the line. */
    public Player angler;
    private Entity caught;
    private boolean inGround;

    public AnglerHook(World world) {
        super(world);
    }

    public AnglerHook(World world, Player angler) {
        super(world, angler);
        this.angler = angler;
        angler.fishEntity = this;
    }

    @Override
    protected void onHit(ExecutionContext hit) {
        if (hit.entityHit != null) {
            if (hit.entityHit != this.angler) {
                this.caught = hit.entityHit;
            }
            return;
        }
        // this tick's move then ends at the hit point
        this.setPosition(hit.position.x - this.motionX, hit.position.y - this.motionY, hit.position.z - this.motionZ);
        this.inGround = true;
    }

    @Override
    public void onUpdate() {
        if (!this.world.isRemote && (this.angler == null || this.angler.dead || this.getDistanceSq(this.angler) > MAX_LINE_SQ)) {
            this.setDead();
            if (this.angler != null) {
                this.angler.fishEntity = null;
            }
            return;
        }
        if (this.caught != null && this.caught.dead) {
            this.caught = null;
        }
        if (this.caught != null || this.inGround) {
            this.motionX = 0.0D;
            this.motionY = 0.0D;
            this.motionZ = 0.0D;
            this.onEntityUpdate();
            if (this.caught != null) {
                this.setPosition(this.caught.posX, this.caught.posY + this.caught.height / 2.0F, this.caught.posZ);
            }
            return;
        }
        super.onUpdate();
    }

    /**
     * Reels the line in and takes the hook away: an entity caught on it is pulled toward the angler. Gives how much
     * the rod wears: one for a hook that held an entity or a block, none for one still in flight.
     */
    public int retract() {
        int wear = 0;
        if (this.caught != null) {
            this.caught.motionX += (this.angler.posX - this.posX) * 0.1D;
            this.caught.motionY += (this.angler.posY - this.posY) * 0.1D;
            this.caught.motionZ += (this.angler.posZ - this.posZ) * 0.1D;
            wear = 1;
        } else if (this.inGround) {
            wear = 1;
        }
        this.setDead();
        this.angler.fishEntity = null;
        return wear;
    }
}
