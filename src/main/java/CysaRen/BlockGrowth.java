/*
 * Places a lily pad above a targeted water block when the player uses the item, and removes one
 * item outside creative mode. grow returns the same stack on every path; the only change it can
 * make to the stack is that count decrement.
 */
package CysaRen;

public class BlockGrowth extends GrowthBase {

	public BlockGrowth(BlockState baseState) {
		super(baseState, false);
	}

	@Override
	public ItemStack grow(ItemStack stack, World world, Player player) {
		// A null context means nothing usable was hit, so the stack is returned unchanged.
		ExecutionContext ctx = getContext(world, player, true);
		if (ctx == null) {
			return stack;
		}
		if (ctx.hitType == HitType.BLOCK) {
			BlockPos target = ctx.getBlockPos();
			if (!world.canInteract(player, target)) {
				return stack;
			}
			if (!player.canEdit(target, ctx.sideHit, stack)) {
				return stack;
			}
			BlockPos above = target.stepUp();
			// All three checks must pass in this order before placing: the target has the water
			// render state, its light level is 0, and the block directly above is air.
			if (world.getBlockState(target).getRenderState() != RenderStateBuilder.water) {
				return stack;
			}
			if (world.getLightLevel(target) != 0) {
				return stack;
			}
			if (!world.isAir(above)) {
				return stack;
			}
			world.setBlockState(above, Blocks.LILY_PAD);
			if (!player.abilities.creativeMode) {
				--stack.count;
			}
			player.addStat(StatList.ITEM_USE_STATS[ItemType.indexOf(this)]);
		}
		return stack;
	}

	@Override
	public int getGrowthStage(ItemStack stack, int damage) {
		// The stage comes from the stack's own damage value, looked up through the lily pad block.
		return Blocks.LILY_PAD.getStage(stack.getDamage());
	}
}
