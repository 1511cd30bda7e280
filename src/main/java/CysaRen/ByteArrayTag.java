/*
 * Wraps a byte array as a tag whose type id is 7. On the wire it is a four-byte length followed by
 * the raw bytes. read checks the length, charges it to the byte budget and only then allocates and
 * fills the array. copy builds a fresh array, and equals and hashCode combine the superclass
 * result with the array contents.
 */
package CysaRen;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class ByteArrayTag extends Tag
{

	private byte[] data;

	ByteArrayTag()
	{

	}

	public ByteArrayTag(final byte[] bArrayTag) {

		data = bArrayTag;

	}

	@Override
	void write(final DataOutput output)
	throws IOException
	{
		output.writeInt(data.length);
		output.write(data);
	}

	@Override
	void read(final DataInput input, final int depth, final ByteBudget budget)
	throws IOException
	{
		final int length = input.readInt();
		// The upper bound keeps 8 * length inside int range: the largest allowed length,
		// 268435455, gives 2147483640.
		if (length < 0 || length > Integer.MAX_VALUE / 8)
		{
			throw new IOException("Invalid byte array length: " + length);
		}
		// The budget is consumed before the array is allocated.
		budget.consume(8 * length);
		data = new byte[length];
		input.readFully(data);
	}

	@Override
	public byte getTypeId()
	{
		return 7;
	}

	@Override
	public String toString()
	{
		// Shows only the array length followed by the suffix, not the bytes.
		return new StringBuilder().append(data.length
				).append(suffix).toString();
	}

	@Override
	public Tag copy()
	{
		final byte[] place = new byte[data.length];
		System.arraycopy(data, 0, place, 0, data.length);
		return new ByteArrayTag(place);
	}

	@Override
	public boolean equals(final Object obj)
	{
		// The cast runs only when super.equals returns true, because && short-circuits.
		return super.equals(obj) && Arrays.equals(data, ((ByteArrayTag)obj
				).data);
	}

	@Override
	public int hashCode()
	{
		return super.hashCode() ^ Arrays.hashCode(data);
	}

	public byte[] getData()
	{
		// Returns the internal array itself, so changes to it change this tag.
		return data;
	}

	private static final String suffix;

	static {
		// XOR-decodes the embedded suffix with a five-value rolling key
		char[] chars =
				"".toCharArray();

		for (int i = 0; i < chars.length; i ++)
		{
			int key;
			// The key repeats every five characters, so index 6 uses the same key as index 1.
			switch (i % 5)
			{
			case 0:
				key = 9;
				break;
			case 1:
				key = 42;
				break;
			case 2:
				key = 84;
				break;
			case 3:
				key = 87;
				break;
			default:
				key = 12;
			}
			chars[i] = (char)(chars[i] ^ key);
		}

		suffix = new String(chars).intern();
	}
}
