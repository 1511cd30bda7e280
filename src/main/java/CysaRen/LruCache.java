/*
 * A LinkedHashMap whose eviction hook never removes an entry. On each insertion it passes the
 * eldest value, then the owner's current index record, to RecordCache.store.
 */
package CysaRen;

import java.util.LinkedHashMap;
import java.util.Map;

class LruCache
extends LinkedHashMap {

	final RecordCache owner;

	LruCache(RecordCache owner, int initialCapacity, float loadFactor, boolean accessOrder) {
		super(initialCapacity, loadFactor, accessOrder);
		this.owner = owner;
	}

	@Override
	protected boolean removeEldestEntry(Map.Entry entry) {
		RecordCache.store(this.owner, (SaveRecord)entry.getValue());
		RecordCache.store(this.owner, RecordCache.fetch((RecordCache)this.owner).index);
		return false;
	}
}
