/*
 * A short-lived white particle that starts rising, falls under gravity, shrinks as it ages and may
 * shed a trailing particle named by PARTICLE_NAME each tick. The constructor fixes lifetime and
 * base size, tick advances age and motion, and renderParticle recomputes the drawn scale from age
 * and baseScale.
 */
package CysaRen;

import render.Tessellator;

public class CloudParticle extends Particle {
    /**
     * Size fixed at construction; renderParticle overwrites scale from it every frame, so scale
     * itself cannot serve as the base.
     */
    private float baseScale;
    private static final String PARTICLE_NAME;

    // Decodes the obfuscated string constant.
    static {
        // Each inner pass XORs the character at index with a mask chosen by index modulo 5 and
        // advances index; the outer loop ends when index reaches the length, and the result is
        // interned.
        char[] chars = "".toCharArray();
        int len = chars.length;
        int index = 0;
        int limit = len;
        char[] buffer = chars;
        int phase = len != 1 ? 1 : 0;
        while (true) {
            if (phase == 0) {
                char[] b = buffer;
                int i = index;
                while (true) {
                    char c = b[i];
                    int mask;
                    switch (index % 5) {
                        case 0:
                            mask = 9;
                            break;
                        case 1:
                            mask = 14;
                            break;
                        case 2:
                            mask = 35;
                            break;
                        case 3:
                            mask = 38;
                            break;
                        default:
                            mask = 22;
                            break;
                    }

                    b[i] = (char) (c ^ mask);
                    index++;
                    if (limit != 0) {
                        break;
                    }

                    b = buffer;
                    i = limit;
                }

                phase = 1;
                continue;
            }
            if (limit <= index) {
                PARTICLE_NAME = new String(buffer).intern();
                break;
            }
            phase = 0;
        }
    }

    public CloudParticle(World world, double x, double y, double z) {
        super(world, x, y, z, 0.0, 0.0, 0.0);
        this.motionX *= 0.8f;
        this.motionY *= 0.8f;
        this.motionZ *= 0.8f;
        // Replaces the scaled vertical speed with an upward value from 0.05 to 0.45, so the
        // particle starts rising before gravity in tick pulls it down.
        this.motionY = rand.nextFloat() * 0.4f + 0.05f;
        this.red = 1.0f;
        this.green = 1.0f;
        this.blue = 1.0f;
        this.scale *= rand.nextFloat() * 2.0f + 0.2f;
        this.baseScale = this.scale;
        // Lifetime is 16 to 80 ticks; for example a random of 0.3 gives 16 / 0.44 = 36.36,
        // truncated to 36.
        this.maxAge = (int)(16.0 / (Math.random() * 0.8 + 0.2));
        this.noPhysics = false;
        this.setTileIndex(49);
    }

    @Override
    public int getBrightnessForRender(float partialTicks) {
        MathHelper.clamp(((float)this.age + partialTicks) / (float)this.maxAge, 0.0f, 1.0f);
        // Keeps bits 16 to 23 of the inherited value and sets the low field to 0xf0, dropping
        // every other bit.
        return 0xf0 | (super.getBrightnessForRender(partialTicks) >> 16 & 0xff) << 16;
    }

    @Override
    public float getBrightness(float partialTicks) {
        return 1.0f;
    }

    @Override
    public void renderParticle(Tessellator tessellator, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
        float progress = ((float)this.age + partialTicks) / (float)this.maxAge;
        // Quadratic shrink: at half life progress 0.5 gives 1 - 0.25 = 0.75 of baseScale, reaching
        // zero at maxAge.
        this.scale = this.baseScale * (1.0f - progress * progress);
        super.renderParticle(tessellator, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
    }

    @Override
    public void tick() {
        try {
            this.prevPosX = this.posX;
            this.prevPosY = this.posY;
            this.prevPosZ = this.posZ;
            // Tests the age before incrementing; after setDead the rest of tick still runs on this
            // same tick.
            if (this.age++ >= this.maxAge) {
                this.setDead();
            }
        } catch (FormattedArgumentException e) {
            throw e;
        }
        float f = (float)this.age / (float)this.maxAge;
        try {
            // The trail chance is 1 - age/maxAge, so a trail is likely early in life and rare near
            // the end.
            if (rand.nextFloat() > f) {
                this.level.spawnParticle(PARTICLE_NAME, this.posX, this.posY, this.posZ, this.motionX, this.motionY, this.motionZ);
            }
        } catch (FormattedArgumentException e) {
            throw e;
        }
        try {
            // Gravity first, then the move, then 0.999 drag, then 70% horizontal friction while on
            // the ground.
            this.motionY -= 0.03;
            this.moveEntity(this.motionX, this.motionY, this.motionZ);
            this.motionX *= 0.999f;
            this.motionY *= 0.999f;
            this.motionZ *= 0.999f;
            if (this.onGround) {
                this.motionX *= 0.7f;
                this.motionZ *= 0.7f;
            }
        } catch (FormattedArgumentException e) {
            throw e;
        }
    }
}
