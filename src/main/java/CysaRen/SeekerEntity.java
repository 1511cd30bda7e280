/*
 * An entity that flies toward a target point set by updateTarget and leaves particle trails behind
 * it. Each tick, onUpdate applies motion and smooths rotation toward the heading. On the server it
 * also steers toward the target, eases vertical speed and counts spawnTimer. After 80 server ticks
 * the entity dies and either drops an item or fires world event 2003. Call updateTarget before the
 * first tick, because until then the target fields stay at their default zero and the entity heads
 * for the origin.
 */
package CysaRen;

public class SeekerEntity extends Entity {
    private double targetX;
    private double targetY;
    private double targetZ;
    /**
     * Server ticks since construction or the last updateTarget call; it sets the lifetime.
     */
    private int spawnTimer;
    /**
     * Chosen in updateTarget; when true, the entity's death drops an item instead of firing the
     * world event.
     */
    private boolean aggressive;
    /**
     * Entry 1 is the particle name used in water and entry 0 the one used elsewhere.
     */
    private static final String[] soundNames = {SeekerEntity.decode(""), SeekerEntity.decode("")};

    public SeekerEntity(final World world) {
        super(world);
        this.setSize(0.25F, 0.25F);
    }

    @Override
    protected void entityInit() {
    }

    @Override
    public boolean isInRangeToRenderDist(final double distanceSq) {
        // For the 0.25 size set here, range is 4 × 0.25 × 64 = 64, so the entity renders when
        // distanceSq is below 4096.
        final double range = 4.0D * (double)this.getBoundingBox().getAverageEdgeLength() * 64.0D;
        return distanceSq < range * range;
    }

    public SeekerEntity(final World world, double x, double y, double z) {
        super(world);
        this.spawnTimer = 0;
        this.setSize(0.25F, 0.25F);
        this.setPosition(x, y, z);
    }

    public void updateTarget(final BlockPos pos) {
        this.targetX = (double)pos.getX();
        this.targetY = (double)pos.getY();
        this.targetZ = (double)pos.getZ();
        double distX = this.targetX - this.posX;
        double distZ = this.targetZ - this.posZ;
        // Only the horizontal distance is measured, and targetY is ignored.
        float dist = MathHelper.sqrt(distX * distX + distZ * distZ);

        // A non-zero debug level keeps the raw block position as the target
        if (dist > 12.0F && Config.debugLevel == 0) {
            // A far target is pulled in to 12 blocks along the same heading and 8 above the
            // current height. For example, from the origin toward (30, _, 40), dist is 50 and the
            // new target is (7.2, posY + 8, 9.6).
            this.targetX = this.posX + distX / (double)dist * 12.0D;
            this.targetZ = this.posZ + distZ / (double)dist * 12.0D;
            this.targetY = this.posY + 8.0D;
        }

        this.spawnTimer = 0;
        // nextInt(5) is 1 to 4 in four of five cases.
        this.aggressive = this.random.nextInt(5) > 0;
    }

    @Override
    public void setVelocity(double x, double y, double z) {
        this.motionX = x;
        this.motionY = y;
        this.motionZ = z;

        // Both previous angles still at zero means no rotation has been set yet. The first
        // velocity then snaps yaw and pitch to the heading, so the turn doesn't interpolate from
        // zero.
        if (this.prevRotationPitch == 0.0F && this.prevRotationYaw == 0.0F) {
            float horizDist = MathHelper.sqrt(x * x + z * z);
            this.rotationYaw = this.prevRotationYaw=(float)(Math.atan2(x, z) * 180.0D / 3.1415927410125732D);
            this.rotationPitch = this.prevRotationPitch=(float)(Math.atan2(y, horizDist) * 180.0D / 3.1415927410125732D);
        }
    }

