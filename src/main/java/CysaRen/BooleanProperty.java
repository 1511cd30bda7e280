/*
 * Describes a property of Boolean type whose value set is exactly true and false.
 */
package CysaRen;

import com.google.common.collect.Sets;

import java.util.Collection;

public class BooleanProperty 
	extends AbstractProperty {
	protected BooleanProperty(String par1Str) {
		super(par1Str, Boolean.class);
	}

	@Override
	public Collection getMembers() {
		// Each call builds a new set, so a caller can change its copy without affecting other
		// callers.
		return Sets.newHashSet(new Boolean[]{ Boolean.TRUE, Boolean.FALSE });
	}

	public static BooleanProperty of(String name) {
		return new BooleanProperty(name);
	}
}
