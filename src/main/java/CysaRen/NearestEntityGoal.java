/*
 * Targeting goal that, on a random roll, looks around its creature for entities of targetClass
 * that pass both the visibility filter and Predicates2.fourthFilter. It sorts them with a
 * comparator built from the creature and picks the first. canUse stores that choice and
 * startExecuting hands it to the creature as its target, so the target is only set after canUse
 * has returned true.
 */
package CysaRen;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.util.Collections;
import java.util.List;

public class NearestEntityGoal extends BaseGoal {
    protected final Class targetClass;

    private final int targetChance;

    protected final KeyValueComparator targetSorter;

    protected final Predicate targetFlag;

    protected LivingEntity target;

    public NearestEntityGoal(BaseCreature creature, Class targetClass, boolean flag) {
        this(creature, targetClass, flag, false);
    }

    public NearestEntityGoal(BaseCreature creature, Class targetClass, boolean flag, boolean otherFlag) {
        // The two shorter constructors use a chance of 10 and no extra predicate, which
        // VisibilityFilter receives as null.
        this(creature, targetClass, 10, flag, otherFlag, null);
    }

    public NearestEntityGoal(BaseCreature creature, Class targetClass, int chance, boolean flag, boolean otherFlag, final Predicate targetFlag) {
        super(creature, flag, otherFlag);
        this.targetClass = targetClass;
        targetChance = chance;
        targetSorter = new KeyValueComparator(creature);
        setFlags(1);
        this.targetFlag = new VisibilityFilter(this, targetFlag);
    }

    @Override
    public boolean canUse() {
        // nextInt(targetChance) is 0 about once in targetChance calls, so with 10 the search runs
        // roughly one call in ten; a chance of 0 or below skips the roll.
        if (targetChance > 0 && environment.getRandom().nextInt(targetChance) != 0) return false;
        double range = getRange();
        // The search box grows by range on both horizontal axes but only by 4 vertically.
        List entities = environment.world.getEntities(targetClass, environment.getBoundingBox().inflate(range, 4D, range), Predicates.and(targetFlag, Predicates2.fourthFilter));
        Collections.sort(entities, targetSorter);
        if (entities.isEmpty()) return false;
        target = (LivingEntity) entities.get(0);
        return true;
    }

    @Override
    public void startExecuting() {
        environment.setTarget(target);
        super.startExecuting();
    }
}