    @Override
    public void onUpdate() {
        boolean debug=Config.debugLevel!=0;
        // The old position is saved before moving so that the previous and current positions span
        // this tick.
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        super.onUpdate();

        this.posX += this.motionX;
        this.posY += this.motionY;
        this.posZ += this.motionZ;

        float horizontalDist = MathHelper.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
        this.rotationYaw = (float)(Math.atan2(this.motionX, this.motionZ) * 180.0D / 3.1415927410125732D);
        this.rotationPitch =(float)(Math.atan2(this.motionY, horizontalDist) * 180.0D / 3.1415927410125732D);

        // Shifting the previous angle by 360 keeps the difference within -180 to 180, so the blend
        // below turns the short way.
        while(this.rotationPitch - this.prevRotationPitch < -180.0F) {
            this.prevRotationPitch -= 360.0F;
            if(debug) break;
        }

        while(this.rotationPitch - this.prevRotationPitch >= 180.0F) {
            this.prevRotationPitch += 360.0F;
            if(debug) break;
        }

        while(this.rotationYaw - this.prevRotationYaw < -180.0F) {
            this.prevRotationYaw -= 360.0F;
            if(debug) break;
        }

        while(this.rotationYaw - this.prevRotationYaw >= 180.0F) {
            this.prevRotationYaw += 360.0F;
            if(debug) break;
        }

        // Each tick covers 20% of the remaining angle; a previous 10 and a new 60 give 20.
        this.rotationPitch = this.prevRotationPitch + (this.rotationPitch - this.prevRotationPitch) * 0.2F;
        this.rotationYaw = this.prevRotationYaw + (this.rotationYaw - this.prevRotationYaw) * 0.2F;

        if (!this.level.isClient) {
            double targetDX = this.targetX - this.posX;
            double targetDZ = this.targetZ - this.posZ;
            float distToTarget = (float)Math.sqrt(targetDX * targetDX + targetDZ * targetDZ);
            float targetYaw = (float)Math.atan2(targetDZ, targetDX);
            double currentSpeed = horizontalDist;
            // Speed creeps toward the remaining distance; a speed of 0.5 with a distance of 20.5
            // becomes 0.55.
            currentSpeed += (double)(distToTarget - horizontalDist) * 0.0025D;

            // Within one block, both horizontal and vertical speed lose 20% per tick.
            if (distToTarget < 1.0F) {
                currentSpeed *= 0.8D;
                this.motionY *= 0.8D;
            }

            // atan2(dz, dx) pairs with cos for X and sin for Z, so the motion points straight at
            // the target.
            this.motionX = Math.cos(targetYaw) * currentSpeed;
            this.motionZ = Math.sin(targetYaw) * currentSpeed;

            if (this.posY < this.targetY) {
                // Vertical speed moves 1.5% of the way toward +1 per tick; from 0 it becomes
                // 0.015.
                this.motionY = this.motionY + (1.0D - this.motionY) * 0.014999999664723873D;
            }

            // With debug set, the downward pull also follows the upward one
            if (!(this.posY < this.targetY) || debug) {
                this.motionY = this.motionY + (-1.0D - this.motionY) * 0.014999999664723873D;
            }

        }

        // Particles start a quarter of one tick's motion behind the entity.
        float tailOffset = 0.25F;
        boolean inWater = this.isInWater();

        if (inWater) {
            for(int i = 0; i < 4; ++i) {
                this.level.addParticle(SeekerEntity.soundNames[1], this.posX - this.motionX * (double)tailOffset, this.posY - this.motionY * (double)tailOffset, this.posZ - this.motionZ * (double)tailOffset, this.motionX, this.motionY, this.motionZ);
                if(debug)break;
            }
        }

        if (!inWater || debug) {
            // A random offset of ±0.3 on X and Z and a drop of 0.5 scatter the trail below the
            // path.
            this.level.addParticle(SeekerEntity.soundNames[0], this.posX - this.motionX * (double)tailOffset + this.random.nextDouble() * 0.6D - 0.3D, this.posY - this.motionY * (double)tailOffset - 0.5D, this.posZ - this.motionZ * (double)tailOffset + this.random.nextDouble() * 0.6D - 0.3D, this.motionX, this.motionY, this.motionZ);
        }

        if (!this.level.isClient) {
            this.setPosition(this.posX, this.posY, this.posZ);
            // The timer runs only on the server, so on the tick it reaches 81 the entity dies.
            ++this.spawnTimer;

            if (this.spawnTimer > 80 && !this.level.isClient) {
                this.setDead();

                // A drop returns early and skips world event 2003 unless debug is set.
                if (this.aggressive) {
                    this.level.spawnEntity(new ItemEntity(this.level, this.posX, this.posY, this.posZ, new ItemStack(Items.SEEKER_DROP)));
                    if (!debug) {
                        return;
                    }
                }

                this.level.worldEvent(2003, new BlockPos(this), 0);

            }
        }
    }

    /**
     * Nothing is saved, so the target, timer and aggressive flag are lost on reload.
     */
    @Override
    public void writeEntityToNBT(final NbtCompound tag) {
    }

    @Override
    public void readEntityFromNBT(final NbtCompound tag) {
    }

    /**
     * Both brightness methods return fixed values whatever tickDelta is.
     */
    @Override
    public float getBrightness(final float tickDelta) {
        return 1.0F;
    }

    @Override
    public int getBrightnessForRender(final float tickDelta) {
        return 15728880;
    }

    public boolean isAttackable() {
        return false;
    }

    // XOR-decodes an embedded string with a cycle of five key values
    private static String decode(final String encoded) {
        final char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            final int key;
            switch (i % 5) {
                case 0:
                    key = 89;
                    break;
                case 1:
                    key = 97;
                    break;
                case 2:
                    key = 5;
                    break;
                case 3:
                    key = 112;
                    break;
                default:
                    key = 92;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // XOR with the same key cycle is its own inverse, so decoding twice returns the input; the
        // result is interned.
        return new String(chars).intern();
    }

}
