package CysaRen;

/** The angry mob's answer to a hit: it turns on the attacker, and so, angry too, do its kind nearby. */
class AngerSpreadGoal extends NeighborUpdateTask {
    AngerSpreadGoal(AngryMob mob) {
        super(mob, true);
    }

    @Override
    protected void notifyNeighbor(BaseCreature neighbor, LivingEntity target) {
        super.notifyNeighbor(neighbor, target);
        ((AngryMob) neighbor).setAngerTimers(target);
    }
}
