/*
 * Decides which chunks start a structure by splitting the world into square regions of spacing
 * chunks, by default 32 with a separation of 8. Each region has one candidate chunk, picked from a
 * region-seeded random, and it is accepted only if its centre biome is plains, desert or savanna.
 * The map constructor can override baseSeedOffset and spacing, and createStructureStart passes
 * baseSeedOffset on to each StructureStart.
 */
package CysaRen;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class ScatterFeature extends StructureGenerator {
    public static final List spawnBiomes;
    private int baseSeedOffset;
    private int spacing;
    private int separation;
    private static final String[] configKeys;

    static {
        configKeys = new String[]{decode(""), decode(""), decode("")};
        spawnBiomes = Arrays.asList(Biome.PLAINS, Biome.DESERT, Biome.SAVANNA);
    }

    // Strings are stored XOR-encoded with a repeating five-value key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 127;
                    break;
                case 1:
                    key = 83;
                    break;
                case 2:
                    key = 111;
                    break;
                case 3:
                    key = 62;
                    break;
                default:
                    key = 105;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }

    public ScatterFeature() {
        this.spacing = 32;
        this.separation = 8;
    }

    /**
     * Starting from this() keeps the defaults for any option the map does not name; separation
     * cannot be set here.
     */
    public ScatterFeature(Map options) {
        this();
        int flag = Config.flag;

        for (Map.Entry entry : (Set<Map.Entry>) options.entrySet()) {
            try {
                try {
                    if (((String) entry.getKey()).equals(configKeys[2])) {
                        this.baseSeedOffset = MathHelper.parseInt((String) entry.getValue(), this.baseSeedOffset, 0);
                        if (flag == 0) {
                            continue;
                        }
                    }

                    if (((String) entry.getKey()).equals(configKeys[1])) {
                        // The third argument, separation + 1, ties the spacing limit to
                        // separation; canSpawnStructure needs spacing - separation above zero,
                        // since nextInt throws on 0 or less.
                        this.spacing = MathHelper.parseInt((String) entry.getValue(), this.spacing, this.separation + 1);
                    }
                } catch (GameException e) {
                    throw e;
                }
            } catch (GameException e) {
                throw e;
            }

            if (flag != 0) {
                break;
            }
        }

    }

    @Override
    public String getStructureName() {
        return configKeys[0];
    }

    @Override
    protected boolean canSpawnStructure(int chunkX, int chunkZ) {
        int originalX = chunkX;
        int originalZ = chunkZ;
        // Shift negative coordinates so the division rounds towards negative infinity
        if (chunkX < 0) {
            // Java division truncates toward zero, so negative chunks are shifted to give floor
            // division. For example, chunk -1 becomes -32, so -32 / 32 = -1 places it in region -1
            // with chunks -32..-1 instead of region 0.
            chunkX -= this.spacing - 1;
        }

        if (chunkZ < 0) {
            chunkZ -= this.spacing - 1;
        }

        int regionX = chunkX / this.spacing;
        int regionZ = chunkZ / this.spacing;
        // The random is seeded from the region and a fixed salt, so every chunk in a region
        // computes the same candidate.
        Random random = this.world.getChunkRandom(regionX, regionZ, 10387312);
        int startX = regionX * this.spacing;
        int startZ = regionZ * this.spacing;
        // With the defaults, the offset is 0..23, so candidates in neighbouring regions are at
        // least 9 chunks apart: 32 + 0 - 23.
        startX += random.nextInt(this.spacing - this.separation);
        startZ += random.nextInt(this.spacing - this.separation);

        try {
            if (originalX != startX || originalZ != startZ) {
                return false;
            }
        } catch (GameException e) {
            throw e;
        }

        // The biome is tested only at the block at the centre of the candidate chunk, with radius
        // 0.
        boolean found = this.world.getBiomeSource().containsBiomes(originalX * 16 + 8, originalZ * 16 + 8, 0, spawnBiomes);

        try {
            if (found) {
                return true;
            }

            return false;
        } catch (GameException e) {
            throw e;
        }
    }

    @Override
    protected ModelGroup createStructureStart(int chunkX, int chunkZ) {
        return new StructureStart(this.world, this.random, chunkX, chunkZ, this.baseSeedOffset);
    }
}
