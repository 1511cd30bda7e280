/*
 * Sinks from the start position through cutout and leaf materials to the first other block, and,
 * when that block is grass or dirt, puts a log just above it and a stepped pile of leaves around
 * the log.
 */
package CysaRen;

import java.util.Random;

public class BlobPlacer extends AbstractTargetGoal
{
	/**
	 * Metadata value passed for every leaf block placed; range is the value passed for the log.
	 */
	private int strength;
	private int range;

	public BlobPlacer(int range, int strength)
	{
		super(false);
		this.range = range;
		this.strength = strength;
	}

	@Override
	public boolean generate(final World world, final Random rnd, BlockPos pos)
	{
		BlockState iblockstate;

		// sink through the pass-through materials, stopping at y = 0
		while(((iblockstate = world.getBlockState(pos)).getMaterial() == Material.cutoutState || iblockstate.getMaterial() == Material.leaves) && pos.getY() > 0)
		{
			pos = pos.stepDown();
		}

		final BlockState iblockstate1 = world.getBlockState(pos);

		if(iblockstate1 == Blocks.grass || iblockstate1 == Blocks.dirt)
		{
			final BlockPos base = pos.stepUp();
			this.placeBlockWithMeta(world, base, Blocks.log, this.range);

			// a square of leaves shrinking with each layer, its corners kept at random
			for(int y = base.getY(); y <= base.getY() + 2; ++y)
			{
				// Layers 0, 1 and 2 above the base get radius 2, 1 and 0, giving squares of 5x5,
				// 3x3 and a single block.
				var radius = 2 - (y - base.getY());

				for(int x = base.getX() - radius; x <= base.getX() + radius; ++x)
				{
					var dx = x - base.getX();

					for(int z = base.getZ() - radius; z <= base.getZ() + radius; ++z)
					{
						var dz = z - base.getZ();

						// Corner cells, where both offsets equal the radius, are kept only when
						// nextInt(2) is nonzero, so about half the time; at radius 0 the lone top
						// cell counts as a corner. Cells already holding a full block are left as
						// they are.
						if((Math.abs(dx) != radius || Math.abs(dz) != radius || rnd.nextInt(2) != 0) && !world.getBlockState(new BlockPos(x, y, z)).isFullBlock())
						{
							this.placeBlockWithMeta(world, new BlockPos(x, y, z), Blocks.leaves, this.strength);
						}
					}
				}
			}

			return true;
		}
		else
		{
			return true;
		}
	}
}
