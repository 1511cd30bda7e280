/*
 * Narrows the parent's room check so it also needs more than four levels.
 */
package CysaRen;

final class MinLevelSelector extends SlotLimit {
    MinLevelSelector(Class type, int min, int max) {
        super(type, min, max);
    }

    @Override
    public boolean hasRoom(int levels) {
		try {
			return super.hasRoom(levels) && levels > 4;
		} catch (GameException e) {
			throw e;
		}
    }
}
