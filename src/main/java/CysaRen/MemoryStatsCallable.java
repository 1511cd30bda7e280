/*
 * Builds a JVM memory summary for a CrashReport from Runtime figures, exposed through Callable so
 * call() returns the text.
 */
package CysaRen;

import java.util.concurrent.Callable;

class MemoryStatsCallable implements Callable {
	final CrashReport owner;
	private static final String[] labels;
	static {
		String[] encoded = {"", "", "", ""};
		labels = new String[encoded.length];
		// Each label is built by XORing every character with one of five key values chosen by its
		// position modulo 5, then interning the result.
		for(int k=0; k<encoded.length; k++) {
			char[] e = encoded[k].toCharArray();
			for(int i=0; i<e.length; i++) {
				char m;
				switch(i%5) {
				case 0:
					m = 75;
					break;
				case 1:
					m = 106;
					break;
				case 2:
					m = 23;
					break;
				case 3:
					m = 9;
					break;
				case 4:
				default:
					m = 93;
					break;
				}
				e[i] ^= m;
			}
			labels[k] = new String(e).intern();
		}
	}
	
	MemoryStatsCallable(CrashReport o) { owner = o; }
	public String memoryStats() {
		Runtime r = Runtime.getRuntime();
		long max = r.maxMemory();
		long total = r.totalMemory();
		long free = r.freeMemory();
		// Free, total and max memory each appear first in bytes, then divided twice by 1024 into
		// truncated mebibytes (3145728 gives 3), with labels between the figures.
		return
				free+labels[1]+(free/1024/1024)+labels[0]+
				total+labels[1]+(total/1024/1024)+labels[3]+
				max+labels[1]+(max/1024/1024)+labels[2];
	}
	@Override
	public Object call() { return memoryStats(); }
}
