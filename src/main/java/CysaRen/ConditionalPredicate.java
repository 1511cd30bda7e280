/*
 * Guava predicate that accepts only Expirable entities whose isExpired returns true and rejects
 * everything else.
 */
package CysaRen;

import com.google.common.base.Predicate;

final class ConditionalPredicate implements Predicate
{
    public boolean matches(final Entity entity) {
        try {
            if (!(entity instanceof Expirable)) {
                return false;
            }
            if (((Expirable) entity).isExpired()) {
                return true;
            }
            return false;
        }
        catch (FormattedArgumentException ex) {
            throw ex;
        }
    }

    @Override
    public boolean apply(final Object object) {
        // A non-null object that is not an Entity throws ClassCastException here, while null
        // passes the cast and matches rejects it.
        return this.matches((Entity)object);
    }
}
