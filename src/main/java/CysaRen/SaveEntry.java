/*
 * Saved server entry with a name, an address, status fields and a few flags, converted to and from
 * an NbtCompound by toTag and fromTag. Only the name, address, persistent flag, favicon and locked
 * flag go into the tag; ping, motd, the player list and the other status fields live only in
 * memory. keys holds the tag key names and the default version name.
 */
package CysaRen;

public class SaveEntry
{
	private static final String[] keys;

	public String name;
	public String address;
	public String playerCount;
	public String motd;
	public long ping;
	public int protocolVersion;
	public String versionName;
	public boolean flag;
	public String playerList;
	private String favicon;
	private boolean autoSave;
	private boolean persistent;
	private boolean locked;

	public SaveEntry(String name, String address)
	{
		// New entries start at protocol 14 with autoSave on, which keeps locked out of the tag
		// until setLocked is called.
		this.protocolVersion = 14;
		this.versionName = keys[0];
		this.autoSave = true;
		this.name = name;
		this.address = address;
	}

	public NbtCompound toTag()
	{
		final NbtCompound tag = new NbtCompound();
		try { tag.setString(keys[4], this.name); } catch (FormattedArgumentException f) { throw f; }
		try { tag.setString(keys[5], this.address); } catch (FormattedArgumentException f) { throw f; }
		try { tag.setBoolean(keys[3], this.persistent); } catch (FormattedArgumentException f) { throw f; }
		if (this.favicon != null)
		{
			try { tag.setString(keys[1], this.favicon); } catch (FormattedArgumentException f) { throw f; }
		}
		// locked is written only after setLocked has cleared autoSave; otherwise the key is left
		// out, so a reload keeps autoSave on.
		try { if (!this.autoSave) { tag.setBoolean(keys[2], this.locked); } } catch (FormattedArgumentException f) { throw f; }
		return tag;
	}

	public boolean isLocked()
	{
		return this.locked;
	}

	public boolean isAutoSave()
	{
		return this.autoSave;
	}

	public void setLocked(boolean state)
	{
		this.locked = state;
		this.autoSave = false;
	}

	public boolean isPersistent()
	{
		return this.persistent;
	}

	public void setPersistent(boolean persistent)
	{
		this.persistent = persistent;
	}

	public static SaveEntry fromTag(NbtCompound tag)
	{
		final SaveEntry entry = new SaveEntry(tag.getString(keys[4]), tag.getString(keys[5]));
		try { entry.persistent = tag.getBoolean(keys[3]); } catch (FormattedArgumentException f) { throw f; }
		// The favicon is copied only when hasKey accepts it under type 8, so a key stored any
		// other way leaves the favicon null.
		if (tag.hasKey(keys[1], 8))
		{
			entry.setFavicon(tag.getString(keys[1]));
		}
		// Calling setLocked instead of setting the field also turns autoSave off, so a saved lock
		// is written again by the next toTag.
		try { if (tag.hasKey(keys[2], 99)) { entry.setLocked(tag.getBoolean(keys[2])); } } catch (FormattedArgumentException f) { throw f; }
		return entry;
	}

	public String getFavicon()
	{
		return this.favicon;
	}

	public void setFavicon(String favicon)
	{
		this.favicon = favicon;
	}

	// Decodes the obfuscated key strings with a repeating XOR mask.
	static
	{
		final String[] encoded = { "", "", "", "", "", "" };
		final int[] mask = { 24, 48, 7, 34, 63 };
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
