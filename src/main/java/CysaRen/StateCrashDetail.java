/*
 * Describes, through call(), the save version of a DataRecord as formatted text holding the
 * version number and a state label chosen for it. The label has a default and switches for
 * versions 19132 and 19133. Any Throwable while reading the version inside the try keeps the label
 * chosen so far.
 */
package CysaRen;

import java.util.concurrent.Callable;

class StateCrashDetail implements Callable {
	final DataRecord owner;

	StateCrashDetail(DataRecord owner) {
		this.owner = owner;
	}

	public String getDetails() {
		// Default label, kept for every version other than 19132 and 19133.
		String state = StateCrashDetail.lookupStrings[1];

		try {
			switch (DataRecord.peekSaveVersion(this.owner)) {
			case 19132:
				state = StateCrashDetail.lookupStrings[2];
				break;
			case 19133:
				state = StateCrashDetail.lookupStrings[0];

				// For 19133, a nonzero Config.ENABLED_FLAG replaces the label with the one used
				// for 19132.
				if (Config.ENABLED_FLAG != 0) {
					state = StateCrashDetail.lookupStrings[2];
				}
			}
		} catch (Throwable ignored) {
			// Errors here are swallowed so a description can still be built.
			;
		}

		// The version is read again outside the try, so a failure at this point propagates to the
		// caller.
		return String.format(StateCrashDetail.lookupStrings[3],
				new Object[] { Integer.valueOf(DataRecord.peekSaveVersion(this.owner)), state });
	}

	@Override
	public Object call() {
		return this.getDetails();
	}

	/**
	 * Four entries: index 3 is the format pattern that takes the version number and the label, and
	 * indexes 0 to 2 are labels.
	 */
	private static final String[] lookupStrings;
	// Decodes the XOR-encoded lookup strings.
	static {
		String[] result;
		result = new String[4];
		String[] target = result;
		int index = 0;
		String encoded = "";
		int step = -1;
		loop: while (true) {
			int currentStep = step;
			char[] chars = encoded.toCharArray();
			int length = chars.length;
			int pos = 0;
			int end = length;
			char[] buffer = chars;
			boolean decoded;
			if (length == 1) {
				decoded = false;
			} else {
				decoded = true;
			}
			while (true) {
				while (true) {
					if (!decoded) {
						char[] work = buffer;
						int workPos = pos;
						while (true) {
							char c = work[workPos];
							int key = -1;
							switch (pos % 5) {
							case 0:
								key = 118;
								break;
							case 1:
								key = 61;
								break;
							case 2:
								key = 119;
								break;
							case 3:
								key = 85;
								break;
							default:
								key = 127;
							}
							work[workPos] = (char) (c ^ key);
							++pos;
							if ((end = end) != 0) {
								break;
							}
							work = buffer;
							workPos = end;
						}
						decoded = true;
						continue;
					}
					if ((end = end) <= pos) {
						break;
					}
					decoded = false;
				}
				String value = new String(
						buffer).intern();
				int remaining = end;
				// Steps -1 through 2 fill indexes 0 through 3 in order, and step 2 ends the loop.
				switch (currentStep) {
				default:
					target[index] = value;
					target = result;
					index = 1;
					encoded = "";
					step = 0;
					continue loop;
				case 0:
					target[index] = value;
					target = result;
					index = 2;
					encoded = "";
					step = 1;
					continue loop;
				case 1:
					target[index] = value;
					target = result;
					index = 3;
					encoded = "";
					step = 2;
					continue loop;
				case 2:
					target[index] = value;
					break loop;
				}
			}
		}
		lookupStrings = result;
	}
}
