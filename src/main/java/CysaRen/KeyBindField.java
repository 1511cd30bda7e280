package CysaRen;

import org.lwjgl.input.Keyboard;

/**
 * A field of a {@link GuiComponent} panel that shows a key and, once clicked, takes the next key typed as its
 * new key. Placed relative to the panel; pressing it also tells the panel {@link GuiComponent#onAction}.
 */
public class KeyBindField extends GuiComponent {
    public final GuiComponent parent;
    public final int id;
    public int keyCode;
    /** Whether the next key typed is taken. */
    private boolean waiting;

    public KeyBindField(GameClient client, GuiComponent parent, int id, int x, int y, int keyCode) {
        super(client, null, x, y, 45, 12);
        this.parent = parent;
        this.id = id;
        this.keyCode = keyCode;
    }

    @Override
    public void drawSelf(int mouseX, int mouseY) {
        int left = this.parent.x + this.x;
        int top = this.parent.y + this.y;
        DrawHelper.drawRect(left, top, left + this.width, top + this.height, this.waiting ? 553648127 : Integer.MIN_VALUE);
        String name = Keyboard.getKeyName(this.keyCode);
        if (name != null) {
            this.client.fontRenderer.drawStringWithShadow(name, left + this.width / 2 - this.client.fontRenderer.getStringWidth(name) / 2, top + 2, -1);
        }
    }

    @Override
    public boolean mouseDown(int mouseX, int mouseY, int button) {
        int left = this.parent.x + this.x;
        int top = this.parent.y + this.y;
        this.waiting = mouseX >= left && mouseY >= top && mouseX <= left + this.width && mouseY <= top + this.height;
        if (this.waiting) {
            this.parent.onAction(this.id, this);
        }
        return this.waiting;
    }

    @Override
    public void handleKey(char typedChar, int keyCode) {
        if (this.waiting) {
            this.keyCode = keyCode;
            this.waiting = false;
        }
    }
}
