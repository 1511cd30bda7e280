/*
 * Goal that picks a nearby entity passing three combined filters, finds a reachable point near it
 * and drives the creature's navigator along a path there. shouldStart does the search and builds
 * the path, start hands that stored path to the navigator at the main speed, tick adjusts speed by
 * distance to the target, and reset clears the target. tick reads the target, so it relies on
 * shouldStart having set it first.
 */
package CysaRen;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.util.List;

public class AIMoveToTarget extends Goal
{
    private Predicate targetFilter;
    private float range;
    private double speed;
    private double fallbackSpeed;
    private PathNavigator navigator;
    private PathIterator2 path;
    BaseCreature creature;
    private Entity target;
    /**
     * Built with this goal and combined with the constructor's filter in shouldStart's entity
     * query.
     */
    public final Predicate selectionFilter = new EntityFilter(this);

    public AIMoveToTarget(BaseCreature creature, Predicate selectionFilterIn, float maxTargetDistance, double speed, double fallbackSpeed)
    {
        this.creature = creature;
        this.targetFilter = selectionFilterIn;
        this.range = maxTargetDistance;
        this.speed = speed;
        this.fallbackSpeed = fallbackSpeed;
        this.navigator = creature.getNavigator();
        this.setFlags(1);
    }

    @Override
    public boolean shouldStart()
    {
        // Searches a box grown by range on both horizontal axes but only 3 blocks vertically,
        // keeping entities that pass all three predicates; only the first result is used.
        List <Entity > list = this.creature.world.getEntities(this.creature, this.creature.getBoundingBox().inflate((double)this.range, 3.0D, (double)this.range), Predicates.and(new Predicate[] {Predicates2.fourthFilter, this.selectionFilter, this.targetFilter}));

        if (list.isEmpty())
        {
            return false;
        }
        else
        {
            this.target = (Entity)list.get(0);
            Vec3 vec3 = PathFinder.findPosition(this.creature, 16, 7, new Vec3(this.target.posX, this.target.posY, this.target.posZ));

            if (vec3 == null)
            {
                return false;
            }
            else if (this.target.distanceSq(vec3.x, vec3.y, vec3.z) < this.target.distanceSqTo(this.creature))
            {
                return false;
            }
            else
            {
                this.path = this.navigator.createPath(vec3.x, vec3.y, vec3.z);

                if (this.path == null)
                {
                    return false;
                }
                else
                {
                    // The goal starts only when the built path ends at the chosen point.
                    return this.path.endsAt(vec3);
                }
            }
        }
    }

    @Override
    public boolean shouldContinue()
    {
        return !this.navigator.isDone();
    }

    @Override
    public void start()
    {
        this.navigator.setPath(this.path, this.speed);
    }

    @Override
    public void reset()
    {
        this.target = null;
    }

    @Override
    public void tick()
    {
        // 49 is 7 squared, so within 7 blocks the fallback speed is set; it stays only when
        // Config.controlFlag is 0, otherwise the next line overwrites it with the main speed.
        if (this.creature.distanceSqTo(this.target) < 49.0D)
        {
            this.creature.getNavigator().setSpeed(this.fallbackSpeed);

            if (Config.controlFlag == 0)
            {
                return;
            }
        }

        this.creature.getNavigator().setSpeed(this.speed);
    }
}
