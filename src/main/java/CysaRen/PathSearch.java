package CysaRen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds a walkable way for an entity through a world's blocks, nearest first (A*): a place is walkable
 * when the entity's box fits there and it stands on something solid, or swims where it may. A step goes
 * to a side, up by one block or down by up to three. When the target cannot be reached the way ends as
 * close to it as the search got.
 */
class PathSearch {
    private final World world;
    private final Entity entity;
    private final boolean canSwim;
    private final boolean avoidWater;
    private final int sizeX;
    private final int sizeY;

    PathSearch(World world, Entity entity, boolean canSwim, boolean avoidWater) {
        this.world = world;
        this.entity = entity;
        this.canSwim = canSwim;
        this.avoidWater = avoidWater;
        this.sizeX = (int) Math.floor(entity.width + 1.0F);
        this.sizeY = (int) Math.floor(entity.height + 1.0F);
    }

    private static boolean isWater(BlockState state) {
        return state == Blocks.water || state == Blocks.FLOWING_WATER;
    }

    /** Whether the entity's box fits with its corner block at x, y, z. */
    private boolean fits(int x, int y, int z) {
        for (int dx = 0; dx < this.sizeX; ++dx) {
            for (int dy = 0; dy < this.sizeY; ++dy) {
                for (int dz = 0; dz < this.sizeX; ++dz) {
                    BlockState state = this.world.getBlockState(new BlockPos(x + dx, y + dy, z + dz));
                    if (isWater(state) ? this.avoidWater || !this.canSwim : state.getMaterial().blocksMovement()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private boolean standsAt(int x, int y, int z) {
        BlockState below = this.world.getBlockState(new BlockPos(x, y - 1, z));
        return below.getMaterial().blocksMovement() || isWater(this.world.getBlockState(new BlockPos(x, y, z))) && this.canSwim;
    }

    /** The walkable place reached by stepping from x, y, z to the column at nx, nz, or null. */
    private Point3D step(int x, int y, int z, int nx, int nz) {
        if (this.fits(nx, y, nz)) {
            for (int drop = 0; drop <= 3; ++drop) {
                if (!this.fits(nx, y - drop, nz)) {
                    return null;
                }
                if (this.standsAt(nx, y - drop, nz)) {
                    return new Point3D(nx, y - drop, nz);
                }
            }
            return null;
        }
        if (this.fits(x, y + 1, z) && this.fits(nx, y + 1, nz) && this.standsAt(nx, y + 1, nz)) {
            return new Point3D(nx, y + 1, nz);
        }
        return null;
    }

    private static float distance(Point3D from, double x, double y, double z) {
        double dx = x - from.x;
        double dy = y - from.y;
        double dz = z - from.z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /** The one point kept for a place, so that its costs and its place in the heap are shared. */
    private static Point3D at(Map places, Point3D point) {
        Point3D known = (Point3D) places.get(point);
        if (known != null) {
            return known;
        }
        places.put(point, point);
        return point;
    }

    /** The way from the entity to the target within range of it, or null when it cannot move nearer. */
    PathIterator2 find(double targetX, double targetY, double targetZ, float range) {
        Point3D start = new Point3D((int) Math.floor(this.entity.getBoundingBox().minX), (int) Math.floor(this.entity.getBoundingBox().minY + 0.5D), (int) Math.floor(this.entity.getBoundingBox().minZ));
        Point3D target = new Point3D((int) Math.floor(targetX - this.entity.width / 2.0F), (int) Math.floor(targetY), (int) Math.floor(targetZ - this.entity.width / 2.0F));
        Map places = new HashMap();
        PriorityHeap open = new PriorityHeap();
        at(places, start);
        start.hCost = distance(start, target.x, target.y, target.z);
        start.fCost = start.hCost;
        open.add(start);
        Point3D best = start;
        int[][] sides = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};
        for (int count = 0; !open.isEmpty() && count < 2000; ++count) {
            Point3D node = open.poll();
            node.closed = true;
            if (node.hCost < best.hCost) {
                best = node;
            }
            if (node.equals(target)) {
                break;
            }
            for (int[] side : sides) {
                Point3D next = this.step(node.x, node.y, node.z, node.x + side[0], node.z + side[1]);
                if (next == null || (next = at(places, next)).closed || distance(next, start.x, start.y, start.z) > range) {
                    continue;
                }
                float nextCost = node.gCost + node.distanceTo(next);
                if (!next.isInHeap() || nextCost < next.gCost) {
                    next.parent = node;
                    next.gCost = nextCost;
                    next.hCost = distance(next, target.x, target.y, target.z);
                    if (next.isInHeap()) {
                        open.update(next, nextCost + next.hCost);
                    } else {
                        next.fCost = nextCost + next.hCost;
                        open.add(next);
                    }
                }
            }
        }
        if (best == start) {
            return null;
        }
        List way = new ArrayList();
        for (Point3D node = best; node != null; node = node.parent) {
            way.add(node);
        }
        Collections.reverse(way);
        return new PathIterator2((Point3D[]) way.toArray(new Point3D[way.size()]));
    }
}
