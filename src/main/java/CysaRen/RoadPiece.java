/*
 * Item that places a two-block bed on a block's top face, aligned with the player's facing.
 */
package CysaRen;

public class RoadPiece extends ItemType
{
    public RoadPiece()
    {
        this.setCategory(Category.DECORATIONS);
    }

    @Override
    public boolean canPlace(ItemStack stack, Player player, World world, BlockPos x, Facing y, float hitX, float hitY, float hitZ)
    {
        try {
			// When world.isRemote is set, the call reports success without checks or block
			// changes.
			if (world.isRemote) return true;

		} catch (FormattedArgumentException _ex) {
			throw _ex;
		}

		try
		{
			if (y != Facing.UP) return false;

		} catch (FormattedArgumentException _ex) {
			throw _ex;
		}

		x = x.stepUp();
        // Yaw is rounded to the nearest quarter turn: yaw 90 gives 90 * 4 / 360 + 0.5 = 1.5,
        // floored to 1; the & 3 keeps negative yaws in 0..3.
        Facing direction = Facing.fromHorizontal(MathHelper.floor((double) (player.rotationYaw * 4.0F / 360.0F) + 0.5) & 3);
        BlockPos pos1 = x.offsetByDirectionOne(direction);

		try {
			if (!player.canEdit(x, y, stack) || !player.canEdit(pos1, y, stack)) return false;
		} catch (FormattedArgumentException _ex) {
			throw _ex;
		}

		try {
			if (!world.isAir(x)) return false;

			if (world.isAir(pos1))
			{
				if (World.isSolidAt(world, x.stepDown()) && World.isSolidAt(world, pos1.stepDown()))
				{
					int i1 = direction.getHorizontalIndex();
					try {
						if (world.setBlock(x, Blocks.BED, i1, 3)) {
							// The second block gets the same direction with bit 8 set, and is only
							// placed if the first placement succeeds.
							world.setBlock(pos1, Blocks.BED, i1 | 8, 3);
						}

					} catch (FormattedArgumentException _ex) {
						throw _ex;
					}

					stack.count--;
					return true;
				}
			}
			return false;
		} catch (FormattedArgumentException _ex) {
			throw _ex;
		}
	}
}
