/*
 * Sets the creature's attack target to whoever last attacked it, and can spread that target to
 * nearby creatures of the same class. shouldRun fires only when the revenge timer has changed
 * since lastState and the attacker is a valid target. startExecuting records the timer so the same
 * hit does not trigger again. When propagates is true, it searches a box around the creature,
 * inflated by getRange horizontally and 10 vertically. Each neighbour found there that has no
 * target and is not allied to the attacker is handed to notifyNeighbor.
 */
package CysaRen;

import java.util.List;

public class NeighborUpdateTask extends BaseGoal {

    boolean propagates;
    private int lastState;

    public NeighborUpdateTask(BaseCreature creature, boolean propagates) {
        super(creature, false);
        this.propagates = propagates;
        setFlags(1);
    }

    @Override
    public boolean shouldRun() {
        return environment.getRevengeTimer() != lastState && isValidTarget(environment.getAttacker(), false);
    }

    @Override
    public void startExecuting() {
        int flag = Config.FLAG;
        LivingEntity currentConfig = environment.getAttacker();
        environment.setAttackTarget(currentConfig);
        lastState = environment.getRevengeTimer();

        if (propagates) {
            double neighborRange = getRange();
            BoundingBox searchArea = new BoundingBox(environment.posX, environment.posY, environment.posZ,
                    environment.posX + 1, environment.posY + 1, environment.posZ + 1).inflate(neighborRange, 10.0, neighborRange);

            List<BaseCreature> neighbors = (List<BaseCreature>) environment.world.getEntities(environment.getClass(), searchArea);

            for (BaseCreature neighborMob : neighbors) {
                if (neighborMob != environment && neighborMob.getTarget() == null && !neighborMob.isAlliedTo(environment.getAttacker())) {
                    notifyNeighbor(neighborMob, environment.getAttacker());
                    if (flag != 0) break;
                }
            }
        }

        super.startExecuting();
    }

    /**
     * Subclasses can override this to change how a neighbour takes up the target.
     */
    protected void notifyNeighbor(BaseCreature neighbor, LivingEntity target) {
        neighbor.setAttackTarget(target);
    }
}
