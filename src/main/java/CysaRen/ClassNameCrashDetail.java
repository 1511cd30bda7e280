/*
 * Supplies, through call(), the canonical class name of the wrapped StructureGenerator, so a
 * holder of the Callable can fetch it on demand.
 */
package CysaRen;

import java.util.concurrent.Callable;

class ClassNameCrashDetail implements Callable {
	final StructureGenerator reportedObject;

	ClassNameCrashDetail(StructureGenerator reportedObject) {
		this.reportedObject = reportedObject;
	}

	public String getClassName() {
		return this.reportedObject.getClass().getCanonicalName();
	}

	@Override
	public Object call() {
		return this.getClassName();
	}
}
