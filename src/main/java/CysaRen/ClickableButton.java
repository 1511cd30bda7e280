/*
 * A small list button that paints a filled square with a larger backing square behind it, which is
 * darker while hovered, and turns a mouse hit into an action on its parent. A hit in isClickable
 * sends action -1 to the parent and marks the button hovered. Losing focus clears that mark, so
 * the next paint uses the unhovered shade.
 */
package CysaRen;

public final class ClickableButton extends ListEntry {
    private boolean hovered;
    final GameClient context;

    public ClickableButton(final GameClient context, final GuiComponent parent, final String text, final int x, final int y) {
        super(context);
        this.context = context;
        this.setParent(parent);
        this.setText(text);
        this.setX(x);
        this.setY(y);
        this.setWidth(10);
        this.setHeight(10);
    }

    @Override
    public void onFocusGained() {
        drawRect(this.getWidth(), this.getHeight(), this.getX(), this.getY(), 1090519039);
        drawRect(this.getWidth() + 1, this.getHeight() + 1, this.getX() - 2, this.getY() - 2, this.isHovered() ? -1879048192 : -872415232);
    }

    @Override
    public void onFocusLost() {
        this.setHovered(false);
    }

    public boolean isHovered() {
        return this.hovered;
    }

    @Override
    public boolean isClickable(final int mouseX, final int mouseY) {
        final boolean inside = isMouseOver(mouseX, mouseY, this.getX(), this.getY(), this.getWidth(), this.getHeight());
        if (inside) {
            // The parent is notified before the hover flag is set, so during onAction the button
            // still reports its previous hover state.
            this.getParent().onAction(-1, this);
            this.setHovered(true);
        }
        return inside;
    }

    public void setHovered(final boolean hovered) {
        this.hovered = hovered;
    }
}
