/*
 * Shows a full-screen overlay with a double-size title, the player's score and its buttons: one
 * calls the player's respawn and closes the screen, and another asks for confirmation before
 * leaving the world for the title screen. initGui builds the buttons from the world's hardcore
 * flag and disables them. updateScreen counts ticks and enables them again on the twentieth.
 * buttonPressed sends clicks either straight to respawn or through a ConfirmScreen, whose answer
 * returns to onInputState. Every label comes from the static localizedKeys table, and Config.mode
 * chooses between alternative branches in several methods.
 */
package CysaRen;

import java.util.Iterator;

import org.lwjgl.opengl.GL11;

public class PauseScreen extends GuiScreen
implements ConfirmListener
{
    /**
     * Counts updateScreen calls since the last initGui; buttons are enabled again when it reaches
     * exactly 20, so rebuilding the GUI restarts the delay.
     */
    private int ticks;
    private boolean pendingRefresh = false;
    /**
     * Holds ten entries, indices 0 to 9, filled once by the static initializer; most are passed to
     * I18n.format, and entry 3 is also appended untranslated in drawScreen.
     */
    private static final String[] localizedKeys;

    // Decodes the XOR-encoded string table one entry at a time
    static {
        String[] decoded;
        // Each pass of decodeLoop decodes the current string and stores it at index; the switch
        // then sets the next index and case, in the order default (index 0), case 0 (index 1)
        // through case 8 (index 9), ten passes in all.
        String[] target = decoded = new String[10];
        int index = 0;
        String encoded = "";
        int nextCase = -1;
        decodeLoop: do {
            int currentCase = nextCase;
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int position = 0;
            int limit = length;
            char[] buffer = chars;
            // State 0 transforms one character and state 1 checks whether any remain; a
            // one-character input starts in state 0 directly, and any other length checks first.
            int state = length == 1 ? 0 : 1;
            while (true) {
                if (state == 0) {
                    char[] work = buffer;
                    int slot = position;
                    do {
                        char original = work[slot];
                        char current = original;
                        // The key cycles with the position modulo 5, so position 7 gives 7 % 5 = 2
                        // and uses the third value; remainders 3 and 4 share one key.
                        int key = position % 5 == 0 ? 77 : position % 5 == 1 ? 19 : position % 5 == 2 ? 81 : position % 5 == 3 ? 114 : 114;
                        work[slot] = (char)(current ^ key);
                        ++position;
                    } while (limit == 0);
                    state = 1;
                    continue;
                }
                if (limit > position) {
                    state = 0;
                    continue;
                }
                break;
            }
            // Interning makes equal decoded entries share one String instance.
            String decodedString = new String(buffer).intern();
            switch (currentCase) {
                case 0: {
                    target[index] = decodedString;
                    target = decoded;
                    index = 2;
                    encoded = "";
                    nextCase = 1;
                    break;
                }
                case 1: {
                    target[index] = decodedString;
                    target = decoded;
                    index = 3;
                    encoded = "";
                    nextCase = 2;
                    break;
                }
                case 2: {
                    target[index] = decodedString;
                    target = decoded;
                    index = 4;
                    encoded = "";
                    nextCase = 3;
                    break;
                }
                case 3: {
                    target[index] = decodedString;
                    target = decoded;
                    index = 5;
                    encoded = "";
                    nextCase = 4;
                    break;
                }
                case 4: {
                    target[index] = decodedString;
                    target = decoded;
                    index = 6;
                    encoded = "";
                    nextCase = 5;
                    break;
                }
                case 5: {
                    target[index] = decodedString;
                    target = decoded;
                    index = 7;
                    encoded = "";
                    nextCase = 6;
                    break;
                }
                case 6: {
                    target[index] = decodedString;
                    target = decoded;
                    index = 8;
                    encoded = "";
                    nextCase = 7;
                    break;
                }
                case 7: {
                    target[index] = decodedString;
                    target = decoded;
                    index = 9;
                    encoded = "";
                    nextCase = 8;
                    break;
                }
                case 8: {
                    target[index] = decodedString;
                    // Only this last case publishes the finished array to the static final field
                    // and leaves the loop.
                    localizedKeys = decoded;
                    break decodeLoop;
                }
                // Runs first because nextCase starts at -1, and it stores entry 0.
                default: {
                    target[index] = decodedString;
                    target = decoded;
                    index = 1;
                    encoded = "";
                    nextCase = 0;
                }
            }
        } while (true);
    }

    @Override
    public void initGui() {
        // bl is true for any nonzero Config.mode; with mode 0 each hardcore branch stops after its
        // single button, and the final loop disables every button.
        boolean bl = Config.mode != 0;
        this.buttons.clear();
        this.ticks = 0;
        addButtons: {
            // A hardcore world gets a single id 1 button in the lower slot, labelled with entry 9
            // in singleplayer and entry 8 otherwise.
            if (this.game.world.getWorldInfo().isHardcore()) {
                try {
                    if (this.game.isSingleplayer()) {
                        this.buttons.add(new ButtonWidget(1, this.width / 2 - 100, this.height / 4 + 96, I18n.format(localizedKeys[9])));
                        if (!bl) break addButtons;
                    }
                    this.buttons.add(new ButtonWidget(1, this.width / 2 - 100, this.height / 4 + 96, I18n.format(localizedKeys[8])));
                    if (!bl) break addButtons;
                }
                catch (FormattedArgumentException formattedArgumentException) {
                    throw formattedArgumentException;
                }
            }
            // Other worlds get id 0 above id 1, both at x = width / 2 - 100 and 24 pixels apart
            // vertically.
            this.buttons.add(new ButtonWidget(0, this.width / 2 - 100, this.height / 4 + 72, I18n.format(localizedKeys[0])));
            this.buttons.add(new ButtonWidget(1, this.width / 2 - 100, this.height / 4 + 96, I18n.format(localizedKeys[1])));
            // Without a session, the button at list position 1, which here is the id 1 button,
            // starts disabled.
            if (this.game.getSession() == null) {
                ((ButtonWidget)this.buttons.get(1)).enabled = false;
            }
        }
        // Buttons start disabled, so clicks in the first 20 ticks do nothing until updateScreen
        // turns them back on.
        Iterator iterator = this.buttons.iterator();
        while (iterator.hasNext()) {
            ((ButtonWidget)iterator.next()).enabled = false;
            if (bl) return;
        }
    }

    /**
     * Empty override, so this screen ignores key presses.
     */
    @Override
    protected void keyTyped(char typedChar, int keyCode) {
    }

    @Override
    protected void buttonPressed(ButtonWidget buttonWidget) {
        block5 : {
            block4 : {
                try {
                    // Id 0 respawns and closes the screen, id 1 opens the confirmation dialog, and
                    // other ids do nothing; with a nonzero Config.mode, id 0 also goes on to the
                    // dialog.
                    switch (buttonWidget.buttonId) {
                        case 0: {
                            this.game.player.respawn();
                            this.game.displayGuiScreen((GuiScreen)null);
                            if (Config.mode == 0) break block4;
                            break block5;
                        }
                        case 1: {
                            break block5;
                        }
                    }
                    break block4;
                }
                catch (FormattedArgumentException formattedArgumentException) {
                    throw formattedArgumentException;
                }
            }
            return;
        }
        // The dialog reports back to this screen's onInputState with id 0; its title is entry 2,
        // and its two buttons reuse entries 1 and 0.
        ConfirmScreen confirmScreen = new ConfirmScreen(this, I18n.format(localizedKeys[2]), "", I18n.format(localizedKeys[1]), I18n.format(localizedKeys[0]), 0);
        this.game.displayGuiScreen(confirmScreen);
        // Passes 20 to disableButtons, the same count this screen waits before enabling its own
        // buttons.
        confirmScreen.disableButtons(20);
    }

    @Override
    public void onInputState(boolean confirmed, int id) {
        try {
            // Confirming disconnects, loads a null world and shows the title screen; in mode 0
            // that ends the method.
            if (confirmed) {
                this.game.world.disconnect();
                this.game.loadWorld((ChunkWorld)null);
                this.game.displayGuiScreen(new TitleScreen());
                if (Config.mode == 0) {
                    return;
                }
            }
        }
        catch (FormattedArgumentException formattedArgumentException) {
            throw formattedArgumentException;
        }
        // Reached when the dialog is declined, or after confirming in a nonzero mode, so declining
        // respawns and closes instead of returning to this screen.
        this.game.player.respawn();
        this.game.displayGuiScreen((GuiScreen)null);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        String title;
        this.drawGradientRect(0, 0, this.width, this.height, 1615855616, -1602211792);
        GL11.glPushMatrix();
        // The title is drawn at double scale, so its x is halved again (width / 2 / 2) and y 30
        // lands at 60 on screen; the matching pop has to come before the normal-size text.
        GL11.glScalef(2.0F, 2.0F, 2.0F);
        boolean hardcore = this.game.world.getWorldInfo().isHardcore();
        try {
            // Hardcore worlds take the title from entry 5 and add entry 4 as a line at y 144;
            // other worlds use entry 7.
            title = hardcore ? I18n.format(localizedKeys[5]) : I18n.format(localizedKeys[7]);
        }
        catch (FormattedArgumentException formattedArgumentException) {
            throw formattedArgumentException;
        }
        String titleLine = title;
        try {
            this.drawCenteredString(this.fontRenderer, titleLine, this.width / 2 / 2, 30, 16777215);
            GL11.glPopMatrix();
            if (hardcore) {
                this.drawCenteredString(this.fontRenderer, I18n.format(localizedKeys[4]), this.width / 2, 144, 16777215);
            }
        }
        catch (FormattedArgumentException formattedArgumentException) {
            throw formattedArgumentException;
        }
        // Draws the score line at y 100: translated entry 6, untranslated entry 3, the HIGHLIGHT
        // formatting code, then the player's score.
        this.drawCenteredString(this.fontRenderer, I18n.format(localizedKeys[6]) + localizedKeys[3] + ChatFormatting.HIGHLIGHT + this.game.player.getScore(), this.width / 2, 100, 16777215);
        // The superclass call draws the buttons over the text.
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean doesGuiPauseGame() {
        // Returning false keeps the game running while this screen is open.
        return false;
    }

    @Override
    public void updateScreen() {
        block3 : {
            boolean bl = Config.mode != 0;
            super.updateScreen();
            ++this.ticks;
            // Only tick 20 triggers this; in mode 0 every button becomes enabled, otherwise only
            // the first.
            if (this.ticks == 20) {
                Iterator iterator = this.buttons.iterator();
                do {
                    if (!iterator.hasNext()) break block3;
                    ButtonWidget buttonWidget = (ButtonWidget)iterator.next();
                    buttonWidget.enabled = true;
                    if (bl) break;
                } while (true);
                return;
            }
        }
    }
}
