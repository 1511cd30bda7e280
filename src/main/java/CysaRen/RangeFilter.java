/*
 * A Guava predicate that keeps an entity when its squared distance to a center, truncated to int,
 * lies within optional bounds.
 */
package CysaRen;

import com.google.common.base.Predicate;

final class RangeFilter implements Predicate
{
    RangeFilter(BlockPos center, int minCheck, int min, int maxCheck, int max)
    {
        this.center = center;
        this.minCheck = minCheck;
        this.min = min;
        this.maxCheck = maxCheck;
        this.max = max;
    }

    public boolean matches(Entity entity)
    {
        int value = (int)entity.distanceSq(center);
        // A negative check turns its bound off; both bounds are inclusive, so with min 4 and max
        // 100 the values 3 fail while 4 and 100 pass.
        return (minCheck >= 0) && (value < min) ? false : (maxCheck >= 0) && (value > max) ? false : true;
    }

    @Override
    public boolean apply(Object object)
    {
        return matches((Entity)object);
    }

    final BlockPos center;
    final int minCheck;
    final int min;
    final int maxCheck;
    final int max;
}
