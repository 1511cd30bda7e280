package CysaRen;

public class PathNavigator {
    /**
     * The Entity whose pathfinding assisted by this.
     */
    protected Attachable mob;
    /**
     * Keeps track of the world.
     */
    private World world;
    /**
     * The path currently being followed.
     */
    private PathIterator2 path;
    /**
     * The speed.
     */
    protected double speed;
    private PlayerDataStore followRangeAttribute;
    /**
     * Number of navigation updates so far.
     */
    private int tick;
    /**
     * Tick at which progress along the path was last checked.
     */
    private int lastPathTick;
    /**
     * Mob position at the last progress check.
     */
    private Vec3 lastCheckPos = new Vec3(0.0D, 0.0D, 0.0D);
    private boolean canOpenDoors = true;
    private boolean pruneNodes;
    /**
     * Allow it to swim.
     */
    private boolean canSwim;
    private boolean avoidWater;
    private boolean canFloat;

    public PathNavigator(Attachable entity, World world) {
        mob = entity;
        this.world = world;
        followRangeAttribute = mob.getAttribute(Attributes.FOLLOW_RANGE);
    }

    /**
     * Sets whether to make a path around water.
     */
    public void setAvoidWater(boolean avoidWater) {
        this.avoidWater = avoidWater;
    }

    /**
     * gets the info about avoiding water
     */
    public boolean getAvoidWater() {
        return avoidWater;
    }

    /**
     * Tells the navigation whether it can swim
     */
    public void setCanSwim(boolean canSwim) {
        this.canSwim = canSwim;
    }

    public void setCanOpenDoors(boolean canOpenDoors) {
        this.canOpenDoors = canOpenDoors;
    }

    public boolean getCanOpenDoors() {
        return canOpenDoors;
    }

    /** Door flags the mob's goals switch: whether paths may lead through shut doors, and whether the mob goes through doors on its way. */
    public void setCanPassDoors(boolean canOpenDoors) {
        this.canOpenDoors = canOpenDoors;
    }

    public void setEnterDoors(boolean enterDoors) {
        this.enterDoors = enterDoors;
    }

    public boolean getEnterDoors() {
        return enterDoors;
    }

    private boolean enterDoors = true;

    public boolean getCanSwim() {
        return canSwim;
    }

    public void setPruneNodes(boolean pruneNodes) {
        this.pruneNodes = pruneNodes;
    }

    /**
     * Sets the speed
     */
    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setCanFloat(boolean canFloat) {
        this.canFloat = canFloat;
    }

    /**
     * Returns the current value of the follow range attribute: how far a path is searched.
     */
    public float getFollowRange() {
        return (float)followRangeAttribute.getWeight();
    }

    public final PathIterator2 createPath(double x, double y, double z) {
        // X and Z are floored while Y is truncated, so a negative Y such as -0.5 becomes 0 rather
        // than -1.
        return createPathTo(new BlockPos(MathHelper.floor(x), (int)y, MathHelper.floor(z)));
    }

    public PathIterator2 createPathTo(BlockPos pos) {
        if (!canNavigate()) {
            return null;
        }
        return world.findPath(mob, pos, getFollowRange(), canOpenDoors, canSwim, avoidWater, canFloat);
    }

    /**
     * Try to find and set a path to XYZ. Returns true if successful.
     */
    public boolean moveTo(double x, double y, double z, double speed) {
        return setPath(createPath(MathHelper.floor(x), (int)y, MathHelper.floor(z)), speed);
    }

    public PathIterator2 createPathToEntity(Entity target) {
        if (!canNavigate()) {
            return null;
        }
        return world.findPath(mob, target, getFollowRange(), canOpenDoors, canSwim, avoidWater, canFloat);
    }

    /**
     * Try to find and set a path to the given entity. Returns true if successful.
     */
    public boolean moveToEntity(Entity target, double speed) {
        PathIterator2 newPath = createPathToEntity(target);
        return newPath != null ? setPath(newPath, speed) : false;
    }

    /**
     * sets the active path data if path is 100% unique compared to active path
     */
    public boolean setPath(PathIterator2 path, double speed) {
        if (path == null) {
            this.path = null;
            return false;
        }
        // An equivalent path keeps the existing object, so progress along it is not reset.
        if (!path.isSameAs(this.path)) {
            this.path = path;
        }
        if (pruneNodes) {
            pruneBlockedNodes();
        }
        // An empty path stays stored but reports failure, and speed and the stall timer are left
        // unchanged.
        if (this.path.getLength() == 0) {
            return false;
        }
        this.speed = speed;
        Vec3 mobPos = getMobPosition();
        // Restarts the stall check so a new path gets a full 100 ticks.
        lastPathTick = tick;
        lastCheckPos = mobPos;
        return true;
    }

    /**
     * gets the actively used PathEntity
     */
    public PathIterator2 getPath() {
        return path;
    }

