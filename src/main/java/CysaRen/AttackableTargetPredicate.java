/*
 * Guava predicate that accepts any entity except a player in spectator mode.
 */
package CysaRen;

import com.google.common.base.Predicate;

final class AttackableTargetPredicate implements Predicate {
	public boolean isValid(Entity entity) {
		try {
			if (entity instanceof Player) {
				try {
					if (((Player) entity).isSpectator()) {

						return false;
					}
				} catch (FormattedArgumentException e1) {
					throw e1;
				}
			}

			return true;
		} catch (FormattedArgumentException e1) {
			throw e1;
		}
	}

	@Override
	public boolean apply(Object obj) {
		// A non-Entity argument fails its cast here before isValid runs.
		return isValid((Entity) obj);
	}
}
