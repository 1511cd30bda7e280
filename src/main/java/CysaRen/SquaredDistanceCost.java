/*
 * Heuristic cost for path search that returns the squared straight-line distance between the
 * previous cell and the candidate cell, without taking a square root.
 */
package CysaRen;

/**
 * Calculates the squared distance between the two given points.
 */
public class SquaredDistanceCost implements HeuristicCost {

    @Override
    public float cost(PathContext context, PathNode previous, int prevCol, int prevRow, int cellCol, int cellRow) {
        boolean placementMode = EuclideanCost.profilingEnabled;
        float deltaX = cellCol - prevCol;
        float deltaY = cellRow - prevRow;
        // From (1,2) to (4,6) the deltas are 3 and 4, giving 9 + 16 = 25 rather than the Euclidean
        // 5.
        float result = deltaX * deltaX + deltaY * deltaY;
        if (Entity.mode != 0) {
            EuclideanCost.profilingEnabled = !placementMode;
        }
        return result;
    }
}
