package CysaRen;

public class EuclideanCost implements HeuristicCost
{
    @Override
    public float cost(PathContext context, PathNode ode, int startX, int startY, int goalX, int goalY)
    {
        boolean shouldSync;
        shouldSync = profilingEnabled;
        float f;
        float f1;
        f = (float)(goalX - startX);
        f1 = (float)(goalY - startY);
        if(shouldSync) {
            Entity.sharedCounter++;
        }
        return (float) Math.sqrt(f * f + f1 * f1);
    }

    public static boolean profilingEnabled=false;
}
