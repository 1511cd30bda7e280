/*
 * Builds a box-shaped structure piece that attaches child pieces to its four walls and then carves
 * itself out. The constructor picks a random box. buildComponent asks StructureRegistry for
 * children along each side and records a thin doorway box where each child touches this piece's
 * wall. generate later lays the floor, clears the interior and opens those doorways. The recorded
 * doorway boxes are the only state kept, and writeNbt and readNbt save and restore them under one
 * key.
 */
package CysaRen;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class BranchingStructure extends StructurePiece {
    /**
     * Holds one doorway box per child attached in buildComponent, and must be filled before
     * generate or writeNbt run; readNbt appends to it rather than replacing it.
     */
    private List pieces = new LinkedList();
    private static final String piecesKey = "".intern();

    /**
     * The min corner is (x, 50, z); maxX and maxZ land 7 to 12 blocks past their minimum and maxY
     * lies between 54 and 59, so every side has a positive length for the placement loops.
     */
    public BranchingStructure(final int i, final Random rand, final int x, final int z) {
        super(i);
        this.boundingBox = new StructureBoundingBox(x, 50, z, x + 7 + rand.nextInt(6), 54 + rand.nextInt(6), z + 7 + rand.nextInt(6));
    }

    /**
     * Leaves the box unset and the doorway list empty; readNbt only adds doorways.
     */
    public BranchingStructure() {
    }

    @Override
    public void buildComponent(final StructurePiece parentPiece, final List pieces, final Random rand) {
        final int singlePass = Config.SINGLE_PASS;
        final int depth = this.getComponentType();
        // Children start 1 to heightRange blocks above the floor; with a Y size of 6, heightRange
        // is 2, so the offset is 1 or 2. The clamp to 1 keeps rand.nextInt from getting a zero or
        // negative bound, which it rejects.
        int heightRange = this.boundingBox.getYSize() - 3 - 1;
        if (heightRange <= 0) {
            heightRange = 1;
        }

        int offset = 0;

        // Walks along the north wall, each step jumping a random distance below the wall length
        // and stopping once a 3-wide opening would run past the end. For an X size of 10, a jump
        // to 4 places a child at minX+4, the +4 below moves to 8, and any jump reaching 10 or more
        // ends the loop. A nonzero SINGLE_PASS stops after one try.
        while (offset < this.boundingBox.getXSize()) {
            offset += rand.nextInt(this.boundingBox.getXSize());
            if (offset + 3 > this.boundingBox.getXSize()) {
                break;
            }

            // Requests the child one block outside the wall, facing away from it, at this piece's
            // own depth.
            final StructurePiece piece = StructureRegistry.addNextPiece(parentPiece, pieces, rand, this.boundingBox.minX + offset, this.boundingBox.minY + rand.nextInt(heightRange) + 1, this.boundingBox.minZ - 1, Facing.NORTH, depth);
            if (piece != null) {
                final StructureBoundingBox pieceBox = piece.getBoundingBox();
                // The doorway covers the child's X and Y span but only the two Z rows of this
                // wall.
                this.pieces.add(new StructureBoundingBox(pieceBox.minX, pieceBox.minY, this.boundingBox.minZ, pieceBox.maxX, pieceBox.maxY, this.boundingBox.minZ + 1));
            }

            offset += 4;
            if (singlePass != 0) {
                break;
            }
        }

        offset = 0;

        // Runs the same walk on the south wall, one block past maxZ.
        while (offset < this.boundingBox.getXSize()) {
            offset += rand.nextInt(this.boundingBox.getXSize());
            if (offset + 3 > this.boundingBox.getXSize()) {
                break;
            }

            final StructurePiece piece = StructureRegistry.addNextPiece(parentPiece, pieces, rand, this.boundingBox.minX + offset, this.boundingBox.minY + rand.nextInt(heightRange) + 1, this.boundingBox.maxZ + 1, Facing.SOUTH, depth);
            if (piece != null) {
                final StructureBoundingBox pieceBox = piece.getBoundingBox();
                this.pieces.add(new StructureBoundingBox(pieceBox.minX, pieceBox.minY, this.boundingBox.maxZ - 1, pieceBox.maxX, pieceBox.maxY, this.boundingBox.maxZ));
            }

            offset += 4;
            if (singlePass != 0) {
                break;
            }
        }

        offset = 0;

        // The west wall walk runs along Z instead, so the doorway spans the child's Z range and
        // the two X rows at minX.
        while (offset < this.boundingBox.getZSize()) {
            offset += rand.nextInt(this.boundingBox.getZSize());
            if (offset + 3 > this.boundingBox.getZSize()) {
                break;
            }

            final StructurePiece piece = StructureRegistry.addNextPiece(parentPiece, pieces, rand, this.boundingBox.minX - 1, this.boundingBox.minY + rand.nextInt(heightRange) + 1, this.boundingBox.minZ + offset, Facing.WEST, depth);
            if (piece != null) {
                final StructureBoundingBox pieceBox = piece.getBoundingBox();
                this.pieces.add(new StructureBoundingBox(this.boundingBox.minX, pieceBox.minY, pieceBox.minZ, this.boundingBox.minX + 1, pieceBox.maxY, pieceBox.maxZ));
            }

            offset += 4;
            if (singlePass != 0) {
                break;
            }
        }

        offset = 0;

        // Mirrors the west wall walk on the east wall, one block past maxX.
        while (offset < this.boundingBox.getZSize()) {
            offset += rand.nextInt(this.boundingBox.getZSize());
            if (offset + 3 > this.boundingBox.getZSize()) {
                break;
            }

            final StructurePiece piece = StructureRegistry.addNextPiece(parentPiece, pieces, rand, this.boundingBox.maxX + 1, this.boundingBox.minY + rand.nextInt(heightRange) + 1, this.boundingBox.minZ + offset, Facing.EAST, depth);
            if (piece != null) {
                final StructureBoundingBox pieceBox = piece.getBoundingBox();
                this.pieces.add(new StructureBoundingBox(this.boundingBox.maxX - 1, pieceBox.minY, pieceBox.minZ, this.boundingBox.maxX, pieceBox.maxY, pieceBox.maxZ));
            }

            offset += 4;
            if (singlePass != 0) {
                break;
            }
        }
    }

    @Override
    public boolean generate(final World w, final Random rand, final StructureBoundingBox structureBB) {
        final int singlePass = Config.SINGLE_PASS;
        // Places nothing if isOverlapping reports a clash within structureBB; the false return
        // tells the caller this piece was skipped.
        if (this.isOverlapping(w, structureBB)) {
            return false;
        }

        // Lays a floor layer of WALL blocks at minY, then up to three layers of air above it,
        // capped at maxY so a short box stays inside its bounds.
        this.fillWithBlocks(w, structureBB, this.boundingBox.minX, this.boundingBox.minY, this.boundingBox.minZ, this.boundingBox.maxX, this.boundingBox.minY, this.boundingBox.maxZ, Blocks.WALL, Blocks.AIR, true);
        this.fillWithBlocks(w, structureBB, this.boundingBox.minX, this.boundingBox.minY + 1, this.boundingBox.minZ, this.boundingBox.maxX, Math.min(this.boundingBox.minY + 3, this.boundingBox.maxY), this.boundingBox.maxZ, Blocks.AIR, Blocks.AIR, false);

        for(final Object entry : this.pieces) {
            final StructureBoundingBox box = (StructureBoundingBox)entry;
            // Opens each doorway by clearing its top three layers, maxY-2 to maxY of the child's
            // span, through the two wall rows.
            this.fillWithBlocks(w, structureBB, box.minX, box.maxY - 2, box.minZ, box.maxX, box.maxY, box.maxZ, Blocks.AIR, Blocks.AIR, false);
            if (singlePass != 0) {
                break;
            }
        }

        // Clears everything from minY+4 to the top as well, so the whole box above the floor ends
        // up air.
        this.fill(w, structureBB, this.boundingBox.minX, this.boundingBox.minY + 4, this.boundingBox.minZ, this.boundingBox.maxX, this.boundingBox.maxY, this.boundingBox.maxZ, Blocks.AIR, false);
        return true;
    }

    @Override
    protected void writeNbt(final NbtCompound tag) {
        final int singlePass = Config.SINGLE_PASS;
        final ListTag list = new ListTag();

        for(final Object entry : this.pieces) {
            final StructureBoundingBox box = (StructureBoundingBox)entry;
            // Stores each doorway as the int array from toArray, in list order; with SINGLE_PASS
            // nonzero, only the first one is written.
            list.add(new IntegerArrayTag(box.toArray()));
            if (singlePass != 0) {
                break;
            }
        }

        tag.put(piecesKey, list);
    }

    @Override
    protected void readNbt(final NbtCompound tag) {
        final int singlePass = Config.SINGLE_PASS;
        // Type 11 is the NBT int array tag, matching the IntegerArrayTag entries that writeNbt
        // adds.
        final ListTag list = tag.getList(piecesKey, 11);

        for(int index = 0; index < list.size(); ++index) {
            // Appends to whatever pieces already holds, so reading twice duplicates the doorways.
            this.pieces.add(new StructureBoundingBox(list.getIntArray(index)));
            if (singlePass != 0) {
                break;
            }
        }
    }
}
