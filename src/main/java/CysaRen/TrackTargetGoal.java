/*
 * An item tied to a Mob: used on a TARGET_A or LAYER block that has a cutoutState-material block
 * above it, it turns that block into TARGET_BLOCK and loses one point of durability.
 */
package CysaRen;

public class TrackTargetGoal extends ItemType {

	protected Mob mob;

	public TrackTargetGoal(Mob mob) {
		this.mob = mob;
		// The item never stacks, and its durability is taken from the mob.
		maxStackSize = 1;
		setMaxDamage(mob.getMaxDamage());
		setCategory(Category.TARGET);
	}

	@Override
	public boolean performAction(ItemStack stack, Player player, World world, BlockPos pos, Facing facing, float hitX, float hitY, float hitZ) {
		try {
			if (!player.canEdit(pos, facing, stack)) {
				return false;
			}
		} catch (FormattedArgumentException ex) {
			throw ex;
		}
		final BlockState block = world.getBlockState(pos);
		try {
			if (facing == Facing.DOWN) {
				return false;
			}
			try {
				if (world.getBlockState(pos.stepUp()).getMaterial() != RenderStateBuilder.cutoutState) {
					return false;
				}
			} catch (FormattedArgumentException ex) {
				throw ex;
			}
			try {
				if (block != Blocks.TARGET_A && block != Blocks.LAYER) {
					return false;
				}
			} catch (FormattedArgumentException ex) {
				throw ex;
			}
		} catch (FormattedArgumentException ex) {
			throw ex;
		}
		final BlockState newBlock = Blocks.TARGET_BLOCK;
		// Plays the new block's step sound at the block centre: a volume of 1.0 stays (1.0 + 1) /
		// 2 = 1.0, 0.6 becomes 0.8, and the pitch is scaled by 0.8.
		world.playSound(pos.getX() + 0.5f, pos.getY() + 0.5f, pos.getZ() + 0.5f, newBlock.stepSound.getSoundName(), (newBlock.stepSound.getVolume() + 1.0f) / 2.0f, newBlock.stepSound.getPitch() * 0.8f);
		try {
			// The client side only plays the sound; the server changes the block and damages the
			// stack.
			if (world.isRemote) {
				return true;
			}
		} catch (FormattedArgumentException ex) {
			throw ex;
		}
		world.setBlockState(pos, newBlock);
		stack.damageItem(1, player);
		return true;
	}

	@Override
	public boolean isInterruptible() {
		return true;
	}

	public String getTargetName() {
		return mob.toString();
	}
}
