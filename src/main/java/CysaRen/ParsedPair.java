/*
 * Parses JSON object text into two optional strings, looking up each one under a key from the
 * static keys array. That array is built once, when the class loads.
 */
package CysaRen;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class ParsedPair
{
	private String first;
	private String second;
	private static final String[] keys;

	public static ParsedPair parse4(String text)
	{
		ParsedPair result = new ParsedPair();
		// Any failure, such as malformed JSON, a non-object root or a missing key, is swallowed
		// and the result is still returned. Because first is assigned before second, a failure on
		// the second lookup leaves first filled in and second null.
		try
		{
			JsonObject json = new JsonParser().parse(text).getAsJsonObject();
			result.first = (json.get(keys[1]).isJsonNull() ? null : json.get(keys[1]).getAsString());
			result.second = (json.get(keys[0]).isJsonNull() ? null : json.get(keys[0]).getAsString());
		}
		catch (Exception e)
		{
		}
		return result;
	}

	public String getFirst()
	{
		return this.first;
	}

	public String getSecond()
	{
		return this.second;
	}

	static
	{
		// XOR-decodes the two lookup keys with a five-value key
		String[] decoded = new String[2];
		String[] sources = { "", "" };
		for (int entry = 0; entry < decoded.length; entry++)
		{
			char[] chars = sources[entry].toCharArray();
			int index = 0;
			while (index < chars.length) {
				int key;
				switch (index % 5)
				{
				case 0:
					key = 105;
					break;
				case 1:
					key = 91;
					break;
				case 2:
					key = 12;
					break;
				case 3:
					key = 122;
					break;
				default:
					key = 88;
					break;
				}
				chars[index] = (char)(chars[index] ^ key);
				index++;
			}
			decoded[entry] = new String(chars).intern();
		}

		keys = decoded;
	}
}
