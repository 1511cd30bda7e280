/*
 * Builds an options screen that lays out one button per entry of a fixed option list in a
 * two-column grid. A Done button saves the settings and returns to the screen that opened this
 * one. initGui must run before drawScreen, because it sets the title, the subtitle and the y
 * position below the grid where the subtitle is drawn. Plain option buttons cycle their value on
 * click and relabel themselves from the settings object.
 */
package CysaRen;

public class OptionListScreen extends GuiScreen {
    private final GameSettings optionsController;
    private final GuiScreen parentScreen;
    private String titleText;
    private String subtitleText;
    private int buttonEndY;
    /**
     * Index 1 is the title, 0 the subtitle and 2 the Done label, each passed through I18n.format.
     */
    private static final String[] labelKeys;

    private static final ButtonEntry[] buttonTypes=new ButtonEntry[] {ButtonEntry.ROW1_LEFT,ButtonEntry.ROW1_RIGHT,ButtonEntry.ROW2_LEFT,ButtonEntry.ROW2_RIGHT,ButtonEntry.ROW3_LEFT,ButtonEntry.ROW3_RIGHT,
            ButtonEntry.ROW4_LEFT,ButtonEntry.ROW4_RIGHT,ButtonEntry.ROW5_LEFT};
    static {
      labelKeys=new String[] {decode(""),decode(""),decode("")};
 }

    // XOR-decodes an obfuscated string literal
    private static String decode(String value) {
        char[] chars = value.toCharArray();
        int i = 0;
        while (i < chars.length) {
            int key;
            switch (i % 5) {
                case 0: key = 54; break;
                case 1: key = 101; break;
                case 2: key = 117; break;
                case 3: key = 86; break;
                default: key = 58; break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        return new String(chars).intern();
    }

    public OptionListScreen(GuiScreen ap, GameSettings gs) {
        parentScreen = ap;
        optionsController = gs;
    }

    @Override
    public void initGui() {
        int f=Config.flowFlag;

        int i = 0;
        titleText = I18n.format(labelKeys[1]);
        subtitleText = I18n.format(labelKeys[0]);
        ButtonEntry[] abutton = buttonTypes;
        int j = abutton.length;

        // Button i goes to column i % 2 and row i >> 1. For example, i = 3 is the right column of
        // the second row, at x = width/2 + 5 and y = height/6 + 24. Float options get sliders and
        // the rest get labeled cycling buttons.
        for (int k = 0; k < j; ++k) {
            ButtonEntry button = abutton[k];
            try {
                try {if (button.isFloatOption()) {this.buttons.add(new SliderButton(button.getId(), this.width / 2 - 155 + i % 2 * 160, this.height / 6 + 24 * (i >> 1), button));if (f == 0) {++i;continue;}}}catch (FormattedArgumentException e){throw e;}
                this.buttons.add(new AnimatedEmote(button.getId(), this.width / 2 - 155 + i % 2 * 160, this.height / 6 + 24 * (i >> 1), button, optionsController.getOptionDisplayString(button)));
                ++i;
            }catch (FormattedArgumentException e){throw e;}
            if (f != 0) {break;}
        }

        // An odd count is rounded up to finish the row. With nine entries, i becomes 10 and
        // buttonEndY is height/6 + 120.
        try {if (i % 2 == 1) {++i;}}catch (FormattedArgumentException e){throw e;}

        this.buttonEndY = this.height / 6 + 24 * (i >> 1);
        this.buttons.add(new ButtonWidget(200, this.width / 2 - 100, this.height / 6 + 120, I18n.format(labelKeys[2])));
    }

    @Override
    protected void buttonPressed(ButtonWidget button) {
        try {if (!button.enabled) {return;}}catch (FormattedArgumentException e){throw e;}

        try {
            if (button.buttonId < 100) {
                // Only cycling buttons below id 100 are handled here: each advances its option by
                // one step and takes its new label from the settings.
                try {if (button instanceof AnimatedEmote){optionsController.cycleOption(((AnimatedEmote) button).getMaterial(), 1);button.label = optionsController.getOptionDisplayString(ButtonEntry.byId(button.buttonId));}}catch (FormattedArgumentException e){throw e;}

            }

            // Done saves the options before switching back to the parent screen.
            try {if (button.buttonId == 200){game.settings.saveOptions();game.displayGuiScreen(parentScreen);}}catch (FormattedArgumentException e){throw e;}
        }catch (FormattedArgumentException e){throw e;}
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawDefaultBackground();
        drawCenteredString(fontRenderer, titleText, width / 2, 20, 16777215);
        drawCenteredString(fontRenderer, subtitleText, width / 2, buttonEndY + 7, 16777215);
       // The superclass call comes last so the buttons draw over the background and text.
       super.drawScreen(mouseX,mouseY,partialTicks);
    }

}
