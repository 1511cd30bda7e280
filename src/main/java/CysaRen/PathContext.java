package CysaRen;

/**
 * A tile map that paths are found on.
 */
public interface PathContext {
	int getWidth();

	int getHeight();

	/**
	 * @param search the search asking, with the node that moves
	 */
	boolean isBlocked(Partitioner search, int x, int y);
}
