package CysaRen;

import java.util.concurrent.Callable;

class ClassNameCallable implements Callable {
	final GameClient host;

	ClassNameCallable(GameClient host) {
		this.host = host;
	}

	public String getTargetClassName() {
		return this.host.target.getClass().getCanonicalName();
	}

	@Override
	public Object call() {
		return this.getTargetClassName();
	}
}
