package CysaRen;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A list of tags that all have one type.
 */
public class ListTag extends Tag {
    private List<Tag> tags = new ArrayList<Tag>();
    private byte elementType = 0;

    public ListTag() {
    }

    @Override
    void write(DataOutput output) throws IOException {
        this.elementType = this.tags.isEmpty() ? 0 : this.tags.get(0).getTypeId();
        output.writeByte(this.elementType);
        output.writeInt(this.tags.size());
        for (Tag tag : this.tags) {
            tag.write(output);
        }
    }

    @Override
    void read(DataInput input, int depth, ByteBudget budget) throws IOException {
        if (depth > 512) {
            throw new IOException("Tags nested deeper than 512");
        }
        this.elementType = input.readByte();
        int count = input.readInt();
        budget.consume(40L);
        this.tags = new ArrayList<Tag>();
        for (int i = 0; i < count; ++i) {
            Tag tag = Tag.createTag(this.elementType);
            tag.read(input, depth + 1, budget);
            this.tags.add(tag);
        }
    }

    @Override
    public byte getTypeId() {
        return 9;
    }

    public byte getElementType() {
        return this.elementType;
    }

    /**
     * Appends the tag; a tag of another type than the list's elements is not taken.
     */
    public void add(Tag tag) {
        if (this.elementType == 0) {
            this.elementType = tag.getTypeId();
        } else if (this.elementType != tag.getTypeId()) {
            return;
        }
        this.tags.add(tag);
    }

    public void set(int index, Tag tag) {
        if (index >= 0 && index < this.tags.size()) {
            if (this.elementType == 0) {
                this.elementType = tag.getTypeId();
            } else if (this.elementType != tag.getTypeId()) {
                return;
            }
            this.tags.set(index, tag);
        }
    }

    public Tag remove(int index) {
        return this.tags.remove(index);
    }

    /**
     * The element at the index, as the type the caller takes it.
     */
    @SuppressWarnings("unchecked")
    public <T extends Tag> T get(int index) {
        return (T)this.tags.get(index);
    }

    public NbtCompound getCompound(int index) {
        if (index >= 0 && index < this.tags.size()) {
            Tag tag = this.tags.get(index);
            return tag.getTypeId() == 10 ? (NbtCompound)tag : new NbtCompound();
        }
        return new NbtCompound();
    }

    public NbtCompound getCompoundTagAt(int index) {
        return this.getCompound(index);
    }

    public int[] getIntArray(int index) {
        if (index >= 0 && index < this.tags.size()) {
            Tag tag = this.tags.get(index);
            return tag.getTypeId() == 11 ? ((IntegerArrayTag)tag).getData() : new int[0];
        }
        return new int[0];
    }

    public double getDouble(int index) {
        if (index >= 0 && index < this.tags.size()) {
            Tag tag = this.tags.get(index);
            return tag.getTypeId() == 6 ? ((DoubleTag)tag).getDouble() : 0.0D;
        }
        return 0.0D;
    }

    public float getFloat(int index) {
        if (index >= 0 && index < this.tags.size()) {
            Tag tag = this.tags.get(index);
            return tag.getTypeId() == 5 ? ((FloatTag)tag).getFloat() : 0.0F;
        }
        return 0.0F;
    }

    public String getString(int index) {
        if (index >= 0 && index < this.tags.size()) {
            Tag tag = this.tags.get(index);
            return tag.getTypeId() == 8 ? tag.describe() : tag.toString();
        }
        return "";
    }

    public int size() {
        return this.tags.size();
    }

    public int tagCount() {
        return this.size();
    }

    public boolean isEmpty() {
        return this.tags.isEmpty();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("[");
        for (int i = 0; i < this.tags.size(); ++i) {
            if (i != 0) {
                builder.append(',');
            }
            builder.append(i).append(':').append(this.tags.get(i));
        }
        return builder.append(']').toString();
    }

    @Override
    public ListTag copy() {
        ListTag copy = new ListTag();
        copy.elementType = this.elementType;
        for (Tag tag : this.tags) {
            copy.tags.add(tag.copy());
        }
        return copy;
    }

    @Override
    public boolean equals(Object obj) {
        if (super.equals(obj)) {
            ListTag other = (ListTag)obj;
            return this.elementType == other.elementType && this.tags.equals(other.tags);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ this.tags.hashCode();
    }
}
