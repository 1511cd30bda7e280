/*
 * Holds a pack's description, author and title, which fromJson fills from a JSON object using keys
 * taken from the decoded lookup table.
 */
package CysaRen;

import com.google.gson.JsonObject;

public class PackMetadata extends JsonLoaderBase {
	private static final String[] lookupStrings;

	static {
		lookupStrings = new String[] {
				decode(""),
				decode(""),
				decode("")
		};
	}

	// Strings are stored XOR-encoded with a repeating five-value key.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 17;
				break;
			case 1:
				key = 43;
				break;
			case 2:
				key = 10;
				break;
			case 3:
				key = 46;
				break;
			default:
				key = 11;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	public String description;
	public String author;
	public String title;

	/**
	 * Fields are read in order: description, author, then title. Any exception, such as json.get
	 * returning null for a missing key, is swallowed, so the fields after the failing one stay
	 * null and a partly filled object is still returned.
	 */
	public static PackMetadata fromJson(JsonObject json) {
		PackMetadata pack = new PackMetadata();
		try {
			pack.description = json.get(lookupStrings[1]).getAsString();
			pack.author = json.get(lookupStrings[2]).getAsString();
			// The title is read last but uses the first lookup entry.
			pack.title = json.get(lookupStrings[0]).getAsString();
		} catch (Exception e) {}
		return pack;
	}
}
