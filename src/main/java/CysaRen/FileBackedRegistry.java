/*
 * Keeps one NamedToggle per label in memory. A toggle is built and filled from a compressed NBT
 * file the first time loadEntry asks for its label, and it is written back when updateAll finds it
 * enabled. The entries map gives lookup by label, and the order list fixes the save order;
 * register and loadEntry update both together. Separately the class holds named short counters,
 * read from one file when the registry is built and rewritten in full on every incrementCounter
 * call. Without a WorldSaveSource nothing is read or written, and everything stays in memory.
 */
package CysaRen;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FileBackedRegistry {
    protected Map entries = Maps.newHashMap();
    private List order = Lists.newArrayList();
    private Map counters = Maps.newHashMap();
    private WorldSaveSource fileLocator;

    public FileBackedRegistry(WorldSaveSource locator) {
        fileLocator = locator;
        loadCounters();
    }

    /**
     * Returns the cached toggle for the label if there is one. Otherwise it builds the toggle
     * through toggleType's public one-String constructor and fills it from the file's inner
     * compound. If the file is missing or construction fails, null comes back and nothing is
     * cached, because the RuntimeException thrown below is caught by the outer catch and only
     * printed. If construction works but reading fails, the toggle is still cached with its
     * default state.
     */
    public NamedToggle loadEntry(Class toggleType, String label) {
        NamedToggle toggle;
        if ((toggle = (NamedToggle) entries.get(label)) != null) return toggle;
        if (fileLocator != null)
            try {
                File dataFile = fileLocator.getDataFile(label);
                if (dataFile != null && dataFile.exists()) {
                    try {
                        toggle = (NamedToggle) toggleType.getConstructor(String.class).newInstance(label);
                    } catch (Exception e) {
                        throw new RuntimeException(strings[1] + toggleType.toString(), e);
                    }
                    FileInputStream inputStream = new FileInputStream(dataFile);
                    NbtCompound nbtTag = TagIo.readCompressed(inputStream);
                    inputStream.close();
                    // The data sits under the strings[2] key, the same wrapper key that saveEntry
                    // writes.
                    toggle.readFrom(nbtTag.getCompound(strings[2]));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        if (toggle != null) {
            entries.put(label, toggle);
            order.add(toggle);
        }
        return toggle;
    }

    public void register(String label, NamedToggle toggle) {
        // Removing the old toggle from order keeps one list slot per label, so updateAll does not
        // also save a replaced object.
        if (entries.containsKey(label)) order.remove(entries.remove(label));
        entries.put(label, toggle);
        order.add(toggle);
    }

    /**
     * Walks order by index, saving each toggle whose isEnabled is true and then clearing that
     * flag, so an unchanged toggle is not written again on the next pass.
     */
    public void updateAll() {
        int flag = Config.controlFlag;
        for (int entryId = 0; entryId < order.size(); entryId++) {
            NamedToggle toggle = (NamedToggle) order.get(entryId);
            if (toggle.isEnabled()) {
                saveEntry(toggle);
                toggle.setEnabled(false);
            }
            if (flag != 0) break;
        }
    }

    private void saveEntry(NamedToggle toggle) {
        if (fileLocator == null) return;
        try {
            File dataFile = fileLocator.getDataFile(toggle.label);
            if (dataFile != null) {
                NbtCompound tagCompound = new NbtCompound();
                toggle.writeTo(tagCompound);
                NbtCompound wrapperCompound = new NbtCompound();
                wrapperCompound.setTag(strings[2], tagCompound);
                // Opening the FileOutputStream truncates the file, so the previous contents are
                // replaced rather than appended to.
                FileOutputStream outputStream = new FileOutputStream(dataFile);
                TagIo.writeCompressed(wrapperCompound, outputStream);
                outputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called only from the constructor. Clearing first means a missing locator or missing file
     * leaves an empty map; only short-typed tags are kept, and any other tag type is skipped.
     */
    private void loadCounters() {
        int flag = Config.controlFlag;
        try {
            counters.clear();
            if (fileLocator == null) return;
            File dataFile = fileLocator.getDataFile(strings[0]);
            if (dataFile == null || !dataFile.exists()) return;
            DataInputStream inputStream = new DataInputStream(new FileInputStream(dataFile));
            NbtCompound nbtTag = TagIo.readRoot(inputStream);
            inputStream.close();
            for (Iterator iterator = nbtTag.getKeySet().iterator(); iterator.hasNext(); ) {
                String s = (String) iterator.next();
                Tag abstracttag = nbtTag.getTag(s);
                if (abstracttag instanceof ShortTag) {
                    ShortTag nbttagshort = (ShortTag) abstracttag;
                    counters.put(s, Short.valueOf(nbttagshort.getShort()));
                }
                if (flag != 0) break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * While Config.controlFlag is 0, an unknown name yields 0 and an existing one goes up by one,
     * e.g. 4 becomes 5. The short cast wraps, so 32767 becomes -32768. The new value is stored in
     * memory before the file write and is returned even if that write fails.
     */
    public int incrementCounter(String counterName) {
        int flag = Config.controlFlag;
        Short value = (Short) counters.get(counterName);
        if (value == null) {
            value = Short.valueOf((short) 0);
            if (flag != 0) value = (short) (value + 1);
        } else value = (short) (value + 1);

        counters.put(counterName, value);
        if (fileLocator == null) return value;
        try {
            File dataFile = fileLocator.getDataFile(strings[0]);
            if (dataFile != null) {
                NbtCompound tagCompound = new NbtCompound();
                // With Config.controlFlag at 0, every counter is copied, not just the changed one,
                // because the file is rewritten from scratch each time.
                Iterator iterator = counters.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    tagCompound.setShort(key, ((Short) counters.get(key)).shortValue());
                    if (flag != 0) break;
                }
                DataOutputStream outputStream = new DataOutputStream(new FileOutputStream(dataFile));
                TagIo.writeRoot(tagCompound, (DataOutput) outputStream);
                outputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Index 0 names the counter file, index 1 starts the error message for a failed constructor,
     * and index 2 is the key wrapping each toggle's data.
     */
    private static final String strings[] = new String[3];

    static {
        strings[0] = decode("");
        strings[1] = decode("");
        strings[2] = decode("");
    }

    // XORs each character with a repeating five-value key
    private static String decode(String encoded) {
        char[] buffer = encoded.toCharArray();
        int index = 0;
        while (index < buffer.length) {
            // The key cycles with the index, e.g. index 7 gives 7 % 5 = 2 and is XORed with 33.
            buffer[index] ^= switch (index % 5) {
                case 0 -> 76;
                case 1 -> 74;
                case 2 -> 33;
                case 3 -> 79;
                default -> 21;
            };
            index++;
        }
        return new String(buffer).intern();
    }
}
