/*
 * Orders GlyphInfo objects by ascending height, using height subtraction as the result.
 */
package CysaRen;

import java.util.Comparator;

class ScoreComparator implements Comparator
{
	@Override
	public int compare(final Object obj1, final Object obj2) {
		return ((GlyphInfo)obj1).getHeight() - ((GlyphInfo)obj2).getHeight();
	}
}
