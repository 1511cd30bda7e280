/*
 * Estimates path cost as weight times the Manhattan distance, ignoring context and node; weight 2
 * from (0,0) to (3,-4) gives 14.
 */
package CysaRen;

public class ManhattanHeuristic implements HeuristicCost
{
    private int weight;

    public ManhattanHeuristic(final int weight) {
        this.weight = weight;
    }

    @Override
    public float cost(final PathContext pathContext, final PathNode pathNode, final int x1, final int y1, final int x2, final int y2) {
        return this.weight * (Math.abs(x1 - x2) + Math.abs(y1 - y2));
    }
}