    /**
     * Advances navigation by one tick and steers the mob toward the current path point.
     */
    public void updateNavigation() {
        tick += 1;
        if (isDone()) {
            return;
        }
        if (canNavigate()) {
            trimPathNodes();
        }
        // Checked again because trimming can stop the path or move its index past the last node.
        if (isDone()) {
            return;
        }
        Vec3 target = path.getCurrentPosition(mob);
        if (target == null) {
            return;
        }
        mob.getMoveHelper().setMoveTo(target.x, target.y, target.z, speed);
    }

    /**
     * Trims the path in three passes: find the first node whose Y differs from the mob's, skip
     * nodes already within reach, then jump to the farthest node before that one that can be
     * walked to in a straight line.
     */
    private void trimPathNodes() {
        int flag = Config.branchFlag;
        Vec3 mobPos = getMobPosition();
        int end = path.getLength();
        int k = path.getIndex();
        while (k < path.getLength()) {
            if (path.getPoint(k).y != (int)mobPos.y) {
                end = k;
                if (flag == 0) {
                    break;
                }
            }

            k++;
            if (flag != 0) {
                break;
            }
        }

        // Reach is the mob's width squared, so a mob of width 0.6 skips nodes closer than
        // sqrt(0.36) = 0.6 blocks.
        float reachSq = mob.width * mob.width;
        k = path.getIndex();
        while (k < end) {
            if (mobPos.squareDistanceTo(path.getPositionAt(mob, k)) < reachSq) {
                path.setIndex(k + 1);
            }
            k++;
            if (flag != 0) {
                break;
            }
        }

        int sizeX = MathHelper.ceil(mob.width);
        int sizeY = (int)mob.height + 1;
        int sizeZ = sizeX;
        // Searches backwards from the node before the first height change, so the farthest
        // straight-line shortcut on the current level is found first.
        k = end - 1;
        while (k >= path.getIndex()) {
            if (isPathClear(mobPos, path.getPositionAt(mob, k), sizeX, sizeY, sizeZ)) {
                path.setIndex(k);
                if (flag == 0) {
                    break;
                }
            }

            k--;
            if (flag != 0) {
                break;
            }
        }

        // Give up the path if the mob has barely moved during the last 100 ticks
        if (tick - lastPathTick > 100L) {
            // 2.25 is 1.5 squared, so moving less than 1.5 blocks in 100 ticks drops the path.
            if (mobPos.squareDistanceTo(lastCheckPos) < 2.25D) {
                stop();
            }
            lastPathTick = tick;
            lastCheckPos = mobPos;
        }
    }

    public boolean isDone() {
        return (path == null) || (path.isFinished());
    }

    public void stop() {
        path = null;
    }

    private Vec3 getMobPosition() {
        return new Vec3(mob.posX, findSafeY(), mob.posZ);
    }

    /**
     * While in water, returns the first level above the mob that is not water (searching at most 17 blocks up).
     */
    private int findSafeY() {
        if ((mob.isInWater()) && (canFloat)) {
            int y = (int)mob.getBoundingBox().minY;
            BlockState block = world.getBlockState(new BlockPos(MathHelper.floor(mob.posX), y, MathHelper.floor(mob.posZ)));
            int steps = 0;
            // Looks at the starting block plus up to 16 above it (17 in all), then falls back to
            // the bottom of the box.
            do
            {
                if ((block != Blocks.WATER) && (block != Blocks.FLOWING_WATER)) {
                    return y;
                }

                y++;
                block = world.getBlockState(new BlockPos(MathHelper.floor(mob.posX), y, MathHelper.floor(mob.posZ)));

                steps++;
            } while (steps <= 16);

            return (int)mob.getBoundingBox().minY;
        }
        // Adding 0.5 rounds the bottom of the box to the nearest block level.
        return (int)(mob.getBoundingBox().minY + 0.5D);
    }

    private boolean canNavigate() {
        // Pathing needs the mob on the ground, in water or lava when floating is allowed, or a
        // living mob riding a Passenger.
        return (mob.onGround) || ((canFloat) && (isInLiquid())) || ((mob.isRiding()) && (mob instanceof LivingEntity) && (mob.vehicle instanceof Passenger));
    }

    private boolean isInLiquid() {
        return (mob.isInWater()) || (mob.isInLava());
    }

    private void pruneBlockedNodes() {
        int flag = Config.branchFlag;
        if (world.canSeeSky(new BlockPos(MathHelper.floor(mob.posX), (int)(mob.getBoundingBox().minY + 0.5D), MathHelper.floor(mob.posZ)))) {
            return;
        }
        int j = 0;
        while (j < path.getLength()) {
            Point3D node = path.getPoint(j);
            if (world.canSeeSky(new BlockPos(node.x, node.y, node.z))) {
                // If the mob is under cover, the path is cut so it stops before the first node
                // that can see the sky.
                path.setLength(j - 1);
                return;
            }

            j++;
            if (flag != 0) {
                break;
            }
        }

    }

