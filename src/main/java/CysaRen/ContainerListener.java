/*
 * Callbacks that a container sends to a listener: a whole entry list, one slot's stack, an indexed
 * count value, and item data from a source.
 */
package CysaRen;

import java.util.List;

public interface ContainerListener {
    void collectEntries(PlayerEntity container, List entries);

    void setEntry(PlayerEntity container, int slot, ItemStack stack);

    void setCount(PlayerEntity container, int index, int value);

    void setItemData(PlayerEntity container, SlotContainer source);
}
