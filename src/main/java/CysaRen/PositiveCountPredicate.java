/*
 * Adapts test to Guava's Predicate. apply casts its argument to Entity, so any other type throws
 * ClassCastException. A null argument passes the cast, and test returns false for it.
 */
package CysaRen;

import com.google.common.base.Predicate;

class PositiveCountPredicate implements Predicate {
    final EntitySelector selector;

    PositiveCountPredicate(EntitySelector selector) {
        this.selector = selector;
    }

    @Override
    public boolean apply(Object object) {
        return this.test((Entity) object);
    }

    // Accepts only render targets whose count is positive.
    public boolean test(Entity entity) {
        if (!(entity instanceof RenderTarget) || ((RenderTarget) entity).getCount() <= 0) {
            return false;
        }

        return true;
    }
}
