/*
 * Orders ClientSession entries for sorting. Same playerName sorts by descending id. Otherwise an
 * entry named preferredName comes first, entries whose objectiveName equals keyName sink last, and
 * other pairs fall back to descending id.
 */
package CysaRen;

import java.util.Comparator;

class EntryComparator implements Comparator {
	final ReloadAction owner;
	private final String preferredName;
	private static final String keyName;
	
	EntryComparator(final ReloadAction ownerPar, final String preferredNamePar) {
		owner = ownerPar;
		preferredName = preferredNamePar;
	}
	public int compareEntries(final ClientSession first, final ClientSession second) {
		if (first.playerName.equals(second.playerName)) {
			// Returning 1 when first.id is smaller puts higher ids first: ids 7 and 3 order as 7
			// then 3.
			if (first.id < second.id) {
				return 1;
			}
			return (first.id > second.id) ? -1 : 0;
		}
		else {
			if (first.playerName.equals(preferredName)) {
				return -1;
			}
			if (second.playerName.equals(preferredName)) {
				return 1;
			}
			if (!first.objectiveName.equals(EntryComparator.keyName) && !second.objectiveName.equals(EntryComparator.keyName)) {
				if (first.id < second.id) {
					return 1;
				}
				return (first.id > second.id) ? -1 : 0;
			}
			else {
				// If exactly one entry has keyName, it goes after the other. If both have it, they
				// compare equal and are not ordered by id.
				if (first.objectiveName.equals(EntryComparator.keyName)) {
					return second.objectiveName.equals(EntryComparator.keyName) ? 0 : 1;
				}
				return -1;
			}
		}
	}
	@Override
	public int compare(final Object first, final Object second) {
		return this.compareEntries((ClientSession)first, (ClientSession)second);
	}
	
	static {
		// Decodes the XOR-encoded key name
		String encoded = "";
		{
			char[] chars = encoded.toCharArray();
			// Each char is XORed with one of five constants picked by index % 5. The break means
			// the outer loop body runs at most once.
			for (int index = 0,length = chars.length; 0 < length;) {
				for (int pos = index; pos < length; chars[pos] = (char) (chars[pos]^(index%5 == 0?42:index%5 == 1?98:index%5 == 2?71:index%5 == 3?113:82)) ,index++,pos++) {}
				break;
			}
			String decoded = new String(chars);
			decoded = decoded.intern();
			encoded = decoded;
		}
		keyName = encoded;
	}
}
