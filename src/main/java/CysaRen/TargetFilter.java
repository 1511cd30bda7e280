/*
 * Detector that emits full strength when at least one alive entity of the configured kind is
 * inside its search area, and zero otherwise.
 */
package CysaRen;

import java.util.List;

public class TargetFilter extends Ability
{
    private FilterType filterType;
    
    protected TargetFilter(final String s, final Material material, final FilterType filterType) {
        super(s, material);
        this.filterType = filterType;
    }
    
    @Override
    protected int getMetaFromPower(final int level) {
        // Power collapses to an on/off meta: power 7 stores 1, which getPowerFromMeta reads back
        // as 15.
        return (level > 0) ? 1 : 0;
    }
    
    @Override
    protected int getPowerFromMeta(final int level) {
        return (level == 1) ? 15 : 0;
    }
    
    @Override
    protected int getSignalStrength(final World world, final BlockPos blockPos) {
        final int debugFlag = Config.debugFlag;
        List list = null;
        // ANY queries every entity with none excluded, OTHER only LivingEntity and PLAYER only
        // Player; an unmatched filterType leaves list null and yields 0.
        if (this.filterType == FilterType.ANY) {
            list = world.getEntitiesInBox((Entity)null, this.getSearchArea(blockPos));
        }
        if (this.filterType == FilterType.OTHER) {
            list = world.getEntitiesOfClass(LivingEntity.class, this.getSearchArea(blockPos));
        }
        if (this.filterType == FilterType.PLAYER) {
            list = world.getEntitiesOfClass(Player.class, this.getSearchArea(blockPos));
        }
        if (list == null || list.isEmpty()) {
            return 0;
        }
        for (final Entity entity : (List<Entity>)list) {
            // Dead entities still in the box do not count.
            if (entity.isAlive()) {
                return 15;
            }
            if (debugFlag != 0) {
                break;
            }
        }
        return 0;
    }
}
