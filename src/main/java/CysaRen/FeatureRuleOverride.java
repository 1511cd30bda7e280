package CysaRen;

import com.google.common.base.Predicates;

import java.util.List;

final class FeatureRuleOverride extends BlockBreakEffect {

	@Override
	protected ItemStack applyEffect(final Locatable activator, final ItemStack stack) {
		// Only the one block space at the offset position is searched.
		final BlockPos p = activator.getShape().getOffsetPos(ActionUtil.toPos(activator.getState()));
		final int sx = p.getX();
		final int sy = p.getY();
		final int sz = p.getZ();
		final BoundingBox area = new BoundingBox(sx, sy, sz, sx + 1, sy + 1, sz + 1);
		final List targets = activator.getWorld().getEntitiesWithin(LivingEntity.class, area,
			Predicates.and(Predicates2.fourthFilter, new ValidTargetFilter(stack)));
		// Only the first entity found gets the item; other matches are ignored.
		if (targets.size() > 0) {
			final LivingEntity targetInventory = (LivingEntity)targets.get(0);
			final boolean flag = targetInventory instanceof Player;
			final int slot = Entity.getSlotIndex(stack);
			final ItemStack oneItem = stack.copy();
			oneItem.count = 1;
			// For players, the slot index is shifted down by one.
			targetInventory.apply(slot - (flag ? 1 : 0), oneItem);
			if (targetInventory instanceof Entity) {
				((Entity)targetInventory).hurt(slot, 2.0F);
			}
			// Takes one item from the given stack itself and returns that same object.
			--stack.count;
			return stack;
		} else {
			return super.applyEffect(activator, stack);
		}
	}
}
