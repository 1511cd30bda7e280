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
    protected int getMaxLevel(final int level) {
        return (level > 0) ? 1 : 0;
    }
    
    @Override
    protected int getCostForLevel(final int level) {
        return (level == 1) ? 15 : 0;
    }
    
    @Override
    protected int canUse(final World world, final BlockPos blockPos) {
        final int debugFlag = Config.debugFlag;
        List list = null;
        if (this.filterType == FilterType.ANY) {
            list = world.getEntities((Entity)null, this.getRangeBox(blockPos));
        }
        if (this.filterType == FilterType.OTHER) {
            list = world.getEntitiesOfClass(LivingEntity.class, this.getRangeBox(blockPos));
        }
        if (this.filterType == FilterType.PLAYER) {
            list = world.getEntitiesOfClass(Player.class, this.getRangeBox(blockPos));
        }
        if (list == null || list.isEmpty()) {
            return 0;
        }
        for (final Entity entity : (List<Entity>)list) {
            if (!entity.isAlive()) {
                return 15;
            }
            if (debugFlag != 0) {
                break;
            }
        }
        return 0;
    }
}
