/*
 * Base for typed tag values that write and read themselves through DataOutput and DataInput.
 * createTag maps a numeric type id, 0 through 11, to a new instance of the matching subclass.
 * Equality and hashing both use only that id.
 */
package CysaRen;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class Tag {
	abstract void write(DataOutput output) throws IOException;

	abstract void read(DataInput input, int i, ByteBudget budget) throws IOException;

	@Override
	public abstract String toString();

	public abstract byte getTypeId();

	protected Tag() {
    }

	/**
	 * Ids outside 0 to 11 return null, so callers must check the result before reading into it.
	 */
	protected static Tag createTag(byte typeId) {
    	switch(typeId) {
		case 0:
			return new EndTag();
		  case 1:
			  return new ByteTag();
		  case 2:
			  return new ShortTag();
		  case 3:
			  return new IntegerTag();
		  case 4:
			  return new LongTag();
		  case 5:
			  return new FloatTag();
		  case 6:
			  return new DoubleTag();
		  case 7:
			  return new ByteArrayTag();
		  case 8:
			  return new StringValueTag();
		  case 9:
			  return new ListTag();
		  case 10:
			  return new NbtCompound();
		  case 11:
			  return new IntegerArrayTag();
		  default:
			  return null;
    	}
    }

	public static final String[] nameTable = new String[]{
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			""
	};

    public abstract Tag copy();

    @Override
    public boolean equals(Object obj) {
		// Two tags of the same type compare equal whatever their contents, which stays consistent
		// with hashCode returning that same id.
		if(!(obj instanceof Tag)) {
    		return false;
    	} else {
    		Tag other = (Tag)obj;
    		return getTypeId() == other.getTypeId();
    	}
    }

	@Override
	public int hashCode() {
		return getTypeId();
	}

	protected String describe() {
		return toString();
	}
}
