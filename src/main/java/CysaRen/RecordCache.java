package CysaRen;

/**
 * The display-list bookkeeping of a bitmap font: its cache ({@link LruCache}) hands it the eldest record (a
 * {@link SaveRecord}) each time one is added, and the record's list index, so that list can be used again.
 */
class RecordCache {
	private SaveRecord eldest;
	private int eldestIndex;

	static SaveRecord store(RecordCache cache, SaveRecord record) {
		return cache.eldest = record;
	}

	static int store(RecordCache cache, int index) {
		return cache.eldestIndex = index;
	}

	static SaveRecord fetch(RecordCache cache) {
		return cache.eldest;
	}
}
