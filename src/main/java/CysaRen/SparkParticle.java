/*
 * A short-lived spark that falls slowly, slows down and fades in the second half of its life,
 * optionally shifting towards a target colour. With collides set, it leaves a trail of motionless
 * copies through the shared ParticleManager during the first half of its life. With hasTrail set,
 * rendering blinks after the first third of its life. It is always drawn at full brightness and
 * reports no bounding box.
 */
package CysaRen;

import render.Tessellator;

public class SparkParticle extends Particle {
    private boolean collides;
    private boolean hasTrail;
    /**
     * Receives every trail child this spark creates.
     */
    private final ParticleManager spawner;
    private float targetRed;
    private float targetGreen;
    private float targetBlue;
    private boolean hasTargetColor;
    /**
     * Base tile index, and the value the tile counts down towards over the spark's life.
     */
    private int baseAlpha = 160;

    public SparkParticle(World world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, ParticleManager spawner) {
        super(world, x, y, z);
        this.motionX = velocityX;
        this.motionY = velocityY;
        this.motionZ = velocityZ;
        this.spawner = spawner;
        this.scale *= 0.75F;
        // Lifetimes range from 48 to 59 ticks.
        this.maxAge = 48 + this.rand.nextInt(12);
        this.noPhysics = false;
    }

    public void setCollides(boolean collides) {
        this.collides = collides;
    }

    public void setHasTrail(boolean hasTrail) {
        this.hasTrail = hasTrail;
    }

    public void setColor(int rgb) {
        // Unpacks 0xRRGGBB into 0 to 1 channels, so 0xFF8000 gives red 1.0, green about 0.502 and
        // blue 0.
        float red = (float)((rgb & 16711680) >> 16) / 255.0F;
        float green = (float)((rgb & '\uff00') >> 8) / 255.0F;
        float blue = (float)((rgb & 255) >> 0) / 255.0F;
        float brightness = 1.0F;
        this.setColor(red * brightness, green * brightness, blue * brightness);
    }

    public void setTargetColor(int rgb) {
        this.targetRed = (float)((rgb & 16711680) >> 16) / 255.0F;
        this.targetGreen = (float)((rgb & '\uff00') >> 8) / 255.0F;
        this.targetBlue = (float)((rgb & 255) >> 0) / 255.0F;
        this.hasTargetColor = true;
    }

    @Override
    public boolean canBePushed() {
        return false;
    }

    @Override
    public void renderParticle(Tessellator tessellator, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
        // Trailing sparks blink during the later part of their life
        if (!this.hasTrail || this.age < this.maxAge / 3 || (this.age + this.maxAge) / 3 % 2 == 0) {
            super.renderParticle(tessellator, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
        }
    }

    @Override
    public void tick() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        // Age is read before it is incremented, so the tick on which the spark is marked dead
        // still runs in full.
        if (this.age++ >= this.maxAge) {
            this.setDead();
        }

        if (this.age > this.maxAge / 2) {
            // maxAge / 2 uses integer division. With maxAge 48, alpha is 0.75 at age 36 and only
            // falls to 0.5 at age 48.
            float fadeTicks = (float)this.age - this.maxAge / 2;
            this.setAlpha(1.0F - fadeTicks / (float)this.maxAge);
            if (this.hasTargetColor) {
                // Each channel closes 20% of its remaining gap to the target on every tick.
                this.red += (this.targetRed - this.red) * 0.2F;
                this.green += (this.targetGreen - this.green) * 0.2F;
                this.blue += (this.targetBlue - this.blue) * 0.2F;
            }
        }

        // Counts down in eight steps over the lifetime: with maxAge 48, age 6 gives 166 and age 47
        // gives 160.
        this.setTileIndex(this.baseAlpha + (7 - this.age * 8 / this.maxAge));
        this.motionY -= 0.004D;
        this.moveEntity(this.motionX, this.motionY, this.motionZ);
        this.motionX *= 0.9100000262260437D;
        this.motionY *= 0.9100000262260437D;
        this.motionZ *= 0.9100000262260437D;
        if (this.onGround) {
            this.motionX *= 0.699999988079071D;
            this.motionZ *= 0.699999988079071D;
        }

        // Spawns a child on every other tick of the first half of life.
        if (this.collides && (this.age < this.maxAge / 2 && (this.age + this.maxAge) % 2 == 0)) {
            SparkParticle child = new SparkParticle(this.world, this.posX, this.posY, this.posZ, 0.0D, 0.0D, 0.0D, this.spawner);
            child.setColor(this.red, this.green, this.blue);
            // Starting at half age puts the child straight into its fading phase. Its collides
            // flag stays false, so children never spawn further children.
            child.age = child.maxAge / 2;
            if (this.hasTargetColor) {
                child.hasTargetColor = true;
                child.targetRed = this.targetRed;
                child.targetGreen = this.targetGreen;
                child.targetBlue = this.targetBlue;
            }

            child.hasTrail = this.hasTrail;
            this.spawner.addParticle(child);
        }

    }

    @Override
    public int getBrightnessForRender(float partialTicks) {
        return 15728880;
    }

    @Override
    public float getBrightness(float partialTicks) {
        return 1.0F;
    }

    @Override
    public AxisAlignedBB getBoundingBox() {
        return null;
    }
}
