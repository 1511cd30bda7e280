package CysaRen;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.apache.commons.lang3.ObjectUtils;

/**
 * ValueStore
 *
 * The ValueStore class holds a collection of IndexedPayload instances.
 */
public class ValueStore {
    // The highest key an entry may use.
    private static final int maxIndex = 30;
    // Maps each supported value class to its type id
    private static final Map dataTypes;
    private final Map index = Maps.newHashMap();
    private final Entity tickDelegate;
    private boolean enabled;
    private boolean mayInvalidateFlag = true;
    private ReadWriteLock dataLock = new ReentrantReadWriteLock();
    private static final String[] stringTable;

    static {
        String[] strings = new String[7];
        strings[0] = decode("");
        strings[1] = decode("");
        strings[2] = decode("");
        strings[3] = decode("");
        strings[4] = decode("");
        strings[5] = decode("");
        strings[6] = decode("");
        stringTable = strings;
        dataTypes = Maps.newHashMap();
        dataTypes.put(Byte.class, 0);
        dataTypes.put(Short.class, 1);
        dataTypes.put(Integer.class, 2);
        dataTypes.put(Float.class, 3);
        dataTypes.put(String.class, 4);
        dataTypes.put(ItemStack.class, 5);
        dataTypes.put(BlockPos.class, 6);
    }

    // Reverses the XOR applied to the entries of the string table
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 61;
                    break;
                case 1:
                    key = 19;
                    break;
                case 2:
                    key = 64;
                    break;
                case 3:
                    key = 59;
                    break;
                default:
                    key = 109;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Creates an instance with a listener.
     */
    public ValueStore(Entity tickDelegate) {
        this.tickDelegate = tickDelegate;
    }

    /**
     * Adds a new data entry to the ValueStore.
     *
     * @param index The key of the entry; must not exceed the maximum index and must not be in use yet.
     * @param obj   The value; its class must be one listed in {@link ValueStore#dataTypes}.
     * @throws IllegalArgumentException Thrown in one of the following scenarios: the value's class is not supported,
     *                                  the index exceeds the maximum index, or the index is already in use.
     */
    public void set(int index, Object obj) {
        // Throw IllegalArgumentException if the obj does not contain a valid value
        Integer valueType = (Integer) dataTypes.get(obj.getClass());
        try {
            if (valueType == null) {
                throw new IllegalArgumentException(stringTable[6] + obj.getClass());
            }
        } catch (IllegalArgumentException e) {
            throw e;
        }

        // Throw IllegalArgumentException if the index exceeds the maximum index
        try {
            if (index > maxIndex) {
                throw new IllegalArgumentException(stringTable[5] + index + stringTable[4] + (maxIndex) + "");
            }
        } catch (IllegalArgumentException e) {
            throw e;
        }

        // Throw IllegalArgumentException if the index map already contains this index
        try {
            if (this.index.containsKey(index)) {
                throw new IllegalArgumentException(stringTable[3] + index + "");
            }
        } catch (IllegalArgumentException e) {
            throw e;
        }

        // Create the IndexedPayload with the provided arguments; add it to the index map
        IndexedPayload e = new IndexedPayload(valueType, index, obj);
        dataLock.writeLock().lock();
        this.index.put(index, e);
        dataLock.writeLock().unlock();
        mayInvalidateFlag = false;
    }

    /**
     * Adds an entry of the given type with no value yet.
     *
     * @param key       The entry key
     * @param valueType The type id of the entry
     */
    public void setInt(int key, int valueType) {
        IndexedPayload e = new IndexedPayload(valueType, key, null);
        dataLock.writeLock().lock();
        index.put(key, e);
        dataLock.writeLock().unlock();
        mayInvalidateFlag = false;
    }

    /**
     * Gets the byte payload stored in the following DataEntry.
     *
     * @param key The key to grab from the record.
     * @return The payload stored in that module entry.
     */
    public byte getByte(int key) {
        return (Byte) getEntry(key).getPayload();
    }

    /**
     * Gets a short payload stored in the following DataEntry.
     *
     * @param key The key to grab from the record.
     * @return The payload stored in that module entry.
     */
    public short getShort(int key) {
        return (Short) this.getEntry(key).getPayload();
    }

    /**
     * Gets the integer payload stored in the following DataEntry.
     *
     * @param key The key to grab from the record.
     * @return The payload stored in that module entry.
     */
    public int getInt(int key) {
        return (Integer) this.getEntry(key).getPayload();
    }

    /**
     * Gets the float payload stored in the following DataEntry.
     *
     * @param key The key to grab from the record.
     * @return The payload stored in that module entry.
     */
    public float getFloat(int key) {
        return (Float) this.getEntry(key).getPayload();
    }

    /**
     * Gets the String payload stored in the following DataEntry.
     *
     * @param key The key to grab from the record.
     * @return The payload stored in that module entry.
     */
    public String getString(int key) {
        return (String) this.getEntry(key).getPayload();
    }

