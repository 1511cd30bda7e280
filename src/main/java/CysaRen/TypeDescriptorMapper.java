/*
 * Maps item damage values to block icons and name suffixes through a shared index flip, while the
 * metadata itself passes through unchanged.
 */
package CysaRen;

public class TypeDescriptorMapper extends NodeWrapper {
	public TypeDescriptorMapper(BlockState exported) {
		super(exported);
		this.setMaxDamage(0);
		this.setHasSubtypes(true);
	}

	@Override
	public ScreenMetrics resolveTarget(int subId) {
		int damage = BlockColumnProvider.flipIndex(subId);
		return this.block.getIcon(Facing.DEFAULT, damage);
	}

	@Override
	public int mapIndex(int damage) {
		return damage;
	}

	@Override
	public String getName(ItemStack stack) {
		int damage = BlockColumnProvider.flipIndex(stack.getMetadata());
		// The flipped metadata indexes ActionCheck.names, so it must fall within that array's
		// bounds.
		return super.getLabel() + "." + ActionCheck.names[damage];
	}
}
