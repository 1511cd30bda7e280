/*
 * Options screen with one button per EntityFlag plus a done button with id 200. Pressing a flag
 * button passes that flag to settings.enableSkinPart and relabels the button from the updated
 * settings. The done button saves the options and returns to the parent screen.
 */
package CysaRen;

public class SkinOptionsScreen extends GuiScreen {
	private final GuiScreen parentScreen;
	private String titleText;
	private static final String[] labels = {"", "", "", "", ""};
	
	public SkinOptionsScreen(GuiScreen parent) {
		this.parentScreen = parent;
	}
	
	@Override
	public void initGui() {
		final int flowMode = Config.mode;
		int buttonIndex = 0;
		this.titleText = I18n.translate(labels[0]);
		EntityFlag[] flags = EntityFlag.values();
		int count = flags.length;
		
		for (int i = 0; i < count; ++i) {
			EntityFlag flag = flags[i];
			// Buttons fill two columns 160 pixels apart and rows 24 pixels apart. Index 3 gives
			// column 1 at width/2+5 and row 1 at height/6+24.
			this.buttons.add(new ScopedEntry(this, flag.getId(), this.width / 2 - 155 + buttonIndex % 2 * 160, this.height / 6 + 24 * (buttonIndex >> 1), 150, 20, flag));
			++buttonIndex;
			if (flowMode != 0)
				break;
		}

        try {
            // An odd count is rounded up so that the done button starts a fresh row. Five flags
            // give index 6, which is row 3, below the last flag row, row 2.
            if (buttonIndex % 2 == 1) {
                ++buttonIndex;
            }
        } catch (FormattedArgumentException e) {
            throw e;
        }

        this.buttons.add(new ButtonWidget(200, this.width / 2 - 100, this.height / 6 + 24 * (buttonIndex >> 1), I18n.translate(labels[1])));
    }

    @Override
    protected void buttonPressed(ButtonWidget button) {
        if (!button.enabled) {
            return;
        }

        // The done button is recognised only by its id, so any button with id 200 saves and
        // leaves.
        if (button.buttonId == 200) {
            this.game.settings.saveOptions();
            this.game.displayGuiScreen(this.parentScreen);
            if (Config.mode == 0)
                return;
        }

        if (!(button instanceof ScopedEntry))
            return;

        EntityFlag flag = ((ScopedEntry) button).source;
        this.game.settings.enableSkinPart(flag);
        // The label is rebuilt from the settings so it shows whatever state enableSkinPart left.
        button.label = this.getButtonLabel(flag);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, this.titleText, this.width / 2, 20, 16777215);
        // The superclass draws the buttons last, over the background and title.
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    String getButtonLabel(EntityFlag flag) {
        String state;
        // Only an enabled flag with Config.mode at zero gets labels[2]; every other case gets
        // labels[3].
        if (this.game.settings.getEnabledSkinParts().contains(flag)) {
            state = I18n.translate(labels[2]);
            if (Config.mode != 0) {
                state = I18n.translate(labels[3]);
            }
        } else {
            state = I18n.translate(labels[3]);
        }
        return flag.getLabel().getText() + labels[4] + state;
    }
}
