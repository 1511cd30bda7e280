package CysaRen;

import com.google.common.collect.Maps;

import java.util.Map;

/**
 * A player's statistics: the value each statistic has reached.
 */
public class StatStoreBase {
    protected final Map stats = Maps.newConcurrentMap();

    public void onStatChanged(Player player, StatBase stat, int value) {
        StatValueHolder holder = (StatValueHolder)this.stats.get(stat);
        if (holder == null) {
            holder = new StatValueHolder();
            this.stats.put(stat, holder);
        }
        holder.setValue(value);
    }

    public int getStatValue(StatBase stat) {
        StatValueHolder holder = (StatValueHolder)this.stats.get(stat);
        return holder == null ? 0 : holder.getValue();
    }

    /** Whether the player has reached this statistic at all, so it is sent to the player. */
    public boolean isSyncable(StatBase stat) {
        return this.getStatValue(stat) > 0;
    }
}
