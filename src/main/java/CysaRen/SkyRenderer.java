package CysaRen;

/**
 * A world's dimension: where its biomes and chunks come from, how its sky, sun and fog look over the day,
 * how bright each light level is, and where players may spawn. The plain dimension (the surface) is this
 * class's own behaviour; other dimensions override what differs.
 */
public abstract class SkyRenderer {
    protected World world;
    /** The biomes of this dimension. */
    protected CloudRenderer cloudRenderer;
    /** Whether water boils away here. */
    protected boolean active;
    /** Whether a roof shuts out the sky: no sky light reaches the blocks. */
    protected boolean hasCeiling;
    /** Brightness of each light level from 0 to 15, as a share of full light. */
    protected final float[] sunriseColors = new float[16];
    protected int dimensionId;

    /** The dimension of the given number: -1 the hot underworld, 1 the end, any other the surface. */
    public static SkyRenderer createForType(int type) {
        return type == -1 ? new TerrainSettings() : type == 1 ? new DimensionProvider() : new TextDefaults();
    }

    /** Binds this dimension to its world and sets up its biomes and light levels. */
    public final void registerWorld(World world) {
        this.world = world;
        this.initCloudRenderer();
        this.computeSunriseColors();
    }

    public void initCloudRenderer() {
        this.cloudRenderer = new CloudRenderer(this.world);
    }

    protected void computeSunriseColors() {
        for (int level = 0; level <= 15; ++level) {
            float ratio = 1.0F - (float) level / 15.0F;
            this.sunriseColors[level] = (1.0F - ratio) / (ratio * 3.0F + 1.0F);
        }
    }

    /** The generator of this dimension's chunks: the world's own generator with its settings. */
    public WorldAccess createRenderer() {
        DataRecord info = this.world.getWorldInfo();
        return new ChunkGenerator(this.world, this.world.getSeed(), info.areStructuresEnabled(), info.getGeneratorOptions());
    }

    /** Whether a player may spawn at the column (x, z): where the ground is grass. */
    public boolean isValidAt(int x, int z) {
        return this.world.getGroundBlock(new BlockPos(x, 0, z)) == Blocks.grass;
    }

    /**
     * Where the sun stands at the time, as a share of a full turn: 0 at noon, 0.5 at midnight; one day
     * lasts 24000 ticks and starts at sunrise.
     */
    public float getCelestialAngle(long worldTime, float partialTicks) {
        float angle = ((float) (worldTime % 24000L) + partialTicks) / 24000.0F - 0.25F;
        if (angle < 0.0F) {
            ++angle;
        }
        if (angle > 1.0F) {
            --angle;
        }
        return angle;
    }

    /** Colour (red, green, blue, alpha) of the sky glow while the sun is near the horizon; null at other times. */
    public float[] getSunriseColor(float celestialAngle, float partialTicks) {
        float height = MathHelper.cos(celestialAngle * 3.1415927F * 2.0F);
        if (height < -0.35F || height > 0.35F) {
            return null;
        }
        float glow = height / 0.35F * 0.5F + 0.5F;
        float alpha = MathHelper.sin(glow * 3.1415927F) * 0.8F;
        return new float[] {glow * 0.25F + 0.75F, glow * glow * 0.6F + 0.25F, 0.25F, alpha};
    }

    /** Colour of the fog: a pale blue, darkening as the sun goes down. */
    public Vec3 getSkyColor(float celestialAngle, float partialTicks) {
        float brightness = MathHelper.cos(celestialAngle * 3.1415927f * 2.0f) * 2.0f + 0.5f;
        brightness = MathHelper.clamp(brightness, 0.0f, 1.0f);
        return new Vec3(0.7F * (brightness * 0.9F + 0.1F), 0.8F * (brightness * 0.9F + 0.1F),
                        1.0F * (brightness * 0.88F + 0.12F));
    }

    /** Whether the sky takes on colours over the day. */
    public boolean hasFog() {
        return true;
    }

    /** Whether a bed may set the player's spawn point here. */
    public boolean canSetSpawn() {
        return true;
    }

    /** Whether this is the surface, under the sun. */
    public boolean isSurfaceWorld() {
        return true;
    }

    /** Height at which the clouds float. */
    public float getSkyHeight() {
        return 128.0F;
    }

    /** A fixed spawn point of this dimension; null where it has none. */
    public BlockPos getSpawnInfo() {
        return null;
    }

    /** The height of the ground most places stand at. */
    public int getSeaLevel() {
        return 64;
    }

    /** Whether the column (x, z) shows thick fog. */
    public boolean hasFogAt(int x, int z) {
        return false;
    }

    public boolean hasNoSky() {
        return this.hasCeiling;
    }

    /** The name of this dimension as shown. */
    public abstract String getTypeName();

    /** The name that tells this dimension's files apart from those of the others. */
    public abstract String getDimensionName();
}
