/*
 * Builds a small village piece in a 5x5x5 box rotated to its facing, with a block variant chosen
 * at construction. createPiece checks that the box fits the bounds and overlaps no piece already
 * in the list. It returns null when either check fails. buildComponent attaches one child on the
 * left for north or south facing and on the right otherwise. generate fills the whole box with
 * randomized blocks and places the variant block on the front face. It then closes one side with a
 * 3x3 slab of fill blocks.
 */
package CysaRen;

import java.util.List;
import java.util.Random;

public class VillageHousePiece extends VariantStructurePiece
{
	public VillageHousePiece()
	{
	}
	
	public VillageHousePiece(final int chainLength, final Random random, final StructureBoundingBox bb, final Facing dir)
	{
		super(chainLength);
		this.facing = dir;
		this.variant = this.pickVariant(random);
		this.boundingBox = bb;
	}
	
	@Override
	public void buildComponent(final StructurePiece parent, final List list, final Random random)
	{
		try {
			if (this.facing == Facing.NORTH || this.facing == Facing.SOUTH) {
				this.addLeftChild((ChildPiece)parent, list, random, 1, 1);
				if (Config.flag == 0) {
					return;
				}
			}
			this.addRightChild((ChildPiece)parent, list, random, 1, 1);
		}
		catch (FormattedArgumentException ex) {
			throw ex;
		}
	}
	
	public static VillageHousePiece createPiece(final List list, final Random random, final int x, final int y, final int z, final Facing dir, final int chainLength) {
		// The box starts one block left of and one below the given point, and spans 5 on each
		// axis, matching the 0..4 local range used by generate.
		final StructureBoundingBox bb = StructureBoundingBox.rotate(x, y, z, -1, -1, 0, 5, 5, 5, dir);
		try {
			// A null result tells the caller that no piece fits here.
			if (isValidBounds(bb) && StructurePiece.findIntersecting(list, bb) == null) {
				return new VillageHousePiece(chainLength, random, bb, dir);
			}
			return null;
		}
		catch (FormattedArgumentException ex) {
			throw ex;
		}
	}
	
	@Override
	public boolean generate(final World world, final Random random, final StructureBoundingBox bb) {
		try {
			// An overlapping piece writes nothing and reports failure.
			if (this.isOverlapping(world, bb)) {
				return false;
			}
			this.fillWithRandomizedBlocks(world, bb, 0, 0, 0, 4, 4, 4, true, random, BlockSet.DEFAULT_SET);
			// The variant block sits at local (1, 1, 0), on the front face z = 0.
			this.placeBlock(world, random, bb, this.variant, 1, 1, 0);
		}
		catch (FormattedArgumentException ex) {
			throw ex;
		}
		try {
			if (this.facing == Facing.NORTH || this.facing == Facing.SOUTH) {
				// Fills x = 0 for y 1..3 and z 1..3, a 3x3 slab on one side; the x = 4 fill below
				// does the same on the other side.
				this.fillWithBlocks(world, bb, 0, 1, 1, 0, 3, 3, Blocks.FILL_BLOCK, Blocks.FILL_BLOCK, false);
				if (Config.flag == 0) {
					return true;
				}
			}
			this.fillWithBlocks(world, bb, 4, 1, 1, 4, 3, 3, Blocks.FILL_BLOCK, Blocks.FILL_BLOCK, false);
		}
		catch (FormattedArgumentException ex2) {
			throw ex2;
		}
		return true;
	}
}
