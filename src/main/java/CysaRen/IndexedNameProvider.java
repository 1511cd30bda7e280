package CysaRen;

/**
 * Provides access to a list of indexed names within an object.
 */
public interface IndexedNameProvider {
    /**
     * Gets the name of an element within the list.
     * 
     * @param index Index to be queried
     */
    String getName(final int index);
}
