/*
 * Wraps one int that only the static getValue accessor reads back.
 */
package CysaRen;

class IntHolder {
	private int value;

	public IntHolder(int i) {
		value = i;
	}
	
	static int getValue(IntHolder i) {
		return i.value;
	}
}
