package CysaRen;

import org.lwjgl.input.Keyboard;

/**
 * The controls screen: the key bindings listed by category. A binding picked in the list takes the next key or mouse
 * button pressed (a mouse button is kept as its number less 100, Escape leaves the binding unset).
 */
public class Preferences extends GuiScreen {
    private final GuiScreen parentScreen;
    /** The binding waiting for its new key; null while none is picked. */
    public RegistryEntry selectedEntry;
    private KeyBindingList keyList;

    public Preferences(GuiScreen parentScreen) {
        this.parentScreen = parentScreen;
    }

    @Override
    public void initGui() {
        this.keyList = new KeyBindingList(this, this.game);
        this.buttons.add(new ButtonWidget(200, this.width / 2 - 100, this.height - 29, 200, 20, "Done"));
    }

    @Override
    protected void buttonPressed(ButtonWidget button) {
        if (button.buttonId == 200) {
            this.game.displayGuiScreen(this.parentScreen);
        }
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        if (this.selectedEntry != null) {
            this.setSelectedKey(mouseButton - 100);
        } else if (!this.keyList.mouseClicked(mouseX, mouseY, mouseButton)) {
            super.mouseClicked(mouseX, mouseY, mouseButton);
        }
    }

    @Override
    protected void mouseReleased(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton != 0 || !this.keyList.mouseReleased(mouseX, mouseY, mouseButton)) {
            super.mouseReleased(mouseX, mouseY, mouseButton);
        }
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) {
        if (this.selectedEntry != null) {
            this.setSelectedKey(keyCode == Keyboard.KEY_ESCAPE ? 0 : keyCode);
        } else {
            super.keyTyped(typedChar, keyCode);
        }
    }

    private void setSelectedKey(int keyCode) {
        this.game.settings.setKeyBinding(this.selectedEntry, keyCode);
        this.selectedEntry = null;
        RegistryEntry.rebuildIdMap();
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.keyList.drawEntries(mouseX, mouseY, partialTicks);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
