/*
 * Item behaviour that takes a source block from the position its owner faces. If that block is
 * water or lava with metadata 0, the block is cleared and one item becomes the matching filled
 * item. Any other block falls back to the base BlockBreakEffect.
 */
package CysaRen;

final class ReferenceTracker extends BlockBreakEffect {
	private final BlockBreakEffect delegate = new BlockBreakEffect();
	
	@Override
	public ItemStack applyEffect(final Locatable locatable, final ItemStack is) {
		final World world = locatable.getWorld();
		final BlockPos targetLoc = locatable.getShape().offset(ActionUtil.byIndex(locatable.getState()));
		final RenderStateBuilder actualState = world.getBlockState(targetLoc).getMaterial();
		final int level =  world.getBlockMetadata(targetLoc);
		final ItemType filled;
		// Only metadata 0 counts, so flowing blocks with other levels take the fallback path.
		if (RenderStateBuilder.water.equals(actualState) && level == 0) {
			filled = Items.filledItem;
		} else if (RenderStateBuilder.lava.equals(actualState) && level == 0) {
			filled = Items.altFilledItem;
		} else {
			return super.applyEffect(locatable, is);
		}
		world.clearBlock(targetLoc);
		// A stack of one is converted in place; a larger stack loses one item and the filled item
		// goes to the owner.
		if (--is.count == 0) {
			is.setItem(filled);
			is.count = 1;
			return is;
		}
		// no room left in the container: hand the filled stack to the default behaviour
		if (((TileEntityRedstone) locatable.getOwner()).addItem(new ItemStack(filled)) < 0) {
			this.delegate.dispense(locatable, new ItemStack(filled));
		}
		return is;
	}
}
