package CysaRen;

import render.Tessellator;

public class Particle extends Entity
{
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
        this.scale = (this.rand.nextFloat() * 0.5f + 0.5f) * 2.0f;
        this.maxAge = (int)(4.0f / (this.rand.nextFloat() * 0.9f + 0.1f));
        this.age = 0;
    }

    public Particle(final World worldIn, final double xx, final double yy, final double zz, final double motionXIn, final double motionYIn, final double motionZIn) {
        this(worldIn, xx, yy, zz);
        this.motionX = motionXIn + (Math.random() * 2.0 - 1.0) * 0.4000000059604645;
        this.motionY = motionYIn + (Math.random() * 2.0 - 1.0) * 0.4000000059604645;
        this.motionZ = motionZIn + (Math.random() * 2.0 - 1.0) * 0.4000000059604645;
        final float f = (float)(Math.random() + Math.random() + 1.0) * 0.15f;
        final float f2 = MathHelper.sqrt(this.motionX * this.motionX + this.motionY * this.motionY + this.motionZ * this.motionZ);
        this.motionX = this.motionX / f2 * f * 0.4000000059604645;
        this.motionY = this.motionY / f2 * f * 0.4000000059604645 + 0.10000000149011612;
        this.motionZ = this.motionZ / f2 * f * 0.4000000059604645;
    }

    public Particle multiplyVelocity(final float multiplier) {
        this.motionX *= multiplier;
        this.motionY = (this.motionY - 0.10000000149011612) * multiplier + 0.10000000149011612;
        this.motionZ *= multiplier;
        return this;
    }

    public Particle multiplyScale(final float scaleFactor) {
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
            if (this.age++ >= this.maxAge) {
                this.setDead();
            }
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        try {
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

    public void renderParticle(final Tessellator worldRendererIn, final float entityIn, final float partialTicks, final float rotationZ, final float rotationYZ, final float rotationXY, final float rotationXZ) {
        float f4 = this.tileU / 16.0f;
        float f5 = f4 + 0.0624375f;
        float f6 = this.tileV / 16.0f;
        float f7 = f6 + 0.0624375f;
        final float f8 = 0.1f * this.scale;
        if (this.sprite != null) {
            f4 = this.sprite.getBaseScale();
            f5 = this.sprite.getMaxScale();
            f6 = this.sprite.getMinScale();
            f7 = this.sprite.getDepth();
        }
        final float f9 = (float)(this.prevPosX + (this.posX - this.prevPosX) * entityIn - cameraX);
        final float f10 = (float)(this.prevPosY + (this.posY - this.prevPosY) * entityIn - cameraY);
        final float f11 = (float)(this.prevPosZ + (this.posZ - this.prevPosZ) * entityIn - cameraZ);
        worldRendererIn.setColorRgbaF(this.red, this.green, this.blue, this.alpha);
        worldRendererIn.addTexVertex(f9 - partialTicks * f8 - rotationXY * f8, f10 - rotationZ * f8, f11 - rotationYZ * f8 - rotationXZ * f8, f5, f7);
        worldRendererIn.addTexVertex(f9 - partialTicks * f8 + rotationXY * f8, f10 + rotationZ * f8, f11 - rotationYZ * f8 + rotationXZ * f8, f5, f6);
        worldRendererIn.addTexVertex(f9 + partialTicks * f8 + rotationXY * f8, f10 + rotationZ * f8, f11 + rotationYZ * f8 + rotationXZ * f8, f4, f6);
        worldRendererIn.addTexVertex(f9 + partialTicks * f8 - rotationXY * f8, f10 - rotationZ * f8, f11 + rotationYZ * f8 - rotationXZ * f8, f4, f7);
    }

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
        this.tileU = index % 16;
        this.tileV = index / 16;
    }

    public void advanceTextureColumn() {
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
