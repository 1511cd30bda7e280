/*
 * Builds enum filters over Facing values. The name-only factory accepts every value, the predicate
 * factory keeps the values the predicate passes, and all routes end in the protected constructor.
 */
package CysaRen;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import java.util.Collection;

public class EnumFilter extends EnumTypeFilter {
	protected EnumFilter(String parName, Collection parList) {
		super(parName, Facing.class, parList);
	}
	public static EnumFilter create(String name) {
		return create(name, Predicates.alwaysTrue());
	}
	public static EnumFilter create(String name, Predicate predicate) {
		// Collections2.filter returns a live view, but its backing list is a fresh copy of
		// Facing.values() that nothing else holds.
		return create(name, Collections2.filter(Lists.newArrayList(Facing.values()), predicate));
	}
	public static EnumFilter create(String name, Collection values) {
		return new EnumFilter(name, values);
	}
}
