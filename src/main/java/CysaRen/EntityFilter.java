/*
 * Guava predicate that accepts only entities that are alive and visible to the owning AI task's
 * creature; apply casts its argument, so a non-Entity throws ClassCastException.
 */
package CysaRen;

import com.google.common.base.Predicate;

class EntityFilter implements Predicate {
	final AIMoveToTarget context;

	EntityFilter(final AIMoveToTarget aiMoveToTarget) {
		this.context = aiMoveToTarget;
	}

	public boolean matches(final Entity e) {
		if (!e.isAlive()) {
			return false;
		}
		return this.context.creature.getSenses().isVisible(e);
	}

	@Override
	public boolean apply(final Object ex) {
		return this.matches((Entity) ex);
	}
}
