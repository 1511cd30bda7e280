/*
 * Runnable that stores the LinkBuilder's build result in a ResultHolder, logging a fixed message
 * through the holder's logger when building throws VersionException.
 */
package CysaRen;

class ErrorLoggingTask implements Runnable {
	final LinkBuilder source;
	final ResultHolder holder;
	private static final String message;

	static {
		// XOR-decodes the embedded string with a five-step key
		final char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			final int key;
			switch (i % 5) {
			case 0:
				key = 81;
				break;
			case 1:
				key = 27;
				break;
			case 2:
				key = 42;
				break;
			case 3:
				key = 117;
				break;
			default:
				key = 52;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		message = new String(chars).intern();
	}

	ErrorLoggingTask(final ResultHolder m, final LinkBuilder builder) {
		this.holder = m;
		this.source = builder;
	}

	@Override
	public void run() {
		try {
			// On failure the assignment never happens, so holder.result keeps whatever value it
			// had before run.
			this.holder.result = this.source.build();
		} catch (VersionException e) {
			ResultHolder.LOGGER.error(ErrorLoggingTask.message);
		}
	}
}
