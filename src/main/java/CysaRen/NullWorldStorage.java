/*
 * Implements WorldSaveSource with no backing storage. Every lookup returns null, and every save,
 * flush and close does nothing. Only getWorldName returns a value: the string built once by the
 * static initializer. Callers must therefore cope with null level data, chunk loader, node
 * visitor, data file and save folder.
 */
package CysaRen;

import java.io.File;

public class NullWorldStorage implements WorldSaveSource {
    static {
        char[] chars = "".toCharArray();
        int i = 0;
        // XOR-decode the string constant with a repeating five-value key
        while (i < chars.length) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 79;
                    break;
                case 1:
                    key = 53;
                    break;
                case 2:
                    key = 52;
                    break;
                case 3:
                    key = 49;
                    break;
                default:
                    key = 38;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        // Interned once at class load, so getWorldName hands out this same instance on every call.
        identifier = new String(chars).intern();
    }

    private static final String identifier;

    public NullWorldStorage() {
    }

    @Override
    public DataRecord getLevelData() {
        return null;
    }

    @Override
    public void flush() {
    }

    @Override
    public ChunkLoader getChunkLoader(SkyRenderer provider) {
        return null;
    }

    /**
     * Both save methods discard their arguments, so nothing written through this storage can be
     * read back through getLevelData.
     */
    @Override
    public void saveLevelDataWithTag(DataRecord data, NbtCompound tag) {
    }

    @Override
    public void saveLevelData(DataRecord data) {
    }

    @Override
    public NodeVisitor getNodeVisitor() {
        return null;
    }

    @Override
    public void close() {
    }

    @Override
    public File getDataFile(String name) {
        return null;
    }

    @Override
    public String getWorldName() {
        return identifier;
    }

    @Override
    public File getSaveFolder() {
        return null;
    }
}
