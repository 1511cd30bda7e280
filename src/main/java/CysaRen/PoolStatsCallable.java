package CysaRen;

import java.util.concurrent.Callable;

class PoolStatsCallable
implements Callable {

	final CrashReport outer;

	PoolStatsCallable(CrashReport outer) {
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
