/*
 * Guava predicate that accepts only a NamedTarget whose gameMode id equals the stored id; every
 * other entity gives false.
 */
package CysaRen;

import com.google.common.base.Predicate;

final class EntityIdPredicate implements Predicate {
	final int targetId;

	EntityIdPredicate(int id) {
		this.targetId = id;
	}

	public boolean matchesId(Entity entity) {
		try {
			if(!(entity instanceof NamedTarget)) {
				return false;
			} else {
				return ((NamedTarget)entity).gameMode.getId() == this.targetId;
			}
		} catch(FormattedArgumentException tf) {
			throw tf;
		}
	}

	@Override
	public boolean apply(Object targetEnt) {
		// The argument is cast, so it must be an Entity.
		return this.matchesId((Entity)targetEnt);
	}
}
