package CysaRen;

/**
 * Walks a mob towards the place it was last told: each tick it turns the mob to face it (at most 30
 * degrees a tick), sets it walking at the asked speed and has it jump when the place is higher and near.
 */
public class MoveHelper {
    private final Attachable mob;
    private double posX;
    private double posY;
    private double posZ;
    private double speed;
    private boolean update;

    public MoveHelper(Attachable mob) {
        this.mob = mob;
        this.posX = mob.posX;
        this.posY = mob.posY;
        this.posZ = mob.posZ;
    }

    public void setMoveTo(double x, double y, double z, double speed) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.speed = speed;
        this.update = true;
    }

    public boolean isUpdating() {
        return this.update;
    }

    public double getSpeed() {
        return this.speed;
    }

    public void onUpdateMoveHelper() {
        this.mob.moveForward = 0.0F;
        if (!this.update) {
            return;
        }
        this.update = false;
        double dx = this.posX - this.mob.posX;
        double dz = this.posZ - this.mob.posZ;
        double dy = this.posY - (int) Math.floor(this.mob.getBoundingBox().minY + 0.5D);
        if (dx * dx + dy * dy + dz * dz < 1.0E-6D) {
            return;
        }
        float yaw = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        float turn = Math.max(-40.0F, Math.min(40.0F, MathHelper.wrapDegrees(yaw - this.mob.rotationYaw)));
        this.mob.rotationYaw = MathHelper.wrapDegrees(this.mob.rotationYaw + turn);
        this.mob.moveForward = (float) this.speed;
        this.mob.setJumping(dy > 0.0D && dx * dx + dz * dz < 1.0D);
    }
}
