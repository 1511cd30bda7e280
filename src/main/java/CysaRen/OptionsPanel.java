/*
 * Builds and drives a small options panel: the constructor lays out a close button, five check
 * buttons mirroring four boolean config slots plus a toggle setting, a wide button and nine text
 * labels bound to client settings. onAction flips the config value behind the pressed button and
 * copies it back into that button's checked flag. Button 0 removes the panel from the client's
 * screen list, and button 6 replaces it with a HotkeyPanel that is handed this panel. drawSelf
 * paints the base component, the children, fourteen row captions and one button caption from the
 * labels table, which the static initializer fills before any instance exists.
 */
package CysaRen;

public final class OptionsPanel
extends GuiComponent {
    /**
     * Client that owns the renderer, the settings shown in the labels, and the screens list this
     * panel removes itself from.
     */
    final GameClient screen;
    /**
     * Eighteen captions indexed 0 to 17; slot 0 is the panel title, and slots 1 and 2 go to the
     * wide button.
     */
    private static final String[] labels;

    public OptionsPanel(GameClient gameClient) {
        // Left edge is half the renderer width minus 50, so a 320-pixel-wide renderer gives x =
        // 110.
        super(gameClient, labels[0], gameClient.renderer.getWidth() / 2 - 50, 15, 100, 208);
        int flag = GameClient.checkFlag;
        this.screen = gameClient;
        this.children.add(new GuiButton(gameClient, this, 0, labels[3], labels[3], 12, 4, 9, 9));
        // The check buttons sit 12 pixels apart from y 129 to 177, directly below the nine labels
        // that run from 21 to 117.
        this.children.add(new GuiButton(gameClient, this, 1, 12, 129, Config.instance.getBoolean(0)));
        this.children.add(new GuiButton(gameClient, this, 2, 12, 141, Config.instance.getBoolean(1)));
        this.children.add(new GuiButton(gameClient, this, 3, 12, 153, Config.instance.getBoolean(2)));
        this.children.add(new GuiButton(gameClient, this, 4, 12, 165, Config.instance.getBoolean(3)));
        // Unlike buttons 1 to 4, this button reads its initial state from the separate toggle
        // setting, not from a config slot.
        this.children.add(new GuiButton(gameClient, this, 5, 12, 177, Config.toggleSetting.getState()));
        this.children.add(new GuiButton(gameClient, this, 6, labels[1], labels[2], 96, 189, this.width - 7, 15));
        this.children.add(new TextLabel(gameClient, this, 12, 21, gameClient.firstSetting));
        this.children.add(new TextLabel(gameClient, this, 12, 33, gameClient.secondSetting));
        this.children.add(new TextLabel(gameClient, this, 12, 45, gameClient.thirdSetting));
        this.children.add(new TextLabel(gameClient, this, 12, 57, gameClient.fourthSetting));
        this.children.add(new TextLabel(gameClient, this, 12, 69, gameClient.fifthSetting));
        this.children.add(new TextLabel(gameClient, this, 12, 81, gameClient.sixthSetting));
        this.children.add(new TextLabel(gameClient, this, 12, 93, gameClient.seventhSetting));
        this.children.add(new TextLabel(gameClient, this, 12, 105, gameClient.eighthSetting));
        this.children.add(new TextLabel(gameClient, this, 12, 117, gameClient.ninthSetting));
        this.enabled = true;
        this.visible = false;
        // The counter moves only when the client's checkFlag was non-zero at the start of
        // construction.
        if (flag != 0) {
            Counters.count++;
        }
    }

    @Override
    public void onAction(int buttonId, GuiComponent component) {
        // The close check runs before the enabled test, so button 0 removes the panel even while
        // it is disabled. It then matches no later branch and returns at the id 6 test.
        if (buttonId == 0) {
            this.screen.screens.remove(this);
        }
        if (!this.enabled) return;
        // For a non-button component, every branch below is skipped, including the swap to the
        // hotkey panel.
        if (!(component instanceof GuiButton)) return;
        GuiButton guiButton = (GuiButton)component;
        if (buttonId == 1) {
            // Each toggle writes the inverted value and then reads it back, so the check mark
            // shows what the config actually holds after the write.
            Config.instance.setBoolean(0, !Config.instance.getBoolean(0));
            guiButton.checked = Config.instance.getBoolean(0);
        }
        if (buttonId == 2) {
            Config.instance.setBoolean(1, !Config.instance.getBoolean(1));
            guiButton.checked = Config.instance.getBoolean(1);
        }
        if (buttonId == 3) {
            Config.instance.setBoolean(2, !Config.instance.getBoolean(2));
            guiButton.checked = Config.instance.getBoolean(2);
        }
        if (buttonId == 4) {
            Config.instance.setBoolean(3, !Config.instance.getBoolean(3));
            guiButton.checked = Config.instance.getBoolean(3);
        }
        if (buttonId == 5) {
            Config.toggleSetting.toggle();
            guiButton.checked = Config.toggleSetting.getState();
        }
        // For id 6, the panel is removed before the hotkey panel is added, so only one of the two
        // is in the list at a time.
        if (buttonId != 6) return;
        this.screen.screens.remove(this);
        this.screen.screens.add(new HotkeyPanel(this.screen, this));
    }

    @Override
    public void drawSelf(int mouseX, int mouseY) {
        // Visible is cleared on every draw, whatever state it had before.
        this.visible = false;
        super.drawSelf(mouseX, mouseY);
        // When disabled, only the base component is painted, with no children and no captions.
        if (!this.enabled) return;
        this.drawChildren(mouseX, mouseY);
        // Captions start at y + 21 and step by 12 for 14 rows, ending at offset 156 (y + 177).
        // Rows 0 to 8 line up with the nine text labels, and rows 9 to 13 line up with the check
        // buttons, for example offset 108 gives y + 129 for button 1.
        this.screen.renderer.drawString(labels[15], this.x + 5, this.y + 21 + 0);
        this.screen.renderer.drawString(labels[12], this.x + 5, this.y + 21 + 12);
        this.screen.renderer.drawString(labels[11], this.x + 5, this.y + 21 + 24);
        this.screen.renderer.drawString(labels[6], this.x + 5, this.y + 21 + 36);
        this.screen.renderer.drawString(labels[13], this.x + 5, this.y + 21 + 48);
        this.screen.renderer.drawString(labels[8], this.x + 5, this.y + 21 + 60);
        this.screen.renderer.drawString(labels[17], this.x + 5, this.y + 21 + 72);
        this.screen.renderer.drawString(labels[4], this.x + 5, this.y + 21 + 84);
        this.screen.renderer.drawString(labels[14], this.x + 5, this.y + 21 + 96);
        this.screen.renderer.drawString(labels[16], this.x + 5, this.y + 21 + 108);
        this.screen.renderer.drawString(labels[9], this.x + 5, this.y + 21 + 120);
        this.screen.renderer.drawString(labels[7], this.x + 5, this.y + 21 + 132);
        this.screen.renderer.drawString(labels[10], this.x + 5, this.y + 21 + 144);
        this.screen.renderer.drawString(labels[5], this.x + 5, this.y + 21 + 156);
        // Slot 1 is also the first caption given to button 6, and it is drawn at y + 193, inside
        // the band that starts at 189.
        this.screen.renderer.drawString(labels[1], this.x + 23, this.y + 193);
    }

    static {
        // All writes go into this one array; target is reassigned to the same array after each
        // step.
        String[] decoded = new String[18];
        String[] target = decoded;
        String encoded = "";
        // The state starts at -1, so the first pass takes the default branch and fills slot 0.
        // Each case n then fills slot n + 1, until case 16 fills slot 17 and leaves the loop.
        int state = -1;
        block9 : while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int index = 0;
            // XOR every char with a rolling five-value key
            while (length > index) {
                char c = chars[index];
                int keyIndex = index % 5;
                // The key depends only on the position modulo 5: positions 0 through 4 use 13,
                // 118, 92, 111 and 45. For example, index 7 gives 7 % 5 = 2, so key 92.
                int key = keyIndex != 0 ? keyIndex != 1 ? (keyIndex != 2 ? (keyIndex != 3 ? 45 : 111) : 92) : 118 : 13;
                chars[index] = (char)(c ^ key);
                index++;
            }
            // Interning makes each result the canonical pooled instance of that string.
            String value = new String(chars).intern();
            switch (state) {
                case 0: {
                    target[1] = value;
                    target = decoded;
                    encoded = "";
                    state = 1;
                    break;
                }
                case 1: {
                    target[2] = value;
                    target = decoded;
                    encoded = "";
                    state = 2;
                    break;
                }
                case 2: {
                    target[3] = value;
                    target = decoded;
                    encoded = "";
                    state = 3;
                    break;
                }
                case 3: {
                    target[4] = value;
                    target = decoded;
                    encoded = "";
                    state = 4;
                    break;
                }
                case 4: {
                    target[5] = value;
                    target = decoded;
                    encoded = "";
                    state = 5;
                    break;
                }
                case 5: {
                    target[6] = value;
                    target = decoded;
                    encoded = "";
                    state = 6;
                    break;
                }
                case 6: {
                    target[7] = value;
                    target = decoded;
                    encoded = "";
                    state = 7;
                    break;
                }
                case 7: {
                    target[8] = value;
                    target = decoded;
                    encoded = "";
                    state = 8;
                    break;
                }
                case 8: {
                    target[9] = value;
                    target = decoded;
                    encoded = "";
                    state = 9;
                    break;
                }
                case 9: {
                    target[10] = value;
                    target = decoded;
                    encoded = "";
                    state = 10;
                    break;
                }
                case 10: {
                    target[11] = value;
                    target = decoded;
                    encoded = "";
                    state = 11;
                    break;
                }
                case 11: {
                    target[12] = value;
                    target = decoded;
                    encoded = "";
                    state = 12;
                    break;
                }
                case 12: {
                    target[13] = value;
                    target = decoded;
                    encoded = "";
                    state = 13;
                    break;
                }
                case 13: {
                    target[14] = value;
                    target = decoded;
                    encoded = "";
                    state = 14;
                    break;
                }
                case 14: {
                    target[15] = value;
                    target = decoded;
                    encoded = "";
                    state = 15;
                    break;
                }
                case 15: {
                    target[16] = value;
                    target = decoded;
                    encoded = "";
                    state = 16;
                    break;
                }
                case 16: {
                    target[17] = value;
                    break block9;
                }
                default: {
                    target[0] = value;
                    target = decoded;
                    encoded = "";
                    state = 0;
                }
            }
        }
        // The array is published only after all eighteen slots are written, so instance code never
        // sees a partly filled table.
        labels = decoded;
    }
}
