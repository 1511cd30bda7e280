/*
 * Pairs a fixed key with an optional value that falls back to the key, and an optional map of
 * string pairs rendered as JSON. The static initialiser fills the messages table and the shared
 * Gson, and put reports broken limits with IllegalArgumentException using text from that table.
 */
package CysaRen;

import com.google.common.base.Objects;
import com.google.common.collect.Maps;
import com.google.gson.Gson;

import java.util.Map;

public class ExtraProperties {
	private static final Gson gson;
	private final String key;
	private String value;
	/**
	 * Raw map that stays null until the first put; getEntriesJson treats null and empty alike and
	 * returns null for both.
	 */
	private Map entries;
	private static final String[] messages;

	// Decodes the string table with a repeating five-key XOR.
	static {
		// Step -1 stores slot 0, then steps 0 to 6 store slots 1 to 7 in order; only step 6
		// publishes the table and creates gson.
		String[] decoded = new String[8];
		int slot = 0;
		String encoded = "";
		int step = -1;
		outer: while (true) {
			int currentStep = step;
			char[] buffer = encoded.toCharArray();
			int length = buffer.length;
			int pos = 0;
			int end = length;
			int phase;
			if (length == 1) {
				phase = 0;
			} else {
				phase = 1;
			}
			while (true) {
				if (phase == 0) {
					int index = pos;
					while (true) {
						char c = buffer[index];
						int key;
						// The key depends only on the character's position, so position 7 uses the
						// same key as position 2.
						switch (pos % 5) {
							case 0:
								key = 103;
								break;
							case 1:
								key = 10;
								break;
							case 2:
								key = 35;
								break;
							case 3:
								key = 124;
								break;
							default:
								key = 86;
								break;
						}
						buffer[index] = (char) (c ^ key);
						pos++;
						if (end != 0) {
							break;
						}
						index = end;
					}
					phase = 1;
					continue;
				}
				if (end <= pos) {
					String value = new String(buffer).intern();
					switch (currentStep) {
						case 0:
							decoded[slot] = value;
							slot = 2;
							encoded = "";
							step = 1;
							continue outer;
						case 1:
							decoded[slot] = value;
							slot = 3;
							encoded = "";
							step = 2;
							continue outer;
						case 2:
							decoded[slot] = value;
							slot = 4;
							encoded = "";
							step = 3;
							continue outer;
						case 3:
							decoded[slot] = value;
							slot = 5;
							encoded = "";
							step = 4;
							continue outer;
						case 4:
							decoded[slot] = value;
							slot = 6;
							encoded = "";
							step = 5;
							continue outer;
						case 5:
							decoded[slot] = value;
							slot = 7;
							encoded = "";
							step = 6;
							continue outer;
						case 6:
							decoded[slot] = value;
							messages = decoded;
							gson = new Gson();
							break outer;
						default:
							decoded[slot] = value;
							slot = 1;
							encoded = "";
							step = 0;
							continue outer;
					}
				}
				phase = 0;
			}
		}
	}

	public ExtraProperties(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public ExtraProperties(String key) {
		this(key, null);
	}

	public void setValue(String val) {
		this.value = val;
	}

	public String getValue() {
		// A null value, including one set later by setValue(null), yields the key instead.
		return this.value == null ? this.key : this.value;
	}

	public void put(String id, String value) {
		if (this.entries == null) this.entries = Maps.newHashMap();
		// Checked before inserting, so 50 entries still accept a 51st, and at 51 even replacing an
		// existing id throws; the map already exists if a first call is rejected.
		if (this.entries.size() > 50) throw new IllegalArgumentException(messages[4]);
		if (id == null) throw new IllegalArgumentException(messages[6]);
		// Ids and values of up to 255 characters pass, and 256 is rejected.
		if (id.length() > 255) throw new IllegalArgumentException(messages[5]);
		if (value == null) throw new IllegalArgumentException(messages[7]);
		if (value.length() > 255) throw new IllegalArgumentException(messages[3]);
		else {
			this.entries.put(id, value);
		}
	}

	public String getEntriesJson() {
		return this.entries != null && !this.entries.isEmpty() ? gson.toJson(this.entries) : null;
	}

	public String getKey() {
		return this.key;
	}

	@Override
	public String toString() {
		// Uses the raw value field rather than getValue, so an unset value prints as null instead
		// of the key.
		return Objects.toStringHelper(this).add(messages[1], this.key).add(messages[0], this.value).add(messages[2], this.getEntriesJson()).toString();
	}
}
