/*
 * Keeps a sorted map from string keys to StringValue wrappers, seeded by the constructor with
 * defaults taken from the STRINGS table that the static initializer fills. Callers read text or a
 * boolean view by key, and the whole map can be copied to and from an NbtCompound of string tags.
 * Restore goes through updateEntry, so loaded text updates existing wrappers and adds unknown
 * keys.
 */
package CysaRen;

import java.util.Set;
import java.util.TreeMap;

public class LocalizedStrings {
	/**
	 * Raw TreeMap of String to StringValue, so iteration in snapshot and the order of keys()
	 * follow the keys' natural sorted order; the casts elsewhere rely on setEntry being the only
	 * place values are put.
	 */
	private TreeMap entries = new TreeMap();
	/**
	 * Thirteen entries, indices 0 to 12, assigned once by the static initializer before any
	 * constructor runs.
	 */
	private static final String[] STRINGS;

	/**
	 * Registers eleven default keys; ten of them share the text at index 8, and the key at index
	 * 12 gets the text at index 4.
	 */
	public LocalizedStrings() {
		this.setEntry(STRINGS[11], STRINGS[8]);
		this.setEntry(STRINGS[7], STRINGS[8]);
		this.setEntry(STRINGS[12], STRINGS[4]);
		this.setEntry(STRINGS[2], STRINGS[8]);
		this.setEntry(STRINGS[5], STRINGS[8]);
		this.setEntry(STRINGS[6], STRINGS[8]);
		this.setEntry(STRINGS[9], STRINGS[8]);
		this.setEntry(STRINGS[10], STRINGS[8]);
		this.setEntry(STRINGS[0], STRINGS[8]);
		this.setEntry(STRINGS[1], STRINGS[8]);
		this.setEntry(STRINGS[3], STRINGS[8]);
	}

	/**
	 * Always wraps the text in a fresh StringValue, replacing any earlier wrapper for the key.
	 */
	public void setEntry(String key, String text) {
		this.entries.put(key, new StringValue(text));
	}

	/**
	 * Reuses an existing wrapper by changing its text in place, so code holding that wrapper sees
	 * the change; with no wrapper, or when Config.FLAG is nonzero, control falls through to
	 * setEntry, which stores a new one.
	 */
	public void updateEntry(String key, String text) {
		StringValue value = (StringValue)this.entries.get(key);

		try {
			if (value != null) {
				try {
					value.setText(text);
					if (Config.FLAG == 0) {
						return;
					}
				} catch (FormattedArgumentException e) {
					throw e;
				}
			}

			this.setEntry(key, text);
		} catch (FormattedArgumentException e) {
			throw e;
		}
	}

	/**
	 * Missing keys give an empty string rather than null.
	 */
	public String getValue(String key) {
		StringValue value = (StringValue)this.entries.get(key);

		try {
			if (value != null) {
				return value.getText();
			} else {
				return "";
			}
		} catch (FormattedArgumentException e) {
			throw e;
		}
	}

	/**
	 * Missing keys read as false; present keys defer to StringValue.isTrue.
	 */
	public boolean getFlag(String key) {
		StringValue value = (StringValue)this.entries.get(key);

		try {
			if (value != null) {
				return value.isTrue();
			} else {
				return false;
			}
		} catch (FormattedArgumentException e) {
			throw e;
		}
	}

	/**
	 * Writes each key with its current text in sorted key order; when Config.FLAG is nonzero the
	 * loop stops after the first key.
	 */
	public NbtCompound snapshot() {
		int flag = Config.FLAG;
		NbtCompound compound = new NbtCompound();

		for (String key : (Set<String>) this.entries.keySet()) {
			compound.putString(key, ((StringValue)this.entries.get(key)).getText());
			if (flag != 0) {
				break;
			}
		}

		return compound;
	}

	/**
	 * Keys are only added or updated, never removed, so entries absent from the compound keep
	 * their values; a nonzero Config.FLAG stops after the first key.
	 */
	public void restore(NbtCompound compound) {
		int flag = Config.FLAG;

		for (String key : (Set<String>) compound.getKeys()) {
			this.updateEntry(key, compound.getString(key));
			if (flag != 0) {
				break;
			}
		}

	}

	/**
	 * Returns a new array in sorted key order; changing it does not touch the map.
	 */
	public String[] keys() {
		return (String[])this.entries.keySet().toArray(new String[0]);
	}

	public boolean contains(String key) {
		return this.entries.containsKey(key);
	}

	static {
		// Each pass of the outer loop turns encoded into characters, XORs them when needed,
		// interns the result and stores it at index. Step starts at -1, so the default case fills
		// index 0, cases 0 to 10 fill indices 1 to 11, and case 11 fills index 12 and publishes
		// the array.
		String[] decoded = new String[13];
		String[] target = decoded;
		int index = 0;
		String encoded = "";
		int step = -1;
		outer:
		while (true) {
			int currentStep = step;
			char[] chars = encoded.toCharArray();
			int length = chars.length;
			int position = 0;
			int limit = length;
			char[] buffer = chars;
			int checked;
			if (length == 1) {
				checked = 0;
			} else {
				checked = 1;
			}

			while (true) {
				if (checked == 0) {
					char[] work = buffer;
					int at = position;

					// XOR each character with a five-byte rolling key
					while (true) {
						char c = work[at];
						int key;
						switch (position % 5) {
							case 0:
								key = 76;
								break;
							case 1:
								key = 43;
								break;
							case 2:
								key = 54;
								break;
							case 3:
								key = 87;
								break;
							default:
								key = 97;
								break;
						}

						work[at] = (char)(c ^ key);
						++position;
						if (limit != 0) {
							break;
						}

						work = buffer;
						at = limit;
					}

					checked = 1;
					continue;
				}

				if (limit <= position) {
					String value = (new String(buffer)).intern();
					switch (currentStep) {
						case 0:
							target[index] = value;
							target = decoded;
							index = 2;
							encoded = "";
							step = 1;
							continue outer;
						case 1:
							target[index] = value;
							target = decoded;
							index = 3;
							encoded = "";
							step = 2;
							continue outer;
						case 2:
							target[index] = value;
							target = decoded;
							index = 4;
							encoded = "";
							step = 3;
							continue outer;
						case 3:
							target[index] = value;
							target = decoded;
							index = 5;
							encoded = "";
							step = 4;
							continue outer;
						case 4:
							target[index] = value;
							target = decoded;
							index = 6;
							encoded = "";
							step = 5;
							continue outer;
						case 5:
							target[index] = value;
							target = decoded;
							index = 7;
							encoded = "";
							step = 6;
							continue outer;
						case 6:
							target[index] = value;
							target = decoded;
							index = 8;
							encoded = "";
							step = 7;
							continue outer;
						case 7:
							target[index] = value;
							target = decoded;
							index = 9;
							encoded = "";
							step = 8;
							continue outer;
						case 8:
							target[index] = value;
							target = decoded;
							index = 10;
							encoded = "";
							step = 9;
							continue outer;
						case 9:
							target[index] = value;
							target = decoded;
							index = 11;
							encoded = "";
							step = 10;
							continue outer;
						case 10:
							target[index] = value;
							target = decoded;
							index = 12;
							encoded = "";
							step = 11;
							continue outer;
						case 11:
							target[index] = value;
							STRINGS = decoded;
							break outer;
						default:
							target[index] = value;
							target = decoded;
							index = 1;
							encoded = "";
							step = 0;
							continue outer;
					}
				}

				checked = 0;
			}
		}
	}
}
