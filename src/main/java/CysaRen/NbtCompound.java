package CysaRen;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The compound tag: maps names to tags and reads and writes itself.
 */
public class NbtCompound extends Tag {
    Map<String, Tag> tags = new HashMap<String, Tag>();

    public NbtCompound() {
    }

    @Override
    void write(DataOutput output) throws IOException {
        for (String key : this.tags.keySet()) {
            writeEntry(key, this.tags.get(key), output);
        }
        output.writeByte(0);
    }

    @Override
    void read(DataInput input, int depth, ByteBudget budget) throws IOException {
        if (depth > 512) {
            throw new IOException("Tags nested deeper than 512");
        }
        this.tags.clear();
        byte type;
        while ((type = input.readByte()) != 0) {
            String key = input.readUTF();
            budget.consume(8L + 16L * key.length());
            Tag tag = Tag.createTag(type);
            if (tag == null) {
                throw new IOException("Unknown tag type " + type);
            }
            tag.read(input, depth + 1, budget);
            this.tags.put(key, tag);
        }
    }

    private static void writeEntry(String key, Tag tag, DataOutput output) throws IOException {
        output.writeByte(tag.getTypeId());
        if (tag.getTypeId() != 0) {
            output.writeUTF(key);
            tag.write(output);
        }
    }

    public Set<String> getKeys() {
        return this.tags.keySet();
    }

    public Set<String> keySet() {
        return this.getKeys();
    }

    public Set<String> getKeySet() {
        return this.getKeys();
    }

    @Override
    public byte getTypeId() {
        return 10;
    }

    public int size() {
        return this.tags.size();
    }

    public void put(String key, Tag value) {
        this.tags.put(key, value);
    }

    public void put(String key, byte value) {
        this.putByte(key, value);
    }

    public void put(String key, short value) {
        this.putShort(key, value);
    }

    public void put(String key, int value) {
        this.putInt(key, value);
    }

    public void put(String key, long value) {
        this.putLong(key, value);
    }

    public void put(String key, float value) {
        this.putFloat(key, value);
    }

    public void put(String key, double value) {
        this.putDouble(key, value);
    }

    public void put(String key, String value) {
        this.putString(key, value);
    }

    public void put(String key, byte[] value) {
        this.putByteArray(key, value);
    }

    public void put(String key, int[] value) {
        this.putIntArray(key, value);
    }

    public void put(String key, boolean value) {
        this.putBoolean(key, value);
    }

    public void setTag(String key, Tag value) {
        this.put(key, value);
    }

    public void putByte(String key, byte value) {
        this.tags.put(key, new ByteTag(value));
    }

    public void setByte(String key, byte value) {
        this.putByte(key, value);
    }

    public void putShort(String key, short value) {
        this.tags.put(key, new ShortTag(value));
    }

    public void setShort(String key, short value) {
        this.putShort(key, value);
    }

    public void putInt(String key, int value) {
        this.tags.put(key, new IntegerTag(value));
    }

    public void setInt(String key, int value) {
        this.putInt(key, value);
    }

    public void setInteger(String key, int value) {
        this.putInt(key, value);
    }

    public void putLong(String key, long value) {
        this.tags.put(key, new LongTag(value));
    }

    public void setLong(String key, long value) {
        this.putLong(key, value);
    }

    public void putFloat(String key, float value) {
        this.tags.put(key, new FloatTag(value));
    }

    public void setFloat(String key, float value) {
        this.putFloat(key, value);
    }

    public void putDouble(String key, double value) {
        this.tags.put(key, new DoubleTag(value));
    }

    public void setDouble(String key, double value) {
        this.putDouble(key, value);
    }

    public void putString(String key, String value) {
        this.tags.put(key, new StringValueTag(value));
    }

    public void setString(String key, String value) {
        this.putString(key, value);
    }

    public void putByteArray(String key, byte[] value) {
        this.tags.put(key, new ByteArrayTag(value));
    }

    public void setByteArray(String key, byte[] value) {
        this.putByteArray(key, value);
    }

    public void putIntArray(String key, int[] value) {
        this.tags.put(key, new IntegerArrayTag(value));
    }

    public void setIntArray(String key, int[] value) {
        this.putIntArray(key, value);
    }

    public void putBoolean(String key, boolean value) {
        this.putByte(key, (byte)(value ? 1 : 0));
    }

    public void setBoolean(String key, boolean value) {
        this.putBoolean(key, value);
    }

    public Tag get(String key) {
        return this.tags.get(key);
    }

    public Tag getTag(String key) {
        return this.get(key);
    }

