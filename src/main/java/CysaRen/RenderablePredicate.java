/*
 * Accepts only living entities whose creature type is not PASSIVE; a null argument gives false,
 * while a non-Entity object throws ClassCastException.
 */
package CysaRen;

import com.google.common.base.Predicate;

final class RenderablePredicate implements Predicate {
	public boolean isRenderable(Entity entity) {
		return entity instanceof LivingEntity
				&& ((LivingEntity) entity).getCreatureType() != CreatureType.PASSIVE;
	}

	@Override
	public boolean apply(Object object) {
		return this.isRenderable((Entity) object);
	}
}
