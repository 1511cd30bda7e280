/*
 * Draws a clickable text button as a list entry and tracks hover and enabled state. The short
 * constructor fits the width to the label plus 7 and fixes the height at 15. A hit test in
 * isClickable notifies the parent and marks the button hovered. onFocusLost clears that state, and
 * onFocusGained draws it.
 */
package CysaRen;

public final class ListButton extends ListEntry {

    private String label;
    private boolean hovered;
    private boolean enabled = true;
    final GameClient owner;

    public ListButton(final GameClient client, final GuiComponent root, final String text,
            final String id, final int x, final int y) {
        // Example: a label 33 pixels wide gives a button 40 by 15.
        this(client, root, text, id, x, y, client.fontRenderer.getStringWidth(text) + 7, 15);
    }

    public ListButton(final GameClient client, final GuiComponent root,
            final String text, final String id, final int x, final int y, final int width,
            final int height) {
        super(client);
        owner = client;
        this.setParent(root);
        this.setLabel(text);
        // The id, not the label, goes to setText; the label is kept separately for drawing.
        this.setText(id);
        this.setX(x);
        this.setY(y);
        this.setWidth(width);
        this.setHeight(height);
    }

    @Override
    public void onFocusGained() {
        // drawRect takes the width and height before the position.
        drawRect(this.getWidth(), this.getHeight(), this.getX(), this.getY(), 0x40FFFFFF);
        // The inner rectangle is inset by one pixel on each side. It is lighter (0x90) when the
        // button is hovered or disabled, and darker (0xCC) otherwise.
        drawRect(this.getWidth() - 2, this.getHeight() - 2, this.getX() + 1, this.getY() + 1,
                this.isHovered() || !this.isEnabled() ? 0x90000000 : 0xCC000000);
        this.drawString(this.getLabel(),
                this.getX() + this.getWidth() / 2 - getStringWidth(this.getLabel()) / 2,
                this.getY() + 4);
    }

    @Override
    public void onFocusLost() {
        this.setHovered(false);
    }

    public boolean isHovered() {
        return this.hovered;
    }

    /**
     * The test includes the right and bottom edges. A hit also reports action -1 to the parent and
     * sets hovered, so calling this method changes state.
     */
    @Override
    public boolean isClickable(final int x, final int y) {
        final boolean value = x >= this.getX() && y >= this.getY()
                && x <= this.getX() + this.width && y <= this.getY() + this.height;

        if (value) {
            this.getParent().onAction(-1, this);
            this.setHovered(true);
        }

        return value;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public String getLabel() {
        return this.label;
    }

    public void setHovered(final boolean hovered) {
        this.hovered = hovered;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

}
