/*
 * Equips the first matching living entity in the block space the activator faces with one item
 * from the stack. It falls back to the parent block-break behaviour when no entity qualifies.
 */
package CysaRen;

import com.google.common.base.Predicates;

import java.util.List;

final class FeatureRuleOverride extends BlockBreakEffect {

	@Override
	protected ItemStack applyEffect(final Locatable activator, final ItemStack stack) {
		final BlockPos p = activator.getShape().offset(ActionUtil.toPos(activator.getState()));
		final int sx = p.getX();
		final int sy = p.getY();
		final int sz = p.getZ();
		// A one-block box starting at the computed position, so only entities inside that single
		// block are found.
		final BoundingBox area = new BoundingBox(sx, sy, sz, sx + 1, sy + 1, sz + 1);
		final List targets = activator.getWorld().getEntities(LivingEntity.class, area,
			Predicates.and(Predicates2.fourthFilter, new ValidTargetFilter(stack)));
		if (targets.size() > 0) {
			final LivingEntity targetInventory = (LivingEntity)targets.get(0);
			final int slot = LivingEntity.getEquipmentSlot(stack);
			// The copy is trimmed to one item and the source stack is reduced by one below, so a
			// stack of 5 leaves 4 after equipping.
			final ItemStack oneItem = stack.copy();
			oneItem.count = 1;
			targetInventory.setEquipment(slot, oneItem);
			if (targetInventory instanceof Attachable) {
				((Attachable)targetInventory).setDropChance(slot, 2.0F);
			}
			--stack.count;
			return stack;
		} else {
			return super.applyEffect(activator, stack);
		}
	}
}
