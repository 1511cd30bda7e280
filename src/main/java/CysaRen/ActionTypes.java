package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * The statistics of the blocks panel and the kill statistics of every entity kind. The lists and arrays are
 * filled by {@link StatList#initItemUseStats()} once the items are registered.
 */
class ActionTypes {
    /** The mined statistic of every block that has an item form, in block order. */
    static final List<RegisteredItem> items = Lists.newArrayList();
    /** The general statistics, in the order they were registered. */
    static final List<StatBase> registered = Lists.newArrayList();
    /** By item id, the count of each item crafted. */
    static StatBase[] primaryItems = new StatBase[0];
    /** By item id, the count of each use of the item. */
    static StatBase[] secondaryItems = new StatBase[0];

    /** The count of entities of this kind the player killed. */
    static StatBase createMinCorner(ChunkPos info) {
        String name = EntityLoader.getNameById(info.coordX);
        return new StatBase("kills." + name, new ChatComponentText(String.valueOf(name))).register();
    }

    /** The count of times an entity of this kind killed the player. */
    static StatBase createMaxCorner(ChunkPos info) {
        String name = EntityLoader.getNameById(info.coordX);
        return new StatBase("killedBy." + name, new ChatComponentText(String.valueOf(name))).register();
    }
}
