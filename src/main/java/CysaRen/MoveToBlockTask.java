package CysaRen;

/**
 * A goal that looks about the creature for a block it wants (a few hundred ticks apart), walks there and
 * stays while the block is still wanted; it gives up when the walk takes too long.
 */
public abstract class MoveToBlockTask extends Goal {
    private final BaseCreature creature;
    private final double speed;
    private final int searchLength;
    /** Ticks until the next search. */
    protected int delay;
    /** The wanted block; the creature stands on top of it. */
    protected BlockPos targetPos = BlockPos.ORIGIN;
    /** Ticks spent walking towards the block; counts down once there. */
    private int walkTicks;
    private boolean atTarget;

    public MoveToBlockTask(BaseCreature creature, double speed, int searchLength) {
        this.creature = creature;
        this.speed = speed;
        this.searchLength = searchLength;
        this.setFlags(5);
    }

    @Override
    public boolean canUse() {
        if (this.delay > 0) {
            --this.delay;
            return false;
        }
        this.delay = 150 + this.creature.getRandom().nextInt(150);
        return this.searchForDestination();
    }

    @Override
    public boolean canContinueToUse() {
        return this.walkTicks <= 1000 && this.canBreakBlock(this.creature.world, this.targetPos);
    }

    @Override
    public void start() {
        this.creature.getNavigation().moveTo(this.targetPos.getX() + 0.5D, this.targetPos.getY() + 1, this.targetPos.getZ() + 0.5D, this.speed);
        this.walkTicks = 0;
        this.atTarget = false;
    }

    /** Walks on while more than a block from the top of the target, asking for a new path every two seconds. */
    @Override
    public void updateTask() {
        if (this.creature.distanceSq(this.targetPos.up()) > 1.0D) {
            this.atTarget = false;
            ++this.walkTicks;
            if (this.walkTicks % 30 == 0) {
                this.creature.getNavigation().moveTo(this.targetPos.getX() + 0.5D, this.targetPos.getY() + 1, this.targetPos.getZ() + 0.5D, this.speed);
            }
        } else {
            this.atTarget = true;
            --this.walkTicks;
        }
    }

    protected boolean isAtTarget() {
        return this.atTarget;
    }

    /** Searches outwards from the creature, a layer below to a layer above its feet, for a wanted block in its range. */
    private boolean searchForDestination() {
        BlockPos origin = new BlockPos(this.creature);
        for (int dy = 0; dy <= 1; dy = dy > 0 ? -dy : 1 - dy) {
            for (int ring = 0; ring < this.searchLength; ++ring) {
                for (int dx = -ring; dx <= ring; ++dx) {
                    for (int dz = -ring; dz <= ring; ++dz) {
                        if (Math.abs(dx) != ring && Math.abs(dz) != ring) {
                            continue;
                        }
                        BlockPos pos = origin.add(dx, dy - 1, dz);
                        if (this.creature.isWithinRange(pos) && this.canBreakBlock(this.creature.world, pos)) {
                            this.targetPos = pos;
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /** Whether the creature wants the block at pos. */
    protected abstract boolean canBreakBlock(World world, BlockPos pos);
}
