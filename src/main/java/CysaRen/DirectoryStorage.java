/*
 * Disk-backed store that gives each provider type its own chunk folder and stamps a save version
 * on level data before the superclass writes it. Subfolder names are built once when the class
 * loads, by XORing each character against a repeating cycle of five values. getChunkLoader creates
 * the chosen folder before handing it to a RegionChunkLoader. close waits for the chunk IO thread
 * to finish before closing all region files.
 */
package CysaRen;

import java.io.File;

public class DirectoryStorage extends DiskChunkStore {

    /**
     * Index 0 is the subfolder for TerrainSettings providers and index 1 is the subfolder for
     * DimensionProvider providers.
     */
    private static final String[] subdirNames;

    static {
        String[] encoded = {"", ""};
        subdirNames = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            subdirNames[i] = decode(encoded[i]);
        }
    }

    // Decodes a string by XOR with a five-part key
    private static String decode(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // Character i takes the value picked by i % 5, so the cycle repeats every five
            // characters. Running the same routine twice restores the input.
            switch (i % 5) {
                case 0:
                    key = 94;
                    break;
                case 1:
                    key = 61;
                    break;
                case 2:
                    key = 70;
                    break;
                case 3:
                    key = 112;
                    break;
                default:
                    key = 75;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning makes equal results share one String instance.
        return new String(chars).intern();
    }


    public DirectoryStorage(File file, String name, boolean enabled) {
        super(file, name, enabled);
    }

    @Override
    public ChunkLoader getChunkLoader(SkyRenderer provider) {
        File file1 = this.getSaveFolder();

        // The checks run in this order, so a provider that is both types gets the first subfolder.
        // Any other provider uses the save folder itself.
        if (provider instanceof TerrainSettings) {
            File file2 = new File(file1, subdirNames[0]);
            // mkdirs returns false instead of throwing when the folder already exists or cannot be
            // made, so the loader is built either way.
            file2.mkdirs();
            return new RegionChunkLoader(file2);
        } else if (provider instanceof DimensionProvider) {
            File file3 = new File(file1, subdirNames[1]);
            file3.mkdirs();
            return new RegionChunkLoader(file3);
        } else {
            return new RegionChunkLoader(file1);
        }
    }

    @Override
    public void saveLevelDataWithTag(DataRecord record, NbtCompound compound) {
        // The version is set before delegating so that the superclass saves the record with it.
        record.setSaveVersion(19133);
        super.saveLevelDataWithTag(record, compound);
    }

    @Override
    public void close() {
        try {
            // Pending chunk writes finish before the region files are closed. If the wait is
            // interrupted, the stack trace is printed and closing still goes ahead.
            ChunkIOThread.instance.waitForFinish();
        } catch (InterruptedException interruptedexception) {
            interruptedexception.printStackTrace();
        }

        RegionFileIO.closeAll();
    }
}
