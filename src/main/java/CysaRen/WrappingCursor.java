/*
 * PlacementHolder built around another: the superclass receives the source's target, and the
 * source itself is kept.
 */
package CysaRen;

class WrappingCursor extends PlacementHolder {
	final PlacementHolder source;

	WrappingCursor(PlacementHolder source) {
		super(PlacementHolder.getTarget(source));
		this.source = source;
	}
}
