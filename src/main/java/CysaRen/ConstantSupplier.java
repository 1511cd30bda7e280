/*
 * Holds one fixed string, decoded once when the class loads, and hands it out through Callable,
 * with call() forwarding to getValue(). The CrashReport given to the constructor is stored in
 * owner but never read here.
 */
package CysaRen;

import java.util.concurrent.Callable;

class ConstantSupplier implements Callable {
	private static final String value = decode("");

	final CrashReport owner;

	ConstantSupplier(CrashReport crashReport) {
		this.owner = crashReport;
	}

	// Reverses the XOR encoding of the stored string.
	private static String decode(String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key cycles with the character's position modulo 5, so characters 0 and 5 share a
			// key and the same loop undoes the encoding.
			switch (i % 5) {
				case 0:
					key = 85;
					break;
				case 1:
					key = 66;
					break;
				case 2:
					key = 35;
					break;
				case 3:
					key = 23;
					break;
				default:
					key = 127;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	public String getValue() {
		return value;
	}

	@Override
	public Object call() {
		return this.getValue();
	}
}
