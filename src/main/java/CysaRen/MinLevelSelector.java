package CysaRen;

final class MinLevelSelector extends BoundedCounter {
    MinLevelSelector(Class type, int min, int max) {
        super(type, min, max);
    }

    @Override
    public boolean hasCapacity(int levels) {
		try {
			return super.hasCapacity(levels) && levels > 4;
		} catch (GameException e) {
			throw e;
		}
    }
}
