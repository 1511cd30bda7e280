package CysaRen;

import java.util.Comparator;

final class StackSizeComparator implements Comparator {
	
	public int compareSize(final CountedEntry par1Entry, final CountedEntry par2Entry) {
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
        return this.compareSize((CountedEntry)par1Obj, (CountedEntry)par2Obj);
    }
}
