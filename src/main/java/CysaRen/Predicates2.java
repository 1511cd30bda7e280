/*
 * Holds four shared Guava predicates, created once when the class loads, so every caller reuses
 * the same filter instances.
 */
package CysaRen;

import com.google.common.base.Predicate;

public final class Predicates2 {
    public static final Predicate firstFilter;
    public static final Predicate secondFilter;
    public static final Predicate thirdFilter;
    public static final Predicate fourthFilter;

    static {
        firstFilter = new ActiveFilter();
        secondFilter = new FreeEntityPredicate();
        thirdFilter = new ActiveSourceFilter();
        fourthFilter = new AttackableTargetPredicate();
    }
}
