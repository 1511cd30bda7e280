package CysaRen;

import java.util.Comparator;

/**
 * Orders the rows of a statistics panel by the column chosen in it ({@link AbstractScrollingList#sortMode}), in
 * its direction; rows with no column chosen or with equal values keep item order.
 */
class EntrySorter implements Comparator<RegisteredItem> {
    private final AbstractScrollingList list;
    private final MainMenuScreen screen;

    EntrySorter(AbstractScrollingList list, MainMenuScreen screen) {
        this.list = list;
        this.screen = screen;
    }

    @Override
    public int compare(RegisteredItem first, RegisteredItem second) {
        int firstId = ItemType.getId(first.getCategory());
        int secondId = ItemType.getId(second.getCategory());
        if (this.list.sortMode >= 0) {
            int firstValue = this.valueOf(first, firstId);
            int secondValue = this.valueOf(second, secondId);
            if (firstValue != secondValue) {
                return (firstValue - secondValue) * this.list.sortDirection;
            }
        }
        return firstId - secondId;
    }

    /** The value of the chosen column in the row of this entry, as the panel draws it; 0 where it has none. */
    private int valueOf(RegisteredItem entry, int id) {
        StatBase stat = entry;
        if (this.list.sortMode < 2) {
            StatBase[] column;
            if (this.list instanceof ContainerSlots) {
                column = this.list.sortMode == 0 ? SoundEvents.ICON_ITEMS : SoundEvents.STACK_ITEMS;
            } else {
                column = this.list.sortMode == 0 ? ActionTypes.primaryItems : ActionTypes.secondaryItems;
            }
            stat = column[id];
        }
        return stat == null ? 0 : this.screen.listener.getStatValue(stat);
    }
}
