/*
 * A projectile entity that flies straight under a constant acceleration, lodges in blocks and
 * hands every hit to a subclass through onImpact. The constructors set acceleration to a vector of
 * length 0.1. onUpdate then adds it to motion each tick, traces the segment the projectile will
 * cover against blocks and nearby entities, reports the nearest hit and advances position,
 * rotation and drag. attackEntityFrom can redirect the flight and change its owner. The block
 * position, block, ground flag and motion are written to and read back from a compound tag.
 */
package CysaRen;

import java.util.List;

public abstract class ThrownProjectile extends Entity {

    /**
     * Coordinates of the block the projectile is lodged in. While inGround is set, onUpdate
     * compares the block state there with inBlock.
     */
    private int xTile = -1;
    private int yTile = -1;
    private int zTile = -1;
    private BlockState inBlock;
    private boolean inGround;
    /**
     * Owner of the projectile. On the server the projectile is removed once the owner is dead, and
     * the owner cannot be hit until ticksInAir reaches 25.
     */
    public LivingEntity shootingEntity;
    private int ticksInGround;
    /**
     * Counts ticks since launch or since the projectile last came free of a block; it drives the
     * 25-tick grace period for hitting the owner.
     */
    private int ticksInAir;

    /**
     * Added to motion every tick before drag is applied, so together with drag it sets the
     * cruising speed.
     */
    public double accelerationX;
    public double accelerationY;
    public double accelerationZ;

    /**
     * Eight texts built by the static block and used as tag keys and particle names.
     */
    private static final String[] STRINGS;

    public ThrownProjectile(World world) {
        super(world);
        this.setSize(1.0F, 1.0F);
    }

    @Override
    protected void entityInit() {
    }

    @Override
    public boolean isInRangeToRenderDist(double distanceSq) {
        // For the 1x1 box the range is 1 * 4 * 64 = 256, so the projectile renders while the
        // squared distance is below 65536.
        double range = this.getBoundingBox().getAverageEdgeLength() * 4.0D * 64.0D;
        return distanceSq < range * range;
    }

    public ThrownProjectile(World world, double x, double y, double z, double accelX, double accelY, double accelZ) {
        super(world);
        this.setSize(1.0F, 1.0F);
        this.setLocationAndAngles(x, y, z, this.rotationYaw, this.rotationPitch);
        this.setPosition(x, y, z);
        double length;
        // The length is assigned inside the first expression and reused for Y and Z. For example,
        // (3, 0, 4) has length 5 and becomes (0.06, 0, 0.08).
        this.accelerationX = accelX / (length = (double)MathHelper.sqrt(accelX * accelX + accelY * accelY + accelZ * accelZ)) * 0.1D;
        this.accelerationY = accelY / length * 0.1D;
        this.accelerationZ = accelZ / length * 0.1D;
    }

    public ThrownProjectile(World world, LivingEntity shooter, double accelX, double accelY, double accelZ) {
        super(world);
        this.shootingEntity = shooter;
        this.setSize(1.0F, 1.0F);
        // Starts at the shooter's position, facing the same way as the shooter.
        this.setLocationAndAngles(shooter.posX, shooter.posY, shooter.posZ, shooter.rotationYaw, shooter.rotationPitch);
        this.setPosition(this.posX, this.posY, this.posZ);
        this.motionX = 0.0D;
        this.motionY = 0.0D;
        this.motionZ = 0.0D;
        // Gaussian noise with a spread of 0.4 is added before normalizing, so it changes only the
        // direction and the final length stays 0.1.
        accelX += this.random.nextGaussian() * 0.4D;
        accelY += this.random.nextGaussian() * 0.4D;
        accelZ += this.random.nextGaussian() * 0.4D;
        double length;
        this.accelerationX = accelX / (length = (double)MathHelper.sqrt(accelX * accelX + accelY * accelY + accelZ * accelZ)) * 0.1D;
        this.accelerationY = accelY / length * 0.1D;
        this.accelerationZ = accelZ / length * 0.1D;
    }

