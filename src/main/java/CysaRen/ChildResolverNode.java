package CysaRen;

public class ChildResolverNode extends BasePiece
{
    private BasePiece parentNode;

    public ChildResolverNode(MinecraftServer minecraftserver, WorldSaveSource isavehandler, int storage, BasePiece parent, SectionProfiler profiler)
    {
        super(minecraftserver, isavehandler, new ForwardingStats(parent.getList()), storage, profiler);
        this.parentNode = parent;
    }

    @Override
    protected void onLoad()
    {
    }

    @Override
    public World resolveChild()
    {
        this.mapStorage = this.parentNode.getMapStorage();
        this.sharedState = this.parentNode.getSharedState();
        String s = ClusterManager.keyFor(this.WorldRegistry);
        ClusterManager persistentvillage = (ClusterManager) this.mapStorage.load(ClusterManager.class, s);

        if (persistentvillage == null)
        {
            this.clusterManager = new ClusterManager(this);
            this.mapStorage.save(s, this.clusterManager);
        } else {
            this.clusterManager = persistentvillage;
            this.clusterManager.setWorld(this);
        }

        return this;
    }



}
