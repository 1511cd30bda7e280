/*
 * Contract for objects applied against a ResourceLookup, each reporting its own priority.
 */
package CysaRen;

import java.io.IOException;

public interface StructureSink {
	
	void apply(ResourceLookup lookup) throws IOException;
	
	int getPriority();
	
}
