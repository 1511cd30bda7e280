package CysaRen;

import java.io.File;

/**
 * The save folder of the worlds in the region format: each world it opens keeps its chunks in region files
 * (a {@link DirectoryStorage}).
 */
public class FileDataStore extends FileCache {

	public FileDataStore(File file) {
		super(file);
	}

	@Override
	public WorldSaveSource openStore(String name, boolean createIfMissing) {
		return new DirectoryStorage(this.directory, name, createIfMissing);
	}
}
