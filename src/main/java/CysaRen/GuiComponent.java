package CysaRen;

import java.util.ArrayList;
import java.util.List;

/**
 * A panel of the client's own in-game GUI: a titled box at a place on the screen holding child components
 * (buttons, fields, labels). It draws its box and title and then its children, hands mouse presses and
 * typed keys on to its children, and is told by its buttons when one is pressed ({@link #onAction}).
 */
public class GuiComponent {
    protected final GameClient client;
    public String label;
    public int x;
    public int y;
    public int width;
    public int height;
    /** Whether the panel is open (its body shown and its buttons answering). */
    public boolean enabled = true;
    /** Whether the panel stays shown while no screen is open. */
    public boolean visible = true;
    public final List<GuiComponent> children = new ArrayList<GuiComponent>();

    public GuiComponent(GameClient client, String label, int x, int y, int width, int height) {
        this.client = client;
        this.label = label;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** Told by a child button that it was pressed. */
    public void onAction(int id, GuiComponent source) {
    }

    /** Called once a tick while the panel is shown. */
    public void update() {
    }

    /** Draws the box with its title bar and title (the body only while open). */
    public void drawSelf(int mouseX, int mouseY) {
        DrawHelper.drawRect(this.x, this.y, this.x + this.width, this.y + 16, Integer.MIN_VALUE);
        if (this.enabled) {
            DrawHelper.drawRect(this.x, this.y + 17, this.x + this.width, this.y + this.height, Integer.MIN_VALUE);
        }
        if (this.label != null) {
            this.client.fontRenderer.drawStringWithShadow(this.label, this.x + 5, this.y + 5, -1);
        }
    }

    public void drawChildren(int mouseX, int mouseY) {
        for (int i = 0; i < this.children.size(); ++i) {
            this.children.get(i).drawSelf(mouseX, mouseY);
        }
    }

    /** Hands a mouse press on to the children; true when one of them took it. */
    public boolean mouseDown(int mouseX, int mouseY, int button) {
        for (int i = 0; i < this.children.size(); ++i) {
            if (this.children.get(i).mouseDown(mouseX, mouseY, button)) {
                return true;
            }
        }
        return false;
    }

    /** Hands a typed key on to the children. */
    public void handleKey(char typedChar, int keyCode) {
        for (int i = 0; i < this.children.size(); ++i) {
            this.children.get(i).handleKey(typedChar, keyCode);
        }
    }
}
