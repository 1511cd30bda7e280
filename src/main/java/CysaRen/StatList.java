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
    /** By item id, the count of each use of the item (eaten, drunk); made by initItemUseStats once the items are registered. */
    public static StatBase[] ITEM_USE_STATS = new StatBase[0];
    /** By block id, the count of each block mined by hand; made with the use statistics. */
    public static StatBase[] MINE_BLOCK_STATS = new StatBase[0];

    static void register(StatBase stat) {
        all.add(stat);
        byId.put(stat.id, stat);
    }

    /** The statistic with this id, or null where none is registered under it. */
    public static StatBase fromName(String id) {
        return (StatBase)byId.get(id);
    }

    /** Makes and registers the use statistic of every registered item, once. */
    static void initItemUseStats() {
        if (ITEM_USE_STATS.length > 0) {
            return;
        }
        int size = 0;
        for (Object each : ItemType.REGISTRY) {
            size = Math.max(size, ItemType.getId((ItemType) each) + 1);
        }
        StatBase[] stats = new StatBase[size];
        for (Object each : ItemType.REGISTRY) {
            ItemType item = (ItemType) each;
            stats[ItemType.getId(item)] = new RegisteredItem("used.", String.valueOf(ItemType.REGISTRY.getName(item)), new ChatComponentText(item.getName()), item).register();
        }
        ITEM_USE_STATS = stats;
        StatBase[] crafted = new StatBase[size];
        StatBase[] broken = new StatBase[size];
        List used = Lists.newArrayList();
        for (Object each : ItemType.REGISTRY) {
            ItemType item = (ItemType) each;
            int id = ItemType.getId(item);
            crafted[id] = new StatBase("crafted." + ItemType.REGISTRY.getName(item), new ChatComponentText(item.getName())).register();
            broken[id] = new StatBase("broken." + ItemType.REGISTRY.getName(item), new ChatComponentText(item.getName())).register();
            used.add(stats[id]);
        }
        ActionTypes.primaryItems = crafted;
        ActionTypes.secondaryItems = stats;
        SoundEvents.ALL_ITEMS = used;
        SoundEvents.ICON_ITEMS = broken;
        SoundEvents.STACK_ITEMS = crafted;
        size = 0;
        for (Object each : BlockState.REGISTRY) {
            size = Math.max(size, BlockState.getId((BlockState) each) + 1);
        }
        StatBase[] mined = new StatBase[size];
        for (Object each : BlockState.REGISTRY) {
            BlockState block = (BlockState) each;
            ItemType blockItem = ItemType.fromBlock(block);
            if (blockItem == null) {
                mined[BlockState.getId(block)] = new StatBase("mined." + BlockState.REGISTRY.getName(block), new ChatComponentText(block.getName())).register();
            } else {
                RegisteredItem stat = new RegisteredItem("mined.", String.valueOf(BlockState.REGISTRY.getName(block)), new ChatComponentText(block.getName()), blockItem);
                mined[BlockState.getId(block)] = stat.register();
                ActionTypes.items.add(stat);
            }
        }
        MINE_BLOCK_STATS = mined;
    }
}
