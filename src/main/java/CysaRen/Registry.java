package CysaRen;

/**
 * A map of registered objects by key.
 */
public interface Registry {
	Object get(Object key);

	void put(Object key, Object value);
}
