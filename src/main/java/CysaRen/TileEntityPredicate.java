/*
 * A Guava predicate that accepts only Player instances; apply first casts to Entity, so an
 * argument that is not an Entity throws ClassCastException.
 */
package CysaRen;

import com.google.common.base.Predicate;

final class TileEntityPredicate implements Predicate {

	public boolean isPlayer(Entity entity)
	{
		return entity instanceof Player;
	}

	@Override
	public boolean apply(Object obj)
	{
		return this.isPlayer((Entity)obj);
	}
}
