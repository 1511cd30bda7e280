package CysaRen;

import java.util.Collections;
import java.util.List;

/**
 * A target goal that makes the nearest player the mob notices its attack target: one its
 * {@link NearbyTargetPredicate} lets through (nearer for one who sneaks or sprints). The mob keeps the player
 * while the player stays a valid target within its follow range.
 */
public class AttackContext extends Goal {
    /** The mob that takes the target. */
    final Attachable target;
    private final KeyValueComparator sorter;
    private LivingEntity player;

    public AttackContext(Attachable mob) {
        this.target = mob;
        this.sorter = new KeyValueComparator(mob);
        this.setFlags(1);
    }

    /** How far the mob follows a target. */
    double getRange() {
        return this.target.getAttribute(Attributes.FOLLOW_RANGE).getValue();
    }

    @Override
    public boolean shouldExecute() {
        double range = this.getRange();
        List players = this.target.world.getEntities(Player.class, this.target.getBoundingBox().inflate(range, 4.0D, range), new NearbyTargetPredicate(this));
        Collections.sort(players, this.sorter);
        if (players.isEmpty()) {
            return false;
        }
        this.player = (LivingEntity) players.get(0);
        return true;
    }

    @Override
    public boolean shouldContinueExecuting() {
        LivingEntity current = this.target.getAttackTarget();
        if (!BaseGoal.isValidTarget(this.target, current, false, false)) {
            return false;
        }
        double range = this.getRange();
        return this.target.getDistanceSqToEntity(current) <= range * range;
    }

    @Override
    public void startExecuting() {
        this.target.setAttackTarget(this.player);
    }

    @Override
    public void resetTask() {
        this.target.setAttackTarget(null);
        this.player = null;
    }
}
