/*
 * Grows a tree with a 2x2 trunk once canGrow accepts a random height. It first places a crown
 * around the trunk top, then walks down the upper half adding angled branches capped with leaf
 * clusters. Last, it fills the four trunk columns and may hang vines on their outer faces.
 */
package CysaRen;

import java.util.Random;

public class MegaTreeFeature extends HugeTreeFeature {

	public MegaTreeFeature(boolean flag, int foliageHeightIn, int foliageRadiusIn, int woodMetaIn,
			int leavesMetaIn) {
		super(flag, foliageHeightIn, foliageRadiusIn, woodMetaIn, leavesMetaIn);
	}

	@Override
	public boolean generate(World worldIn, Random rand, BlockPos position) {
		// every loop stops after its first pass when this flag is set
		int flowFlag = Config.flowFlag;
		int logLength = getRandomHeight(rand);
		if (!canGrow(worldIn, rand, position, logLength))
			return false;
		placeLeafLayer(worldIn, position.up(logLength), 2);
		// Example: with a y of 64 and logLength 20, maxY starts between 79 and 82, and branches
		// keep coming while it stays above 74.
		int maxY = position.getY() + logLength - 2 - rand.nextInt(4);
		while (maxY > position.getY() + logLength / 2) {
			// The angle is uniform over a full turn in radians.
			float angle = rand.nextFloat() * 3.1415927410125732F * 2.0F;
			int posX = position.getX() + (int) (0.5F + MathHelper.cos(angle) * 4.0F);
			int posZ = position.getZ() + (int) (0.5F + MathHelper.sin(angle) * 4.0F);
			for (int i = 0; i < 5; i++) {
				// The 1.5 offset centres the branch on the 2x2 trunk. The casts truncate toward
				// zero, and the height rises every second step: maxY-3, -3, -2, -2, -1.
				posX = position.getX() + (int) (1.5F + MathHelper.cos(angle) * i);
				posZ = position.getZ() + (int) (1.5F + MathHelper.sin(angle) * i);
				setBlock(worldIn, new BlockPos(posX, maxY - 3 + i / 2, posZ), Blocks.log,
						woodMeta);
				if (flowFlag != 0)
					break;
			}
			// Leaves gather at the last branch block. With leafSpan 2, the radii run 3, 2, 1 from
			// y = maxY-2 up to maxY.
			int leafSpan = 1 + rand.nextInt(2);
			int topY = maxY;
			for (int y = topY - leafSpan; y <= topY; y++) {
				int offset = y - topY;
				placeBranchLeaves(worldIn, new BlockPos(posX, y, posZ), 1 - offset);
				if (flowFlag != 0)
					break;
			}
			// Each branch sits 2 to 5 blocks below the one before it.
			maxY -= 2 + rand.nextInt(4);
			if (flowFlag != 0)
				break;
		}
		for (int level = 0; level < logLength; level++) {
			BlockPos blockpos = position.up(level);
			// Only blocks whose material passes isReplaceableType are overwritten, so any other
			// block already in the column is left alone.
			if (isReplaceableType(worldIn.getBlockState(blockpos)
					.getMaterial())) {
				setBlock(worldIn, blockpos, Blocks.log, woodMeta);
				// No vines are placed at ground level.
				if (level > 0) {
					maybePlaceLeaf(worldIn, rand, blockpos.west(), Facing.EAST);
					maybePlaceLeaf(worldIn, rand, blockpos.north(), Facing.SOUTH);
				}
			}
			// The top level gets only the first column, so the other three columns stop one block
			// lower.
			if (level < logLength - 1) {
				BlockPos blockpos1 = blockpos.east();
				if (isReplaceableType(worldIn.getBlockState(blockpos1)
						.getMaterial())) {
					setBlock(worldIn, blockpos1, Blocks.log, woodMeta);
					if (level > 0) {
						maybePlaceLeaf(worldIn, rand, blockpos1.east(), Facing.WEST);
						maybePlaceLeaf(worldIn, rand, blockpos1.north(), Facing.SOUTH);
					}
				}
				BlockPos blockpos2 = blockpos.south().east();
				if (isReplaceableType(worldIn.getBlockState(blockpos2)
						.getMaterial())) {
					setBlock(worldIn, blockpos2, Blocks.log, woodMeta);
					if (level > 0) {
						maybePlaceLeaf(worldIn, rand, blockpos2.east(), Facing.WEST);
						maybePlaceLeaf(worldIn, rand, blockpos2.south(), Facing.NORTH);
					}
				}
				BlockPos blockpos3 = blockpos.south();
				if (isReplaceableType(worldIn.getBlockState(blockpos3)
						.getMaterial())) {
					setBlock(worldIn, blockpos3, Blocks.log, woodMeta);
					if (level > 0) {
						maybePlaceLeaf(worldIn, rand, blockpos3.west(), Facing.EAST);
						maybePlaceLeaf(worldIn, rand, blockpos3.south(), Facing.NORTH);
					}
				}
			}
			if (flowFlag != 0)
				break;
		}
		return true;
	}

	private boolean isReplaceableType(Material materialIn) {
		return (materialIn == Material.cutoutState || materialIn == Material.leaves);
	}

	private void maybePlaceLeaf(World worldIn, Random rand, BlockPos pos, Facing side) {
		// Skips one time in three, so a vine is tried two times in three and only goes into air.
		// Its metadata is the bit chosen by the side's horizontal index.
		if (rand.nextInt(3) <= 0)
			return;
		if (worldIn.isAirBlock(pos))
			setBlock(worldIn, pos, Blocks.vine, 1 << side.getHorizontalIndex());
	}

	private void placeLeafLayer(World worldIn, BlockPos pos, int width) {
		int flowFlag = Config.flowFlag;
		// Builds three layers whose radius is width+1-i. With width 2, radii 5, 4 and 3 go two
		// below, one below and at pos, which the caller sets just above the top log.
		for (int i = -2; i <= 0; i++) {
			placeCrownLayer(worldIn, pos.up(i), width + 1 - i);
			if (flowFlag != 0)
				break;
		}
	}
}
