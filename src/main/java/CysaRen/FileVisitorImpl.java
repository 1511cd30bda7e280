/*
 * Loads only the first file it is handed into the owning context, clearing the pending flag so
 * later files are skipped.
 */
package CysaRen;

import java.io.File;

class FileVisitorImpl implements FileConsumer {
	final AssetContext owner;

	FileVisitorImpl(AssetContext proc) {
		this.owner = proc;
	}

	@Override
	public void accept(File archive) {
		if (this.owner.pending) {
			this.owner.pending = false;
			this.owner.loadFile(archive, true);
		}
	}
}
