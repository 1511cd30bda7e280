/*
 * Loads an atlas description and serves named sub-regions of one image. The first line read names
 * the image; it is joined to basePath and becomes the root RenderContext. AtlasEntry parses each
 * later entry into the entries map, keyed by entry name. getSection looks up an entry and cuts
 * that rectangle from the root, and getSectionScale adds the ratio of entry size to source size.
 * Every constructor turns backslashes into forward slashes before load runs, and exceptions while
 * reading are logged and wrapped in a CommandException.
 */
package CysaRen;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;

public class AtlasIndex {

	private RenderContext root;
	private String basePath;
	/**
	 * Maps entry name to AtlasEntry; a later entry with the same name replaces an earlier one.
	 */
	private HashMap entries = new HashMap();
	/**
	 * Stays 2 unless a version constructor sets it; load hands it to the RenderContext it builds.
	 */
	private int formatVersion = 2;
	private static final String[] messages;
	
	static {
		// Each string is XORed character by character with a five-value key picked by position
		// modulo 5, so the sixth character uses the same key as the first.
		String[] encoded = { "", "" };
		messages = new String[encoded.length];
		for (int index = 0; index < encoded.length; index++) {
			char[] chars = encoded[index].toCharArray();
			for (int i = 0; i < chars.length; i++) {
				chars[i] ^= switch (i % 5) {
					case 0 -> 53;
					case 1 -> 71;
					case 2 -> 32;
					case 3 -> 28;
					default -> 38;
				};
			}
			messages[index] = new String(chars).intern();
		}
	}
	
	public AtlasIndex(String path) throws CommandException {
		this(path, null);
	}

	public AtlasIndex(String path, TextureRegistry registry) throws CommandException {
		path = path.replace('\\', '/');
		basePath = path.substring(0, path.lastIndexOf("") + 1);
		load(path, registry);
	}

	public AtlasIndex(String path, int version) throws CommandException {
		this(path, version, null);
	}

	public AtlasIndex(String path, int version, TextureRegistry registry) throws CommandException {
		// Must be set before load, because load reads formatVersion when it builds the root
		// context.
		formatVersion = version;
		path = path.replace('\\', '/');
		basePath = path.substring(0, path.lastIndexOf("") + 1);
		load(path, registry);
	}
	
	public RenderContext getRoot() {
		return root;
	}
	
	public RenderContext getSection(String name) {
		// An unknown name throws a RuntimeException with the name appended to messages[1].
		AtlasEntry entry = (AtlasEntry) entries.get(name);
		if (entry == null)
			throw new RuntimeException(messages[1] + name);
		
		return root.getRegion(entry.x, entry.y, entry.width, entry.height);
	}
	
	public ScaledRegion getSectionScale(String name) {
		// getSection throws first for an unknown name, so entry below is never null.
		RenderContext section = getSection(name);
		AtlasEntry entry = (AtlasEntry) entries.get(name);
		// Each axis scales by entry size over source size; for example, width 64 with sourceWidth
		// 32 gives a horizontal scale of 2.
		return new ScaledRegion(section, entry.width / entry.sourceWidth, entry.height
				/ entry.sourceHeight);
	}
	
	private void load(String path, TextureRegistry registry) throws CommandException {
		boolean debug = CommandException.debug;
		BufferedReader reader = new BufferedReader(
				new InputStreamReader(ConfigReader.openStream(path)));
		try {
			// The image line is consumed before any entry, so root exists by the time an
			// AtlasEntry is built with this index.
			root = new RenderContext(basePath + reader.readLine(), false, formatVersion, registry);

			// with the debug flag set, the first entry is read without the ready() check
			boolean checkReady = !debug;
			while (true) {
				// Stops as soon as the reader reports no data ready, which also ends the loop on
				// an empty remainder.
				if (checkReady && !reader.ready())
					break;
				checkReady = true;
					
				// Consumes one line before each entry and discards it; only when debug is off does
				// a null line end the loop.
				if (reader.readLine() == null && !debug) {
					break;
				}

				// AtlasEntry reads its own fields straight from the shared reader, so the reader's
				// position decides which lines make up each entry.
				AtlasEntry entry = new AtlasEntry(this, reader);
				entries.put(entry.name, entry);
				// One more line is consumed and discarded after each entry.
				if (reader.readLine() == null && !debug) {
					break;
				}
			}
		} catch (Exception e) {
			// Covers reading and parsing only; opening the stream happens before the try.
			Logger2.error(e);
			throw new CommandException(messages[0], e);
		}
	}
	
}
