/*
 * Builds a brick structure piece inside a 13 by 14 by 13 local box. It has a floor slab with
 * hollow walls and a roof above it, fence railings along the top and inner sides, and a
 * cross-shaped base with columns filled downward under its arm ends. A lava block sits at the
 * centre over an open shaft. create checks the rotated bounds with isValidBounds and against
 * already placed pieces before constructing, buildComponent passes on to addNextPiece, and
 * generate places every block, handing the given box to each placement.
 */
package CysaRen;

import java.util.List;
import java.util.Random;

public class WitchHutPiece extends StructurePiece
{
    public WitchHutPiece()
    {
    }

    public WitchHutPiece(int componentType, Random random, StructureBoundingBox box, Facing facing)
    {
        super(componentType);
        this.facing = facing;
        this.boundingBox = box;
    }

    /**
     * Initiates construction of the Structure Component picked, at the current Location of StructGen
     */
    @Override
    public void buildComponent(StructurePiece start, List pieces, Random random)
    {
        // Casts start to ItemPool, which throws ClassCastException if it is not one, and passes
        // the fixed arguments 5, 3 and true on to addNextPiece.
        this.addNextPiece((ItemPool)start, pieces, random, 5, 3, true);
    }

    public static WitchHutPiece create(List pieces, Random random, int x, int y, int z, Facing facing, int componentType)
    {
        // The extents 13, 14, 13 match the local coordinates that generate uses: 0 to 12 across
        // and 0 to 13 up.
        StructureBoundingBox box = StructureBoundingBox.rotate(x, y, z, -5, -3, 0, 13, 14, 13, facing);
        // Returns null when the box fails isValidBounds or overlaps a piece already in pieces, so
        // callers must check before adding the result.
        return isValidBounds(box) && StructurePiece.findIntersecting(pieces, box) == null ? new WitchHutPiece(componentType, random, box, facing) : null;
    }

