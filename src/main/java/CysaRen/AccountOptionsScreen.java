/*
 * A screen that shows a centred heading, eight lines of text in a column and two buttons. The
 * static initializer fills an 11-entry string table by XOR-ing each character with a five-value
 * mask cycle. initGui places both buttons below the centre with captions from the table.
 * buttonPressed sends button 0 to a new TitleScreen and button 1 to game shutdown. drawScreen
 * paints the background and text first, then calls the base class, which runs after the text is
 * drawn.
 */
package CysaRen;

public class AccountOptionsScreen extends GuiScreen {

    /**
     * Filled once by the static block and read-only afterwards. Entries 0 and 1 are button
     * captions passed through I18n.translate, entry 3 is the heading, and the other eight are body
     * lines drawn as stored.
     */
    private static final String[] labels;

    // XOR-decodes the label table
    static {
        // Size 11 matches the state chain: the default branch stores index 0, cases 0 to 8 store
        // indexes 1 to 9, and case 9 stores index 10 and publishes the array.
        String[] parts = new String[11];
        String[] partsRef = parts;
        int index = 0;
        String chunk = "";
        // Starting at -1 matches no numbered case, so the first pass takes the default branch and
        // writes slot 0.
        int prev = -1;

        outer:
        while (true) {
            int state = prev;
            char[] chars = chunk.toCharArray();
            int len = chars.length;
            int pos = 0;
            int end = len;
            char[] chars1 = chars;
            int loop;
            // A one-character chunk goes straight to the XOR pass. A longer one first passes the
            // length check, which sends it to XOR until pos reaches its length.
            if (len == 1) {
                loop = 0;
            } else {
                loop = 1;
            }

            while (true) {
                if (loop == 0) {
                    char[] chars2 = chars1;
                    int start = pos;

                    while (true) {
                        char ch = chars2[start];
                        int mask;
                        // The mask depends only on the character's position modulo 5 and repeats
                        // 3, 1, 83, 8, 23. For example, position 7 gives 7 % 5 = 2, so mask 83.
                        switch (pos % 5) {
                            case 0:
                                mask = 3;
                                break;
                            case 1:
                                mask = 1;
                                break;
                            case 2:
                                mask = 83;
                                break;
                            case 3:
                                mask = 8;
                                break;
                            default:
                                mask = 23;
                        }

                        // XOR with the same mask is its own inverse. Applying this loop twice to a
                        // string gives back the original characters.
                        chars2[start] = (char) (ch ^ mask);
                        ++pos;
                        if ((end = end) != 0) {
                            break;
                        }

                        chars2 = chars1;
                        start = end;
                    }

                    loop = 1;
                } else {
                    // Once pos reaches the chunk length, every character has been XOR-ed. The
                    // result is interned, and state picks the slot and the next chunk.
                    if ((end = end) <= pos) {
                        String decoded = (new String(chars1)).intern();
                        int start = end;
                        switch (state) {
                            case 0:
                                partsRef[index] = decoded;
                                partsRef = parts;
                                index = 2;
                                chunk = "";
                                prev = 1;
                                continue outer;
                            case 1:
                                partsRef[index] = decoded;
                                partsRef = parts;
                                index = 3;
                                chunk = "";
                                prev = 2;
                                continue outer;
                            case 2:
                                partsRef[index] = decoded;
                                partsRef = parts;
                                index = 4;
                                chunk = "";
                                prev = 3;
                                continue outer;
                            case 3:
                                partsRef[index] = decoded;
                                partsRef = parts;
                                index = 5;
                                chunk = "";
                                prev = 4;
                                continue outer;
                            case 4:
                                partsRef[index] = decoded;
                                partsRef = parts;
                                index = 6;
                                chunk = "";
                                prev = 5;
                                continue outer;
                            case 5:
                                partsRef[index] = decoded;
                                partsRef = parts;
                                index = 7;
                                chunk = "";
                                prev = 6;
                                continue outer;
                            case 6:
                                partsRef[index] = decoded;
                                partsRef = parts;
                                index = 8;
                                chunk = "";
                                prev = 7;
                                continue outer;
                            case 7:
                                partsRef[index] = decoded;
                                partsRef = parts;
                                index = 9;
                                chunk = "";
                                prev = 8;
                                continue outer;
                            case 8:
                                partsRef[index] = decoded;
                                partsRef = parts;
                                index = 10;
                                chunk = "";
                                prev = 9;
                                continue outer;
                            case 9:
                                partsRef[index] = decoded;
                                // The static field is assigned only after all 11 slots are filled,
                                // so no method can see a partly filled table.
                                labels = parts;
                                break outer;
                            default:
                                partsRef[index] = decoded;
                                partsRef = parts;
                                index = 1;
                                chunk = "";
                                prev = 0;
                                continue outer;
                        }
                    }

                    loop = 0;
                }
            }
        }
    }

    @Override
    public void initGui() {
        buttons.clear();
        // Button ids 0 and 1 must match the checks in buttonPressed. Both buttons sit at height /
        // 4 + 132, and the second is 160 pixels right of the first. With width 320, the buttons
        // sit at x 5 and 165.
        buttons.add(new AnimatedEmote(0, width / 2 - 155, height / 4 + 120 + 12, I18n.translate(labels[1])));
        buttons.add(new AnimatedEmote(1, width / 2 - 155 + 160, height / 4 + 120 + 12, I18n.translate(labels[0])));
    }

    @Override
    protected void buttonPressed(ButtonWidget button) {
        try {
            // Button 0 replaces this screen with a fresh TitleScreen.
            if (button.buttonId == 0) {
                game.displayGuiScreen(new TitleScreen());
                if (Config.debugFlag == 0) {
                    return;
                }
            }

            if (button.buttonId == 1) {
                // Button 1 shuts the game down.
                game.shutdown();
            }
        } catch (FormattedArgumentException e) {
            throw e;
        }

    }

    /**
     * The empty body does not call super, so this screen ignores key presses.
     */
    @Override
    protected void keyTyped(char ch, int keyCode) {

    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawDefaultBackground();
        // The heading is drawn white, 0xFFFFFF, at height / 4 - 40. With height 240 it lands at y
        // 20.
        drawCenteredString(fontRenderer, labels[3], width / 2, height / 4 - 60 + 20, 16777215);

        // Body lines share x = width / 2 - 140 and use grey, 0xA0A0A0. Offsets 0, 18, 27, 36, 54,
        // 63, 72, 81 step by 9, and the 18-pixel jumps leave a blank row between groups. With
        // height 240, the first line is at y 60 and the last at y 141.
        drawString(fontRenderer, labels[7], width / 2 - 140, height / 4 - 60 + 60 + 0, 10526880);
        drawString(fontRenderer, labels[6], width / 2 - 140, height / 4 - 60 + 60 + 18, 10526880);

        drawString(fontRenderer, labels[4], width / 2 - 140, height / 4 - 60 + 60 + 27, 10526880);
        drawString(fontRenderer, labels[8], width / 2 - 140, height / 4 - 60 + 60 + 36, 10526880);

        drawString(fontRenderer, labels[9], width / 2 - 140, height / 4 - 60 + 60 + 54, 10526880);
        drawString(fontRenderer, labels[10], width / 2 - 140, height / 4 - 60 + 60 + 63, 10526880);

        drawString(fontRenderer, labels[5], width / 2 - 140, height / 4 - 60 + 60 + 72, 10526880);
        drawString(fontRenderer, labels[2], width / 2 - 140, height / 4 - 60 + 60 + 81, 10526880);

        // The base class draws after the text, so whatever it paints, such as the buttons, lies
        // over it.
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
