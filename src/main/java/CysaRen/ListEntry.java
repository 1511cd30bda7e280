/*
 * A child component with no behaviour of its own that positions itself relative to a parent and
 * shows its text as a tooltip when clicked. Its coordinates add the parent's position to its own
 * offset, so setParent must be called before getX, getY or mouseClicked. Clicks outside its
 * bounds, or clicks while no text is set, do nothing.
 */
package CysaRen;

public class ListEntry extends BaseScreen {
    private GuiComponent parent;
    private String text;
    final GameClient screen;
    
    public ListEntry(GameClient screen) {
        super(screen);
        this.screen = screen;
    }

    public GuiComponent getParent() {
        return parent;
    }

    public void setParent(GuiComponent component) {
        parent = component;
    }

    public void onFocusGained() {
    }

    public void onFocusLost() {
    }

    public void onKeyPressed(char ch, int keyCode) {
    }

    public boolean isClickable(int mouseX, int mouseY) {
        return false;
    }
    
    public String getText() {
        return text;
    }

    @Override
    public int getX() {
        // Adding the parent's position makes the inherited coordinate a relative offset; this
        // throws a NullPointerException while no parent is set.
        return parent.getX() + super.getX();
    }

    @Override
    public int getY() {
        return parent.getY() + super.getY();
    }

    public void mouseClicked(int mouseX, int mouseY) {
        if(getText() == null)
            return;

        if(isMouseOver(mouseX, mouseY, getX(), getY(), getWidth(), getHeight()))
            GameClient.instance.drawTooltip(getText(), mouseX, mouseY - 10);
    }

    public void setText(String text) {
        this.text = text;
    }
}