    @Override
    public void onUpdate() {
        int flag = Config.debugFlag;
        // Client copies always update. The server keeps the projectile only while it has no owner
        // or a living one and its area is loaded; otherwise the else branch removes it.
        if (this.world.isRemote || ((this.shootingEntity == null || !this.shootingEntity.dead) && this.world.isAreaLoaded(new BlockPos(this)))) {
            super.onUpdate();
            this.setOnFire(1);
            if (this.inGround) {
                // The block is compared by reference with the stored state. While it is unchanged
                // the projectile stays still, and it is removed after 600 such ticks.
                if (this.world.getBlockState(new BlockPos(this.xTile, this.yTile, this.zTile)) == this.inBlock) {
                    ++this.ticksInGround;
                    if (this.ticksInGround == 600) {
                        this.setDead();
                    }
                    return;
                }
                // The block has changed, so the projectile comes free. Each motion component is
                // scaled by a random factor below 0.2 and both counters restart.
                this.inGround = false;
                this.motionX *= this.random.nextFloat() * 0.2F;
                this.motionY *= this.random.nextFloat() * 0.2F;
                this.motionZ *= this.random.nextFloat() * 0.2F;
                this.ticksInGround = 0;
                this.ticksInAir = 0;
                if (flag != 0) {
                    ++this.ticksInAir;
                }
            } else {
                ++this.ticksInAir;
            }

            Vec3 start = new Vec3(this.posX, this.posY, this.posZ);
            Vec3 end = new Vec3(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
            // Traces from the current position to where this tick's motion would take it. When a
            // block is hit, the end point is pulled back to the hit, so entities behind the block
            // are not considered.
            ExecutionContext hit = this.world.rayTrace(start, end);
            start = new Vec3(this.posX, this.posY, this.posZ);
            end = new Vec3(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
            if (hit != null) {
                end = new Vec3(hit.position.x, hit.position.y, hit.position.z);
            }

            Entity closest = null;
            // Candidates come from the box swept by this tick's motion, grown by 1 on every side.
            List candidates = this.world.getEntitiesInBox(this, this.getBoundingBox().addCoordinate(this.motionX, this.motionY, this.motionZ).inflate(1.0D, 1.0D, 1.0D));
            double closestDistance = 0.0D;

            for (int index = 0; index < candidates.size(); ++index) {
                Entity entity = (Entity) candidates.get(index);
                if (entity.canBeCollidedWith() && (entity != this.shootingEntity || this.ticksInAir >= 25)) {
                    float margin = 0.3F;
                    ExecutionContext intercept;
                    // Each entity's box is grown by 0.3 on every side before being clipped against
                    // the segment.
                    if ((intercept = entity.getBoundingBox().inflate(margin, margin, margin).clip(start, end)) != null) {
                        double distance;
                        // A closestDistance of 0 means nothing has been found yet, so the first
                        // intercept is taken and later ones replace it only when nearer.
                        if ((distance = start.distanceTo(intercept.position)) < closestDistance || closestDistance == 0.0D) {
                            closest = entity;
                            closestDistance = distance;
                        }
                    }
                }
                if (flag != 0) break;
            }

            // A hit on an entity takes precedence over a block hit.
            if (closest != null) {
                hit = new ExecutionContext(closest);
            }

            if (hit != null) {
                this.onImpact(hit);
            }

            // The move below still happens after onImpact in the same tick.
            this.posX += this.motionX;
            this.posY += this.motionY;
            this.posZ += this.motionZ;
            float horizontalSpeed = MathHelper.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
            // Angles are in degrees. Moving along +x gives a yaw of atan2(0, 1) = 0, plus 90,
            // which is 90, and a pitch of atan2(1, 0) = 90, minus 90, which is 0.
            this.rotationYaw = (float)(Math.atan2(this.motionZ, this.motionX) * 180.0D / 3.1415927410125732D) + 90.0F;
            this.rotationPitch = (float)(Math.atan2(horizontalSpeed, this.motionY) * 180.0D / 3.1415927410125732D) - 90.0F;

            // These loops shift the previous angles by 360 until each difference lies in [-180,
            // 180). For example, a previous yaw of 350 and a new yaw of 10 differ by -340, and the
            // previous yaw becomes -10.
            while (this.rotationPitch - this.prevRotationPitch < -180.0F) {
                this.prevRotationPitch -= 360.0F;
                if (flag != 0) break;
            }

            while (this.rotationPitch - this.prevRotationPitch >= 180.0F) {
                this.prevRotationPitch += 360.0F;
                if (flag != 0) break;
            }

            while (this.rotationYaw - this.prevRotationYaw < -180.0F) {
                this.prevRotationYaw -= 360.0F;
                if (flag != 0) break;
            }

            while (this.rotationYaw - this.prevRotationYaw >= 180.0F) {
                this.prevRotationYaw += 360.0F;
                if (flag != 0) break;
            }

            // The angles move only 20% of the way toward the new heading each tick, which smooths
            // turning.
            this.rotationPitch = this.prevRotationPitch + (this.rotationPitch - this.prevRotationPitch) * 0.2F;
            this.rotationYaw = this.prevRotationYaw + (this.rotationYaw - this.prevRotationYaw) * 0.2F;
            float drag = this.getAirDrag();
            // In water, four particles are placed a quarter of the motion behind the projectile
            // and drag is replaced by 0.8.
            if (this.isInWater()) {
                for (int particle = 0; particle < 4; ++particle) {
                    float offset = 0.25F;
                    this.world.spawnParticle(STRINGS[6], this.posX - this.motionX * (double)offset, this.posY - this.motionY * (double)offset, this.posZ - this.motionZ * (double)offset, this.motionX, this.motionY, this.motionZ);
                    if (flag != 0) break;
                }

                drag = 0.8F;
            }

            // Acceleration is added first, then drag is applied. The speed settles where v = drag
            // * (v + a): with 0.95 that is 19a, 1.9 per tick for a length of 0.1, and in water it
            // is 4a, 0.4 per tick.
            this.motionX += this.accelerationX;
            this.motionY += this.accelerationY;
            this.motionZ += this.accelerationZ;
            this.motionX *= drag;
            this.motionY *= drag;
            this.motionZ *= drag;
            this.world.spawnParticle(STRINGS[7], this.posX, this.posY + 0.5D, this.posZ, 0.0D, 0.0D, 0.0D);
            this.setPosition(this.posX, this.posY, this.posZ);
        } else {
            this.setDead();
        }
    }

    /**
     * Subclasses can override the drag used outside water.
     */
    protected float getAirDrag() {
        return 0.95F;
    }

    protected abstract void onImpact(ExecutionContext hit);

    @Override
    public void writeEntityToNBT(NbtCompound tag) {
        // Coordinates are stored as shorts, so values outside the short range do not survive.
        tag.setShort(STRINGS[3], (short)this.xTile);
        tag.setShort(STRINGS[0], (short)this.yTile);
        tag.setShort(STRINGS[5], (short)this.zTile);
        String blockName = BlockState.REGISTRY.getName(this.inBlock);
        // A state without a registry name is saved as an empty name.
        tag.setString(STRINGS[1], blockName == null ? "" : blockName);
        tag.setByte(STRINGS[2], (byte)(this.inGround ? 1 : 0));
        // Motion is saved as a list of three doubles. Acceleration and the owner are not written.
        tag.setTag(STRINGS[4], this.newDoubleNBTList(new double[]{this.motionX, this.motionY, this.motionZ}));
    }

    @Override
    public void readEntityFromNBT(NbtCompound tag) {
        int flag = Config.debugFlag;

        this.xTile = tag.getShort(STRINGS[3]);
        this.yTile = tag.getShort(STRINGS[0]);
        this.zTile = tag.getShort(STRINGS[5]);
        // Type 8 is the string tag. When the name is absent, the state is looked up from a byte
        // instead, masked to 0-255.
        boolean hasName = tag.hasKey(STRINGS[1], 8);
        if (hasName) {
            this.inBlock = BlockState.getStateById(tag.getString(STRINGS[1]));
        }
        if (!hasName || flag != 0) {
            this.inBlock = BlockState.getStateById(tag.getByte(STRINGS[1]) & 255);
        }

        // Only a stored byte of exactly 1 counts as lodged.
        this.inGround = tag.getByte(STRINGS[2]) == 1;
        // Motion is read from a list (type 9) of doubles (type 6). Without that list the
        // projectile is removed.
        if (tag.hasKey(STRINGS[4], 9)) {
            ListTag direction = tag.getTagList(STRINGS[4], 6);
            this.motionX = direction.getDouble(0);
            this.motionY = direction.getDouble(1);
            this.motionZ = direction.getDouble(2);
            if (flag == 0) {
                return;
            }
        }

        this.setDead();
    }

    @Override
    public boolean canBeCollidedWith() {
        // Lets other entities collide with the projectile and attack it, which attackEntityFrom
        // uses to redirect it.
        return true;
    }

    @Override
    public float getBrightness(float partialTicks) {
        return 1.0F;
    }

    @Override
    public boolean attackEntityFrom(DamageSource source, float amount) {
        // An attack the projectile is invulnerable to has no effect.
        if (this.isInvulnerableTo(source)) {
            return false;
        }

        this.markAttacked();

        if (source.getEntity() != null) {
            // The projectile is redirected along the attacker's look vector, and its acceleration
            // becomes 0.1 times that vector.
            Vec3 look = source.getEntity().getLookVec();

            if (look != null) {
                this.motionX = look.x;
                this.motionY = look.y;
                this.motionZ = look.z;
                this.accelerationX = this.motionX * 0.1D;
                this.accelerationY = this.motionY * 0.1D;
                this.accelerationZ = this.motionZ * 0.1D;
            }

            // A living attacker becomes the owner, which moves the 25-tick grace period and the
            // owner-alive check to it.
            if (source.getEntity() instanceof LivingEntity) {
                this.shootingEntity = (LivingEntity)source.getEntity();
            }

            // Any attack with a source entity is reported as handled, even when no look vector was
            // available.
            return true;
        } else {
            return false;
        }
    }

    public float getShadowSize(float partialTicks) {
        return 1.0F;
    }

    @Override
    public int getBrightnessForRender(float partialTicks) {
        // 15728880 is 0xF000F0, with 240 in both the upper and lower 16 bits, which gives full
        // light.
        return 15728880;
    }

    static {
        // Entries are decoded one by one and interned into STRINGS at the same index, so the index
        // used at each call site picks the text.
        String[] encoded = new String[]{"", "", "", "", "", "", "", ""};
        String[] decoded = new String[8];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            int position = 0;
            // Each character is XORed with a key that repeats every five characters.
            // an empty text has nothing to decode
            while (position < chars.length) {
                int key;
                // The key depends on the character's position modulo 5. For example, position 7
                // gives 7 % 5 = 2 and uses the third key.
                switch (position % 5) {
                    case 0:
                        key = 118;
                        break;
                    case 1:
                        key = 90;
                        break;
                    case 2:
                        key = 85;
                        break;
                    case 3:
                        key = 20;
                        break;
                    default:
                        key = 104;
                }

                chars[position] = (char)(chars[position] ^ key);
                position++;
            }
            decoded[index] = (new String(chars)).intern();
        }
        STRINGS = decoded;
    }
}
