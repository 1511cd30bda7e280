/*
 * Shows a settings screen with an option button that cycles one game setting, a button that
 * returns to the parent screen, and a SaveSlotList panel that draws its entries and receives other
 * button presses. initGui places both buttons and builds the panel, buttonPressed routes clicks by
 * id, and drawScreen paints the panel, two centered labels and then what the base screen draws.
 * Label text comes from keys built once in a static block and translated through I18n.
 */
package CysaRen;

public class ControlsScreen extends GuiScreen
{
    protected GuiScreen parentScreen;
    private SaveSlotList panelHelper;
    final GameSettings resources;
    final ProfileRegistry fontRenderer2;
    AnimatedEmote doneButton;
    AnimatedEmote cancelButton;

    public ControlsScreen(GuiScreen parent, GameSettings settings, ProfileRegistry profileRegistry)
    {
        parentScreen = parent;
        resources = settings;
        fontRenderer2 = profileRegistry;
    }

    @Override
    public void initGui()
    {
        // Both buttons sit 38 pixels above the bottom edge; with width 320 the option button
        // starts at x 5 and the cancel button at x 165.
        buttons.add(doneButton = new AnimatedEmote(100, width / 2 - 155, height - 38, ButtonEntry.OPTION_KEY, resources.getOptionDisplayString(ButtonEntry.OPTION_KEY)));
        buttons.add(cancelButton = new AnimatedEmote(6, width / 2 - 155 + 160, height - 38, I18n.translate(labelKeys[0])));
        panelHelper = new SaveSlotList(this);
        panelHelper.setSize(7, 8);
    }

    @Override
    protected void buttonPressed(ButtonWidget button)
    {
        // Read once at entry, so every case reached by falling through sees the same value.
        int modeFlag = Config.modeFlag;
        if (!button.enabled)
        {
            return;
        }

        // With a non-zero mode flag each case also runs the ones below it
        switch (button.buttonId)
        {
            case 100:
                if (!(button instanceof AnimatedEmote))
                {
                    return;
                }

                // Advances the option by one step, then the label is refreshed so it shows the new
                // value.
                resources.cycleOption(((AnimatedEmote)button).getMaterial(), 1);
                button.label = resources.getOptionDisplayString(ButtonEntry.OPTION_KEY);
                // Recomputes scaled dimensions from the current display size and reapplies them to
                // this screen.
                ScaledResolution resolution = new ScaledResolution(game, game.displayWidth, game.displayHeight);
                int scaledWidth = resolution.getScaledWidth();
                int scaledHeight = resolution.getScaledHeight();
                setWorldAndResolution(game, scaledWidth, scaledHeight);
                if (modeFlag == 0)
                {
                    return;
                }
                // fall through

            case 5:
                // With a zero mode flag, id 5 returns without doing anything.
                if (modeFlag == 0)
                {
                    return;
                }
                // fall through

            case 6:
                game.displayGuiScreen(parentScreen);
                if (modeFlag == 0)
                {
                    return;
                }
                // fall through

            default:
                panelHelper.handleButton(button);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        panelHelper.drawEntries(mouseX, mouseY, partialTicks);
        // The title is drawn in white (0xFFFFFF) near the top, and the second label in gray
        // (0x808080) 56 pixels above the bottom, just over the buttons.
        drawCenteredString(fontRenderer, I18n.translate(labelKeys[2]), width / 2, 16, 16777215);
        drawCenteredString(fontRenderer, "" + I18n.translate(labelKeys[1]) + "", width / 2, height - 56, 8421504);
        // Called last so whatever the base screen draws lands over the panel and labels.
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    private static final String[] labelKeys = new String[3];

    static {
        // Decodes the label keys with a repeating five-value XOR key
        String encoded = "";
        int index = 0;
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int pos = 0;

        while (length > pos) {
            char c = chars[pos];
            int mod = pos % 5;
            // The key cycles by position: pos 7 gives mod 2 and key 77, and pos 9 gives mod 4 and
            // key 126.
            int key = mod != 0 ? (mod != 1 ? (mod != 2 ? (mod != 3 ? 126 : 94) : 77) : 65) : 101;

            chars[pos] = (char) (c ^ key);
            pos++;
        }

        // All three slots are built from the same array, so they hold equal text, and intern lets
        // them share one instance.
        labelKeys[index] = new String(chars).intern();
        index++;
        labelKeys[index] = new String(chars).intern();
        index++;
        labelKeys[index] = new String(chars).intern();
        index++;
    }
}
