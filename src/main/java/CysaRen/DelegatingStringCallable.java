/*
 * Wraps a SmoothBlockRenderer as a Callable whose call() returns its quadProvider's name, read
 * again on every call.
 */
package CysaRen;

import java.util.concurrent.Callable;

class DelegatingStringCallable implements Callable {
	final SmoothBlockRenderer owner;
	DelegatingStringCallable(SmoothBlockRenderer o) { owner = o; }
	public String describe() {
		return owner.quadProvider.getName();
	}
	@Override
	public Object call() { return describe(); }
}
