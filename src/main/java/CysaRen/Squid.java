/*
 * Water creature driven by a per-tick tentacle cycle. The angle advances by a per-instance speed
 * and wraps at 2π. On each wrap the server broadcasts event 19, and handleStatus on the receiving
 * side resets the angle to zero. In water, the first half of the cycle sets movement and spin
 * scales, which then decay. The server also sets motion from the vector stored through
 * setRandomMotion. Out of water, horizontal motion stops and gravity applies.
 * moveEntityWithHeading then applies whatever motion results.
 */
package CysaRen;

public class Squid extends WaterCreature {

    public float xBodyRot;
    public float prevXBodyRot;
    public float yBodyRot;
    public float prevYBodyRot;
    public float tentacleAngle;
    public float prevTentacleAngle;
    public float tentacleSpeed;
    public float prevTentacleSpeed;
    private float movementScale;
    private float tentacleRotationSpeed;
    private float fadeScale;
    private float randomMotionX;
    private float randomMotionY;
    private float randomMotionZ;

    public Squid(World world) {
        super(world);
        setSize(0.95F, 0.95F);
        // Seeding from the entity id makes the tentacle speed drawn next repeatable for a given
        // id.
        random.setSeed(1 + getEntityId());
        // With nextFloat in [0,1), the speed is 0.2/(r+1): 0.2 when r is 0, approaching 0.1 as r
        // nears 1.
        tentacleRotationSpeed = 1.0F / (random.nextFloat() + 1.0F) * 0.2F;
        goalSelector.addTask(0, new RandomWanderTask(this));
    }

    @Override
    protected void applyAttributes() {
        super.applyAttributes();
        getAttribute(Attributes.MAX_HEALTH).setBaseValue(10.0D);
    }

    @Override
    public float getEyeHeight() {
        return height * 0.5F;
    }

    @Override
    protected String getAmbientSound() {
        return null;
    }

    @Override
    protected String getHurtSound() {
        return null;
    }

    @Override
    protected String getDeathSound() {
        return null;
    }

    @Override
    protected float getSoundVolume() {
        return 0.4F;
    }

    @Override
    protected ItemType getDropItem() {
        return ItemType.fromId(0);
    }

    protected boolean canDropLoot() {
        return false;
    }

    @Override
    protected void dropLoot(boolean hitByPlayer, int lootingLevel) {
        int entityFlag = Config.featureFlag;
        // Yields between 1 and 3 + lootingLevel ink sacs; with no looting, 1 to 3.
        int dropCount = random.nextInt(3 + lootingLevel) + 1;
        int i = 0;
        while (i < dropCount) {
            dropItem(new ItemStack(Items.INK_SAC, 1, 0), 0.0F);
            i++;
            if (entityFlag != 0) {
                return;
            }
        }
    }

    @Override
    public boolean isInWater() {
        // Tests for liquid with the bounding box shifted 0.6 blocks down.
        return this.level.containsLiquid(this.getBoundingBox().offset(0.0D, -0.6000000238418579D, 0.0D));
    }

