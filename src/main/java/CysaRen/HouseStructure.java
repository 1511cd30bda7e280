/*
 * Defines a house-shaped structure piece, five blocks wide and deep. create rotates a candidate
 * box to the given facing and rejects it if it fails isValidBounds or overlaps a piece already in
 * the list. generate fills the solid layers, walls, pillars and top slab in a fixed order, then
 * fills down under each column so the house rests on the terrain. buildComponent links one further
 * piece through the parent, which must be an ItemPool.
 */
package CysaRen;

import java.util.List;
import java.util.Random;

public class HouseStructure extends BuildingPiece {

    public HouseStructure() {
    }

    public HouseStructure(final int component, final Random random, final StructureBoundingBox box,
            final Facing facing) {
        super(component);
        this.facing = facing;
        this.boundingBox = box;
    }

    @Override
    public void buildComponent(final StructurePiece parent, final List list, final Random random) {
        // The cast throws ClassCastException if the parent is not an ItemPool.
        final ItemPool pool = (ItemPool) parent;
        this.addNextPiece(pool, list, random, 1, 0, true);
    }

    public static HouseStructure create(final List list, final Random random, final int x,
            final int y, final int z, final Facing facing, final int component) {
        // Builds the box from offsets (-1, 0, 0) and size 5 by 7 by 5, turned to the given facing;
        // local coordinates 0 to 4 span the footprint and 0 to 6 the height.
        final StructureBoundingBox box = StructureBoundingBox.rotate(x, y, z, -1, 0, 0, 5, 7, 5, facing);
        // A null result means there is no room here, either from bad bounds or from an overlap
        // with a listed piece.
        return isValidBounds(box) && StructurePiece.findIntersecting(list, box) == null ? new HouseStructure(
                component, random, box, facing) : null;
    }

    @Override
    public boolean generate(World world, Random random, final StructureBoundingBox box) {
        this.fillWithBlocks(world, box, 0, 0, 0, 4, 1, 4, Blocks.MAIN_BLOCK, Blocks.MAIN_BLOCK, false);
        this.fillWithBlocks(world, box, 0, 2, 0, 4, 5, 4, Blocks.ROOF_BLOCK, Blocks.ROOF_BLOCK, false);
        // The x = 0 and x = 4 walls reuse cells of the ROOF_BLOCK fill above.
        this.fillWithBlocks(world, box, 0, 2, 0, 0, 5, 4, Blocks.MAIN_BLOCK, Blocks.MAIN_BLOCK, false);
        this.fillWithBlocks(world, box, 4, 2, 0, 4, 5, 4, Blocks.MAIN_BLOCK, Blocks.MAIN_BLOCK, false);
        // Pillars stand at z = 1 and z = 3 on each side wall, over heights 3 to 4.
        this.fillWithBlocks(world, box, 0, 3, 1, 0, 4, 1, Blocks.PILLAR_BLOCK, Blocks.PILLAR_BLOCK, false);
        this.fillWithBlocks(world, box, 0, 3, 3, 0, 4, 3, Blocks.PILLAR_BLOCK, Blocks.PILLAR_BLOCK, false);
        this.fillWithBlocks(world, box, 4, 3, 1, 4, 4, 1, Blocks.PILLAR_BLOCK, Blocks.PILLAR_BLOCK, false);
        this.fillWithBlocks(world, box, 4, 3, 3, 4, 4, 3, Blocks.PILLAR_BLOCK, Blocks.PILLAR_BLOCK, false);
        this.fillWithBlocks(world, box, 0, 6, 0, 4, 6, 4, Blocks.MAIN_BLOCK, Blocks.MAIN_BLOCK, false);
        for (int x = 0; x <= 4; x++) {
            for (int z = 0; z <= 4; z++) {
                // Each of the 25 columns is filled downward from y = -1, below the base.
                this.fillDownwards(world, Blocks.MAIN_BLOCK, 0, x, -1, z, box);
            }
        }
        return true;
    }

}
