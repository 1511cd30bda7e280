/*
 * List entry for a GameProfile that reads the profile's id and name from JSON and writes them back
 * before the inherited fields; keys holds the two property names, index 1 for the id and index 0
 * for the name.
 */
package CysaRen;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.util.Date;
import java.util.UUID;

public class ProfileListEntry extends BanEntry
{
	private static final String[] keys;

	public ProfileListEntry(GameProfile profile)
	{
		this(profile, null, null, null, null);
	}

	public ProfileListEntry(GameProfile profile, Date created, String source, Date expires, String reason)
	{
		super(profile, created, source, expires, reason);
	}

	public ProfileListEntry(JsonObject json)
	{
		super(readProfile(json), json);
	}

	@Override
	protected void loadFromJson(JsonObject json)
	{
		// An entry without a profile writes nothing, not even the inherited fields.
		try { if (this.getValue() == null) { return; } } catch (FormattedArgumentException f) { throw f; }
		// A null id is written as an empty string, which UUID.fromString rejects on reading, so
		// that entry comes back with no profile.
		json.addProperty(keys[1], (((GameProfile) this.getValue()).getId() == null) ? "" : ((GameProfile) this.getValue()).getId().toString());
		json.addProperty(keys[0], ((GameProfile) this.getValue()).getName());
		super.loadFromJson(json);
	}

	private static GameProfile readProfile(JsonObject json)
	{
		// Both keys must be present, and any id that fails to parse makes the whole entry read as
		// having no profile.
		if (json.has(keys[1]) && json.has(keys[0]))
		{
			UUID id;
			final String s = json.get(keys[1]).getAsString();
			try
			{
				id = UUID.fromString(s);
			}
			catch (Throwable t)
			{
				return null;
			}
			return new GameProfile(id, json.get(keys[0]).getAsString());
		}
		return null;
	}

	// Decodes the obfuscated key strings with a repeating XOR mask.
	static
	{
		final String[] encoded = { "", "" };
		final int[] mask = { 80, 20, 15, 36, 69 };
		keys = new String[encoded.length];
		for (int index = 0; index < encoded.length; index++)
		{
			char[] chars = encoded[index].toCharArray();
			for (int i = 0; i < chars.length; i++) {
				chars[i] = (char) (chars[i] ^ mask[i % 5]);
			}
			keys[index] = new String(chars).intern();
		}
	}
}