    /**
     * Places the blocks of this piece within the given bounding box.
     */
    @Override
    public boolean generate(World world, Random random, StructureBoundingBox box)
    {
        // A nonzero Config.loopFlag makes each loop below stop after its first pass, and makes the
        // nested loops stop after their first inner pass.
        int contador = Config.loopFlag;
    	this.fillWithBlocks(world, box, 0, 3, 0, 12, 4, 12, Blocks.brick,Blocks.brick, false);
        // Clearing y 5 to 13 comes before the walls and roof, which this air fill would otherwise
        // overwrite.
        this.fillWithBlocks(world, box, 0, 5, 0, 12, 13, 12, Blocks.air, Blocks.air, false);
        this.fillWithBlocks(world, box, 0, 5, 0, 1, 12, 12, Blocks.brick,Blocks.brick, false);
        this.fillWithBlocks(world, box, 11, 5, 0, 12, 12, 12, Blocks.brick,Blocks.brick, false);
        // This and the next two fills build the z 11-12 wall with a gap at x 5 to 7 from y 5 to 8.
        // The same pattern repeats at z 0-1.
        this.fillWithBlocks(world, box, 2, 5, 11, 4, 12, 12, Blocks.brick,Blocks.brick, false);
        this.fillWithBlocks(world, box, 8, 5, 11, 10, 12, 12, Blocks.brick,Blocks.brick, false);
        this.fillWithBlocks(world, box, 5, 9, 11, 7, 12, 12,Blocks.brick, Blocks.brick, false);
        this.fillWithBlocks(world, box, 2, 5, 0, 4, 12, 1,Blocks.brick,Blocks.brick, false);
        this.fillWithBlocks(world, box, 8, 5, 0, 10, 12, 1,Blocks.brick,Blocks.brick, false);
        this.fillWithBlocks(world, box, 5, 9, 0, 7, 12, 1,Blocks.brick,Blocks.brick, false);
        this.fillWithBlocks(world, box, 2, 11, 2, 10, 12, 10, Blocks.brick,Blocks.brick, false);
        // Fence across the top row of the front opening at z 0.
        this.fillWithBlocks(world, box, 5, 8, 0, 7, 8, 0, Blocks.fence, Blocks.fence, false);
        int i;

        // i takes the values 1, 3, 5, 7, 9 and 11, six passes in all. Each pass puts fences at y
        // 10-11 on odd positions of all four outer faces, and along the y 13 rim it alternates
        // brick at odd and fence at even positions, so i = 11 puts a fence at 12.
        for (i = 1; i <= 11; i += 2)
        {
            this.fillWithBlocks(world, box, i, 10, 0, i, 11, 0, Blocks.fence, Blocks.fence, false);
            this.fillWithBlocks(world, box, i, 10, 12, i, 11, 12, Blocks.fence, Blocks.fence, false);
            this.fillWithBlocks(world, box, 0, 10, i, 0, 11, i, Blocks.fence, Blocks.fence, false);
            this.fillWithBlocks(world, box, 12, 10, i, 12, 11, i, Blocks.fence, Blocks.fence, false);
            this.placeBlock(world, Blocks.brick, 0, i, 13, 0, box);
            this.placeBlock(world, Blocks.brick, 0, i, 13, 12, box);
            this.placeBlock(world, Blocks.brick, 0, 0, 13, i, box);
            this.placeBlock(world, Blocks.brick, 0, 12, 13, i, box);
            this.placeBlock(world, Blocks.fence, 0, i + 1, 13, 0, box);
            this.placeBlock(world, Blocks.fence, 0, i + 1, 13, 12, box);
            this.placeBlock(world, Blocks.fence, 0, 0, 13, i + 1, box);
            this.placeBlock(world, Blocks.fence, 0, 12, 13, i + 1, box);
            if(contador != 0){
            	break;
            }
        }

        // Position 0 is never an i or i + 1 value in the loop, so the rim corner at (0, 13, 0)
        // gets its fence here.
        this.placeBlock(world, Blocks.fence, 0, 0, 13, 0, box);
        this.placeBlock(world, Blocks.fence, 0, 0, 13, 12, box);
        this.placeBlock(world, Blocks.fence, 0, 0, 13, 0, box);
        this.placeBlock(world, Blocks.fence, 0, 12, 13, 0, box);

        // i takes the values 3, 5, 7 and 9, giving four pairs of fence posts at y 7-8 on the inner
        // faces of the side walls at x 1 and x 11.
        for (i = 3; i <= 9; i += 2)
        {
            this.fillWithBlocks(world, box, 1, 7, i, 1, 8, i, Blocks.fence, Blocks.fence, false);
            this.fillWithBlocks(world, box, 11, 7, i, 11, 8, i, Blocks.fence, Blocks.fence, false);
            if(contador != 0){
            	break;
            }
        }

        // Two crossing bars at y 2, then four arms at y 0-1 that leave the centre (x 4-8, z 4-8)
        // unfilled.
        this.fillWithBlocks(world, box, 4, 2, 0, 8, 2, 12, Blocks.brick, Blocks.brick, false);
        this.fillWithBlocks(world, box, 0, 2, 4, 12, 2, 8, Blocks.brick, Blocks.brick, false);
        this.fillWithBlocks(world, box, 4, 0, 0, 8, 1, 3, Blocks.brick, Blocks.brick, false);
        this.fillWithBlocks(world, box, 4, 0, 9, 8, 1, 12, Blocks.brick, Blocks.brick, false);
        this.fillWithBlocks(world, box, 0, 0, 4, 3, 1, 8, Blocks.brick, Blocks.brick, false);
        this.fillWithBlocks(world, box, 9, 0, 4, 12, 1, 8, Blocks.brick, Blocks.brick, false);
        int j;

        // Fills downward from local y -1 under both ends of the z-running arms, 5 x 3 = 15 columns
        // at each end. The next loop does the same for the x-running arms.
        label86:
        for (i = 4; i <= 8; ++i)
        {
            for (j = 0; j <= 2; ++j)
            {
                this.fillDownwards(world, Blocks.brick, 0, i, -1, j, box);
                this.fillDownwards(world, Blocks.brick, 0, i, -1, 12 - j, box);
                if(contador != 0){
                	break label86;
                }
            }
        }

        label75:
        for (i = 0; i <= 2; ++i)
        {
            for (j = 4; j <= 8; ++j)
            {
                this.fillDownwards(world, Blocks.brick, 0, i, -1, j, box);
                this.fillDownwards(world, Blocks.brick, 0, 12 - i, -1, j, box);
                if(contador != 0){
                	break label75;
                }
            }
        }

        // Brick platform at y 5 around the centre, then an air shaft at x 6, z 6 from y 1 to 4 on
        // a brick base at y 0. Flowing lava then replaces the platform's centre block.
        this.fillWithBlocks(world, box, 5, 5, 5, 7, 5, 7, Blocks.brick, Blocks.brick, false);
        this.fillWithBlocks(world, box, 6, 1, 6, 6, 4, 6, Blocks.air, Blocks.air, false);
        this.placeBlock(world, Blocks.brick, 0, 6, 0, 6, box);
        this.placeBlock(world, Blocks.flowingLava, 0, 6, 5, 6, box);
        // Maps local (6, 5, 6) to world coordinates so the new lava gets an immediate tick, but
        // only when that point lies inside box.
        BlockPos centerPos = new BlockPos(this.getXWithOffset(6, 6), this.getYWithOffset(5), this.getZWithOffset(6, 6));

        if (box.contains(centerPos))
        {
            world.tickBlock(Blocks.flowingLava, centerPos, random);
        }

        // Always reports success.
        return true;
    }
}
