/*
 * An integer grid point that also holds search-node state: a heap slot, g, h and f costs, a parent
 * link and a closed flag. Its hash is packed once from the final coordinates, and equals compares
 * that hash before the coordinates themselves.
 */
package CysaRen;

public class Point3D {
	public final int x;
	public final int y;
	public final int z;
	private final int hash;
	/**
	 * -1 marks a point outside the heap; isInHeap counts any index of 0 or more as inside.
	 */
	int heapIndex = -1;
	float gCost;
	float hCost;
	float fCost;
	Point3D parent;
	public boolean closed;

	public Point3D(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.hash = pack(x, y, z);
	}

	/**
	 * Puts y in bits 0-7, x's low 15 bits in bits 8-22 and z's low 8 bits in bits 24-31, then sets
	 * bit 31 for negative x and bit 15 for negative z; e.g. (1, 2, 3) gives 2 + 256 + 50331648 =
	 * 50331906. Distinct points can share a value, so equals still compares coordinates.
	 */
	public static int pack(int x, int y, int z) {
		return y & 255 | (x & 32767) << 8 | (z & 32767) << 24 | (x < 0 ? -2147483648 : 0) | (z < 0 ? 32768 : 0);
	}

	public float distanceTo(Point3D other) {
		float dx = (float) (other.x - this.x);
		float dy = (float) (other.y - this.y);
		float dz = (float) (other.z - this.z);
		return MathHelper.sqrt(dx * dx + dy * dy + dz * dz);
	}

	/**
	 * Gives the same ordering as distanceTo but skips the square root.
	 */
	public float distanceSquaredTo(Point3D other) {
		float dx = (float) (other.x - this.x);
		float dy = (float) (other.y - this.y);
		float dz = (float) (other.z - this.z);
		return dx * dx + dy * dy + dz * dz;
	}

	public boolean equals(Object o) {
		if (!(o instanceof Point3D)) {
			return false;
		} else {
			Point3D p = (Point3D) o;

			return this.hash != p.hash ? false : (this.x != p.x ? false : (this.y != p.y ? false : this.z == p.z));
		}

	}

	public int hashCode() {
		return this.hash;
	}

	public boolean isInHeap() {
		try {
			return this.heapIndex >= 0;
		} catch (FormattedArgumentException exception) {
			throw exception;
		}
	}

	public String toString() {
		return this.x + SEPARATOR + this.y + SEPARATOR + this.z;
	}

	private static final String SEPARATOR;

	// decodes the separator string
	static {
		String val = "", encoded = "";
		int length = encoded.length();
		char chars[] = encoded.toCharArray();
		for (int index = 0; index < length; index++) {
			switch (index % (5)) {
			case 0:
				chars[index] ^= 66;
				break;
			case 1:
				chars[index] ^= 74;
				break;
			case 2:
				chars[index] ^= 55;
				break;
			case 3:
				chars[index] ^= 52;
				break;
			default:
				chars[index] ^= 34;
			}
		}
		val = new String(chars).intern();
		SEPARATOR = val;
	}
}
