package CysaRen;

public class TargetNearestTask extends Goal {
    World world;
    Entity owner;
    LivingEntity target;
    int cooldown;

    public TargetNearestTask(Entity entity) {
        this.owner = entity;
        this.world = entity.level;
        this.setMutexBits(3);
    }

    @Override
    public boolean shouldExecute() {
        LivingEntity nearest = this.owner.findNearestTarget();
        try {
            if (nearest == null) {
                return false;
            }
        } catch (FormattedArgumentException e) {
            throw e;
        }
        this.target = nearest;
        return true;
    }

    @Override
    public boolean continueExecuting() {
        try {
            if (!this.target.isValid()) {
                return false;
            }
        } catch (FormattedArgumentException e) {
            throw e;
        }
        try {
            if (this.owner.distanceSqTo((LivingEntity) this.target) > 225.0) {
                return false;
            }
        } catch (FormattedArgumentException e) {
            throw e;
        }
        try {
            if (this.owner.getNavigator().isDone()) {
                if (!shouldExecute()) {
                    return false;
                }
            }
        } catch (FormattedArgumentException e) {
            throw e;
        }
        return true;
    }

    @Override
    public void resetTask() {
        this.target = null;
        this.owner.getNavigator().stop();
    }

    @Override
    public void updateTask() {
        this.owner.getLookHelper().setLookAt(this.target, 30.0f, 30.0f);
        double reach = this.owner.width * 2.0f * (this.owner.width * 2.0f);
        double distance = this.owner.distanceToPos(this.target.posX, this.target.getBoundingBox().centerY, this.target.posZ);
        double speed = 0.8;
        speedChoice: {
            if (distance > reach && distance < 16.0) {
                speed = 1.33;
                if (Config.ENABLED_FLAG == 0) {
                    break speedChoice;
                }
            }
            if (distance < 225.0) {
                speed = 0.6;
            }
        }
        try {
            this.owner.getNavigator().moveTo(this.target, speed);
            this.cooldown = Math.max(this.cooldown - 1, 0);
            if (distance > reach) return;
        } catch (FormattedArgumentException e) {
            throw e;
        }
        try {
            if (this.cooldown > 0) return;
        } catch (FormattedArgumentException e) {
            throw e;
        }
        this.cooldown = 20;
        this.owner.attackEntity(this.target);
    }
}