    /**
     * Steps through the block grid from one point toward the other and checks that the mob's box can pass at every step.
     */
    private boolean isPathClear(Vec3 from, Vec3 to, int sizeX, int sizeY, int sizeZ) {
        int flag = Config.branchFlag;
        int blockX = MathHelper.floor(from.x);
        int blockZ = MathHelper.floor(from.z);
        double dx = to.x - from.x;
        double dz = to.z - from.z;
        double lengthSq = dx * dx + dz * dz;
        // A near-zero horizontal distance cannot be normalised, so it counts as not clear.
        if (lengthSq < 1.0E-008D) {
            return false;
        }
        double invLength = 1.0D / Math.sqrt(lengthSq);
        dx *= invLength;
        dz *= invLength;

        // The starting box is checked two blocks wider in X and Z, and the steps along the line
        // use the mob's own size.
        sizeX += 2;
        sizeZ += 2;
        if (!isBoxPassable(blockX, (int)from.y, blockZ, sizeX, sizeY, sizeZ, from, dx, dz)) {
            return false;
        }

        sizeX -= 2;
        sizeZ -= 2;

        // Distance along the line needed to cross one whole block in each axis.
        double stepX = 1.0D / Math.abs(dx);
        double stepZ = 1.0D / Math.abs(dz);
        // Distance to the first block boundary; with from.x = 3.25 and dx = 1, this is 3 - 3.25 +
        // 1 = 0.75.
        double nextX = blockX * 1 - from.x;
        double nextZ = 1 * blockZ - from.z;
        if (dx >= 0.0D) {
            nextX += 1.0D;
        }
        if (dz >= 0.0D) {
            nextZ += 1.0D;
        }
        nextX /= dx;
        nextZ /= dz;
        int dirX = dx < 0.0D ? -1 : 1;
        int dirZ = dz < 0.0D ? -1 : 1;

        int targetX = MathHelper.floor(to.x);
        int targetZ = MathHelper.floor(to.z);
        int remainingX = targetX - blockX;
        int remainingZ = targetZ - blockZ;
        do
        {
            // Stops once both axes have reached or passed the target block in the direction of
            // travel.
            if ((remainingX * dirX <= 0) && (remainingZ * dirZ <= 0)) {
                return true;
            }
            // Steps into whichever neighbouring block the line enters first.
            if (nextX < nextZ) {
                nextX += stepX;
                blockX += dirX;
                remainingX = targetX - blockX;
                if (flag == 0) {
                    continue;
                }
            }
            nextZ += stepZ;
            blockZ += dirZ;
            remainingZ = targetZ - blockZ;

        } while (isBoxPassable(blockX, (int)from.y, blockZ, sizeX, sizeY, sizeZ, from, dx, dz));
        return false;
    }

    private boolean isBoxPassable(int x, int y, int z, int sizeX, int sizeY, int sizeZ, Vec3 origin, double dirX, double dirZ) {
        int flag = Config.branchFlag;
        // The box is centred on the given block; with x = 10 and sizeX = 3 it covers 9 to 11.
        int startX = x - sizeX / 2;
        int startZ = z - sizeZ / 2;
        if (!isColumnClear(startX, y, startZ, sizeX, sizeY, sizeZ, origin, dirX, dirZ)) {
            return false;
        }

        for (int m = startX; m < startX + sizeX; m++) {
            for (int n = startZ; n < startZ + sizeZ; n++) {
                double offsetX = m + 0.5D - origin.x;
                double offsetZ = n + 0.5D - origin.z;
                // Only blocks on or ahead of the origin along the direction need ground under
                // them.
                if (offsetX * dirX + offsetZ * dirZ >= 0.0D) {
                    // The block below must be solid ground: not air, not lava, and not water
                    // unless the mob is already in water.
                    Material material = world.getBlockState(new BlockPos(m, y - 1, n)).getMaterial();
                    if (material == Material.AIR) {
                        return false;
                    }
                    if (((material == Material.WATER) && (!mob.isInWater())) || (material == Material.LAVA)) {
                        return false;
                    }
                }

                if (flag != 0) {
                    break;
                }
            }

            if (flag != 0) {
                return true;
            }
        }

        return true;
    }

    private boolean isColumnClear(int x, int y, int z, int sizeX, int sizeY, int sizeZ, Vec3 origin, double dirX, double dirZ) {
        int flag = Config.branchFlag;
        for (BlockPos pos : (Iterable<BlockPos>) BlockPos.between(new BlockPos(x, y, z), new BlockPos(x + sizeX - 1, y + sizeY - 1, z + sizeZ - 1))) {
            double offsetX = pos.getX() + 0.5D - origin.x;
            double offsetZ = pos.getZ() + 0.5D - origin.z;
            // Blocks behind the origin are ignored, so the mob's own position cannot block the
            // line.
            if (offsetX * dirX + offsetZ * dirZ < 0.0D) {
                continue;
            }
            BlockState state = world.getBlockState(pos);
            if (!state.isPassable()) {
                return false;
            }

            if (flag != 0) {
                break;
            }
        }

        return true;
    }
}
