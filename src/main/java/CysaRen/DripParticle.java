package CysaRen;

public class DripParticle extends Particle {
    private Material owner;
    private int dripTimer;
    private static final String PARTICLE_NAME;

    // Decodes the obfuscated string constant.
    static {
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
                            mask = 75;
                            break;
                        case 1:
                            mask = 30;
                            break;
                        case 2:
                            mask = 104;
                            break;
                        case 3:
                            mask = 22;
                            break;
                        default:
                            mask = 23;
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

    public DripParticle(World world, double x, double y, double z, Material material) {
        super(world, x, y, z, 0.0, 0.0, 0.0);
        this.motionX = 0.0;
        this.motionY = 0.0;
        this.motionZ = 0.0;
        colors: {
            if (material == Material.water) {
                this.red = 0.0f;
                this.green = 0.0f;
                this.blue = 1.0f;
                if (Config.ENABLED_FLAG == 0) {
                    break colors;
                }
            }
            this.red = 1.0f;
            this.green = 0.0f;
            this.blue = 0.0f;
        }
        this.setTileIndex(113);
        this.setSize(0.01f, 0.01f);
        this.gravity = 0.06f;
        this.owner = material;
        this.dripTimer = 40;
        this.maxAge = (int)(64.0 / (Math.random() * 0.8 + 0.2));
        this.motionX = 0.0;
        this.motionY = 0.0;
        this.motionZ = 0.0;
    }

    @Override
    public int getBrightnessForRender(float f) {
        try {
            if (this.owner == Material.water) {
                return super.getBrightnessForRender(f);
            }
            return 257;
        } catch (FormattedArgumentException e) {
            throw e;
        }
    }

    @Override
    public float getBrightness(float f) {
        try {
            if (this.owner == Material.water) {
                return super.getBrightness(f);
            }
            return 1.0f;
        } catch (FormattedArgumentException e) {
            throw e;
        }
    }

    @Override
    public void tick() {
        int flag = Config.ENABLED_FLAG;
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        colors: {
            if (this.owner == Material.water) {
                this.red = 0.2f;
                this.green = 0.3f;
                this.blue = 1.0f;
                if (flag == 0) {
                    break colors;
                }
            }
            this.red = 1.0f;
            this.green = 16.0f / ((float)(40 - this.dripTimer) + 16.0f);
            this.blue = 4.0f / ((float)(40 - this.dripTimer) + 8.0f);
        }
        this.motionY -= (double)this.gravity;
        drip: {
            if (this.dripTimer-- > 0) {
                this.motionX *= 0.02;
                this.motionY *= 0.02;
                this.motionZ *= 0.02;
                this.setTileIndex(113);
                if (flag == 0) {
                    break drip;
                }
            }
            this.setTileIndex(112);
        }
        this.moveEntity(this.motionX, this.motionY, this.motionZ);
        this.motionX *= 0.98f;
        this.motionY *= 0.98f;
        this.motionZ *= 0.98f;
        if (this.maxAge-- <= 0) {
            this.setDead();
        }
        if (this.onGround) {
            landing: {
                if (this.owner == Material.water) {
                    this.setDead();
                    this.level.spawnParticle(PARTICLE_NAME, this.prevPosX, this.prevPosY, this.prevPosZ, 0.0, 0.0, 0.0);
                    if (flag == 0) {
                        break landing;
                    }
                }
                this.setTileIndex(114);
            }
            this.motionX *= 0.7f;
            this.motionZ *= 0.7f;
        }
        BlockPos pos = new BlockPos(this);
        Material material = this.level.getBlockState(pos).getMaterial();
        if (!material.isLiquid() && !material.isRelevant()) {
            return;
        }
        double surface = MathHelper.floor(this.posY) + 1 - ContainerBlock.getHeight(this.level.getBlockMetadata(pos));
        if (this.posY < surface) {
            this.setDead();
        }
    }
}
