/*
 * Guava predicate that compares an entity's name with a stored one, with matchResult inverting the
 * outcome.
 */
package CysaRen;

import com.google.common.base.Predicate;

final class NameMatchPredicate implements Predicate {

    final String name;
    final boolean matchResult;

    NameMatchPredicate(final String name, final boolean matchResult) {
        super();
        this.name = name;
        this.matchResult = matchResult;
    }

    /**
     * Name equality is XORed with matchResult: with false only an entity named exactly name
     * passes, with true every other name passes.
     */
    public boolean matches(final Entity entity) {
        return entity.getName().equals(this.name) != this.matchResult;
    }

    @Override
    public boolean apply(final Object input) {
        return this.matches((Entity) input);
    }
}
