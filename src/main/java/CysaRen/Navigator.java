/*
 * Fixes an origin and a facing at construction and derives a target two blocks ahead along that
 * facing, which the distance and direction queries measure against. Index, finished flag and
 * counter are the only mutable state, changed only through their setters and counter methods, and
 * the shown code needs no particular call order.
 */
package CysaRen;

/**
 * A position with a facing direction and the position two blocks ahead
 * along that direction, plus an index, a finished flag and a counter.
 */
public class Navigator {

    private final BlockPos origin;
    private final BlockPos target;
    private final Facing direction;
    private int index;
    private boolean finished;
    private int counter;

    public Navigator(BlockPos origin, int dx, int dz, int index) {
        this(origin, chooseDirection(dx, dz), index);
    }

    /**
     * X takes priority over Z, so dx = 3, dz = -5 gives EAST, and dx = 0, dz = 0 falls through to
     * SOUTH.
     */
    private static Facing chooseDirection(int dx, int dz) {
        if (dx < 0) {
            return Facing.WEST;
        } else if (dx > 0) {
            return Facing.EAST;
        } else if (dz < 0) {
            return Facing.NORTH;
        } else {
            return Facing.SOUTH;
        }
    }

    public Navigator(BlockPos origin, Facing direction, int index) {
        this.origin = origin;
        this.direction = direction;
        this.target = origin.offsetByDirection(direction, 2);
        this.index = index;
    }

    public int sampleAt(int x, int y, int z) {
        return (int) origin.distanceSq(x, y, z);
    }

    public int distanceFrom(BlockPos pos) {
        return (int) pos.distanceTo(getOrigin());
    }

    public int estimateTo(BlockPos pos) {
        return (int) target.distanceTo(pos);
    }

    public boolean isAhead(BlockPos pos) {
        int dx = pos.getX() - origin.getX();
        int dz = pos.getZ() - origin.getZ();
        // A dot product of exactly zero counts as ahead, so the origin itself and positions on the
        // line through it perpendicular to the facing pass.
        return dx * direction.getOffsetX() + dz * direction.getOffsetZ() >= 0;
    }

    public void resetCounter() {
        counter = 0;
    }

    public void incrementCounter() {
        counter++;
    }

    public int getCounter() {
        return counter;
    }

    public BlockPos getOrigin() {
        return origin;
    }

    public BlockPos getTarget() {
        return target;
    }

    /**
     * Returns the facing's X offset doubled, matching the two-block step used for the target, so
     * the value is signed rather than a size.
     */
    public int getWidth() {
        return direction.getOffsetX() * 2;
    }

    public int getHeight() {
        return direction.getOffsetZ() * 2;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

}
