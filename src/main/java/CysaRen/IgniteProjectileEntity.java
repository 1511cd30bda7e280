/*
 * Defines a single-stack item with 64 uses that acts on impact with a block the player may edit.
 * It sets fire in the adjacent position when that position's material matches, and plays a sound
 * whose name is decoded in the static initializer.
 */
package CysaRen;

public class IgniteProjectileEntity extends ItemType {
	private static final String igniteSound;

	static {
		// XOR-decodes the sound name.
		char[] chars = "".toCharArray();
		for (int position = 0; position < chars.length; position++) {
			int key;
			// The key cycles with position modulo 5, so characters 0, 5 and 10 share a key.
			switch (position % 5) {
			case 0:
				key = 61;
				break;
			case 1:
				key = 54;
				break;
			case 2:
				key = 75;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 16;
				break;
			}
			chars[position] = (char) (chars[position] ^ key);
		}
		igniteSound = new String(chars).intern();
	}

	public IgniteProjectileEntity() {
		this.maxStackSize = 1;
		this.setMaxDamage(64);
		this.setCategory(Category.MISC);
	}

	@Override
	public boolean onImpact(ItemStack stack, Player playerIn, World worldIn,
			BlockPos blockpos, Facing incomingRay, float hitX, float hitY,
			float hitZ) {
		// The target is the block next to the hit one, stepped in the incoming direction.
		BlockPos offsetDirectionAdjacentPos = blockpos.offsetByDirection(incomingRay);

		if (playerIn.canEdit(offsetDirectionAdjacentPos, incomingRay, stack)) {
			if (worldIn.getBlockState(offsetDirectionAdjacentPos).getMaterial() == Material.cutoutState) {
				// The sound plays at the target block's centre with a pitch between 0.8 and 1.2.
				worldIn.playSound((double) offsetDirectionAdjacentPos.getX() + 0.5D,
						(double) offsetDirectionAdjacentPos.getY() + 0.5D,
						(double) offsetDirectionAdjacentPos.getZ() + 0.5D, igniteSound, 1.0F,
								itemRand.nextFloat() * 0.4F + 0.8F);
				worldIn.setBlockState(offsetDirectionAdjacentPos, Blocks.fire);
			}

			// Durability is spent on every allowed impact, even when the material check fails and
			// no fire is placed. A refused edit returns false and costs nothing.
			stack.damageItem(1, playerIn);
			return true;
		} else {
			return false;
		}
	}
}
