/*
 * An abstract key made of a kind tag and two ints, where equality compares all three fields across
 * any TripleIntKey subclass.
 */
package CysaRen;

abstract class TripleIntKey implements IdentityKey {
	private int x;
	private int y;
	private int kind;
	protected static final int TYPE_ZERO=0, TYPE_ONE=1, TYPE_TWO=2, TYPE_THREE=3, TYPE_FOUR=4;
	
	protected TripleIntKey(int kind, int x, int y) {
		this.x = x; this.y = y; this.kind = kind;
	}
	
	@Override
	public boolean equals(Object o) {
		if(o == null) return false;
		if(!(o instanceof TripleIntKey)) return false;
		TripleIntKey oc = (TripleIntKey)o;
		return oc.kind == kind && oc.x == x && oc.y == y;
	}
	
	@Override
	public int hashCode() {
		// Summing the fields gives (kind 0, 1, 2) and (kind 1, 2, 0) the same hash, 3, and equals
		// still tells them apart.
		return x+y+kind;
	}
}
