/*
 * Builds a fixed chamber piece: a front section with a pitched stair roof and a walled rear room
 * behind it, each with a chest and a door. create computes the rotated footprint and yields a
 * piece only when it fits and overlaps no existing component. generate first snaps the box to the
 * ground, then places every block in local coordinates clipped to the given box. After that it
 * clears above and fills below the front section and spawns residents.
 */
package CysaRen;

import java.util.List;
import java.util.Random;

public class ChamberPiece extends StructurePiece
{
    // Bounding box dimensions: 9x7x11
    public ChamberPiece()
    {
    }

    public ChamberPiece(DungeonPiece piece, int depth, Random random, StructureBoundingBox box, Facing facing)
    {
        super(piece, depth);
        this.facing = facing;
        this.boundingBox = box;
    }

    /**
     * Returns null instead of a piece when the rotated 9x7x11 box fails isValidBounds or
     * intersects any existing component, so callers must check for null.
     */
    public static ChamberPiece create(DungeonPiece piece, List components, Random random, int x, int y, int z, Facing facing, int depth)
    {
        StructureBoundingBox box = StructureBoundingBox.rotate(x, y, z, 0, 0, 0, 9, 7, 11, facing);

        return isValidBounds(box) && StructurePiece.findIntersecting(components, box) == null ? new ChamberPiece(piece, depth, random, box, facing) : null;
    }

