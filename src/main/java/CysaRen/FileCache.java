/*
 * Keeps records on disk, one subdirectory per key under a root directory. getEntry reads a
 * compressed NBT file from that subdirectory, trying a primary file and then a fallback. putValue
 * rewrites one string tag in the primary file. containsKey deletes the subdirectory with retries.
 * listKeys probes five numbered keys through getEntry, and several other operations are fixed
 * no-ops.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FileCache implements DataStore {
	/**
	 * Root for all keys. Each key names a subdirectory directly beneath it.
	 */
	protected final File directory;
	private static final Logger logger = LogManager.getLogger();
	/**
	 * Thirteen log prefixes and file names, addressed by fixed index throughout the class.
	 */
	private static final String[] strings = {decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode("")};

	// Reverses the XOR encoding of the string table.
	private static String decode(String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 60;
					break;
				case 1:
					key = 76;
					break;
				case 2:
					key = 54;
					break;
				case 3:
					key = 37;
					break;
				default:
					key = 30;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	@Override
	public List listKeys() {
		// The flag is read once. If it is nonzero, the loop stops after the first slot.
		int flag = Config.exitFlag;
		List<CacheEntry> list = Lists.newArrayList();

		for (int i = 0; i < 5; ++i) {
			// Keys are a prefix plus 1 to 5, so i = 0 probes prefix + "1" and i = 4 probes prefix
			// + "5". Absent slots are skipped.
			String s = strings[8] + (i + 1);
			DataRecord entry = getEntry(s);

			if (entry != null) {
				list.add(new CacheEntry(s, "", entry.getTimeout(),
						entry.getDeadline(), entry.getGameMode(), false, entry.isHidden(), entry.areCommandsAllowed()));
			}

			if (flag != 0) {
				break;
			}
		}

		return list;
	}

	public FileCache(File file) {
		if (!file.exists()) {
			file.mkdirs();
		}

		this.directory = file;
	}

	@Override
	public void clearAll() {
	}

	@Override
	public DataRecord getEntry(String key) {
		File file1 = new File(this.directory, key);

		// A key with no subdirectory yields null without touching any file.
		if (!file1.exists()) {
			return null;
		} else {
			// The primary file is tried first. A read error is logged and then falls through to
			// the fallback file instead of being thrown.
			File file2 = new File(file1, strings[6]);
			if (file2.exists()) {
				try {
					NbtCompound tags = TagIo.readCompressed(new FileInputStream(file2));
					NbtCompound t2 = tags.getCompound(strings[5]);
					return new DataRecord(t2);
				} catch (Exception e) {
					logger.error(strings[3] + file2, e);
				}
			}

			file2 = new File(file1, strings[4]);
			if (file2.exists()) {
				try {
					NbtCompound tags = TagIo.readCompressed(new FileInputStream(file2));
					NbtCompound t2 = tags.getCompound(strings[5]);
					return new DataRecord(t2);
				} catch (Exception e) {
					logger.error(strings[3] + file2, e);
				}
			}

			// Null when neither file exists or both fail to read.
			return null;
		}
	}

	@Override
	public void putValue(String key, String value) {
		File file1 = new File(this.directory, key);
		// An absent key is ignored. Only the primary file is rewritten, and the fallback file is
		// left as it was.
		if (!file1.exists()) {
			return;
		}
		File file2 = new File(file1, strings[6]);
		if (file2.exists()) {
			try {
				NbtCompound t2 = TagIo.readCompressed(new FileInputStream(file2));
				// The tag is set inside the same compound getEntry reads, then the whole tree is
				// written back over the file.
				t2.getCompound(strings[5]).setString(strings[7], value);
				TagIo.writeCompressed(t2, new FileOutputStream(file2));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean containsKey(String string) {
		int flag = Config.exitFlag;
		File entry = new File(this.directory, string);
		// An absent directory reports true and nothing is deleted.
		if (!entry.exists()) {
			return true;
		} else {
			logger.info(strings[12] + string);

			// Up to five attempts, with a 500 ms pause after each failed attempt except the fifth.
			// The worst case waits 4 × 500 = 2000 ms.
			for (int i = 1; i <= 5; ++i) {
				logger.info(strings[11] + i + strings[10]);
				if (deleteRecursive(entry.listFiles())) {
					break;
				}

				logger.warn(strings[9]);

				if (i < 5) {
					try {
						Thread.sleep(500L);
					} catch (InterruptedException ignored) {
					}
				}

				if (flag != 0) {
					break;
				}
			}

			// The result reflects only whether the directory itself could be removed, which fails
			// if any contents remain.
			return entry.delete();
		}
	}

	/**
	 * Depth first, so a directory's children are deleted before the directory itself, because
	 * File.delete cannot remove a non-empty directory. The first failure returns false and stops
	 * the walk.
	 */
	protected static boolean deleteRecursive(File[] files) {
		int flag = Config.exitFlag;
		for (File file : files) {
			logger.debug(strings[0] + file);
			if (file.isDirectory() && !deleteRecursive(file.listFiles())) {
				logger.warn(strings[1] + file);
				return false;
			}

			if (!file.delete()) {
				logger.warn(strings[2] + file);
				return false;
			}
			if (flag != 0) {
				break;
			}
		}

		return true;
	}

	@Override
	public WorldSaveSource openStore(String name, boolean createIfMissing) {
		// The chunk store is rooted at the same directory, so it shares the per-key
		// subdirectories.
		return new DiskChunkStore(this.directory, name, createIfMissing);
	}

	@Override
	public boolean removeKey(String key) {
		return false;
	}

	@Override
	public boolean addEntry(String name, ChatListener dataHandler) {
		return false;
	}

	@Override
	public boolean isLocked(String name) {
		// True whenever the name is an existing directory, whatever it contains.
		return (new File(this.directory, name)).isDirectory();
	}
}
