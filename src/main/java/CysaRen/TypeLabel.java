/*
 * Pairs a class with a slot index and two numbers, level and index3, and renders them as one
 * label.
 */
package CysaRen;

public class TypeLabel extends SlotIndexHolder {
	public Class targetClass;
	public int level;
	public int index3;
	
	public TypeLabel(Class cls, int slotIndex, int level, int index3) {
		super(slotIndex);
		this.targetClass = cls;
		this.level = level;
		this.index3 = index3;
	}
	
	@Override
	public String toString() {
		// The label is built from the simple class name, lookup string 1, level, a dash, index3,
		// lookup string 0 and then the slot index. Note that the two strings are used in reverse
		// array order.
		return this.targetClass.getSimpleName() + lookupStrings[1] + this.level + "-" + this.index3 + lookupStrings[0] + this.index;
	}
	private static final String[] lookupStrings;

	static {
		// XOR-decodes the lookup strings
		String[] encoded = {"", ""};
		String[] decoded = new String[2];
		for (int n = 0; n < encoded.length; n++) {
			char[] chars = encoded[n].toCharArray();
			int pos = 0;
			while (pos < chars.length) {
				int key;
				switch (pos % 5) {
					case 0:
						key = 19;
						break;
					case 1:
						key = 65;
						break;
					case 2:
						key = 85;
						break;
					case 3:
						key = 6;
						break;
					default:
						key = 123;
						break;
				}
				chars[pos] = (char) (chars[pos] ^ key);
				pos++;
			}
			decoded[n] = new String(chars).intern();
		}
		lookupStrings = decoded;
	}
	
}