    public byte getTagType(String key) {
        Tag tag = this.tags.get(key);
        return tag != null ? tag.getTypeId() : 0;
    }

    public boolean hasKey(String key) {
        return this.tags.containsKey(key);
    }

    public boolean contains(String key) {
        return this.hasKey(key);
    }

    /**
     * Whether the key holds a tag of the given type; type 99 accepts any numeric tag.
     */
    public boolean hasKey(String key, int type) {
        byte present = this.getTagType(key);
        if (present == type) {
            return true;
        } else if (type != 99) {
            return false;
        } else {
            return present == 1 || present == 2 || present == 3 || present == 4 || present == 5 || present == 6;
        }
    }

    public boolean contains(String key, int type) {
        return this.hasKey(key, type);
    }

    public boolean hasTag(String key, int type) {
        return this.hasKey(key, type);
    }

    public boolean hasType(String key, int type) {
        return this.hasKey(key, type);
    }

    public boolean hasKeyOfType(String key, int type) {
        return this.hasKey(key, type);
    }

    public byte getByte(String key) {
        return this.hasKey(key, 99) ? ((NumericValue)this.tags.get(key)).getByte() : 0;
    }

    public short getShort(String key) {
        return this.hasKey(key, 99) ? ((NumericValue)this.tags.get(key)).getShort() : 0;
    }

    public int getInt(String key) {
        return this.hasKey(key, 99) ? ((NumericValue)this.tags.get(key)).getInt() : 0;
    }

    public int getInteger(String key) {
        return this.getInt(key);
    }

    public long getLong(String key) {
        return this.hasKey(key, 99) ? ((NumericValue)this.tags.get(key)).getLong() : 0L;
    }

    public long getLongValue(String key) {
        return this.getLong(key);
    }

    public float getFloat(String key) {
        return this.hasKey(key, 99) ? ((NumericValue)this.tags.get(key)).getFloat() : 0.0F;
    }

    public double getDouble(String key) {
        return this.hasKey(key, 99) ? ((NumericValue)this.tags.get(key)).getDouble() : 0.0D;
    }

    public String getString(String key) {
        return this.hasKey(key, 8) ? this.tags.get(key).describe() : "";
    }

    public byte[] getByteArray(String key) {
        return this.hasKey(key, 7) ? ((ByteArrayTag)this.tags.get(key)).getData() : new byte[0];
    }

    public int[] getIntArray(String key) {
        return this.hasKey(key, 11) ? ((IntegerArrayTag)this.tags.get(key)).getData() : new int[0];
    }

    public NbtCompound getCompound(String key) {
        return this.hasKey(key, 10) ? (NbtCompound)this.tags.get(key) : new NbtCompound();
    }

    public NbtCompound getCompoundTag(String key) {
        return this.getCompound(key);
    }

    /**
     * The list under the key, or an empty list if there is none or its elements are not of the given type.
     */
    public ListTag getList(String key, int type) {
        if (this.getTagType(key) != 9) {
            return new ListTag();
        }
        ListTag list = (ListTag)this.tags.get(key);
        return list.size() > 0 && list.getElementType() != type ? new ListTag() : list;
    }

    public ListTag getTagList(String key, int type) {
        return this.getList(key, type);
    }

    public boolean getBoolean(String key) {
        return this.getByte(key) != 0;
    }

    public void remove(String key) {
        this.tags.remove(key);
    }

    public void removeTag(String key) {
        this.remove(key);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("{");
        for (Iterator<Map.Entry<String, Tag>> it = this.tags.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Tag> entry = it.next();
            builder.append(entry.getKey()).append(':').append(entry.getValue());
            if (it.hasNext()) {
                builder.append(',');
            }
        }
        return builder.append('}').toString();
    }

    public boolean isEmpty() {
        return this.tags.isEmpty();
    }

    @Override
    public NbtCompound copy() {
        NbtCompound copy = new NbtCompound();
        for (String key : this.tags.keySet()) {
            copy.put(key, this.tags.get(key).copy());
        }
        return copy;
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && this.tags.entrySet().equals(((NbtCompound)obj).tags.entrySet());
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ this.tags.hashCode();
    }

    /**
     * Copies every entry of the other compound into this one; nested compounds are merged in turn.
     */
    public void merge(NbtCompound other) {
        for (String key : other.tags.keySet()) {
            Tag tag = other.tags.get(key);
            if (tag.getTypeId() == 10 && this.hasKey(key, 10)) {
                this.getCompound(key).merge((NbtCompound)tag);
            } else {
                this.put(key, tag.copy());
            }
        }
    }
}
