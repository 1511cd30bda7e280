package CysaRen;

public class OceanIslandLayer extends GenLayer
{

    public OceanIslandLayer(long seed, GenLayer upstream)
    {
        super(seed);
        parent = upstream;
    }

    @Override
    public int[] getInts(int areaX, int areaY, int sx, int sz)
    {
        int subAreaX = areaX - 1;
        int subAreaY = areaY - 1;
        int subSx = sx + 2;
        int subSz = sz + 2;
        int subLayerValues[] = parent.getInts(subAreaX, subAreaY, subSx, subSz);
        int centreGameTiles[] = IntArrayPool.allocate(sx * sz);
        for (int z = 0; z < sz; z++)
        {
            int x = 0;
            while (x < sx)
            {
                int east = subLayerValues[x + 1 + (z + 1 - 1) * subSx];
                int west = subLayerValues[x + 1 + 1 + (z + 1) * subSx];
                int north = subLayerValues[x + 1 - 1 + (z + 1) * subSx];
                int south = subLayerValues[x + 1 + (z + 1 + 1) * subSx];
                int center = subLayerValues[x + 1 + (z + 1) * subSx];
                centreGameTiles[x + z * sx] = center;
                initChunkSeed(x + areaX, z + areaY);
                if (center == 0 && east == 0 && west == 0 && north == 0 && south == 0)
                {
                    if (nextInt(2) == 0)
                    {
                        centreGameTiles[x + z * sx] = 1;
                    }
                }
                x++;
                if (Config.flag != 0)
                {
                    break;
                }
            }
            if (Config.flag != 0)
            {
                break;
            }
        }

        return centreGameTiles;
    }
}
