/*
 * Sets up a sky-less dimension for the renderer: initCloudRenderer fills the superclass fields,
 * createRenderer builds the chunk generator from the world seed, and the remaining overrides
 * return fixed answers for celestial angle, sunrise colors, sky color, fog, spawn point and sea
 * level. The two names come from a table decoded once when the class loads.
 */
package CysaRen;

/**
 * Dimension without sunlight, fog or sunrise colors, with a fixed spawn point.
 */
public class DimensionProvider extends SkyRenderer {
    /**
     * Index 0 is returned as the type name and index 1 as the dimension name.
     */
    private static final String[] NAMES = decodeMessages("", "");

    /** Decodes each of the given encoded literals in order. */
    private static String[] decodeMessages(final String... encoded) {
        final String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++)
            decoded[index] = decode(encoded[index]);
        return decoded;
    }

    /** Reverses the XOR encoding of a string literal with this class's five-part key. */
    private static String decode(final String encoded) {
        final char[] chars = encoded.toCharArray();
        int position = 0;
        while (position < chars.length) {
            final int mask;
            // The mask cycles through five values by position, so characters 0 and 5 use the same
            // mask; XOR with the same mask restores the original character.
            switch (position % 5) {
                case 0:
                    mask = 82;
                    break;
                case 1:
                    mask = 43;
                    break;
                case 2:
                    mask = 126;
                    break;
                case 3:
                    mask = 73;
                    break;
                default:
                    mask = 91;
                    break;
            }
            chars[position] = (char) (chars[position] ^ mask);
            position++;
        }
        // Interning returns the canonical String instance for the decoded text.
        return new String(chars).intern();
    }

    @Override
    public void initCloudRenderer() {
        // Fills the fields the superclass reads: a constant sky biome source, dimension id 1 and a
        // ceiling.
        cloudRenderer = new ConstantAreaSource(Biome.SKY, 0F);
        dimensionId = 1;
        hasCeiling = true;
    }

    @Override
    public WorldAccess createRenderer() {
        return new EndChunkGenerator(world, world.getSeed());
    }

    @Override
    public float getCelestialAngle(final long worldTime, final float partialTicks) {
        return 0.0f;
    }

    @Override
    public float[] getSunriseColor(final float celestialAngle, final float partialTicks) {
        // Returns null rather than a color array.
        return null;
    }

    @Override
    public Vec3 getSkyColor(final float celestialAngle, final float partialTicks) {
        final int color = 10518688;
        // Brightness is clamped to 0..1 but multiplied by 0 below, so each channel is just its
        // byte over 255 times 0.15; for 10518688 the bytes are 160, 128, 160, giving about 0.094,
        // 0.075, 0.094.
        float brightness = MathHelper.cos(celestialAngle * 3.1415927f * 2.0f) * 2.0f + 0.5f;
        brightness = MathHelper.clamp(brightness, 0.0f, 1.0f);
        final float red = (color >> 16 & 0xFF) / 255.0f;
        final float green = (color >> 8 & 0xFF) / 255.0f;
        final float blue = (color & 0xFF) / 255.0f;
        return new Vec3(red * (brightness * 0.0f + 0.15f), green * (brightness * 0.0f + 0.15f),
                        blue * (brightness * 0.0f + 0.15f));
    }

    @Override
    public boolean hasFog() {
        return false;
    }

    @Override
    public boolean canSetSpawn() {
        return false;
    }

    @Override
    public float getSkyHeight() {
        return 8.0F;
    }

    @Override
    public boolean isSurfaceWorld() {
        return false;
    }

    @Override
    public boolean isValidAt(final int x, final int z) {
        // A column is valid only when the ground block at height 0 has a solid material.
        return world.getGroundBlock(new BlockPos(x, 0, z)).getMaterial().isSolid();
    }

    @Override
    public BlockPos getSpawnInfo() {
        // The fixed spawn height 50 matches the sea level returned below.
        return new BlockPos(100, 50, 0);
    }

    @Override
    public int getSeaLevel() {
        return 50;
    }

    @Override
    public boolean hasFogAt(final int x, final int z) {
        return true;
    }

    @Override
    public String getTypeName() {
        return NAMES[0];
    }

    @Override
    public String getDimensionName() {
        return NAMES[1];
    }
}
