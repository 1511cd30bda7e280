package CysaRen;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Places the lone buildings of the warm and wet biomes (see {@link TempleStart}): at most one in each square
 * of chunks a spacing wide, at a spot in it chosen by the seed, where the biome is one of them. The option
 * gives the spacing.
 */
public class TempleGenerator extends StructureGenerator {
    private static final List BIOMES = Arrays.asList(Biome.DESERT, Biome.DESERT_HILLS, Biome.JUNGLE, Biome.JUNGLE_HILLS, Biome.SWAMP);
    private int spacing = 30;
    private final int separation = 6;

    public TempleGenerator() {
    }

    public TempleGenerator(Map options) {
        for (Object o : options.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            if ("spacing".equals(entry.getKey())) {
                this.spacing = MathHelper.parseInt((String) entry.getValue(), this.spacing, this.separation + 1);
            }
        }
    }

    @Override
    public String getStructureName() {
        return "LoneBuildings";
    }

    @Override
    protected boolean canSpawnStructure(int chunkX, int chunkZ) {
        int regionX = Math.floorDiv(chunkX, this.spacing);
        int regionZ = Math.floorDiv(chunkZ, this.spacing);
        Random random = this.world.getChunkRandom(regionX, regionZ, 7654321);
        int startX = regionX * this.spacing + random.nextInt(this.spacing - this.separation);
        int startZ = regionZ * this.spacing + random.nextInt(this.spacing - this.separation);
        if (chunkX != startX || chunkZ != startZ) {
            return false;
        }
        return BIOMES.contains(this.world.getBiome(new BlockPos(chunkX * 16 + 8, 0, chunkZ * 16 + 8)));
    }

    @Override
    protected ModelGroup createStructureStart(int chunkX, int chunkZ) {
        return new TempleStart(this.world, this.random, chunkX, chunkZ);
    }
}
