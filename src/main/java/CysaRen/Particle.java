/*
 * Short-lived particle entity that moves with damped physics, dies after a random lifetime and
 * draws itself as a textured, coloured quad. The constructors start it white and opaque with a
 * random size and lifetime. The public form also gives it a randomized, normalized starting
 * velocity. tick advances position, age and motion, and renderParticle interpolates between ticks
 * and subtracts the static camera position shared by all particles. getRenderType, which
 * subclasses override, decides whether texture coordinates come from the 16-by-16 tile grid
 * through setTileIndex or from a sprite through setSprite.
 */
package CysaRen;

import render.Tessellator;

public class Particle extends Entity
{
    /**
     * Column and row of the particle's cell in a 16-by-16 texture grid, where each cell spans one
     * sixteenth of the texture.
     */
    protected int tileU;
    protected int tileV;
    protected float velX;
    protected float velY;
    protected int maxAge;
    protected int age;
    protected float scale;
    protected float gravity;
    protected float red;
    protected float green;
    protected float blue;
    protected float alpha;
    protected ScreenMetrics sprite;
    /**
     * Shared by every particle and subtracted in renderParticle, so it must hold the current
     * camera position before particles are rendered.
     */
    public static double cameraX;
    public static double cameraY;
    public static double cameraZ;
    private static final String[] MESSAGES;

    protected Particle(final World worldIn, final double xx, final double yy, final double zz) {
        super(worldIn);
        this.alpha = 1.0f;
        this.setSize(0.2f, 0.2f);
        this.setPosition(xx, yy, zz);
        this.lastTickPosX = xx;
        this.lastTickPosY = yy;
        this.lastTickPosZ = zz;
        this.blue = 1.0f;
        this.green = 1.0f;
        this.red = 1.0f;
        this.velX = this.rand.nextFloat() * 3.0f;
        this.velY = this.rand.nextFloat() * 3.0f;
        // A value in [0.5, 1.0) doubled, so the scale lies in [1.0, 2.0).
        this.scale = (this.rand.nextFloat() * 0.5f + 0.5f) * 2.0f;
        // Lifetime in ticks is 4 divided by a value in [0.1, 1.0), truncated, so it is between 4
        // and 40. For example, nextFloat 0.5 gives 4 / 0.55 = 7.27, which becomes 7.
        this.maxAge = (int)(4.0f / (this.rand.nextFloat() * 0.9f + 0.1f));
        this.age = 0;
    }

    public Particle(final World worldIn, final double xx, final double yy, final double zz, final double motionXIn, final double motionYIn, final double motionZIn) {
        this(worldIn, xx, yy, zz);
        // Each axis gets up to plus or minus 0.4 of random jitter on top of the requested motion.
        this.motionX = motionXIn + (Math.random() * 2.0 - 1.0) * 0.4000000059604645;
        this.motionY = motionYIn + (Math.random() * 2.0 - 1.0) * 0.4000000059604645;
        this.motionZ = motionZIn + (Math.random() * 2.0 - 1.0) * 0.4000000059604645;
        final float speed = (float)(Math.random() + Math.random() + 1.0) * 0.15f;
        // Dividing by this length keeps only the direction. The motion is then scaled to speed
        // times 0.4 with a 0.1 upward bias. Since speed is (1 + two randoms) * 0.15, it lies
        // between 0.15 and 0.45.
        final float length = MathHelper.sqrt(this.motionX * this.motionX + this.motionY * this.motionY + this.motionZ * this.motionZ);
        this.motionX = this.motionX / length * speed * 0.4000000059604645;
        this.motionY = this.motionY / length * speed * 0.4000000059604645 + 0.10000000149011612;
        this.motionZ = this.motionZ / length * speed * 0.4000000059604645;
    }

    public Particle multiplyVelocity(final float multiplier) {
        this.motionX *= multiplier;
        // Only the part of motionY above the 0.1 upward bias is scaled, so the bias survives. For
        // example, motionY 0.3 with multiplier 2 gives (0.3 - 0.1) * 2 + 0.1 = 0.5.
        this.motionY = (this.motionY - 0.10000000149011612) * multiplier + 0.10000000149011612;
        this.motionZ *= multiplier;
        return this;
    }

    public Particle multiplyScale(final float scaleFactor) {
        // The hitbox is sized from the fixed 0.2 base, so repeated calls do not compound it, while
        // scale does compound. Two calls with 2 give a 0.4 box but four times the scale.
        this.setSize(0.2f * scaleFactor, 0.2f * scaleFactor);
        this.scale *= scaleFactor;
        return this;
    }

