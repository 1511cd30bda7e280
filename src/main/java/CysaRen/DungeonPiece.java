/*
 * Builds a piece that keeps its world, a caller-supplied children list and its depth, and enables
 * itself only when the biome at its x,z column, looked up at y 0 with plains passed as the second
 * argument, is desert or desert hills; getWorld returns the stored world.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class DungeonPiece extends BuriedTreasurePieceType
{
    public CloudRenderer world;
    public boolean isEnabled;
    public int depth;
    public BoundedCounter structureType;
    public List children;
    public List entities = Lists.newArrayList();
    public List items = Lists.newArrayList();

    public DungeonPiece() {}

    public DungeonPiece(CloudRenderer world, int index, Random random, int x, int z, List children, int depth)
    {
        super((DungeonPiece)null, 0, random, x, z);
        this.world = world;
        // The caller's list reference is stored, not copied, so pieces built with the same list
        // share one list.
        this.children = children;
        this.depth = depth;
        Biome biome = world.getBiome(new BlockPos(x, 0, z), Biome.PLAINS);
        boolean isEnabled;

        try
        {
            // Any other biome, including the plains argument if it comes back, leaves the piece
            // disabled.
            isEnabled = biome == Biome.DESERT || biome == Biome.DESERT_HILLS;
        }
        catch (GameException e)
        {
            throw e;
        }

        this.isEnabled = isEnabled;
    }

    public CloudRenderer getWorld()
    {
        return this.world;
    }
}