    @Override
    public boolean generate(World world, Random random, StructureBoundingBox box)
    {
        // groundLevel stays negative until it is measured, so the ground search and the vertical
        // move run only on the first call and later calls keep the shifted box.
        if (groundLevel < 0)
        {
            groundLevel = findGroundLevel(world, box);

            if (groundLevel < 0)
            {
                // When no ground level is found, the method reports success without placing
                // anything.
                return true;
            }

            // Moves the box so its top sits six blocks above ground, which puts the floor of a
            // 7-tall box from create at ground level: maxY 70 with ground 64 gives an offset of 64
            // - 70 + 6 = 0.
            boundingBox.move(0, groundLevel - boundingBox.maxY + 7 - 1, 0);
        }

        // Main hall frame
        fillWithBlocks(world, box, 1, 1, 1, 7, 4, 4, Blocks.mainBlock, Blocks.mainBlock, false);
        fillWithBlocks(world, box, 2, 1, 6, 8, 4, 10, Blocks.mainBlock, Blocks.mainBlock, false);
        fillWithBlocks(world, box, 2, 0, 6, 8, 0, 10, Blocks.floorBlock, Blocks.floorBlock, false);
        placeBlock(world, Blocks.pillarBlock, 0, 6, 0, 6, box);

        // Side windows
        fillWithBlocks(world, box, 2, 1, 6, 2, 1, 10, Blocks.windowBlock, Blocks.windowBlock, false);
        fillWithBlocks(world, box, 8, 1, 6, 8, 1, 10, Blocks.windowBlock, Blocks.windowBlock, false);
        fillWithBlocks(world, box, 3, 1, 10, 7, 1, 10, Blocks.windowBlock, Blocks.windowBlock, false);

        // In the front section, the floor is trim, the side walls at x 0 and x 8 are pillar blocks
        // up to y 3, and the end walls at z 0 and z 5 have pillar blocks in their lower two rows
        // and trim above.
        fillWithBlocks(world, box, 1, 0, 1, 7, 0, 4, Blocks.trimBlock, Blocks.trimBlock, false);
        fillWithBlocks(world, box, 0, 0, 0, 0, 3, 5, Blocks.pillarBlock, Blocks.pillarBlock, false);
        fillWithBlocks(world, box, 8, 0, 0, 8, 3, 5, Blocks.pillarBlock, Blocks.pillarBlock, false);
        fillWithBlocks(world, box, 1, 0, 0, 7, 1, 0, Blocks.pillarBlock, Blocks.pillarBlock, false);
        fillWithBlocks(world, box, 1, 0, 5, 7, 1, 5, Blocks.pillarBlock, Blocks.pillarBlock, false);

        fillWithBlocks(world, box, 1, 2, 0, 7, 3, 0, Blocks.trimBlock, Blocks.trimBlock, false);
        fillWithBlocks(world, box, 1, 2, 5, 7, 3, 5, Blocks.trimBlock, Blocks.trimBlock, false);
        fillWithBlocks(world, box, 0, 4, 1, 8, 4, 1, Blocks.trimBlock, Blocks.trimBlock, false);
        fillWithBlocks(world, box, 0, 4, 4, 8, 4, 4, Blocks.trimBlock, Blocks.trimBlock, false);
        fillWithBlocks(world, box, 0, 5, 2, 8, 5, 3, Blocks.trimBlock, Blocks.trimBlock, false);
        placeBlock(world, Blocks.trimBlock, 0, 0, 4, 2, box);
        placeBlock(world, Blocks.trimBlock, 0, 0, 4, 3, box);
        placeBlock(world, Blocks.trimBlock, 0, 8, 4, 2, box);
        placeBlock(world, Blocks.trimBlock, 0, 8, 4, 3, box);

        // Stair metadata for the two roof slopes, rotated to match this piece's facing.
        int stairA = getRotatedMetadata(Blocks.stairBlock, 3);
        int stairB = getRotatedMetadata(Blocks.stairBlock, 2);

        // Each step i raises both slopes one block and moves them one block inward. At i = -1 the
        // stairs go at y 3 on z -1 and z 6, and at i = 2 they go at y 6 on z 2 and z 3, where the
        // slopes meet. j covers the full width, x 0..8.
        for (int i = -1; i <= 2; i++)
        {
            for (int j = 0; j <= 8; j++)
            {
                placeBlock(world, Blocks.stairBlock, stairA, j, 4 + i, i, box);
                placeBlock(world, Blocks.stairBlock, stairB, j, 4 + i, 5 - i, box);
            }
        }

        placeBlock(world, Blocks.lanternBlock, 0, 0, 2, 1, box);
        placeBlock(world, Blocks.lanternBlock, 0, 0, 2, 4, box);
        placeBlock(world, Blocks.lanternBlock, 0, 8, 2, 1, box);
        placeBlock(world, Blocks.lanternBlock, 0, 8, 2, 4, box);
        placeBlock(world, Blocks.fenceBlock, 0, 0, 2, 2, box);
        placeBlock(world, Blocks.fenceBlock, 0, 0, 2, 3, box);
        placeBlock(world, Blocks.fenceBlock, 0, 8, 2, 2, box);
        placeBlock(world, Blocks.fenceBlock, 0, 8, 2, 3, box);
        placeBlock(world, Blocks.fenceBlock, 0, 2, 2, 5, box);
        placeBlock(world, Blocks.fenceBlock, 0, 3, 2, 5, box);
        placeBlock(world, Blocks.fenceBlock, 0, 5, 2, 0, box);
        placeBlock(world, Blocks.fenceBlock, 0, 6, 2, 5, box);
        placeBlock(world, Blocks.windowBlock, 0, 2, 1, 3, box);
        placeBlock(world, Blocks.plankBlock, 0, 2, 2, 3, box);

        placeBlock(world, Blocks.trimBlock, 0, 1, 1, 4, box);
        placeBlock(world, Blocks.stairBlock, getRotatedMetadata(Blocks.stairBlock, 3), 2, 1, 4, box);
        placeBlock(world, Blocks.stairBlock, getRotatedMetadata(Blocks.stairBlock, 1), 1, 1, 3, box);
        fillWithBlocks(world, box, 5, 0, 1, 7, 0, 3, Blocks.slabBlock, Blocks.slabBlock, false);
        placeBlock(world, Blocks.slabBlock, 0, 6, 1, 1, box);
        placeBlock(world, Blocks.slabBlock, 0, 6, 1, 2, box);
        placeBlock(world, Blocks.mainBlock, 0, 2, 1, 0, box);
        placeBlock(world, Blocks.mainBlock, 0, 2, 2, 0, box);
        placeBlock(world, Blocks.chestBlock, 0, 2, 3, 1, box);
        // The door's facing comes from rotated door metadata, so it turns with the piece.
        placeDoor(world, box, random, 2, 1, 0, Facing.fromIndex(getRotatedMetadata(Blocks.doorBlock, 1)));

        // The sign at (2,0,-1), just outside the front wall, is placed only when that spot has
        // cutoutState material and the block under it does not.
        if (getBlockAt(world, 2, 0, -1, box).getMaterial() == Material.cutoutState && getBlockAt(world, 2, -1, -1, box).getMaterial() != Material.cutoutState)
        {
            placeBlock(world, Blocks.signBlock, getRotatedMetadata(Blocks.signBlock, 3), 2, 0, -1, box);
        }

        placeBlock(world, Blocks.mainBlock, 0, 6, 1, 5, box);
        placeBlock(world, Blocks.mainBlock, 0, 6, 2, 5, box);
        placeBlock(world, Blocks.chestBlock, 0, 6, 3, 4, box);
        placeDoor(world, box, random, 6, 1, 5, Facing.fromIndex(getRotatedMetadata(Blocks.doorBlock, 1)));

        // Clear the space above the piece and fill the ground below it
        for (int i = 0; i < 5; i++)
        {
            for (int j = 0; j < 9; j++)
            {
                // Only the front section, z 0..4 by x 0..8, is cleared from y 7 upward and filled
                // downward from y -1 with pillar blocks; the rear room at z 6..10 gets neither.
                clearUpwards(world, j, 7, i, box);
                fillDownwards(world, Blocks.pillarBlock, 0, j, -1, i, box);
            }
        }

        spawnResidents(world, box, 4, 1, 2, 2);

        return true;
    }

    @Override
    protected int getYOffset(int index, int total)
    {
        // Index 0 gets a fixed Y offset of 4, and every other index uses the parent's value.
        return index == 0 ? 4 : super.getYOffset(index, total);
    }
}
