/*
 * A tile entity that carries one int and stores it under the key held in valueKey. It writes the
 * superclass fields first and reads them back in the same order, so a saved value returns after a
 * load. getValue and setValue give direct access between saves.
 */
package CysaRen;

public class PersistentIntData extends TileEntity {
	@Override
	public void writeToNBT(NbtCompound nbt) {
		super.writeToNBT(nbt);
		nbt.setInteger(valueKey, value);
	}

	private static final String valueKey;
	private int value;

	@Override
	public void readFromNBT(NbtCompound nbt) {
		super.readFromNBT(nbt);
		this.value = nbt.getInteger(valueKey);
	}

	public int getValue() {
		return this.value;
	}

	public void setValue(int value) {
		this.value = value;
	}
	
	static {
		char[] chars = "".toCharArray();
		int i = 0;
		// XOR-decode the key name with a repeating five-value key
		while (i < chars.length) {
			int key;
			switch (i % 5) {
				case 0: {
					key = 35;
					break;
				}
				case 1: {
					key = 41;
					break;
				}
				case 2: {
					key = 90;
					break;
				}
				case 3: {
					key = 37;
					break;
				}
				default: {
					key = 39;
					break;
				}
			}
			chars[i] = (char)(chars[i] ^ key);
			i++;
		}
		valueKey = new String(chars).intern();
	}
}
