package CysaRen;

/**
 * A button of a {@link GuiComponent} panel, placed relative to the panel: pressing it tells the panel
 * {@link GuiComponent#onAction} with its id. A small square one is a check box showing {@link #checked};
 * a wider one shows its label and may carry a tooltip.
 */
public class GuiButton extends GuiComponent {
    public final GuiComponent parent;
    public final int id;
    public String tooltip;
    public boolean checked;

    /** A check box with a label beside it. */
    public GuiButton(GameClient client, GuiComponent parent, int id, int x, int y, String label) {
        super(client, label, x, y, 8, 8);
        this.parent = parent;
        this.id = id;
    }

    /** A check box set as given. */
    public GuiButton(GameClient client, GuiComponent parent, int id, int x, int y, boolean checked) {
        this(client, parent, id, x, y, (String) null);
        this.checked = checked;
    }

    /** A button of the given size showing its label, with a tooltip. */
    public GuiButton(GameClient client, GuiComponent parent, int id, String label, String tooltip, int x, int y, int width, int height) {
        super(client, label, x, y, width, height);
        this.parent = parent;
        this.id = id;
        this.tooltip = tooltip;
    }

    private int left() {
        return this.parent.x + this.x;
    }

    private int top() {
        return this.parent.y + this.y;
    }

    @Override
    public void drawSelf(int mouseX, int mouseY) {
        int left = this.left();
        int top = this.top();
        boolean over = mouseX >= left && mouseY >= top && mouseX <= left + this.width && mouseY <= top + this.height;
        DrawHelper.drawRect(left, top, left + this.width, top + this.height, over || this.checked ? 553648127 : Integer.MIN_VALUE);
        if (this.label != null) {
            if (this.width > 10) {
                this.client.fontRenderer.drawStringWithShadow(this.label, left + this.width / 2 - this.client.fontRenderer.getStringWidth(this.label) / 2, top + (this.height - 8) / 2, -1);
            } else {
                this.client.fontRenderer.drawStringWithShadow(this.label, left + this.width + 4, top, -1);
            }
        }
    }

    @Override
    public boolean mouseDown(int mouseX, int mouseY, int button) {
        int left = this.left();
        int top = this.top();
        if (mouseX >= left && mouseY >= top && mouseX <= left + this.width && mouseY <= top + this.height) {
            this.parent.onAction(this.id, this);
            return true;
        }
        return false;
    }
}
