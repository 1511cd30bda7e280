package CysaRen;

public class SelectionTracker extends PathNavigator {
    private BlockPos current;

    public SelectionTracker(Attachable entity, World world) {
        super(entity, world);
    }

    @Override
    public PathIterator2 createPathTo(BlockPos pos) {
        this.current = pos;
        return super.createPathTo(pos);
    }

    /**
     * Returns the path to the given entity
     */
    @Override
    public PathIterator2 createPathToEntity(Entity entity) {
        this.current = new BlockPos(entity);
        return super.createPathToEntity(entity);
    }

    /**
     * Tries to set a path to the entity. If none is found, remembers its position and the speed and returns true.
     */
    @Override
    public boolean moveToEntity(Entity entity, double targetSpeed) {
        PathIterator2 pathentity = createPathToEntity(entity);

        if (pathentity != null) {
            return setPath(pathentity, targetSpeed);
        } else {
            current = new BlockPos(entity);
            speed = targetSpeed;
            return true;
        }
    }

    /**
     * Once the path is done, keeps moving straight to the remembered target until it is close enough.
     */
    @Override
    public void updateNavigation() {
        if (!isDone()) {
            super.updateNavigation();
        } else if (current != null) {
            double d0 = mob.width * mob.width;

            if (mob.distanceSq(current) >= d0 && (mob.posY <= current.getY() || mob.distanceSq(new BlockPos(current.getX(), MathHelper.floor(mob.posY), current.getZ())) >= d0)) {
                mob.getMoveControl().setMoveTo(current.getX(), current.getY(), current.getZ(), speed);
            } else {
                current = null;
            }
        }
    }
}
