/*
 * A scrolling table on MainMenuScreen that lists the registered items for which the screen's
 * listener reports a positive stat, either on the item itself or on the STACK_ITEMS or ICON_ITEMS
 * entry at its category id. The constructor builds entries once and then creates an EntrySorter
 * over this list. The header drawSlot and the row drawSlot place the three columns at the same x
 * offsets (115, 165, 215), and getEntryLabel maps a column number to one of the three labels built
 * in the static block.
 */
package CysaRen;

import render.Tessellator;

import com.google.common.collect.Lists;

import java.util.List;

class ContainerSlots extends AbstractScrollingList {
    /**
     * The screen that supplies the listener for stat lookups and the drawing helpers used by both
     * drawSlot overloads.
     */
    final MainMenuScreen owner;
    private static final String[] columnLabels;

    // Decodes the obfuscated string constants.
    static {
        // Fills the array in a fixed order: the first pass (state -1) writes slot 0, the next
        // (state 0) writes slot 1, and the last (state 1) writes slot 2; only then is the array
        // published as columnLabels.
        String[] array = new String[3];
        String[] strings = array;
        int slot = 0;
        String s = "";
        int state = -1;
        block0: while (true) {
            int current = state;
            char[] chars = s.toCharArray();
            int len = chars.length;
            int index = 0;
            int limit = len;
            char[] buffer = chars;
            int phase = len != 1 ? 1 : 0;
            while (true) {
                if (phase == 0) {
                    char[] b = buffer;
                    int i = index;
                    while (true) {
                        char c = b[i];
                        int mask;
                        switch (index % 5) {
                            case 0:
                                mask = 110;
                                break;
                            case 1:
                                mask = 14;
                                break;
                            case 2:
                                mask = 5;
                                break;
                            case 3:
                                mask = 123;
                                break;
                            default:
                                mask = 47;
                                break;
                        }
                        b[i] = (char) (c ^ mask);
                        index++;
                        if (limit != 0) {
                            break;
                        }
                        b = buffer;
                        i = limit;
                    }
                    phase = 1;
                    continue;
                }
                if (limit <= index) {
                    String decoded = new String(buffer).intern();
                    switch (current) {
                        case 0:
                            strings[slot] = decoded;
                            strings = array;
                            slot = 2;
                            s = "";
                            state = 1;
                            continue block0;
                        case 1:
                            strings[slot] = decoded;
                            columnLabels = array;
                            break block0;
                        default:
                            strings[slot] = decoded;
                            strings = array;
                            slot = 1;
                            s = "";
                            state = 0;
                            continue block0;
                    }
                }
                phase = 0;
            }
        }
    }

    public ContainerSlots(final MainMenuScreen screen) {
        super(screen);
        final int flag = Config.ENABLED_FLAG;
        this.owner = screen;
        this.entries = Lists.newArrayList();
        for (final RegisteredItem item : (List<RegisteredItem>) SoundEvents.ALL_ITEMS) {
            boolean listed = false;
            final int id = ItemType.getId(item.getCategory());
            // An item is kept if any of the three stat checks is positive; when the flag is 0, the
            // first positive check leaves the block without testing the rest.
            check: {
                if (screen.listener.getStatValue(item) > 0) {
                    listed = true;
                    if (flag == 0) {
                        break check;
                    }
                }
                // Entries in STACK_ITEMS and ICON_ITEMS may be null, so each one is tested before
                // its stat is read.
                if (SoundEvents.STACK_ITEMS[id] != null && screen.listener.getStatValue(SoundEvents.STACK_ITEMS[id]) > 0) {
                    listed = true;
                    if (flag == 0) {
                        break check;
                    }
                }
                if (SoundEvents.ICON_ITEMS[id] != null && screen.listener.getStatValue(SoundEvents.ICON_ITEMS[id]) > 0) {
                    listed = true;
                }
            }
            if (listed) {
                this.entries.add(item);
            }
            if (flag != 0) {
                break;
            }
        }
        // The sorter is created only after entries has been filled, at the very end of the
        // constructor.
        this.sorter = new EntrySorter(this, screen);
    }

    @Override
    protected void drawSlot(final int x, final int y, final Tessellator tessellator) {
        final int flag = Config.ENABLED_FLAG;
        super.drawSlot(x, y, tessellator);
        first: {
            // The column whose header is pressed is drawn shifted one unit right and one down; the
            // other columns are drawn at their rest position.
            if (this.pressedIndex == 0) {
                // Each header box starts 18 left of its column's row x offset, so headers line up
                // with the labels drawn at x + 115, x + 165 and x + 215.
                this.owner.drawTexturedRect(x + 115 - 18 + 1, y + 1 + 1, 18, 18);
                if (flag == 0) {
                    break first;
                }
            }
            this.owner.drawTexturedRect(x + 115 - 18, y + 1, 18, 18);
        }
        second: {
            if (this.pressedIndex == 1) {
                this.owner.drawTexturedRect(x + 165 - 18 + 1, y + 1 + 1, 36, 18);
                if (flag == 0) {
                    break second;
                }
            }
            this.owner.drawTexturedRect(x + 165 - 18, y + 1, 36, 18);
        }
        if (this.pressedIndex == 2) {
            this.owner.drawTexturedRect(x + 215 - 18 + 1, y + 1 + 1, 54, 18);
            if (flag == 0) {
                return;
            }
        }
        this.owner.drawTexturedRect(x + 215 - 18, y + 1, 54, 18);
    }

    @Override
    protected void drawSlot(final int index, final int x, final int y, final int slotHeight, final Tessellator tessellator, final int mouseX, final int mouseY) {
        final RegisteredItem item = this.getEntry(index);
        // The category gives both the panel drawn at x + 40 and the id used to index the shared
        // STACK_ITEMS and ICON_ITEMS arrays.
        final ItemType category = item.getCategory();
        this.owner.drawPanel(x + 40, y, category);
        final int id = ItemType.getId(category);
        try {
            // The columns run in order: the ICON_ITEMS entry, the STACK_ITEMS entry, then the item
            // itself; even row indexes pass true and odd ones pass false.
            this.drawLabel(SoundEvents.ICON_ITEMS[id], x + 115, y, index % 2 == 0);
            this.drawLabel(SoundEvents.STACK_ITEMS[id], x + 165, y, index % 2 == 0);
            this.drawLabel(item, x + 215, y, index % 2 == 0);
        } catch (FormattedArgumentException e) {
            throw e;
        }
    }

    @Override
    protected String getEntryLabel(final int column) {
        try {
            if (column == 0) {
                return ContainerSlots.columnLabels[1];
            }
        } catch (FormattedArgumentException e) {
            throw e;
        }
        try {
            if (column == 1) {
                return ContainerSlots.columnLabels[0];
            }
        } catch (FormattedArgumentException e) {
            throw e;
        }
        return ContainerSlots.columnLabels[2];
    }
}
