/*
 * Item that, when used on a block face on the server, sets fire to the neighbouring block if it is
 * air and plays a sound there. One item is used up whenever the player may edit that position,
 * unless in creative mode. The sound name is decoded once when the class loads.
 */
package CysaRen;

public class PlantHarvestGoal extends ItemType {
	private static final String harvestSound;

	public PlantHarvestGoal() {
		setCategory(Category.TOOLS);
	}

	@Override
	public boolean onUse(ItemStack stack, Player entityplayer, World world, BlockPos pos,
			Facing facing, float hitX, float hitY, float hitZ) {
		try {
			// The client reports success without changing the world; only the server places the
			// fire.
			if (world.isClient) {

				return true;
			}
		} catch (FormattedArgumentException e) {
			throw e;
		}

		// The fire goes into the block next to the clicked face, not the clicked block.
		BlockPos targetPos = pos.offset(facing);

		try {
			if (entityplayer.canEdit(targetPos, facing, stack)) {
				try {
					if (world.getBlockState(targetPos).getMaterial() == Material.AIR) {

						// The sound plays at the block centre with a pitch from 0.8 to 1.2.
						world.playSound(targetPos.getX() + 0.5D, targetPos.getY() + 0.5D,
								targetPos.getZ() + 0.5D, harvestSound, 1.0F,
								itemRand.nextFloat() * 0.4F + 0.8F);
						world.setBlock(targetPos, Blocks.FIRE);
					}
					try {
						if (!entityplayer.abilities.creativeMode) {

							// This runs even when the block was not air and no fire was placed.
							--stack.count;
						}

						return true;
					} catch (FormattedArgumentException e) {
						throw e;
					}
				} catch (FormattedArgumentException e) {
					throw e;
				}
			} else {

				return false;
			}
		} catch (FormattedArgumentException e) {
			throw e;
		}
	}

	static {
		char[] chars = "".toCharArray();
		int index = 0;
		// the name is stored XOR-masked with a five-character key
		// an empty text has nothing to decode
		while (index < chars.length) {
			int key;
			switch (index % 5) {
			case 0:
				key = 71;
				break;
			case 1:
				key = 59;
				break;
			case 2:
				key = 71;
				break;
			case 3:
				key = 34;
				break;
			default:
				key = 7;
				break;
			}
			chars[index] = (char) (chars[index] ^ key);
			index++;
		}
		harvestSound = new String(chars).intern();
	}
}
