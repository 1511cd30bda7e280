package CysaRen;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

/**
 * A screen: laid out with its buttons when shown at a size, drawn each frame, told of the mouse and keys;
 * a pressed button is handed to {@link #buttonPressed}. Escape closes it.
 */
public abstract class GuiScreen extends DrawHelper implements ConfirmListener {
    protected GameClient game;
    public int width;
    public int height;
    protected List<ButtonWidget> buttons = new ArrayList<ButtonWidget>();
    protected FontRenderer fontRenderer;
    private ButtonWidget selectedButton;

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        for (int i = 0; i < this.buttons.size(); ++i) {
            this.buttons.get(i).render(this.game, mouseX, mouseY);
        }
    }

    protected void keyTyped(char typedChar, int keyCode) {
        if (keyCode == Keyboard.KEY_ESCAPE) {
            this.game.displayGuiScreen(null);
        }
    }

    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton == 0) {
            for (int i = 0; i < this.buttons.size(); ++i) {
                ButtonWidget button = this.buttons.get(i);
                if (button.isMouseOver(this.game, mouseX, mouseY)) {
                    this.selectedButton = button;
                    button.addTooltip(this.game.getSoundHandler());
                    this.buttonPressed(button);
                }
            }
        }
    }

    protected void mouseReleased(int mouseX, int mouseY, int mouseButton) {
        if (this.selectedButton != null && mouseButton == 0) {
            this.selectedButton.onMouseDrag(mouseX, mouseY);
            this.selectedButton = null;
        }
    }

    /** Told the answer of a confirm screen opened from this one. */
    public void onInputState(boolean confirmed, int id) {
    }

    /** Called when a button of this screen is clicked. */
    protected void buttonPressed(ButtonWidget button) {
    }

    public void setWorldAndResolution(GameClient game, int width, int height) {
        this.game = game;
        this.fontRenderer = game.fontRenderer;
        this.width = width;
        this.height = height;
        this.buttons.clear();
        this.initGui();
    }

    /** Lays the screen out: adds its buttons for the current size. */
    public void initGui() {
    }

    public void handleInput() {
        if (Mouse.isCreated()) {
            while (Mouse.next()) {
                this.handleMouseInput();
            }
        }
        if (Keyboard.isCreated()) {
            while (Keyboard.next()) {
                this.handleKeyboardInput();
            }
        }
    }

    public void handleMouseInput() {
        int x = Mouse.getEventX() * this.width / this.game.displayWidth;
        int y = this.height - Mouse.getEventY() * this.height / this.game.displayHeight - 1;
        int button = Mouse.getEventButton();
        if (Mouse.getEventButtonState()) {
            this.mouseClicked(x, y, button);
        } else if (button != -1) {
            this.mouseReleased(x, y, button);
        }
    }

    public void handleKeyboardInput() {
        if (Keyboard.getEventKeyState()) {
            this.keyTyped(Keyboard.getEventCharacter(), Keyboard.getEventKey());
        }
    }

    public void updateScreen() {
    }

    public void onGuiClosed() {
    }

    /** Darkens what lies behind the screen. */
    public void drawDefaultBackground() {
        this.drawGradientRect(0, 0, this.width, this.height, 0xA0080810, 0xC0080810);
    }

    /** Tiles the menu background over the screen, darkened, its pattern shifted down by offset. */
    public void drawTiledBackground(int offset) {
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_FOG);
        this.game.getTextureManager().bindTexture(DrawHelper.iconTexture);
        GL11.glColor4f(0.3F, 0.3F, 0.3F, 1.0F);
        float scale = 24.0F;
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(0.0F, this.height / scale + offset);
        GL11.glVertex3f(0.0F, this.height, 0.0F);
        GL11.glTexCoord2f(this.width / scale, this.height / scale + offset);
        GL11.glVertex3f(this.width, this.height, 0.0F);
        GL11.glTexCoord2f(this.width / scale, offset);
        GL11.glVertex3f(this.width, 0.0F, 0.0F);
        GL11.glTexCoord2f(0.0F, offset);
        GL11.glVertex3f(0.0F, 0.0F, 0.0F);
        GL11.glEnd();
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    public boolean doesGuiPauseGame() {
        return true;
    }
}