    public void setColor(final float red, final float green, final float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public void setAlpha(final float alpha) {
        this.alpha = alpha;
    }

    public float getRed() {
        return this.red;
    }

    public float getGreen() {
        return this.green;
    }

    public float getBlue() {
        return this.blue;
    }

    protected boolean shouldStop() {
        return false;
    }

    @Override
    protected void entityInit() {
    }

    @Override
    public void tick() {
        try {
            this.prevPosX = this.posX;
            this.prevPosY = this.posY;
            this.prevPosZ = this.posZ;
            // The post-increment compares the old age, so the particle is marked dead once it has
            // ticked maxAge times. The movement below still runs on that same tick.
            if (this.age++ >= this.maxAge) {
                this.setDead();
            }
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        try {
            // gravity stays 0 unless a subclass sets it, so base particles do not fall. All motion
            // then keeps 98% per tick, and horizontal motion keeps a further 70% while on the
            // ground.
            this.motionY -= 0.04 * this.gravity;
            this.move(this.motionX, this.motionY, this.motionZ);
            this.motionX *= 0.9800000190734863;
            this.motionY *= 0.9800000190734863;
            this.motionZ *= 0.9800000190734863;
            if (this.onGround) {
                this.motionX *= 0.699999988079071;
                this.motionZ *= 0.699999988079071;
            }
        }
        catch (RuntimeException ex2) {
            throw ex2;
        }
    }

    public void renderParticle(final Tessellator tessellator, final float partialTicks, final float rotationX, final float rotationZ, final float rotationYZ, final float rotationXY, final float rotationXZ) {
        // A grid cell spans 1/16 = 0.0625, and the quad uses 0.0624375 of it. For tileU 3, minU is
        // 0.1875 and maxU is 0.2499375. An assigned sprite replaces both ranges below.
        float minU = this.tileU / 16.0f;
        float maxU = minU + 0.0624375f;
        float minV = this.tileV / 16.0f;
        float maxV = minV + 0.0624375f;
        final float size = 0.1f * this.scale;
        if (this.sprite != null) {
            minU = this.sprite.getMinU();
            maxU = this.sprite.getMaxU();
            minV = this.sprite.getMinV();
            maxV = this.sprite.getMaxV();
        }
        // Interpolates by partialTicks between the previous and current tick positions, then makes
        // the result relative to the shared camera position.
        final float x = (float)(this.prevPosX + (this.posX - this.prevPosX) * partialTicks - cameraX);
        final float y = (float)(this.prevPosY + (this.posY - this.prevPosY) * partialTicks - cameraY);
        final float z = (float)(this.prevPosZ + (this.posZ - this.prevPosZ) * partialTicks - cameraZ);
        tessellator.setColorRgbaF(this.red, this.green, this.blue, this.alpha);
        // Each corner is the centre plus or minus the rotation factors scaled by size, paired with
        // one corner of the UV rectangle and all drawn in the colour set above.
        tessellator.addTexVertex(x - rotationX * size - rotationXY * size, y - rotationZ * size, z - rotationYZ * size - rotationXZ * size, maxU, maxV);
        tessellator.addTexVertex(x - rotationX * size + rotationXY * size, y + rotationZ * size, z - rotationYZ * size + rotationXZ * size, maxU, minV);
        tessellator.addTexVertex(x + rotationX * size + rotationXY * size, y + rotationZ * size, z + rotationYZ * size + rotationXZ * size, minU, minV);
        tessellator.addTexVertex(x + rotationX * size - rotationXY * size, y - rotationZ * size, z + rotationYZ * size - rotationXZ * size, minU, maxV);
    }

    /**
     * Type 0 selects the tile grid. setTileIndex allows only 0 and setSprite stores a sprite only
     * for 1 or 2, so a subclass overrides this to choose its mode.
     */
    public int getRenderType() {
        return 0;
    }

    @Override
    public void writeEntityToNBT(final NbtCompound compound) {
    }

    @Override
    public void readEntityFromNBT(final NbtCompound compound) {
    }

    public void setSprite(final ScreenMetrics spriteIn) {
        // The sprite is stored only for render types 1 and 2, and the method returns only when
        // Config.flowFlag is zero. Every other path reaches the throw, including the base render
        // type 0.
        final int n = Config.flowFlag;
        try {
            if (this.getRenderType() == 1) {
                this.sprite = spriteIn;
                if (n == 0) {
                    return;
                }
            }
            if (this.getRenderType() == 2) {
                this.sprite = spriteIn;
                if (n == 0) {
                    return;
                }
            }
            throw new RuntimeException(MESSAGES[4]);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
    }

    public void setTileIndex(final int index) {
        try {
            if (this.getRenderType() != 0) {
                throw new RuntimeException(MESSAGES[0]);
            }
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        // The index runs row by row across 16 columns, so index 37 gives tileU 5 and tileV 2.
        this.tileU = index % 16;
        this.tileV = index / 16;
    }

    public void advanceTextureColumn() {
        // Moves one cell right without changing the row or wrapping at column 16.
        ++this.tileU;
    }

    public boolean isIgnoringFluid() {
        return false;
    }

    @Override
    public String toString() {
        return String.valueOf(this.getClass().getSimpleName()) + MESSAGES[1] + this.posX + "" + this.posY + "" + this.posZ + MESSAGES[3] + this.red + "" + this.green + "" + this.blue + "" + this.alpha + MESSAGES[2] + this.age;
    }

    // XOR-decodes an embedded string with a five-value rolling key
    private static String decode(final String encoded) {
        final char[] chars = encoded.toCharArray();
        int index = 0;
        // an empty text has nothing to decode
        while (index < chars.length) {
            final int key;
            switch (index % 5) {
                case 0:
                    key = 65;
                    break;
                case 1:
                    key = 54;
                    break;
                case 2:
                    key = 11;
                    break;
                case 3:
                    key = 34;
                    break;
                default:
                    key = 5;
                    break;
            }
            chars[index] = (char)(chars[index] ^ key);
            ++index;
        }
        return new String(chars).intern();
    }

    static {
        MESSAGES = new String[] { decode(""), decode(""), decode(""), decode(""), decode("") };
    }
}
