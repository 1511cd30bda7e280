/*
 * Defines a structure piece that fills a straight 5-wide, 19-long box with walls, an air channel,
 * fence posts and downward supports at both ends. createPiece places the box relative to a start
 * point and facing, and rejects it if it fails isValidBounds or overlaps a piece already in the
 * list. buildComponent adds one follow-on piece through addNextPiece, and generate places the
 * blocks, clipped to the box it is given.
 */
package CysaRen;

import java.util.List;
import java.util.Random;

public class StructureRoom extends StructurePiece {
    public StructureRoom() {
    }

    public StructureRoom(int componentType, Random random, StructureBoundingBox boundingBox, Facing genType) {
        super(componentType);
        this.facing = genType;
        this.boundingBox = boundingBox;
    }

    @Override
    public void buildComponent(StructurePiece piece, List list, Random random) {
        // The given piece is cast to ItemPool, so a piece of any other type fails here with a
        // ClassCastException.
        addNextPiece((ItemPool) piece, list, random, 1, 3, false);
    }

    public static StructureRoom createPiece(List list, Random random, int x, int y, int z, Facing genType, int componentType) {
        // The offsets -1, -3, 0 and sizes 5, 10, 19 are measured from (x, y, z) and turned by
        // genType. As a result, local x 0–4 and z 0–18 are the coordinates that generate fills.
        StructureBoundingBox boundingBox = StructureBoundingBox.rotate(x, y, z, -1, -3, 0, 5, 10, 19, genType);
        try {
            // Returns null either when the box fails isValidBounds or when findIntersecting finds
            // an existing piece in the list that overlaps it. Callers must check for null.
            return isValidBounds(boundingBox) && StructurePiece.findIntersecting(list, boundingBox) == null ? new StructureRoom(componentType, random, boundingBox, genType) : null;
        } catch (FormattedArgumentException e) {
            throw e;
        }
    }

    @Override
    public boolean generate(World world, Random random, StructureBoundingBox boundingBox) {
        int flag = Config.controlFlag;
        // Lays a solid floor at y 3–4 along the full length, then clears the interior x 1–3 at y
        // 5–7. The next two calls add side rails at x 0 and x 4 on y 5.
        fillWithBlocks(world, boundingBox, 0, 3, 0, 4, 4, 18, Blocks.wallBlock, Blocks.wallBlock, false);
        fillWithBlocks(world, boundingBox, 1, 5, 0, 3, 7, 18, Blocks.airBlock, Blocks.airBlock, false);
        fillWithBlocks(world, boundingBox, 0, 5, 0, 0, 5, 18, Blocks.wallBlock, Blocks.wallBlock, false);
        fillWithBlocks(world, boundingBox, 4, 5, 0, 4, 5, 18, Blocks.wallBlock, Blocks.wallBlock, false);
        // Layer y 2 is filled only at z 0–5 and 13–18, and layers y 0–1 only at z 0–3 and 15–18.
        // This leaves the middle of the span open underneath.
        fillWithBlocks(world, boundingBox, 0, 2, 0, 4, 2, 5, Blocks.wallBlock, Blocks.wallBlock, false);
        fillWithBlocks(world, boundingBox, 0, 2, 13, 4, 2, 18, Blocks.wallBlock, Blocks.wallBlock, false);
        fillWithBlocks(world, boundingBox, 0, 0, 0, 4, 1, 3, Blocks.wallBlock, Blocks.wallBlock, false);
        fillWithBlocks(world, boundingBox, 0, 0, 15, 4, 1, 18, Blocks.wallBlock, Blocks.wallBlock, false);

        // extend the supports at both ends of the piece downwards
        int k = 0;
        while (k <= 4) {
            int l = 0;
            // For each x from 0 to 4, l covers z 0–2, and 18 - l covers z 16–18, so columns at
            // both ends start from local y -1.
            while (l <= 2) {
                fillDownwards(world, Blocks.wallBlock, 0, k, -1, l, boundingBox);
                fillDownwards(world, Blocks.wallBlock, 0, k, -1, 18 - l, boundingBox);
                ++l;
                if (flag != 0) {
                    break;
                }
            }
            ++k;
            if (flag != 0) {
                break;
            }
        }

        // The fences form posts on both sides (x 0 and x 4): full-height posts at z 1 and 17, and
        // shorter posts at y 3–4 at z 4 and 14.
        fillWithBlocks(world, boundingBox, 0, 1, 1, 0, 4, 1, Blocks.fenceBlock, Blocks.fenceBlock, false);
        fillWithBlocks(world, boundingBox, 0, 3, 4, 0, 4, 4, Blocks.fenceBlock, Blocks.fenceBlock, false);
        fillWithBlocks(world, boundingBox, 0, 3, 14, 0, 4, 14, Blocks.fenceBlock, Blocks.fenceBlock, false);
        fillWithBlocks(world, boundingBox, 0, 1, 17, 0, 4, 17, Blocks.fenceBlock, Blocks.fenceBlock, false);
        fillWithBlocks(world, boundingBox, 4, 1, 1, 4, 4, 1, Blocks.fenceBlock, Blocks.fenceBlock, false);
        fillWithBlocks(world, boundingBox, 4, 3, 4, 4, 4, 4, Blocks.fenceBlock, Blocks.fenceBlock, false);
        fillWithBlocks(world, boundingBox, 4, 3, 14, 4, 4, 14, Blocks.fenceBlock, Blocks.fenceBlock, false);
        fillWithBlocks(world, boundingBox, 4, 1, 17, 4, 4, 17, Blocks.fenceBlock, Blocks.fenceBlock, false);
        // Always reports success, even where the box passed in cuts off some of the blocks.
        return true;
    }
}
