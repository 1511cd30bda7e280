package CysaRen;

import java.util.List;
import java.util.Random;

/**
 * A crossing of mine tunnels: a square chamber held up by a post at each corner, from which tunnels
 * lead on ahead and to both sides.
 */
public class TempleStructure extends StructurePiece {
    public TempleStructure() {
    }

    public TempleStructure(int depth, Random random, StructureBoundingBox box, Facing facing) {
        super(depth);
        this.facing = facing;
        this.boundingBox = box;
    }

    /** The chamber's box, entered at (x, y, z) from the given direction, or null where it meets another piece. */
    public static StructureBoundingBox createPlacement(List pieces, Random random, int x, int y, int z, Facing facing) {
        StructureBoundingBox box;
        switch (facing) {
            case NORTH:
                box = new StructureBoundingBox(x - 1, y, z - 4, x + 3, y + 3, z);
                break;
            case SOUTH:
                box = new StructureBoundingBox(x - 1, y, z, x + 3, y + 3, z + 4);
                break;
            case WEST:
                box = new StructureBoundingBox(x - 4, y, z - 1, x, y + 3, z + 3);
                break;
            default:
                box = new StructureBoundingBox(x, y, z - 1, x + 4, y + 3, z + 3);
                break;
        }
        return StructurePiece.findIntersecting(pieces, box) != null ? null : box;
    }

    @Override
    public void buildComponent(StructurePiece start, List pieces, Random random) {
        int depth = this.getComponentType();
        Facing[] exits = new Facing[]{this.facing, this.facing.rotate(), this.facing.rotate().getOpposite()};
        for (Facing exit : exits) {
            switch (exit) {
                case NORTH:
                    StructureRegistry.addNextPiece(start, pieces, random, this.boundingBox.minX + 1, this.boundingBox.minY, this.boundingBox.minZ - 1, exit, depth);
                    break;
                case SOUTH:
                    StructureRegistry.addNextPiece(start, pieces, random, this.boundingBox.minX + 1, this.boundingBox.minY, this.boundingBox.maxZ + 1, exit, depth);
                    break;
                case WEST:
                    StructureRegistry.addNextPiece(start, pieces, random, this.boundingBox.minX - 1, this.boundingBox.minY, this.boundingBox.minZ + 1, exit, depth);
                    break;
                default:
                    StructureRegistry.addNextPiece(start, pieces, random, this.boundingBox.maxX + 1, this.boundingBox.minY, this.boundingBox.minZ + 1, exit, depth);
                    break;
            }
        }
    }

    @Override
    public boolean generate(World world, Random random, StructureBoundingBox box) {
        if (this.isOverlapping(world, box)) {
            return false;
        }
        this.clearBox(world, box, 0, 0, 0, 4, 3, 4);
        for (int x = 0; x <= 4; x += 4) {
            for (int z = 0; z <= 4; z += 4) {
                this.placeBlock(world, Blocks.FENCE, 0, x, 0, z, box);
                this.placeBlock(world, Blocks.FENCE, 0, x, 1, z, box);
                this.placeBlock(world, Blocks.FENCE, 0, x, 2, z, box);
                this.placeBlock(world, Blocks.PLANKS, 0, x, 3, z, box);
            }
        }
        return true;
    }
}
