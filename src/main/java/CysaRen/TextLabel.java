package CysaRen;

/**
 * A colour field of the options panel: a small box in the colour of its setting, placed relative to the panel like
 * the panel's check boxes. A left click steps the colour on to the next colour code, any other click back to the one
 * before; the settings are saved after each change.
 */
public class TextLabel extends GuiComponent {
    public final GuiComponent parent;
    public final TextColor setting;

    public TextLabel(GameClient client, GuiComponent parent, int x, int y, TextColor setting) {
        super(client, null, x, y, 8, 8);
        this.parent = parent;
        this.setting = setting;
    }

    @Override
    public void drawSelf(int mouseX, int mouseY) {
        int left = this.parent.x + this.x;
        int top = this.parent.y + this.y;
        DrawHelper.drawRect(left, top, left + this.width, top + this.height, this.setting.getPackedColor());
    }

    @Override
    public boolean mouseDown(int mouseX, int mouseY, int button) {
        int left = this.parent.x + this.x;
        int top = this.parent.y + this.y;
        if (mouseX >= left && mouseY >= top && mouseX <= left + this.width && mouseY <= top + this.height) {
            this.setting.offsetCharacter(button == 0 ? 1 : -1);
            this.client.saveSettings();
            return true;
        }
        return false;
    }
}
