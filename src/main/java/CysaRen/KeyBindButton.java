package CysaRen;

import org.lwjgl.input.Keyboard;

/**
 * The key field of the click-GUI key binding panel: shows a key's name; once clicked it takes the next key typed as
 * its key (and tells the panel), until then it shows that it is waiting.
 */
public class KeyBindButton extends ListEntry {
    private int keyCode;
    private boolean waiting;

    public KeyBindButton(GameClient client, GuiComponent parent, String text, int x, int y, int width) {
        super(client);
        this.setParent(parent);
        this.setText(text);
        this.setX(x);
        this.setY(y);
        this.setWidth(width);
        this.setHeight(15);
    }

    public int getKeyCode() {
        return this.keyCode;
    }

    public void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
    }

    public boolean isWaiting() {
        return this.waiting;
    }

    @Override
    public void onFocusGained() {
        this.drawRect(this.getWidth(), this.getHeight(), this.getX(), this.getY(), 0x40FFFFFF);
        this.drawRect(this.getWidth() - 2, this.getHeight() - 2, this.getX() + 1, this.getY() + 1, this.waiting ? 0x90000000 : 0xCC000000);
        String name = this.waiting ? "_" : Keyboard.getKeyName(this.keyCode);
        this.drawString(name, this.getX() + this.getWidth() / 2 - this.getStringWidth(name) / 2, this.getY() + 4);
    }

    @Override
    public boolean isClickable(int mouseX, int mouseY) {
        this.waiting = this.isMouseOver(mouseX, mouseY, this.getX(), this.getY(), this.getWidth(), this.getHeight());
        return this.waiting;
    }

    @Override
    public void onKeyPressed(char ch, int keyCode) {
        if (!this.waiting) {
            return;
        }
        this.waiting = false;
        this.keyCode = keyCode;
        this.getParent().onAction(-1, this);
    }
}
