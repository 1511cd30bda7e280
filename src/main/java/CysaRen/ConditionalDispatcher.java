/*
 * Blends a stack one of two ways by its damage value: splash potions through a ScaledLayout built
 * on this dispatcher, everything else through a BlockBreakEffect.
 */
package CysaRen;

final class ConditionalDispatcher implements BlendFunction {
	private final BlockBreakEffect fallback = new BlockBreakEffect();

	@Override
	public ItemStack blend(Locatable context, ItemStack stack) {
		if(PotionItem.isSplash(stack.getDamage()))
			return new ScaledLayout(this,stack).blend(context,stack);
		else return fallback.blend(context, stack);
	}
}
