package CysaRen;

/**
 * Estimates the cost of getting from one tile to another.
 */
public interface HeuristicCost {
	float cost(PathContext context, PathNode node, int x, int y, int targetX, int targetY);
}
