package CysaRen;

/**
 * Whatever moves over a tile map; heuristics and maps may judge costs and blocked tiles by it.
 */
public interface PathNode {
}
