package CysaRen;

/**
 * List entry that toggles its selected state when clicked.
 */
public final class CheckBoxEntry extends ListEntry {
    /** Whether or not the button is selected */
    private boolean selected;

    /** Game client that this toggle button is bound to */
    final GameClient parentScreen;

    /**
     * Creates an unselected toggle button.
     * 
     * @param client Game client that will hold this button
     * @param parent Parent entry that this button is bound to
     * @param text   String to be displayed next to a button
     * @param x      Horizontal position
     * @param y      Vertical position
     */
    public CheckBoxEntry(final GameClient client, final GuiComponent parent, final String text, final int x, final int y) {
        super(client);
        parentScreen = client;
        setParent(parent);
        setText(text);
        setX(x);
        setY(y);
        setWidth(10);
        setHeight(10);
    }

    /**
     * Creates a toggle button with the given selected state.
     * 
     * @param client   Game client that will hold this button
     * @param parent   Parent entry that this button is bound to
     * @param text     String to be displayed next to a button
     * @param x        Horizontal position
     * @param y        Vertical position
     * @param selected Whether the button starts selected
     */
    public CheckBoxEntry(final GameClient client, final GuiComponent parent, final String text, final int x, final int y,
                        final boolean selected) {
        this(client, parent, text, x, y);
        setSelected(selected);
    }

    @Override
    public void onFocusGained() {

        // Render frame
        drawRect(getWidth(), getHeight(), getParent().getX() + getX(), getParent().getY() + getY(), 1090519039);

        // Render fill
        final int color = isSelected() ? 1610612736 : -872415232;
        drawRect(getWidth() - 2, getHeight() - 2, getParent().getX() + getX() + 1, getParent().getY() + getY() + 1, color);
    }

    @Override
    public boolean isClickable(final int mouseX, final int mouseY) {
        final boolean clickable = isMouseOver(mouseX, mouseY, getParent().getX() + getX(), getParent().getY() + getY(),
                                    getWidth(), getHeight());
        if (clickable)
            setSelected(!isSelected());
        return clickable;
    }

    /**
     * Accessor for the selected field, indicates whether or not the button
     * is selected.
     * 
     * @return Whether the toggle button is enabled
     * @see #selected
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * Whether or not the button is enabled.
     * 
     * @param value Whether or not to enable the option
     * @see        #selected
     */
    public void setSelected(final boolean value) {
        selected = value;
    }
}