    /**
     * Gets the item stack payload stored in the following DataEntry.
     *
     * @param key The key to grab from the record.
     * @return The payload stored in that module entry.
     */
    public ItemStack getPayload(int key) {
        return (ItemStack) this.getEntry(key).getPayload();
    }

    private IndexedPayload getEntry(int key) {
        IndexedPayload dataentry;
        dataLock.readLock().lock();

        try {
            dataentry = (IndexedPayload) index.get(key);
        } catch (Throwable e) {
            // Crash!!!
            CrashReport report = CrashReport.fromThrowable(e, stringTable[0]);
            report.makeCategory(stringTable[1]).addDetail(stringTable[2], Integer.valueOf(key));
            throw new ReportedException(report);
        }

        dataLock.readLock().unlock();
        return dataentry;
    }

    /**
     * Updates if the value provided is different from the entry's.
     *
     * @param key    The key to identify the to amend entry.
     * @param object The new object payload to replace the present one.
     */
    public void update(int key, Object object) {
        // Obtain the associated instance or crash with report
        IndexedPayload entry = getEntry(key);

        // If payload is different, update with new payload, notify the owner and mark as changed
        try {
            if (ObjectUtils.notEqual(object, entry.getPayload())) {
                entry.setPayload(object);
                tickDelegate.onValueChanged(key);
                entry.setEnabled(true);
                enabled = true;
            }
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }

    /**
     * Marks the entry as changed without checking whether its value differs.
     *
     * @param key The key to identify the to amend entry.
     */
    public void touch(int key) {
        getEntry(key).enabled = true;
        enabled = true;
    }

    /**
     * Returns true if at least one DataEntry must be refreshed
     *
     * @return True if at least one DataEntry must be refreshed
     */
    public boolean isChanged() {
        return enabled;
    }

    /**
     * Serializes a list of DataEntry instances, such as the one returned by {@link ValueStore#drainChanged()}.
     *
     * @param changed The representative list
     * @param stream  The data output passed on by the encoder
     */
    public static void writeEntries(List changed, PacketBuffer stream)
    {
        if (changed != null) {
            Iterator iterator = changed.iterator();

            while (iterator.hasNext()) {
                writeEntry(stream, (IndexedPayload) iterator.next());

                if (Config.flowGuard != 0) {
                    break;
                }
            }
        }
        // To anchor the end of the list
        stream.writeByte(127);
    }

    /**
     * Collects the changed entries and clears their change marks.
     *
     * @return The list of data entries that need to be refreshed
     */
    public List drainChanged() {
        List dataentry = null;

        // If the data store has changed
        if (enabled) {
            // Lock the data index during the iteration
            dataLock.readLock().lock();

            // Iterate over all dataIndices -> values
            Iterator iterator = index.values().iterator();

            // Selects all Entries awaiting a refresh
            while (iterator.hasNext()) {
                IndexedPayload entry = (IndexedPayload) iterator.next();

                try {
                    if (entry.isEnabled()) {
                        entry.setEnabled(false);

                        // Lazy instantiation instance
                        if (dataentry == null) {
                            dataentry = Lists.newArrayList();
                        }
                        dataentry.add(entry);
                    }
                } catch (IllegalArgumentException e) {
                    throw e;
                }
                if (Config.flowGuard != 0) {
                    break;
                }
            }

            dataLock.readLock().unlock();
        }

        // Clear the change flag of the data store
        enabled = false;
        return dataentry;
    }

    /**
     * Serializes all entries to a given data output.
     * @param stream The data stream to be written into
     */
    public void writeAll(PacketBuffer stream) {
        // Acquire the read lock
        dataLock.readLock().lock();

        // Write each entry into the data stream
        Iterator iterator = index.values().iterator();
        IndexedPayload e;

        while (iterator.hasNext()) {
            e = (IndexedPayload) iterator.next();
            writeEntry(stream, e);

            if (Config.flowGuard != 0) {
                break;
            }
        }

        dataLock.readLock().unlock();
        stream.writeByte(127);
    }

    /**
     * Returns a list of all watched {@link IndexedPayload}, if any.
     *
     * @return The list of all {@link IndexedPayload}s, or null if there are none
     */
    public List snapshot() {
        List dataentry = null;
        dataLock.readLock().lock();

        // Store each index pivot to the list
        Iterator iterator = index.values().iterator();

        // Write each DataEntry into the data list
        while (iterator.hasNext()) {
            IndexedPayload entry = (IndexedPayload) iterator.next();

            // Lazy instantiation
            if (dataentry == null) {
                dataentry = Lists.newArrayList();
            }
            dataentry.add(entry);

            if (Config.flowGuard != 0) {
                break;
            }
        }

        // Release the read lock
        dataLock.readLock().unlock();
        return dataentry;
    }

    /**
     * Writes an individual {@link IndexedPayload} onto any pre-provided data stream.
     *
     * @param stream The data stream to write into buffer.
     * @param entry  The concerned data entry to write into the stream.
     */
    private static void writeEntry(PacketBuffer stream, IndexedPayload entry) {
        // Pack the type id into the upper three bits and the key into the lower five bits
        int value = (entry.getIndex() << 5 | entry.getWeight() & 31) & 255;

        // Write the header byte
        try {
            stream.writeByte(value);
        } catch (IllegalArgumentException e) {
            throw e;
        }
        // Write the payload according to its type id; unknown types write nothing more
        switch (entry.getIndex()) {
            case 0:
                try {
                    stream.writeByte(((Byte) entry.getPayload()).byteValue());
                } catch (IllegalArgumentException e) {
                    throw e;
                }
                break;
            case 1:
                try {
                    stream.writeShort(((Short) entry.getPayload()).shortValue());
                } catch (IllegalArgumentException e) {
                    throw e;
                }
                break;
            case 2:
                try {
                    stream.writeInt(((Integer) entry.getPayload()).intValue());
                } catch (IllegalArgumentException e) {
                    throw e;
                }
                break;
            case 3:
                try {
                    stream.writeFloat(((Float) entry.getPayload()).floatValue());
                } catch (IllegalArgumentException e) {
                    throw e;
                }
                break;
            case 4:
                try {
                    stream.writeString((String) entry.getPayload());
                } catch (IllegalArgumentException e) {
                    throw e;
                }
                break;
            case 5:
                try {
                    stream.writeItemStack((ItemStack) entry.getPayload());
                } catch (IllegalArgumentException e) {
                    throw e;
                }
                break;
            // A position, written as its x, y and z coordinates
            case 6:
                BlockPos pos = (BlockPos) entry.getPayload();
                stream.writeInt(pos.getX());
                stream.writeInt(pos.getY());
                stream.writeInt(pos.getZ());
        }
    }

    /**
     * Reads a list of entries from the given stream until the end marker is reached.
     *
     * @param stream The stream to read the entries from
     * @return The entries read, or null if there were none
     */
    public static List readEntries(PacketBuffer stream) {
        List dataentry = null;

        // Reads until the ending byte has been reached
        byte typedex = stream.readByte();

        while (typedex != 127) {
            // Instantiate instance lazily
            if (dataentry == null) {
                dataentry = Lists.newArrayList();
            }

            // Split the header into type id and key
            int threads = (typedex & 224) >> 5;
            int storeResourceBuild = typedex & 31;
            IndexedPayload store = null;

            // Read the payload according to its type id
            switch (threads) {
                case 0:
                    store = new IndexedPayload(threads, storeResourceBuild, stream.readByte());
                    break;
                case 1:
                    store = new IndexedPayload(threads, storeResourceBuild, stream.readShort());
                    break;
                case 2:
                    store = new IndexedPayload(threads, storeResourceBuild, stream.readInt());
                    break;
                case 3:
                    store = new IndexedPayload(threads, storeResourceBuild, stream.readFloat());
                    break;
                case 4:
                    store = new IndexedPayload(threads, storeResourceBuild, stream.readString(32767));
                    break;
                case 5:
                    store = new IndexedPayload(threads, storeResourceBuild, stream.readItemStack());
                    break;
                case 6:
                    int x = stream.readInt();
                    int y = stream.readInt();
                    int z = stream.readInt();
                    store = new IndexedPayload(threads, storeResourceBuild, new BlockPos(x, y, z));
            }

            // Adds the new IndexedPayload to the list
            dataentry.add(store);
            typedex = stream.readByte();

            if (Config.flowGuard != 0) {
                break;
            }
        }

        return dataentry;
    }

    /**
     * Updates all internal entries for the current instance with present
     * entry data.
     *
     * @param changed The present entry store
     */
    public void applyEntries(List changed) {
        // Lock the index for writing
        dataLock.writeLock().lock();

        // Updates each existing entry with its given data payload
        Iterator iterator = changed.iterator();

        while (iterator.hasNext()) {
            IndexedPayload newEntry = (IndexedPayload) iterator.next();
            IndexedPayload entry = (IndexedPayload) index.get(newEntry.getWeight());
            try {
                if (entry != null) {
                    entry.setPayload(newEntry.getPayload());
                    tickDelegate.onValueChanged(newEntry.getWeight());
                }
            } catch (IllegalArgumentException e) {
                throw e;
            }
            if (Config.flowGuard != 0) {
                break;
            }
        }

        dataLock.writeLock().unlock();
        enabled = true;
    }

    /**
     * Returns whether no entry has been added yet
     *
     * @return True if no entry has been added yet
     */
    public boolean isPristine() {
        return mayInvalidateFlag;
    }

    /**
     * Clears the change flag.
     */
    public void clearChanged() {
        enabled = false;
    }
}
