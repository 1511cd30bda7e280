/*
 * Heuristic returning the straight-line distance from start to goal; when a static flag is set,
 * each call also bumps a shared counter.
 */
package CysaRen;

public class EuclideanCost implements HeuristicCost
{
    @Override
    public float cost(PathContext context, PathNode node, int startX, int startY, int goalX, int goalY)
    {
        boolean shouldSync;
        shouldSync = profilingEnabled;
        float dx;
        float dy;
        dx = (float)(goalX - startX);
        dy = (float)(goalY - startY);
        if(shouldSync) {
            Entity.sharedCounter++;
        }
        // Start (0,0), goal (3,4): sqrt(9+16) = 5.
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public static boolean profilingEnabled=false;
}
