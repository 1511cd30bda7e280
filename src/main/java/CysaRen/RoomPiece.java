/*
 * Builds a room structure piece 9 wide, 9 tall and 6 deep. create orients a box from the requested
 * origin and facing, and rejects it if it is out of bounds or overlaps an existing piece. On its
 * first call, generate moves the box vertically to match the ground found in the world. It then
 * lays out the base, the walls, the stepped pillarBlock roof, the torches, the furnishings and a
 * door, all in local coordinates passed to the StructurePiece helpers.
 */
package CysaRen;

import java.util.List;
import java.util.Random;

public class RoomPiece extends StructurePiece {
    public RoomPiece() {
    }

    @Override
    protected int getYOffset(int index, int count) {
        return 1;
    }

    public RoomPiece(DungeonPiece start, int componentType, Random random, StructureBoundingBox box, Facing facing) {
        super(start, componentType);
        this.facing = facing;
        this.boundingBox = box;
    }

    public static RoomPiece create(DungeonPiece start, List pieces, Random random, int x, int y, int z, Facing facing, int componentType) {
        // The extent is 9 by 9 by 6 with zero offset from x, y, z, oriented by facing. The
        // generate loops over x 0..8 and z 0..5 and the vertical shift of 9 - 1 depend on these
        // numbers.
        StructureBoundingBox box = StructureBoundingBox.rotate(x, y, z, 0, 0, 0, 9, 9, 6, facing);
        // Yields null when the box is invalid or when any piece in pieces intersects it, so
        // callers must check for null.
        return isValidBounds(box) && StructurePiece.findIntersecting(pieces, box) == null ? new RoomPiece(start, componentType, random, box, facing) : null;
    }

