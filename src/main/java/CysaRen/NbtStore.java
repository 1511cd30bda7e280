/*
 * Keeps one compound of per-column entries, saved and loaded under a fixed tag key. storeAt files
 * each value under a key made from its x and z.
 */
package CysaRen;

public class NbtStore extends NamedToggle {
	
	private NbtCompound data =new NbtCompound();
	private static final String tagKey;
	
	static {
		char[] table = "".toCharArray();
		int key;
		for (int i = 0, len = table.length; len > i; ++i) {
			switch (i%5) {
			case 0:key = 17;break;
			case 1:key = 24;break;
			case 2:key = 104;break;
			case 3:key = 101;break;
			default:key = 52;break;
    		}
    		table[i] ^= key;
		}
		tagKey = new String(table).intern();
	}

	public NbtStore(String undoType) {
		super(undoType);
	}
	
	@Override
	public void readFrom(NbtCompound nbt) {
		// This replaces the whole in-memory compound, so entries stored before loading are
		// dropped.
		data =nbt.getCompound(tagKey);
	}
	@Override
	public void writeTo(NbtCompound nbt) {
		nbt.put(tagKey, data);
	}
	
	public void storeAt(NbtCompound value, int x, int z) {
		data.put(makeKey(x,z), value);
	}
	
	public static String makeKey(int x, int z) {
		// Joins the decimal x and z with nothing between them, so (12, -3) gives "12-3".
		return "" +x +"" +z +"";
	}

	public NbtCompound getData() {
		return data;
	}
}
