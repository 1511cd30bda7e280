package CysaRen;

public class TargetNearestTask extends Goal {
    World world;
    Attachable owner;
    LivingEntity target;
    int cooldown;

    public TargetNearestTask(Attachable entity) {
        this.owner = entity;
        this.world = entity.level;
        this.setMutexBits(3);
    }

    @Override
    public boolean shouldExecute() {
        LivingEntity nearest = this.owner.getAttackTarget();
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
            if (!this.target.isAlive()) {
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
        this.owner.getLookHelper().setTarget(this.target, 30.0f, 30.0f);
        double reach = this.owner.width * 2.0f * (this.owner.width * 2.0f);
        double distance = this.owner.getDistanceSq(this.target.posX, (this.target.getBoundingBox().minY + this.target.getBoundingBox().maxY) / 2.0, this.target.posZ);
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
            this.owner.getNavigator().moveToEntity(this.target, speed);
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
        this.owner.attackEntityAsMob(this.target);
    }
}
