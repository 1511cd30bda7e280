/*
 * Orders Score entries by ascending getCount for use as a raw Comparator; compare casts both
 * arguments to Score, so passing any other type throws ClassCastException.
 */
package CysaRen;

import java.util.Comparator;

final class StackSizeComparator implements Comparator {
	
	/**
	 * For example, counts 3 and 5 give -1, and equal counts give 0.
	 */
	public int compareSize(final Score par1Entry, final Score par2Entry) {
        try {
			if (par1Entry.getCount() > par2Entry.getCount()) {
			    return 1;
			}
			
			if (par1Entry.getCount() < par2Entry.getCount()) {
			    return -1;
			}
		} catch (final FormattedArgumentException e) {
			throw e;
		}
        
        return 0;
    }

    @Override
	public int compare(final Object par1Obj, final Object par2Obj) {
        return this.compareSize((Score)par1Obj, (Score)par2Obj);
    }
}
