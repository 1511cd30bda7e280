/*
 * Matches entities whose floored Y lies in an inclusive band.
 */
package CysaRen;

import com.google.common.base.Predicate;

final class YRangePredicate implements Predicate<Entity> {
	final int min;
	final int max;

	YRangePredicate(final int lower, final int upper) {
		min = lower;
		max = upper;
	}

	@Override
	public boolean apply(final Entity entity) {
		final int i = (int) Math.floor(entity.posY);
		// When min exceeds max the band wraps: min 250, max 5 accepts Y 3 and 252, rejects 100.
		return min > max ? (i >= min || i <= max) : (i >= min && i <= max);
	}
}
