/*
 * Callable that wraps an entity and, when called, returns the string form of its identifier.
 */
package CysaRen;

import java.util.concurrent.Callable;

class ToStringTask implements Callable<String> {
	final Entity point;

	ToStringTask(final Entity entity) {
		point = entity;
	}

	public String describe() {
		return point.identifier.toString();
	}

	@Override
	public String call() {
		// Delegates to describe, so both return the same text.
		return describe();
	}
}
