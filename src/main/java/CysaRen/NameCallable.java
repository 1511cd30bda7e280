package CysaRen;

import java.util.concurrent.Callable;

class NameCallable
implements Callable {

	final CrashReport outer;

	NameCallable(CrashReport outer) {
		this.outer = outer;
	}

	public String getName() {
		return IntArrayPool.getStats();
	}

	@Override
	public Object call() {
		return this.getName();
	}
}
