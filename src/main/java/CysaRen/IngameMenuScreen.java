/*
 * Builds and runs a pause-style menu screen: initGui lays out six buttons in a centred grid, and
 * buttonPressed maps each button id to a screen change or a world exit. All captions and the title
 * come from the static labels table, which the static initializer fills before any instance
 * exists. Button 7 is enabled only for a single-player game whose local server port is not opened.
 * A configuration flag can make one press run several actions in a row.
 */
package CysaRen;

public class IngameMenuScreen
extends GuiScreen {
    /**
     * Reset to zero on each initGui call; no other shown code reads or writes it.
     */
    private int state;
    /**
     * Raised by one on each updateScreen call; nothing shown reads it.
     */
    private int tickCount;
    /**
     * Holds eight entries, indexes 0 to 7, all of which the screen reads for its title and button
     * captions.
     */
    private static final String[] labels;

    @Override
    public void initGui() {
        this.state = 0;
        // Clearing first means a repeated initGui call rebuilds the buttons instead of appending
        // duplicates.
        this.buttons.clear();
        // Vertical shift applied to every row; with height 240, height / 4 is 60, so the rows land
        // at y 68, 92, 140 and 164.
        int n = -16;
        int n2 = 98;
        try {
            // The button with id 1 sits lowest, at height / 4 + 104 once the shift is applied.
            this.buttons.add(new ButtonWidget(1, this.width / 2 - 100, this.height / 4 + 24 + 96 + n, I18n.translate(labels[4])));
            // Index 0 is this button only because the list was cleared just before it was added.
            if (!this.game.isSingleplayer()) {
                ((ButtonWidget)this.buttons.get(0)).label = I18n.translate(labels[6]);
            }
        }
        catch (FormattedArgumentException formattedArgumentException) {
            throw formattedArgumentException;
        }
        this.buttons.add(new ButtonWidget(4, this.width / 2 - 100, this.height / 4 + 24 + n, I18n.translate(labels[3])));
        // Half-width pairs use x = width / 2 - 100 and width / 2 + 2 with width 98, leaving a
        // 4-pixel gap; for width 320 they span 60 to 158 and 162 to 260.
        this.buttons.add(new ButtonWidget(0, this.width / 2 - 100, this.height / 4 + 48 + 48 + n, 98, 20, I18n.translate(labels[1])));
        ButtonWidget buttonWidget = new ButtonWidget(7, this.width / 2 + 2, this.height / 4 + 48 + 48 + n, 98, 20, I18n.translate(labels[5]));
        try {
            this.buttons.add(buttonWidget);
            this.buttons.add(new ButtonWidget(5, this.width / 2 - 100, this.height / 4 + 48 + n, 98, 20, I18n.translate(labels[7])));
            this.buttons.add(new ButtonWidget(6, this.width / 2 + 2, this.height / 4 + 48 + n, 98, 20, I18n.translate(labels[2])));
            // When the game is not single-player, && stops early, so getLocalServer is never
            // called.
            buttonWidget.enabled = this.game.isSingleplayer() && !this.game.getLocalServer().getPortOpened();
        }
        catch (FormattedArgumentException formattedArgumentException) {
            throw formattedArgumentException;
        }
    }

    @Override
    protected void buttonPressed(ButtonWidget buttonWidget) {
        // A non-zero flag lets each action run on into the next one.
        int n = Config.actionChain;
        try {
            // Ids 0, 5, 6 and 7 open other screens, id 1 leaves the world and id 4 closes the
            // menu. With chaining on, a press runs its own case and every case below it, ending
            // with the call for id 7.
            switch (buttonWidget.buttonId) {
                case 0: {
                    this.game.displayGuiScreen(new EffectHost(this, this.game.settings));
                    if (n == 0) break;
                }
                case 1: {
                    try {
                        // The button is switched off before the world is torn down; disconnect is
                        // called on the current world before loadWorld(null) replaces it.
                        buttonWidget.enabled = false;
                        this.game.world.disconnect();
                        this.game.loadWorld((ChunkWorld)null);
                        this.game.displayGuiScreen(new TitleScreen());
                        if (n == 0) break;
                    }
                    catch (FormattedArgumentException formattedArgumentException) {
                        throw formattedArgumentException;
                    }
                }
                case 4: {
                    // Passing null clears the current screen, and focusGame then hands input back
                    // to the game.
                    this.game.displayGuiScreen((GuiScreen)null);
                    this.game.focusGame();
                    if (n == 0) break;
                }
                case 5: {
                    try {
                        this.game.displayGuiScreen(new StatisticsScreen(this, this.game.player.stats));
                        if (n == 0) break;
                    }
                    catch (FormattedArgumentException formattedArgumentException) {
                        throw formattedArgumentException;
                    }
                }
                case 6: {
                    this.game.displayGuiScreen(new MainMenuScreen(this, this.game.player.stats));
                    if (n == 0) break;
                }
                case 7: {
                    this.game.displayGuiScreen(new SettingsScreen(this));
                }
            }
        }
        catch (FormattedArgumentException formattedArgumentException) {
            throw formattedArgumentException;
        }
    }

    @Override
    public void updateScreen() {
        super.updateScreen();
        ++this.tickCount;
    }

    @Override
    public void drawScreen(int n, int n2, float f) {
        this.drawDefaultBackground();
        // Draws the title after the background so it stays visible, centred at y 40 in white.
        this.drawCenteredString(this.fontRenderer, I18n.translate(labels[0]), this.width / 2, 40, 0xFFFFFF);
        // Runs last, so whatever the superclass draws paints over the background and title.
        super.drawScreen(n, n2, f);
    }


    // Decodes the XOR-masked string table.
    static {
        // Slots are filled in order 0 to 7; the table is assigned to labels only after the last
        // one is written.
        String[] stringArray = new String[8];
        String[] stringArray2 = stringArray;
        int n = 0;
        String string = "";
        int n2 = -1;
        block30 : while (true) {
            int n3 = n2;
            char[] cArray = string.toCharArray();
            int n4 = cArray.length;
            int n5 = 0;
            int n6 = n4;
            char[] cArray2 = cArray;
            int n7;
            // A one-character string starts straight on the masking branch; any other length goes
            // first to the completion check.
            if (n4 == 1) {
                n7 = 0;
            } else {
                n7 = 1;
            }
            while (true) {
                if (n7 == 0) {
                    char[] cArray3 = cArray2;
                    int n8 = n5;
                    while (true) {
                        char c = cArray3[n8];
                        int n9;
                        // The mask repeats every five positions, cycling through 24, 24, 11, 61
                        // and 18.
                        switch (n5 % 5) {
                            case 0: {
                                n9 = 24;
                                break;
                            }
                            case 1: {
                                n9 = 24;
                                break;
                            }
                            case 2: {
                                n9 = 11;
                                break;
                            }
                            case 3: {
                                n9 = 61;
                                break;
                            }
                            default: {
                                n9 = 18;
                            }
                        }
                        cArray3[n8] = (char)(c ^ n9);
                        n5 = n5 + 1;
                        // For a non-empty string this exits after each character, returning
                        // control to the completion check.
                        if (n6 != 0) {
                            break;
                        }
                        cArray3 = cArray2;
                        n8 = n6;
                    }
                    n7 = 1;
                    continue;
                }
                // Once every character has been masked, the result is interned and stored in the
                // current slot.
                if (n6 <= n5) {
                    String string2 = new String(cArray2).intern();
                    // The state starts at -1 and takes the default branch, storing slot 0; states
                    // 0 to 5 then store slots 1 to 6, and each sets the next slot index and state.
                    switch (n3) {
                        case 0: {
                            stringArray2[n] = string2;
                            stringArray2 = stringArray;
                            n = 2;
                            string = "";
                            n2 = 1;
                            continue block30;
                        }
                        case 1: {
                            stringArray2[n] = string2;
                            stringArray2 = stringArray;
                            n = 3;
                            string = "";
                            n2 = 2;
                            continue block30;
                        }
                        case 2: {
                            stringArray2[n] = string2;
                            stringArray2 = stringArray;
                            n = 4;
                            string = "";
                            n2 = 3;
                            continue block30;
                        }
                        case 3: {
                            stringArray2[n] = string2;
                            stringArray2 = stringArray;
                            n = 5;
                            string = "";
                            n2 = 4;
                            continue block30;
                        }
                        case 4: {
                            stringArray2[n] = string2;
                            stringArray2 = stringArray;
                            n = 6;
                            string = "";
                            n2 = 5;
                            continue block30;
                        }
                        case 5: {
                            stringArray2[n] = string2;
                            stringArray2 = stringArray;
                            n = 7;
                            string = "";
                            n2 = 6;
                            continue block30;
                        }
                        case 6: {
                            stringArray2[n] = string2;
                            // State 6 writes slot 7, then publishes the finished array and leaves
                            // the outer loop.
                            labels = stringArray;
                            break block30;
                        }
                        default: {
                            stringArray2[n] = string2;
                            stringArray2 = stringArray;
                            n = 1;
                            string = "";
                            n2 = 0;
                            continue block30;
                        }
                    }
                }
                n7 = 0;
            }
        }
    }
}
