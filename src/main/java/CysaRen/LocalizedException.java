/*
 * A CommandError subtype whose no-argument form uses a fixed decoded message. The other
 * constructor passes any message and format arguments straight to CommandError.
 */
package CysaRen;

public class LocalizedException extends CommandError {

	public LocalizedException() {
		// Delegates to the varargs constructor with an empty argument array.
		this(defaultMessage);
	}

	public LocalizedException(final String message, final Object... arguments) {
		super(message, arguments);
	}

	/**
	 * This is initialised at class load, before any constructor can read it.
	 */
	private static final String defaultMessage = decode("");

	// Recovers a string constant stored XOR-masked with a five-value rotating key
	private static String decode(final String text) {
		final char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			final int key;
			switch (i % 5) {
				case 0:
					key = 115;
					break;
				case 1:
					key = 15;
					break;
				case 2:
					key = 78;
					break;
				case 3:
					key = 22;
					break;
				default:
					key = 103;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
