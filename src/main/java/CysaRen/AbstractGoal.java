package CysaRen;

/**
 * A goal about a door on the mob's way: it starts when the mob, walking a path while its navigator lets it
 * use doors, bumps into something with a door within reach of its next steps or where it stands, and it
 * lasts until the mob has passed that door.
 */
public abstract class AbstractGoal extends Goal
{
    protected Attachable entity;
    /** The lower half of the door. */
    protected BlockPos position = BlockPos.ORIGIN;
    protected DoorBlock spawnBlock;
    private boolean passed;
    /** Where the mob stood from the door's middle when the goal started. */
    private float startX;
    private float startZ;

    public AbstractGoal(Attachable entity)
    {
        this.entity = entity;
    }

    @Override
    public boolean canStart()
    {
        if (!this.entity.isCollidedHorizontally)
        {
            return false;
        }
        PathNavigator navigator = this.entity.getNavigation();
        PathIterator2 path = navigator.getPath();
        if (path == null || path.isFinished() || !navigator.getEnterDoors())
        {
            return false;
        }
        for (int i = 0; i < Math.min(path.getIndex() + 2, path.getLength()); ++i)
        {
            Point3D point = path.getPoint(i);
            this.position = new BlockPos(point.x, point.y + 1, point.z);
            if (this.entity.getDistanceSq(this.position.getX(), this.entity.posY, this.position.getZ()) <= 2.25D)
            {
                this.spawnBlock = this.getDoor(this.position);
                if (this.spawnBlock != null)
                {
                    return true;
                }
            }
        }
        this.position = new BlockPos(this.entity).up();
        this.spawnBlock = this.getDoor(this.position);
        return this.spawnBlock != null;
    }

    @Override
    public boolean canContinue()
    {
        return !this.passed;
    }

    @Override
    public void start()
    {
        this.passed = false;
        this.startX = (float) (this.position.getX() + 0.5D - this.entity.posX);
        this.startZ = (float) (this.position.getZ() + 0.5D - this.entity.posZ);
    }

    /** The mob has passed the door once it stands on the other side of the door's middle. */
    @Override
    public void tick()
    {
        float x = (float) (this.position.getX() + 0.5D - this.entity.posX);
        float z = (float) (this.position.getZ() + 0.5D - this.entity.posZ);
        if (this.startX * x + this.startZ * z < 0.0F)
        {
            this.passed = true;
        }
    }

    private DoorBlock getDoor(BlockPos pos)
    {
        BlockState block = this.entity.level.getBlock(pos);
        return block instanceof DoorBlock ? (DoorBlock) block : null;
    }
}
