package CysaRen;

import java.util.List;

public interface ContainerListener {
    void collectEntries(Inventory container, List entries);

    void setEntry(Inventory container, int slot, ItemStack stack);

    void setCount(Inventory container, int index, int value);

    void setItemData(Inventory container, SlotContainer source);
}
