/*
 * Builds a settings screen with one volume slider per sound category and a button that saves the
 * options and returns to the screen that opened it. Its label keys are rebuilt once at class load
 * by an XOR pass. initGui must run before getValueText, because it sets the text shown for a zero
 * volume. Each slider gets this screen, and getValueText reads its volume from the shared
 * optionsSource.
 */
package CysaRen;

public class SoundSettingsScreen extends GuiScreen {
    /**
     * Holds four strings filled by the static block; slot 3 is the first title, slot 2 the title
     * key, slot 1 the zero-volume key and slot 0 the button key.
     */
    private static final String[] strings;

    static {
        String[] decoded = new String[4];
        String vec = "";
        // stage starts at -1 so the first pass lands in the default branch, which fills slot 0.
        int stage = -1;

        decode:
        while (true) {
            char[] chars = vec.toCharArray();
            int length = chars.length;
            int pos = 0;

            // XOR every character with a rotating five-value key
            while (pos < length) {
                char c = chars[pos];
                int key;
                // The key repeats every five characters, so positions 0 and 5 both use 119, and
                // positions 1 and 6 both use 51.
                switch (pos % 5) {
                    case 0:
                        key = 119;
                        break;
                    case 1:
                        key = 51;
                        break;
                    case 2:
                        key = 80;
                        break;
                    case 3:
                        key = 8;
                        break;
                    default:
                        key = 43;
                }

                chars[pos] = (char) (c ^ key);
                ++pos;
            }

            vec = (new String(chars)).intern();
            // Each pass stores its result in the next slot, in the order 0, 1, 2, 3. The pass for
            // slot 3 leaves the labelled loop, so there are exactly four passes.
            switch (stage) {
                case 0:
                    decoded[1] = vec;
                    stage = 1;
                    vec = "";
                    break;
                case 1:
                    decoded[2] = vec;
                    stage = 2;
                    vec = "";
                    break;
                case 2:
                    decoded[3] = vec;
                    break decode;
                default:
                    decoded[0] = vec;
                    stage = 0;
                    vec = "";
            }
        }
        strings = decoded;
    }

    private final GuiScreen parentScreen;
    protected String title;
    /**
     * Stays null until initGui runs, so getValueText called earlier returns null for a zero
     * volume.
     */
    private String zeroText;
    final GameSettings optionsSource;

    public SoundSettingsScreen(GuiScreen parentScreen, GameSettings optionsSource) {
        title = strings[3];
        this.parentScreen = parentScreen;
        this.optionsSource = optionsSource;
    }

    @Override
    public void initGui() {
        // While Config.controlFlag is zero, the loop below visits every category. A nonzero value
        // ends it after the first category.
        int flag = Config.controlFlag;
        int index = 0;
        title = I18n.translate(strings[2]);
        zeroText = I18n.translate(strings[1]);
        // The slot index sets the layout: index % 2 picks the column 160 pixels apart, and index
        // >> 1 picks the 24-pixel row. The Tier slider sits at slot 0 and is built with true.
        buttons.add(new SoundSliderButton(this, SoundCategory.Tier.getId(), width / 2 - 155 + index % 2 * 160, height / 6 - 12 + 24 * (index >> 1), SoundCategory.Tier, true));
        // Adding two moves the next slider to slot 2, which is column 0 of row 1, so nothing
        // shares Tier's row.
        index += 2;
        SoundCategory[] options = SoundCategory.values();
        int count = options.length;

        for (int k = 0; k < count; ++k) {
            SoundCategory option = options[k];

            try {
                // Tier is skipped because it was already added above. The remaining sliders fill
                // slot 2 (left) and slot 3 (right, x + 160) and so on.
                if (option != SoundCategory.Tier) {
                    buttons.add(new SoundSliderButton(this, option.getId(), width / 2 - 155 + index % 2 * 160, height / 6 - 12 + 24 * (index >> 1), option, false));
                    ++index;
                }
            } catch (FormattedArgumentException e) {
                throw e;
            }

            if (flag != 0) {
                break;
            }
        }

        // Id 200 is the value buttonPressed checks for.
        buttons.add(new ButtonWidget(200, width / 2 - 100, height / 6 + 168, I18n.translate(strings[0])));
    }

    @Override
    protected void buttonPressed(ButtonWidget clickedButton) {
        try {
            if (!clickedButton.enabled) {
                return;
            }
        } catch (FormattedArgumentException e) {
            throw e;
        }

        // Options are saved before the parent screen is shown, so the new volumes are written
        // while this screen is still active.
        if (clickedButton.buttonId == 200) {
            game.settings.saveOptions();
            game.displayGuiScreen(parentScreen);
        }

    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawDefaultBackground();
        drawCenteredString(fontRenderer, title, width / 2, 15, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    protected String getValueText(SoundCategory option) {
        float value = optionsSource.getSoundVolume(option);

        try {
            if (value == 0.0F) {
                return zeroText;
            }
        } catch (FormattedArgumentException e) {
            throw e;
        }

        // The fraction is scaled and truncated, not rounded: 0.5 gives "50" and 0.999 gives "99".
        return (int) (value * 100.0F) + "";
    }
}
