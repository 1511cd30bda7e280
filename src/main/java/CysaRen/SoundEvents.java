package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * The statistics of the items panel, filled by {@link StatList#initItemUseStats()} once the items are registered.
 */
class SoundEvents {
    /** The use statistic of every item, in item order. */
    static List ALL_ITEMS = Lists.newArrayList();
    /** By item id, the count of each item crafted. */
    static StatBase[] STACK_ITEMS = new StatBase[0];
    /** By item id, the count of each item worn out and broken. */
    static StatBase[] ICON_ITEMS = new StatBase[0];
}
