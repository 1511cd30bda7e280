package CysaRen;

public class SmoothingLayer extends GenLayer
{

    public SmoothingLayer(long seed, GenLayer parent)
    {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts(int x, int z, int xS, int zS)
    {
    	int a = Config.ENABLED;
    	 int parentX = x - 1;
        int parentZ = z - 1;
        int parentWidth = xS + 2;
        int parentDepth = zS + 2;
        int parentValues[] = parent.getInts(parentX, parentZ, parentWidth, parentDepth);
        int[] result = IntArrayPool.allocate(xS * zS);

        for(int row = 0; row < zS; row++)
        {
            for(int column = 0; column < xS; column++)
            {
                initChunkSeed(column + x, row + z);
                int center = parentValues[(column + 1) + (row + 1) * parentWidth];
                Biome biome = Biome.getById(center);
                if(center == Biome.OCEAN.id)
                {
                    int north = parentValues[(column + 1) + ((row + 1) - 1) * parentWidth];
                    int east = parentValues[((column + 1) + 1) + (row + 1) * parentWidth];
                    int west = parentValues[((column + 1) - 1) + (row + 1) * parentWidth];
                    int south = parentValues[(column + 1) + ((row + 1) + 1) * parentWidth];
                    if(north == Biome.DEEP_OCEAN.id || east == Biome.DEEP_OCEAN.id || west == Biome.DEEP_OCEAN.id || south == Biome.DEEP_OCEAN.id)
                    {
                        result[column + row * xS] = Biome.PLAINS.id;
                        if(a == 0) {continue;}
                    }
                    result[column + row * xS] = center;
                    if(a == 0) continue;
                }
                if(biome != null && biome.getBiomeClass() == JungleBiome.class)
                {
                    int north = parentValues[(column + 1) + ((row + 1) - 1) * parentWidth];
                    int east = parentValues[((column + 1) + 1) + (row + 1) * parentWidth];
                    int west = parentValues[((column + 1) - 1) + (row + 1) * parentWidth];
                    int south = parentValues[(column + 1) + ((row + 1) + 1) * parentWidth];
                    if(!isForestLike(north) || !isForestLike(east) || !isForestLike(west) || !isForestLike(south))
                    {
                        result[column + row * xS] = Biome.PLAINS_FOREST.id;
                        if(a == 0) {continue;}
                    }
                    if (isOceanLike(north) || isOceanLike(east) || isOceanLike(west) || isOceanLike(south)) {
                        result[column + row * xS] = Biome.DESERT.id;
                        if(a == 0) {continue;}
                    }
                    result[column + row * xS] = center;
                    if(a == 0) continue;
                }
                if(center == Biome.MESA.id || center == Biome.JUNGLE.id || center == Biome.SAVANNA.id)
                {
                    this.setLayerValue(parentValues, result, column, row, xS, center, Biome.BEACH.id);
                    if(a == 0) continue;
                }
                if(biome != null && biome.isMutated())
                {
                    this.setLayerValue(parentValues, result, column, row, xS, center, Biome.RIVER.id);
                    if(a == 0) continue;
                }
                if(center == Biome.MUSHROOM_ISLAND.id || center == Biome.MUSHROOM_SHORE.id)
                {
                    int north = parentValues[(column + 1) + ((row + 1) - 1) * parentWidth];
                    int east = parentValues[((column + 1) + 1) + (row + 1) * parentWidth];
                    int west = parentValues[((column + 1) - 1) + (row + 1) * parentWidth];
                    int south = parentValues[(column + 1) + ((row + 1) + 1) * parentWidth];
                    if(isOceanLike(north) || isOceanLike(east) || isOceanLike(west) || isOceanLike(south))
                    {
                        result[column + row * xS] = center;
                        if(a == 0) {continue;}
                    }
                    if(!isTaigaLike(north) || !isTaigaLike(east) || !isTaigaLike(west) || !isTaigaLike(south))
                    {
                        result[column + row * xS] = Biome.TAIGA.id;
                        if (a == 0) continue;
                    }
                    result[column + row * xS] = center;
                    if(a == 0) continue;
                }
                if(center != Biome.DEEP_OCEAN.id && center != Biome.ICE_MOUNTAINS.id && center != Biome.BIRCH_FOREST.id && center != Biome.ROOFED_FOREST.id)
                {
                    int north = parentValues[(column + 1) + ((row + 1) - 1) * parentWidth];
                    int east = parentValues[((column + 1) + 1) + (row + 1) * parentWidth];
                    int west = parentValues[((column + 1) - 1) + (row + 1) * parentWidth];
                    int south = parentValues[(column + 1) + ((row + 1) + 1) * parentWidth];
                    if(isOceanLike(north) || isOceanLike(east) || isOceanLike(west) || isOceanLike(south))
                    {
                        result[column + row * xS] = Biome.DESERT.id;
                        if(a == 0) {continue;}
                    }
                    result[column + row * xS] = center;
                    if(a == 0) continue;
                }
                result[column + row * xS] = center;
                if(a != 0) break;
            }
            if(a != 0) return result;
        }

        return result;
    }

    private void setLayerValue(int[] parentValues, int[] result, int x, int z, int width, int center, int replacement)
    {
        if(isOceanLike(center))
        {
            result[x + z * width] = center;
            return;
        }
        int north = parentValues[(x + 1) + ((z + 1) - 1) * (width + 2)];
        int east = parentValues[((x + 1) + 1) + (z + 1) * (width + 2)];
        int west = parentValues[((x + 1) - 1) + (z + 1) * (width + 2)];
        int south = parentValues[(x + 1) + ((z + 1) + 1) * (width + 2)];
        if(isOceanLike(north) || isOceanLike(east) || isOceanLike(west) || isOceanLike(south))
        {
            result[x + z * width] = replacement;
            if(Config.ENABLED == 0)
            {
                return;
            }
        }
        result[x + z * width] = center;
    }

    private boolean isForestLike(int biomeId)
    {
        if(Biome.getById(biomeId) != null && Biome.getById(biomeId).getBiomeClass() == JungleBiome.class)
        {
            return true;
        }
        return biomeId == Biome.PLAINS_FOREST.id || biomeId == Biome.HILLS.id || biomeId == Biome.SWAMP.id || biomeId == Biome.FOREST.id || biomeId == Biome.TUNDRA.id || isOceanLike(biomeId);
    }

    private boolean isTaigaLike(int biomeId)
    {
        return Biome.getById(biomeId) != null && Biome.getById(biomeId) instanceof ForestBiome;
    }
}
