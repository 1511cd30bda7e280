/*
 * World that runs alongside a parent world. It wraps the parent's level data in ForwardingStats.
 * Once resolveChild is called, it shares the parent's map storage and scoreboard but keeps its own
 * ClusterManager for its dimension.
 */
package CysaRen;

public class ChildResolverNode extends BasePiece
{
    private BasePiece parentNode;

    public ChildResolverNode(MinecraftServer minecraftserver, WorldSaveSource isavehandler, int storage, BasePiece parent, SectionProfiler profiler)
    {
        super(minecraftserver, isavehandler, new ForwardingStats(parent.getLevelData()), storage, profiler);
        this.parentNode = parent;
    }

    @Override
    protected void onLoad()
    {
    }

    @Override
    public World resolveChild()
    {
        // This assignment must come first, because the ClusterManager lookup below reads from this
        // shared map storage.
        this.mapStorage = this.parentNode.getMapStorage();
        this.scoreboard = this.parentNode.getScoreboard();
        String s = ClusterManager.nameFor(this.dimension);
        ClusterManager persistentvillage = (ClusterManager) this.mapStorage.loadEntry(ClusterManager.class, s);

        // If there is no saved entry under this dimension's name, a new one is created and
        // registered so later loads find it; otherwise the loaded one is rebound to this world.
        if (persistentvillage == null)
        {
            this.clusterManager = new ClusterManager(this);
            this.mapStorage.register(s, this.clusterManager);
        } else {
            this.clusterManager = persistentvillage;
            this.clusterManager.setWorld(this);
        }

        return this;
    }



}
