package CysaRen;

import render.Tessellator;

class ScrollableListWidget extends ListWidget {

    final MultiOptionScreen screen;

    public ScrollableListWidget(MultiOptionScreen screen) {
        super(screen.game, screen.width, screen.height, 80, screen.height - 40, screen.fontRenderer.fontHeight + 1);
        this.screen = screen;
    }

    @Override
    protected int getItemCount() {
        return screen.entryLabels.size();
    }

    @Override
    protected void drawSelection(int index, boolean def, int width, int height) {

    }

    @Override
    protected boolean isSelectable(int n) {
        return false;
    }

    @Override
    protected void drawBackground() {

    }

    @Override
    protected int getContentHeight() {
        return this.extent - 10;
    }

    @Override
    protected void drawEntry(int index, int ox, int oy, int height, Tessellator speedx, int mx, int my) {
        screen.fontRenderer.drawString((String) screen.entryLabels.get(index), 10, oy, 16777215);
        screen.fontRenderer.drawString((String) screen.entryTooltips.get(index), 230, oy, 16777215);
    }
}
