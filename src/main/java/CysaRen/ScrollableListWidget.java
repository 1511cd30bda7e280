/*
 * Read-only list that draws one row for each entry of the owning screen's entryLabels, with the
 * matching entryTooltips text in a second column at x 230; clicks are ignored and no row reports
 * as selected.
 */
package CysaRen;

import render.Tessellator;

class ScrollableListWidget extends SlotList {

    final MultiOptionScreen screen;

    public ScrollableListWidget(MultiOptionScreen screen) {
        // The list runs from y 80 to 40 above the bottom edge, and each row is one pixel taller
        // than the font.
        super(screen.game, screen.width, screen.height, 80, screen.height - 40, screen.fontRenderer.fontHeight + 1);
        this.screen = screen;
    }

    @Override
    protected int getItemCount() {
        // The row count comes from entryLabels alone, so entryTooltips needs at least as many
        // entries or drawSlot fails on the last rows.
        return screen.entryLabels.size();
    }

    @Override
    protected void setSelected(int index, boolean doubleClick, int mouseX, int mouseY) {

    }

    @Override
    protected boolean isSelected(int n) {
        return false;
    }

    @Override
    protected void reloadSlots() {

    }

    @Override
    protected int getContentHeight() {
        return super.getContentHeight() - 10;
    }

    @Override
    protected void drawSlot(int index, int x, int y, int slotHeight, Tessellator tessellator, int mouseX, int mouseY) {
        screen.fontRenderer.drawString((String) screen.entryLabels.get(index), 10, y, 16777215);
        screen.fontRenderer.drawString((String) screen.entryTooltips.get(index), 230, y, 16777215);
    }
}
