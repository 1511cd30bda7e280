package CysaRen;

import java.util.Random;

/**
 * Picks places for a creature to walk to: of ten random places within xz blocks across and y blocks up or
 * down (inside its home range, if it has one) the one it likes best, or, when a target is given, the best
 * of those lying on the target's side (or, for findPosition, on the side away from it).
 */
public class PathFinder {
    public static Vec3 findRandomTarget(BaseCreature creature, int xz, int y) {
        return findTarget(creature, xz, y, null);
    }

    public static Vec3 findRandomPosition(BaseCreature creature, int xz, int y) {
        return findTarget(creature, xz, y, null);
    }

    public static Vec3 findRandomTargetTowards(BaseCreature creature, int xz, int y, Vec3 target) {
        return findTarget(creature, xz, y, Vec3.create(target.x - creature.posX, target.y - creature.posY, target.z - creature.posZ));
    }

    public static Vec3 findTowards(BaseCreature creature, int xz, int y, Vec3 target) {
        return findRandomTargetTowards(creature, xz, y, target);
    }

    public static Vec3 findTargetTowards(BaseCreature creature, int xz, int y, Vec3 target) {
        return findRandomTargetTowards(creature, xz, y, target);
    }

    public static Vec3 findPosition(BaseCreature creature, int xz, int y, Vec3 target) {
        return findTarget(creature, xz, y, Vec3.create(creature.posX - target.x, creature.posY - target.y, creature.posZ - target.z));
    }

    public static Vec3 findPath(BaseCreature creature, int xz, int y, Vec3 target) {
        return findRandomTargetTowards(creature, xz, y, target);
    }

    private static Vec3 findTarget(BaseCreature creature, int xz, int y, Vec3 direction) {
        Random random = creature.getRandom();
        boolean found = false;
        int bestX = 0;
        int bestY = 0;
        int bestZ = 0;
        float bestWeight = -Float.MAX_VALUE;
        for (int attempt = 0; attempt < 12; ++attempt) {
            int dx = random.nextInt(2 * xz + 1) - xz;
            int dy = random.nextInt(2 * y + 1) - y;
            int dz = random.nextInt(2 * xz + 1) - xz;
            if (direction != null && dx * direction.x + dz * direction.z < 0.0D) {
                continue;
            }
            BlockPos pos = new BlockPos(dx + creature.posX, dy + creature.posY, dz + creature.posZ);
            if (creature.isWithinRange(pos)) {
                float weight = creature.speedFor(pos);
                if (weight > bestWeight) {
                    bestWeight = weight;
                    bestX = pos.getX();
                    bestY = pos.getY();
                    bestZ = pos.getZ();
                    found = true;
                }
            }
        }
        return found ? Vec3.create(bestX, bestY, bestZ) : null;
    }
}