    @Override
    public boolean generate(World world, Random random, StructureBoundingBox box) {
        // A negative groundLevel marks the piece as not yet aligned. The first successful
        // measurement shifts the bounding box once, and later calls skip this block.
        if (this.groundLevel < 0) {
            this.groundLevel = this.findGroundLevel(world, box);
            if (this.groundLevel < 0) {
                // With no ground found, nothing is built in this call and groundLevel stays
                // negative, so the next call measures again.
                return true;
            }

            // Sets maxY to groundLevel + 8. For example, with maxY 70 and ground 64, the shift is
            // 64 - 70 + 9 - 1 = 2, giving maxY 72; for a box 9 tall, minY then equals groundLevel.
            this.boundingBox.move(0, this.groundLevel - this.boundingBox.maxY + 9 - 1, 0);
        }

        // The inner volume (x 1..7, y 1..5, z 1..4) gets floorBlock first. The next fills put
        // wallBlock at y 0 and y 5 and narrower layers at y 6 (z 1..4) and y 7 (z 2..3) under the
        // roof.
        this.fillWithBlocks(world, box, 1, 1, 1, 7, 5, 4, Blocks.floorBlock, Blocks.floorBlock, false);
        this.fillWithBlocks(world, box, 0, 0, 0, 8, 0, 5, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillWithBlocks(world, box, 0, 5, 0, 8, 5, 5, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillWithBlocks(world, box, 0, 6, 1, 8, 6, 4, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillWithBlocks(world, box, 0, 7, 2, 8, 7, 3, Blocks.wallBlock, Blocks.wallBlock, false);
        // Each of the 4 passes raises both roof rows one block and moves them one block inward. At
        // value -1 the rows sit at y 5, z -1 and z 6, one block outside the footprint; at value 2
        // they meet at y 8, z 2 and z 3.
        int frontMeta = this.getRotatedMetadata(Blocks.pillarBlock, 3);
        int backMeta = this.getRotatedMetadata(Blocks.pillarBlock, 2);

        int value;
        for(value = -1; value <= 2; ++value) {
            for(int x = 0; x <= 8; ++x) {
                this.placeBlock(world, Blocks.pillarBlock, frontMeta, x, 6 + value, value, box);
                this.placeBlock(world, Blocks.pillarBlock, backMeta, x, 6 + value, 5 - value, box);
            }
        }

        // The bottom wallBlock course runs round the edge but skips x 1, z 0, which is the doorway
        // placeDoor fills later. The next four fills are corner columns for y 2..4.
        this.fillWithBlocks(world, box, 0, 1, 0, 0, 1, 5, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillWithBlocks(world, box, 1, 1, 5, 8, 1, 5, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillWithBlocks(world, box, 8, 1, 0, 8, 1, 4, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillWithBlocks(world, box, 2, 1, 0, 7, 1, 0, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillWithBlocks(world, box, 0, 2, 0, 0, 4, 0, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillWithBlocks(world, box, 0, 2, 5, 0, 4, 5, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillWithBlocks(world, box, 8, 2, 5, 8, 4, 5, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillWithBlocks(world, box, 8, 2, 0, 8, 4, 0, Blocks.wallBlock, Blocks.wallBlock, false);
        // interiorBlock panels fill the walls between the corner columns at y 2..4.
        this.fillWithBlocks(world, box, 0, 2, 1, 0, 4, 4, Blocks.interiorBlock, Blocks.interiorBlock, false);
        this.fillWithBlocks(world, box, 1, 2, 5, 7, 4, 5, Blocks.interiorBlock, Blocks.interiorBlock, false);
        this.fillWithBlocks(world, box, 8, 2, 1, 8, 4, 4, Blocks.interiorBlock, Blocks.interiorBlock, false);
        this.fillWithBlocks(world, box, 1, 2, 0, 7, 4, 0, Blocks.interiorBlock, Blocks.interiorBlock, false);
        // These torchBlock placements overwrite parts of the panels. The front gets three across
        // at y 2 and 3, each side gets two across at y 2 and 3, and the back gets them only at y
        // 2, on x 2, 3, 5 and 6.
        this.placeBlock(world, Blocks.torchBlock, 0, 4, 2, 0, box);
        this.placeBlock(world, Blocks.torchBlock, 0, 5, 2, 0, box);
        this.placeBlock(world, Blocks.torchBlock, 0, 6, 2, 0, box);
        this.placeBlock(world, Blocks.torchBlock, 0, 4, 3, 0, box);
        this.placeBlock(world, Blocks.torchBlock, 0, 5, 3, 0, box);
        this.placeBlock(world, Blocks.torchBlock, 0, 6, 3, 0, box);
        this.placeBlock(world, Blocks.torchBlock, 0, 0, 2, 2, box);
        this.placeBlock(world, Blocks.torchBlock, 0, 0, 2, 3, box);
        this.placeBlock(world, Blocks.torchBlock, 0, 0, 3, 2, box);
        this.placeBlock(world, Blocks.torchBlock, 0, 0, 3, 3, box);
        this.placeBlock(world, Blocks.torchBlock, 0, 8, 2, 2, box);
        this.placeBlock(world, Blocks.torchBlock, 0, 8, 2, 3, box);
        this.placeBlock(world, Blocks.torchBlock, 0, 8, 3, 2, box);
        this.placeBlock(world, Blocks.torchBlock, 0, 8, 3, 3, box);
        this.placeBlock(world, Blocks.torchBlock, 0, 2, 2, 5, box);
        this.placeBlock(world, Blocks.torchBlock, 0, 3, 2, 5, box);
        this.placeBlock(world, Blocks.torchBlock, 0, 5, 2, 5, box);
        this.placeBlock(world, Blocks.torchBlock, 0, 6, 2, 5, box);
        // interiorBlock strips run at y 4 along z 1 and z 4, and ledgeBlock goes under the rear
        // strip at y 3.
        this.fillWithBlocks(world, box, 1, 4, 1, 7, 4, 1, Blocks.interiorBlock, Blocks.interiorBlock, false);
        this.fillWithBlocks(world, box, 1, 4, 4, 7, 4, 4, Blocks.interiorBlock, Blocks.interiorBlock, false);
        this.fillWithBlocks(world, box, 1, 3, 4, 7, 3, 4, Blocks.ledgeBlock, Blocks.ledgeBlock, false);
        this.placeBlock(world, Blocks.interiorBlock, 0, 7, 1, 4, box);
        this.placeBlock(world, Blocks.pillarBlock, this.getRotatedMetadata(Blocks.pillarBlock, 0), 7, 1, 3, box);
        // value is reused here for rotated metadata 3, the same metadata as frontMeta, for the row
        // at x 3..6, z 4.
        value = this.getRotatedMetadata(Blocks.pillarBlock, 3);
        this.placeBlock(world, Blocks.pillarBlock, value, 6, 1, 4, box);
        this.placeBlock(world, Blocks.pillarBlock, value, 5, 1, 4, box);
        this.placeBlock(world, Blocks.pillarBlock, value, 4, 1, 4, box);
        this.placeBlock(world, Blocks.pillarBlock, value, 3, 1, 4, box);
        this.placeBlock(world, Blocks.stairBlock, 0, 6, 1, 3, box);
        this.placeBlock(world, Blocks.slabBlock, 0, 6, 2, 3, box);
        this.placeBlock(world, Blocks.stairBlock, 0, 4, 1, 3, box);
        this.placeBlock(world, Blocks.slabBlock, 0, 4, 2, 3, box);
        this.placeBlock(world, Blocks.plateBlock, 0, 7, 1, 1, box);
        // The doorway cells at x 1, z 0 are set to floorBlock at y 1 and 2 before placeDoor is
        // called for that same column.
        this.placeBlock(world, Blocks.floorBlock, 0, 1, 1, 0, box);
        this.placeBlock(world, Blocks.floorBlock, 0, 1, 2, 0, box);
        this.placeDoor(world, box, random, 1, 1, 0, Facing.fromMeta(this.getRotatedMetadata(Blocks.doorBlock, 1)));
        // A ladder is placed just outside the door at y 0, z -1, and only when that cell's
        // material is cutoutState and the cell below it has a different material.
        if (this.getBlockAt(world, 1, 0, -1, box).getMaterial() == RenderStateBuilder.cutoutState && this.getBlockAt(world, 1, -1, -1, box).getMaterial() != RenderStateBuilder.cutoutState) {
            this.placeBlock(world, Blocks.ladderBlock, this.getRotatedMetadata(Blocks.ladderBlock, 3), 1, 0, -1, box);
        }

        // For all 54 footprint columns, clearing starts at y 9, above the roof peak at y 8, and
        // the wallBlock fill runs down from y -1, under the base.
        for(int z = 0; z < 6; ++z) {
            for(int x = 0; x < 9; ++x) {
                this.clearUpwards(world, x, 9, z, box);
                this.fillDownwards(world, Blocks.wallBlock, 0, x, -1, z, box);
            }
        }

        // Residents spawn after all blocks are placed, at local x 2, y 1, z 2 inside the room.
        // Every path returns true.
        this.spawnResidents(world, box, 2, 1, 2, 1);
        return true;
    }
}
