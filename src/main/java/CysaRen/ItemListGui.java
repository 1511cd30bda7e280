package CysaRen;

import org.lwjgl.input.Keyboard;

/**
 * The presets of a flat world: the layer text of the world being made, to copy out or to replace by another one
 * typed or pasted in; using it hands the text back to the flat world screen it was opened from.
 */
public class ItemListGui extends GuiScreen {
    private final FlatPresetScreen parent;
    SignTextField textField;

    public ItemListGui(FlatPresetScreen parent) {
        this.parent = parent;
    }

    @Override
    public void initGui() {
        Keyboard.enableRepeatEvents(true);
        this.buttons.clear();
        this.textField = new SignTextField(this.fontRenderer, 40, 40, this.width - 80, 20);
        this.textField.setMaxStringLength(Short.MAX_VALUE);
        this.textField.setText(this.parent.getText());
        this.textField.setFocused(true);
        this.buttons.add(new ButtonWidget(0, this.width / 2 - 155, this.height - 28, 150, 20, "Use"));
        this.buttons.add(new ButtonWidget(1, this.width / 2 + 5, this.height - 28, 150, 20, "Cancel"));
    }

    @Override
    public void onGuiClosed() {
        Keyboard.enableRepeatEvents(false);
    }

    @Override
    protected void buttonPressed(ButtonWidget button) {
        if (button.buttonId == 0) {
            this.parent.setText(this.textField.getText());
        }
        this.game.displayGuiScreen(this.parent);
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) {
        if (keyCode == Keyboard.KEY_ESCAPE) {
            this.game.displayGuiScreen(this.parent);
        } else {
            this.textField.keyTyped(typedChar, keyCode);
        }
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        this.textField.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    public void updateScreen() {
        this.textField.update();
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, "Flat world layers", this.width / 2, 20, 16777215);
        this.textField.draw();
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
