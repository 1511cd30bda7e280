package CysaRen;

import com.google.common.base.Splitter;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * A resource pack in a zip file: the same layout as a {@link FolderResourcePack}, read from the zip's entries.
 */
public class FileImageSource extends FileResourcePack implements Closeable {
    private static final Splitter PATH_SPLITTER = Splitter.on('/').omitEmptyStrings().limit(3);
    private ZipFile zip;

    public FileImageSource(File file) {
        super(file);
    }

    private ZipFile getZip() throws IOException {
        if (this.zip == null) {
            this.zip = new ZipFile(this.root);
        }
        return this.zip;
    }

    @Override
    protected InputStream openEntry(String path) {
        try {
            ZipFile file = this.getZip();
            ZipEntry entry = file.getEntry(path);
            if (entry == null) {
                throw new FormattedFileNotFoundException(this.root, path);
            }
            return file.getInputStream(entry);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    protected boolean hasEntry(String path) {
        try {
            return this.getZip().getEntry(path) != null;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public Set getNames() {
        ZipFile file;
        try {
            file = this.getZip();
        } catch (IOException e) {
            return Sets.newHashSet();
        }
        Set names = Sets.newHashSet();
        Enumeration entries = file.entries();
        while (entries.hasMoreElements()) {
            String name = ((ZipEntry)entries.nextElement()).getName();
            if (!name.startsWith(FolderResourcePack.baseDirName)) {
                continue;
            }
            List parts = Lists.newArrayList(PATH_SPLITTER.split(name.substring(FolderResourcePack.baseDirName.length())));
            if (parts.size() > 1) {
                String namespace = (String)parts.get(0);
                if (!namespace.equals(namespace.toLowerCase())) {
                    this.logMissing(namespace);
                } else {
                    names.add(namespace);
                }
            }
        }
        return names;
    }

    @Override
    public void close() throws IOException {
        if (this.zip != null) {
            this.zip.close();
            this.zip = null;
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }
}
