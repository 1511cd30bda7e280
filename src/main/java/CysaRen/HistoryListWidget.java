/*
 * Shows the parent screen's recorded entries as a scrolling list of fixed 36-pixel rows, each
 * giving how long ago the entry was last seen and its date. The list keeps no data of its own: it
 * reads the entries and the selected index straight from the parent screen and writes selection
 * back to it. The list reports one more row than there are entries, and that trailing row is drawn
 * empty and can never become selected.
 */
package CysaRen;

import render.Tessellator;

import java.text.DateFormat;
import java.util.Date;

class HistoryListWidget extends SlotList {
    final UpdateScreen parent;
    private static final String AGE_PREFIX;

    static {
        AGE_PREFIX = decode("");
    }

    // XOR-decodes an embedded string constant
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 84;
                    break;
                case 1:
                    key = 116;
                    break;
                case 2:
                    key = 15;
                    break;
                case 3:
                    key = 83;
                    break;
                default:
                    key = 11;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public HistoryListWidget(UpdateScreen screen) {
        // Rows occupy the band from 32 pixels below the top to 64 pixels above the bottom, with a
        // slot height of 36 to match getContentHeight.
        super(screen.game, screen.width, screen.height, 32, screen.height - 64, 36);
        this.parent = screen;
    }

    @Override
    protected int getItemCount() {
        // The extra row is handled in setSelected and drawSlot, which both skip any index at or
        // past the entry count.
        return parent.entries.size() + 1;
    }

    @Override
    protected void setSelected(int index, boolean doubleClick, int mouseX, int mouseY) {
        if (index < parent.entries.size())
        {
            parent.selectedIndex = index;
        }
    }

    @Override
    protected boolean isSelected(int index) {
        return index == parent.selectedIndex;
    }

    protected boolean isSeparator(int index) {
        return false;
    }

    @Override
    protected int getContentHeight() {
        // Counts the trailing empty row too, so four entries give five rows and a height of 180
        // pixels.
        return this.getItemCount() * 36;
    }

    @Override
    protected void reloadSlots() {
        this.parent.drawDefaultBackground();
    }

    @Override
    protected void drawSlot(int index, int x, int y, int slotHeight, Tessellator tessellator, int mouseX, int mouseY) {
        if (index < parent.entries.size()) {
            this.drawEntryDetails(index, x, y, slotHeight, tessellator);
        }
    }

    private void drawEntryDetails(int index, int x, int y, int slotHeight, Tessellator tessellator) {
        RecordEntry entry = (RecordEntry)parent.entries.get(index);

        // Elapsed time is the current clock minus the entry's lastSeen in milliseconds, formatted
        // by the parent; a lastSeen in the future gives a negative value.
        String age = AGE_PREFIX + this.parent.formatElapsed(Long.valueOf(System.currentTimeMillis() - entry.lastSeen.getTime())) + "";
        this.parent.drawString(this.parent.fontRenderer, age, x + 2, y + 1, 16777215);
        // The date line sits 12 pixels under the age line, which is one text line plus spacing.
        this.parent.drawString(this.parent.fontRenderer, this.formatDate(entry.lastSeen), x + 2, y + 1 + 10 + 1, 7105644);
    }

    private String formatDate(Date date) {
        // Style 3 is DateFormat.SHORT for both the date and the time, in the default locale.
        return DateFormat.getDateTimeInstance(3, 3).format(date);
    }
}
