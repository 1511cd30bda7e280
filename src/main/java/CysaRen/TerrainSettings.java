/*
 * Sets up a sky renderer for a dimension with a constant area source, a ceiling and id -1. The sky
 * color is a constant dark red and the celestial angle is fixed. Fog is on everywhere, and
 * spawning and surface checks are off. Both names come from a string table that the static
 * initializer builds once.
 */
package CysaRen;

public class TerrainSettings extends SkyRenderer {
    private static final String[] STRINGS;

    static {
        // Holds one slot per encoded entry. The loop fills each index in order, and STRINGS is
        // assigned only after every slot is done.
        String[] values = new String[2];
        String[] encoded = {"", ""};

        for (int index = 0; index < encoded.length; ++index) {
            char[] chars = encoded[index].toCharArray();
            int position = 0;

            // Each character is XOR-ed with a repeating five-value key
            while (position < chars.length) {
                byte key;
                switch (position % 5) {
                    case 0:
                        key = 15;
                        break;
                    case 1:
                        key = 103;
                        break;
                    case 2:
                        key = 55;
                        break;
                    case 3:
                        key = 127;
                        break;
                    default:
                        key = 57;
                }

                chars[position] = (char) (chars[position] ^ key);
                ++position;
            }

            // intern() lets equal decoded results share one instance.
            values[index] = (new String(chars)).intern();
        }

        STRINGS = values;
    }

    @Override
    public void initCloudRenderer() {
        this.cloudRenderer = new ConstantAreaSource(Biome.HELL, 0.0F);
        this.active = true;
        this.hasCeiling = true;
        this.dimensionId = -1;
    }

    @Override
    public Vec3 getSkyColor(float first, float second) {
        return new Vec3(0.20000000298023224D, 0.029999999329447746D, 0.029999999329447746D);
    }

    @Override
    protected void computeSunriseColors() {
        int state = Config.STATE;
        float minimum = 0.1F;

        for (int level = 0; level <= 15; ++level) {
            // ratio runs from 1 at level 0 down to 0 at level 15, so the entries rise from the
            // minimum 0.1 to 1.0. For example, level 7 gives ratio ≈ 0.533 and 0.467 / 2.6 × 0.9 +
            // 0.1 ≈ 0.26.
            float ratio = 1.0F - (float) level / 15.0F;
            this.sunriseColors[level] = (1.0F - ratio) / (ratio * 3.0F + 1.0F) * (1.0F - minimum) + minimum;
            if (state != 0) {
                break;
            }
        }

    }

    @Override
    public WorldAccess createRenderer() {
        // Reads both the world and its seed, so world must be set before this is called.
        return new OverworldChunkProvider(this.world, this.world.getSeed());
    }

    @Override
    public boolean isSurfaceWorld() {
        return false;
    }

    @Override
    public boolean isValidAt(int x, int z) {
        return false;
    }

    @Override
    public float getCelestialAngle(long time, float partialTicks) {
        // Returns a constant, so the sky position never changes with time or partial ticks.
        return 0.5F;
    }

    @Override
    public boolean canSetSpawn() {
        return false;
    }

    @Override
    public boolean hasFogAt(int x, int z) {
        return true;
    }

    @Override
    public String getTypeName() {
        // Both name getters index the table filled in the static block, at index 0 and 1.
        return STRINGS[0];
    }

    @Override
    public String getDimensionName() {
        return STRINGS[1];
    }
}
