package CysaRen;

/**
 * A search over a tile map, as the map sees it: what moves, the tile being looked at and how far the search went.
 */
public interface Partitioner {
	PathNode getNode();

	int getTileX();

	int getTileY();

	int getDistance();
}