    @Override
    public void onLivingUpdate() {
        int entityFlag = Config.featureFlag;
        super.onLivingUpdate();
        prevXBodyRot = xBodyRot;
        prevYBodyRot = yBodyRot;
        prevTentacleAngle = tentacleAngle;
        prevTentacleSpeed = tentacleSpeed;
        tentacleAngle += tentacleRotationSpeed;
        if (tentacleAngle > 6.283185307179586D) {
            if (this.level.isRemote) {
                // Clients hold the angle at 2π until event 19 arrives and handleStatus resets it
                // to zero.
                tentacleAngle = 6.2831855F;
            }
            if (!this.level.isRemote || entityFlag != 0) {
                // Subtracting 2π keeps any overshoot, and one wrap in ten re-rolls the speed.
                tentacleAngle = (float)(tentacleAngle - 6.283185307179586D);
                if (random.nextInt(10) == 0) {
                    tentacleRotationSpeed = 1.0F / (random.nextFloat() + 1.0F) * 0.2F;
                }
                // status 19 resets the tentacle cycle on the receiving side
                this.level.broadcastEntityEvent(this, (byte)19);
            }
        }
        if (inWater) {
            // The first half of the cycle, angle below π, is the stroke.
            if (tentacleAngle < 3.1415927F) {
                float phase = tentacleAngle / 3.1415927F;
                // Reduces to phase·√π·π/4; at phase 0.5 this is about 0.5 × 1.772 × 0.785 ≈ 0.70.
                tentacleSpeed = MathHelper.sqrt(phase * phase * 3.1415927F) * 3.1415927F * 0.25F;
                // After three quarters of the stroke the scales snap back to 1; before that
                // fadeScale shrinks by 0.8 each tick.
                if (phase > 0.75D) {
                    movementScale = 1.0F;
                    fadeScale = 1.0F;
                    if (entityFlag != 0) {
                        fadeScale *= 0.8F;
                    }
                } else {
                    fadeScale *= 0.8F;
                }
                if (entityFlag != 0) {
                    tentacleSpeed = 0.0F;
                    movementScale *= 0.9F;
                    fadeScale *= 0.99F;
                }
            } else {
                // During the second half both scales decay every tick, slowing movement and spin.
                tentacleSpeed = 0.0F;
                movementScale *= 0.9F;
                fadeScale *= 0.99F;
            }
            // Only the server derives motion from the random vector; clients keep the motion they
            // receive.
            if (!this.level.isRemote) {
                motionX = randomMotionX * movementScale;
                motionY = randomMotionY * movementScale;
                motionZ = randomMotionZ * movementScale;
            }
            float totalMotion = MathHelper.sqrt(motionX * motionX + motionZ * motionZ);
            // Eases pitch 10% per tick toward the heading, with atan2 converted to degrees.
            rotationPitch += (-(float)Math.atan2(motionX, motionZ) * 180.0F / 3.1415927F - rotationPitch) * 0.1F;
            prevRotationPitch = rotationPitch;
            // Spin per tick is 1.5π scaled by fadeScale, so it dies away as fadeScale decays.
            yBodyRot = (float)(yBodyRot + 3.141592653589793D * fadeScale * 1.5D);
            // Eases xBodyRot 10% toward the angle between horizontal speed and motionY.
            xBodyRot += (-(float)Math.atan2(totalMotion, motionY) * 180.0F / 3.1415927F - xBodyRot) * 0.1F;
            if (entityFlag == 0) {
                return;
            }
        }
        tentacleSpeed = MathHelper.sin(MathHelper.sqrt(tentacleAngle)) * 3.1415927F * 0.25F;
        if (!this.level.isRemote) {
            motionX = 0.0D;
            // Gravity then drag: from rest, one tick gives −0.08 × 0.98 = −0.0784.
            motionY -= 0.08D;
            motionY *= 0.9800000190734863D;
            motionZ = 0.0D;
        }
        // Out of water the body tilts 2% per tick toward −90.
        xBodyRot = (float)(xBodyRot + (-90.0F - xBodyRot) * 0.02D);
    }

    @Override
    public void moveEntityWithHeading(float x, float y) {
        // Ignores the heading inputs and moves by the current motion alone.
        move(motionX, motionY, motionZ);
    }

    @Override
    public boolean canSpawn() {
        // Spawns only where posY is strictly between 45 and 63, and only if the parent check also
        // allows it.
        return posY > 45.0D && posY < 63.0D && super.canSpawn();
    }

    @Override
    public void handleStatus(byte status) {
        if (status == 19) {
            tentacleAngle = 0.0F;
            if (Config.featureFlag != 0) {
                super.handleStatus(status);
            }
        } else {
            super.handleStatus(status);
        }
    }

    public void setRandomMotion(float x, float y, float z) {
        randomMotionX = x;
        randomMotionY = y;
        randomMotionZ = z;
    }

    public boolean hasRandomMotion() {
        // A vector that is zero in all three components counts as no motion set.
        return randomMotionX != 0.0F || randomMotionY != 0.0F || randomMotionZ != 0.0F;
    }
}
