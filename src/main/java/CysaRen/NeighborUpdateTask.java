package CysaRen;

import java.util.List;

public class NeighborUpdateTask extends Goal {

    boolean propagates;
    private int lastState;

    public NeighborUpdateTask(BaseCreature creature, boolean propagates) {
        super(creature, false);
        this.propagates = propagates;
        setFlags(1);
    }

    @Override
    public boolean shouldRun() {
        return environment.getVersion() != lastState && isValidTarget(environment.getConfig(), false);
    }

    @Override
    public void updateNeighbors() {
        int flag = Config.FLAG;
        LivingEntity currentConfig = environment.getConfig();
        environment.setConfig(currentConfig);
        lastState = environment.getVersion();

        if (propagates) {
            double neighborRange = getSearchRange();
            BoundingBox searchArea = new BoundingBox(environment.posX, environment.posY, environment.posZ,
                    environment.posX + 1, environment.posY + 1, environment.posZ + 1).inflate(neighborRange, 10.0, neighborRange);

            List<BaseCreature> neighbors = (List<BaseCreature>) environment.entityQuery.findEntities(environment.getClass(), searchArea);

            for (BaseCreature neighborMob : neighbors) {
                if (neighborMob != environment && neighborMob.getTarget() == null && !neighborMob.canTarget(environment.getConfig())) {
                    notifyNeighbor(neighborMob, environment.getConfig());
                    if (flag != 0) break;
                }
            }
        }

        super.updateNeighbors();
    }

    protected void notifyNeighbor(BaseCreature neighbor, LivingEntity target) {
        neighbor.setConfig(target);
    }
}
