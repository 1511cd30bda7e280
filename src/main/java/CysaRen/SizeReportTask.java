/*
 * Reports a world's pending entities as their count, a separator, then the list's string form;
 * call returns the same text as describe.
 */
package CysaRen;

import java.util.concurrent.Callable;

class SizeReportTask implements Callable
{
	final ChunkWorld owner;
	SizeReportTask(ChunkWorld owner) {
		this.owner = owner;
	}

	public String describe()
	{
		// getPendingEntities is read twice, so the count and the listing come from separate calls.
		return  ChunkWorld.getPendingEntities(this.owner).size() + separator + ChunkWorld.getPendingEntities(this.owner).toString();
	}

	@Override
	public Object call()
	{
		return describe();
	}
	
	private static final String separator;
	// The separator is stored XOR-ed with a repeating five-value key.
	static {
		char[] chars = "".toCharArray();
		int len = chars.length;
		int i = 0;
		while (i < len) {
			char c = chars[i];
			int key;
			switch (i % 5) {
				case 0: 
					key = '$';
					break;
				case 1: 
					key = ';';
					break;
				case 2: 
					key = '.';
					break;
				case 3: 
					key = '\030';
					break;
				default:
					key = ',';
					break;
			} 
			chars[i] = (char)(c ^ key);
			
			i++;
		}
		separator = new String(chars).intern();
	}
}
