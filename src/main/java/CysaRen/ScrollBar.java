package CysaRen;

/**
 * The scroll bar at the right edge of a click-GUI list panel: a thumb on a track that the mouse takes and drags.
 * The panel reads {@link #getScrollFraction()} (0 at the top, 1 at the bottom) to place its rows and tells the bar
 * by {@link #setScrollable} whether its rows overflow; a bar that is not scrollable shows no thumb and takes no clicks.
 */
public class ScrollBar extends ListEntry {
    private static final int THUMB_HEIGHT = 20;
    private float scrollFraction;
    private boolean scrollable;
    private boolean dragging;

    public ScrollBar(GameClient client, GuiComponent parent, int x, int y, int width, int height) {
        super(client);
        this.setParent(parent);
        this.setX(x);
        this.setY(y);
        this.setWidth(width);
        this.setHeight(height);
    }

    public float getScrollFraction() {
        return this.scrollFraction;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
        if (!scrollable) {
            this.scrollFraction = 0.0F;
            this.dragging = false;
        }
    }

    public boolean isScrollable() {
        return this.scrollable;
    }

    /** Puts the middle of the thumb at the mouse, as far as the track goes. */
    private void scrollTo(int mouseY) {
        float fraction = (float) (mouseY - this.getY() - THUMB_HEIGHT / 2) / (float) (this.getHeight() - THUMB_HEIGHT);
        this.scrollFraction = Math.max(0.0F, Math.min(1.0F, fraction));
    }

    @Override
    public void onFocusGained() {
        this.drawRect(this.getWidth(), this.getHeight(), this.getX(), this.getY(), 0x20FFFFFF);
        if (this.scrollable) {
            int thumbY = this.getY() + (int) ((this.getHeight() - THUMB_HEIGHT) * this.scrollFraction);
            this.drawRect(this.getWidth(), THUMB_HEIGHT, this.getX(), thumbY, this.dragging ? 0x90FFFFFF : 0x60FFFFFF);
        }
    }

    @Override
    public boolean isClickable(int mouseX, int mouseY) {
        if (!this.scrollable || !this.isMouseOver(mouseX, mouseY, this.getX(), this.getY(), this.getWidth(), this.getHeight())) {
            return false;
        }
        this.dragging = true;
        this.scrollTo(mouseY);
        return true;
    }

    /** Called with the mouse each time the panel is drawn: follows it while the left button stays held. */
    @Override
    public void mouseClicked(int mouseX, int mouseY) {
        if (this.dragging && this.client.renderer.isButtonDown(0)) {
            this.scrollTo(mouseY);
        } else {
            this.dragging = false;
        }
    }
}
