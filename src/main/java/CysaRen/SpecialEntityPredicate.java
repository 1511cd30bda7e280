/*
 * Guava Predicate that accepts only entities that are EntityFilterSource instances; a non-Entity
 * argument throws ClassCastException.
 */
package CysaRen;

import com.google.common.base.Predicate;

final class SpecialEntityPredicate implements Predicate {
    public boolean isSpecial(Entity entity) {
        return entity instanceof EntityFilterSource;
    }

    @Override
    public boolean apply(Object obj) {
        return this.isSpecial((Entity) obj);
    }
}
