/*
 * Holds one shared SpecialEntityPredicate, implicitly static and final, for all implementers.
 */
package CysaRen;

import com.google.common.base.Predicate;

public interface EntityFilterSource extends Marker2 {
  Predicate entitySelector = new SpecialEntityPredicate();
}
