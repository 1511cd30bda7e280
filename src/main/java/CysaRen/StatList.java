package CysaRen;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

/**
 * Every registered statistic, in order and by id.
 */
public class StatList {
    public static final List all = Lists.newArrayList();
    private static final Map byId = Maps.newHashMap();

    static void register(StatBase stat) {
        all.add(stat);
        byId.put(stat.id, stat);
    }

    /** The statistic with this id, or null where none is registered under it. */
    public static StatBase fromName(String id) {
        return (StatBase)byId.get(id);
    }
}
