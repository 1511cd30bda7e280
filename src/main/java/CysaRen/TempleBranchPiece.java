package CysaRen;

import java.util.List;
import java.util.Random;

/**
 * Fixed-size structure piece whose box, set in createPiece, is 9 wide, 7 high and 9 deep.
 */
public class TempleBranchPiece extends StructurePiece
{

    public TempleBranchPiece()
    {
    }

    public TempleBranchPiece(int i, Random random, StructureBoundingBox boundingbox, Facing facing)
    {
        super(i);
        this.facing = facing;
        boundingBox = boundingbox;
    }

    @Override
    public void buildComponent(StructurePiece piece, List list, Random random)
    {
        // Branch offset is 5 for AXIS_X or AXIS_Z facing and 1 otherwise.
        int i = 1;
        if(facing == Facing.AXIS_X || facing == Facing.AXIS_Z)
        {
            i = 5;
        }
        // nextInt(8) returns 0 to 7, so the flag is true 7 times in 8. Both calls draw from random
        // in order, so swapping them changes the layout for a given seed.
        addLeftBranch((ItemPool)piece, list, random, 0, i, random.nextInt(8) > 0);
        addRightBranch((ItemPool)piece, list, random, 0, i, random.nextInt(8) > 0);
    }

    public static TempleBranchPiece createPiece(List list, Random random, int i, int j, int k, Facing facing, int l)
    {
        // Box starts at offset (-3, 0, 0) from (i, j, k), with size 9 by 7 by 9, turned to match
        // facing.
        StructureBoundingBox boundingbox = StructureBoundingBox.rotate(i, j, k, -3, 0, 0, 9, 7, 9, facing);
        // Returns null if the box is not valid or overlaps any piece already in list, so callers
        // must check for null.
        return isValidBounds(boundingbox) && StructurePiece.findIntersecting(list, boundingbox) == null ? new TempleBranchPiece(l, random, boundingbox, facing) : null;
    }

    @Override
    public boolean generate(World world, Random random, StructureBoundingBox boundingbox)
    {
        int loopGuard = Config.LOOP_CONTROL;
        // Coordinates are local to the piece, 0 to 8 on x and z. Several boxes overlap, for
        // example the layer-2 floor and the z 4 walls, so reordering these calls can change the
        // result.
        fillWithBlocks(world, boundingbox, 0, 0, 0, 8, 1, 8, Blocks.PRIMARY_BLOCK, Blocks.PRIMARY_BLOCK, false);
        fillWithBlocks(world, boundingbox, 0, 2, 0, 8, 5, 8, Blocks.SECONDARY_BLOCK, Blocks.SECONDARY_BLOCK, false);
        fillWithBlocks(world, boundingbox, 0, 6, 0, 8, 6, 5, Blocks.PRIMARY_BLOCK, Blocks.PRIMARY_BLOCK, false);
        fillWithBlocks(world, boundingbox, 0, 2, 0, 2, 5, 0, Blocks.PRIMARY_BLOCK, Blocks.PRIMARY_BLOCK, false);
        fillWithBlocks(world, boundingbox, 6, 2, 0, 8, 5, 0, Blocks.PRIMARY_BLOCK, Blocks.PRIMARY_BLOCK, false);
        fillWithBlocks(world, boundingbox, 1, 3, 0, 1, 4, 0, Blocks.ACCENT_BLOCK, Blocks.ACCENT_BLOCK, false);
        fillWithBlocks(world, boundingbox, 7, 3, 0, 7, 4, 0, Blocks.ACCENT_BLOCK, Blocks.ACCENT_BLOCK, false);
        fillWithBlocks(world, boundingbox, 0, 2, 4, 8, 2, 8, Blocks.PRIMARY_BLOCK, Blocks.PRIMARY_BLOCK, false);
        fillWithBlocks(world, boundingbox, 1, 1, 4, 2, 2, 4, Blocks.SECONDARY_BLOCK, Blocks.SECONDARY_BLOCK, false);
        fillWithBlocks(world, boundingbox, 6, 1, 4, 7, 2, 4, Blocks.SECONDARY_BLOCK, Blocks.SECONDARY_BLOCK, false);
        fillWithBlocks(world, boundingbox, 0, 3, 8, 8, 3, 8, Blocks.ACCENT_BLOCK, Blocks.ACCENT_BLOCK, false);
        fillWithBlocks(world, boundingbox, 0, 3, 6, 0, 3, 7, Blocks.ACCENT_BLOCK, Blocks.ACCENT_BLOCK, false);
        fillWithBlocks(world, boundingbox, 8, 3, 6, 8, 3, 7, Blocks.ACCENT_BLOCK, Blocks.ACCENT_BLOCK, false);
        fillWithBlocks(world, boundingbox, 0, 3, 4, 0, 5, 5, Blocks.PRIMARY_BLOCK, Blocks.PRIMARY_BLOCK, false);
        fillWithBlocks(world, boundingbox, 8, 3, 4, 8, 5, 5, Blocks.PRIMARY_BLOCK, Blocks.PRIMARY_BLOCK, false);
        fillWithBlocks(world, boundingbox, 1, 3, 5, 2, 5, 5, Blocks.PRIMARY_BLOCK, Blocks.PRIMARY_BLOCK, false);
        fillWithBlocks(world, boundingbox, 6, 3, 5, 7, 5, 5, Blocks.PRIMARY_BLOCK, Blocks.PRIMARY_BLOCK, false);
        fillWithBlocks(world, boundingbox, 1, 4, 5, 1, 5, 5, Blocks.ACCENT_BLOCK, Blocks.ACCENT_BLOCK, false);
        fillWithBlocks(world, boundingbox, 7, 4, 5, 7, 5, 5, Blocks.ACCENT_BLOCK, Blocks.ACCENT_BLOCK, false);
        // Extends the primary block downward under columns x 0 to 8 and z 0 to 5, which is 54
        // columns.
        for(int i = 0; i <= 5; i++)
        {
            for(int j = 0; j <= 8; j++)
            {
                fillDownwards(world, Blocks.PRIMARY_BLOCK, 0, j, -1, i, boundingbox);
                // a set LOOP_CONTROL limits both loops to a single pass
                if(loopGuard != 0)
                {
                    break;
                }
            }

            if(loopGuard != 0)
            {
                return true;
            }
        }

        return true;
    }
}
