/*
 * Generates a structure layout from one ItemPool, expanding pending pieces in random order until
 * none remain, then fits the bounds and shifts them vertically.
 */
package CysaRen;

import java.util.List;
import java.util.Random;

public class MapRegionStart extends ModelGroup
{
    public MapRegionStart()
    {
    }

    public MapRegionStart(World world, Random random, int x, int z)
    {
        super(x, z);
        int _b = Config.loopFlag;

        // Chunk 3 maps to block (3 << 4) + 2 = 50.
        ItemPool pool = new ItemPool(random, (x << 4) + 2, (z << 4) + 2);
        this.children.add(pool);

        pool.buildComponent(pool, children, random);

        List<StructurePiece> pending = pool.extraItems;
        // Building a piece can queue more, so the list is re-read on each pass.
        while (!pending.isEmpty())
        {
            int index = random.nextInt(pending.size());
            StructurePiece piece = pending.remove(index);
            piece.buildComponent(pool, children, random);
            if (_b != 0) break;
        }

        this.mergeChildBounds();
        this.randomizeOffsetYBetween(world, random, 48, 70);
    }
}
