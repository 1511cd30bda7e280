/*
 * Serves pack entries straight from files beneath a root directory. openEntry and hasEntry resolve
 * each name as a path relative to root. getNames lists the subdirectories of one fixed folder
 * under root as the pack's names.
 */
package CysaRen;

import com.google.common.collect.Sets;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Set;

import org.apache.commons.io.filefilter.DirectoryFileFilter;

public class FolderResourcePack extends FileResourcePack
{
    static final String baseDirName;
    
    public FolderResourcePack(final File file) {
        super(file);
    }
    
    @Override
    protected InputStream openEntry(final String s) {
        // Any failure, including a missing file, goes through rethrow, so the original exception
        // type propagates despite the override declaring no checked exceptions.
        try {
            return new BufferedInputStream(new FileInputStream(new File(this.root, s)));
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    @Override
    protected boolean hasEntry(final String s) {
        // Only regular files count; a directory with that name gives false.
        return new File(this.root, s).isFile();
    }
    
    @Override
    public Set getNames() {
        final int debugFlag = Config.debugFlag;
        final Set set = Sets.newHashSet();
        final File file = new File(this.root, FolderResourcePack.baseDirName);
        // If the folder is absent, an empty set is returned.
        if (file.isDirectory()) {
            final File[] listFiles = file.listFiles((FileFilter)DirectoryFileFilter.DIRECTORY);
            final int length = listFiles.length;
            for (int index = 0; index < length; index++) {
                final String relativePath = this.relativePath(file, listFiles[index]);
                // Names containing uppercase characters are reported through logMissing and, while
                // debugFlag is zero, left out of the set.
                if (!relativePath.equals(relativePath.toLowerCase())) {
                    this.logMissing(relativePath);
                    if (debugFlag == 0) {
                        continue;
                    }
                }
                // Drop the trailing separator
                set.add(relativePath.substring(0, relativePath.length() - 1));
                if (debugFlag != 0) {
                    break;
                }
            }
        }
        return set;
    }
    
    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        // The cast to T is erased, so the throwable leaves unchanged; callers write throw
        // rethrow(t) so the compiler sees that branch end.
        throw (T)t;
    }
    
    static {
        // Builds baseDirName by XORing each character with a key that repeats every five
        // positions.
        final char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            final int key;
            switch (i % 5) {
                case 0:
                    key = 44;
                    break;
                case 1:
                    key = 80;
                    break;
                case 2:
                    key = 16;
                    break;
                case 3:
                    key = 79;
                    break;
                default:
                    key = 125;
                    break;
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        baseDirName = new String(chars).intern();
    }
}
