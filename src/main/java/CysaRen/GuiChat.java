package CysaRen;

import java.io.File;

import org.lwjgl.Sys;
import org.lwjgl.input.Keyboard;

/**
 * The chat line typed at the foot of the screen while playing. Enter keeps the line among the sent messages and
 * hands it on: a line starting with the command prefix to the client's commands, any other line to the server;
 * Escape closes it. The chat panel shows all its lines while this screen is open; a click on a link asks what to do with it.
 */
public class GuiChat extends GuiScreen {
    private SignTextField inputField;
    /** The link of the chat text last clicked, while its confirm screen asks what to do with it. */
    private String link;

    @Override
    public void initGui() {
        Keyboard.enableRepeatEvents(true);
        this.inputField = new SignTextField(this.fontRenderer, 5, this.height - 13, this.width - 10, 12);
        this.inputField.setMaxStringLength(100);
        this.inputField.setFocused(true);
    }

    @Override
    public void onGuiClosed() {
        Keyboard.enableRepeatEvents(false);
        this.game.ingameOverlay.getChatPanel().resetScroll();
    }

    @Override
    public void updateScreen() {
        this.inputField.update();
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) {
        if (keyCode == Keyboard.KEY_ESCAPE) {
            this.game.displayGuiScreen(null);
        } else if (keyCode == Keyboard.KEY_RETURN || keyCode == Keyboard.KEY_NUMPADENTER) {
            String text = this.inputField.getText().trim();
            if (!text.isEmpty()) {
                this.game.ingameOverlay.getChatPanel().addSentMessage(text);
                if (text.startsWith(this.game.commandPrefix)) {
                    this.game.runCommand(text);
                } else {
                    this.game.player.connection.sendPacket(new LimitedText(text));
                }
            }
            this.game.displayGuiScreen(null);
        } else {
            this.inputField.keyTyped(typedChar, keyCode);
        }
    }

    /** A click on chat text that holds a link asks, while the options take chat links, whether to open it. */
    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        ChatComponent component = this.game.ingameOverlay.getChatPanel().getChatComponentAt(mouseX * this.game.displayWidth / this.width,
                (this.height - mouseY) * this.game.displayHeight / this.height);
        if (mouseButton == 0 && component != null && component.getProperties().getToken() != null && this.game.settings.chatLinks) {
            this.link = component.getProperties().getToken().getValue();
            this.game.displayGuiScreen(new ConfirmDialogScreen(this, this.link, 0, false));
            return;
        }
        super.mouseClicked(mouseX, mouseY, mouseButton);
    }

    /** Opens the link if the confirm screen said yes, and comes back. */
    @Override
    public void onInputState(boolean confirmed, int id) {
        if (confirmed) {
            Sys.openURL(new File(this.link).toURI().toString());
        }
        this.game.displayGuiScreen(this);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawRect(3, this.height - 15, this.width - 3, this.height - 1, Integer.MIN_VALUE);
        this.inputField.draw();
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
