package CysaRen;

/**
 * Key made of a position, a side, a rotation index and a depth value
 */
public class PlacementKey {
	/**
	 * The position of the block
	 */
	private BlockPos pos;
	/**
	 * The side of the block
	 */
	private BlockState side;
	/**
	 * The rotation index of the block
	 */
	private int rotation;
	/**
	 * The depth value
	 */
	private int depth;

	/**
	 * Constructor
	 * 
	 * @param pos
	 *            the position of the specific block
	 * @param side
	 *            the side the block is on
	 * @param rotation
	 *            the rotation index of the block
	 * @param depth
	 *            the depth value
	 */
	public PlacementKey(BlockPos pos, BlockState side, int rotation, int depth) {
		this.pos = pos;
		this.rotation = rotation;
		this.depth = depth;
		this.side = side;
	}

	/**
	 * @return the position of this block
	 */
	public BlockPos getPos() {
		return this.pos;
	}

	/**
	 * @return the rotation index of this block
	 */
	public int getRotation() {
		return this.rotation;
	}

	/**
	 * @return the depth value of this block
	 */
	public int getDepth() {
		return this.depth;
	}

	/**
	 * @return the side that is used for this block
	 */
	public BlockState getSide() {
		return this.side;
	}

	/**
	 * Side is compared by reference and position by equals. Rotation and depth must match exactly.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof PlacementKey) {
			PlacementKey q = (PlacementKey)obj;
			return this.pos.equals(q.pos) && this.rotation == q.rotation && this.depth == q.depth && this.side == q.side;
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		return ((this.pos.hashCode() * 31 + this.rotation) * 31 + this.depth) * 31 + System.identityHashCode(this.side);
	}

	@Override
	public String toString() {
		// Output is prefix, position, separator, then rotation, depth and side joined by commas.
		return PlacementKey.TEXTS[0] + this.pos + PlacementKey.TEXTS[1] + this.rotation + "," + this.depth + "," + this.side;
	}

	private static final String[] TEXTS = decode("IL{", "4%");

	/**
	 * XORs each char with a key that repeats every 5 chars. It changes the array passed in and
	 * returns that array, with each entry interned.
	 */
	private static String[] decode(String... obf) {
		for (int i = 0, j = 0; i < obf.length; i++, j = 0) {
			char[] obfEntry = obf[i].toCharArray();
			// j is incremented before use, so j - 1 is the index of the current char.
			while (j++ < obfEntry.length) {
				obfEntry[j - 1] = (char)(obfEntry[j - 1] ^ ((j - 1) % 5 == 0 ? 0x1d : ((j - 1) % 5 == 1) ? 0x9 : ((j - 1) % 5 == 2) ? 0x53 : ((j - 1) % 5 == 3) ? 0x47 : 0x1e));
			}
			obf[i] = new String(obfEntry).intern();
		}
		return obf;
	}
}
