package CysaRen;

import java.util.Random;

import org.lwjgl.input.Keyboard;

/**
 * Asks for the name and seed of a new world and its settings (game mode, hardcore, structures, world type, bonus
 * chest, commands), then starts it in a save folder named after it. Opened from the world list, empty or (through
 * {@link #setData}) filled in from a saved world to make it again.
 */
public class CreateWorldScreen extends GuiScreen {
    private static final DifficultyMode[] GAME_MODES = {DifficultyMode.SURVIVAL, DifficultyMode.CREATIVE, DifficultyMode.ADVENTURE};
    private static final Category[] WORLD_TYPES = {Category.EMPTY, Category.PLAIN, Category.CARVED, Category.DOUBLE};
    private final GuiScreen parentScreen;
    private SignTextField nameField;
    private SignTextField seedField;
    private String worldName = "My world";
    private String seed = "";
    private int gameMode;
    private boolean hardcore;
    private boolean structures = true;
    private int worldType;
    private boolean bonusChest;
    private boolean commands;
    /** The generator options of the world (set by the layer screen, FlatPresetScreen, which every world type's generator reads). */
    public String storedText = "";
    private boolean created;
    private ButtonWidget createButton;
    private ButtonWidget modeButton;
    private ButtonWidget hardcoreButton;
    private ButtonWidget structuresButton;
    private ButtonWidget typeButton;
    private ButtonWidget bonusChestButton;
    private ButtonWidget commandsButton;

    public CreateWorldScreen(GuiScreen parentScreen) {
        this.parentScreen = parentScreen;
    }

    /** Fills the screen in from the data of a saved world, to make that world again. */
    public void setData(DataRecord data) {
        this.worldName = data.getTitle();
        this.seed = Long.toString(data.getSeed());
        this.gameMode = Math.max(0, java.util.Arrays.asList(GAME_MODES).indexOf(data.getGameMode()));
        this.hardcore = data.isHidden();
        this.structures = data.areStructuresEnabled();
        this.worldType = Math.max(0, java.util.Arrays.asList(WORLD_TYPES).indexOf(data.getWorldType()));
        this.storedText = data.getGeneratorOptions();
        this.commands = data.areCommandsAllowed();
    }

    @Override
    public void updateScreen() {
        this.nameField.update();
        this.seedField.update();
    }

    @Override
    public void initGui() {
        Keyboard.enableRepeatEvents(true);
        this.buttons.clear();
        this.buttons.add(this.createButton = new ButtonWidget(0, this.width / 2 - 155, this.height - 28, 150, 20, "Create"));
        this.buttons.add(new ButtonWidget(1, this.width / 2 + 5, this.height - 28, 150, 20, "Cancel"));
        this.buttons.add(this.modeButton = new ButtonWidget(2, this.width / 2 - 155, 118, 150, 20, ""));
        this.buttons.add(this.hardcoreButton = new ButtonWidget(3, this.width / 2 + 5, 118, 150, 20, ""));
        this.buttons.add(this.structuresButton = new ButtonWidget(4, this.width / 2 - 155, 142, 150, 20, ""));
        this.buttons.add(this.typeButton = new ButtonWidget(5, this.width / 2 + 5, 142, 150, 20, ""));
        this.buttons.add(this.bonusChestButton = new ButtonWidget(6, this.width / 2 - 155, 166, 150, 20, ""));
        this.buttons.add(this.commandsButton = new ButtonWidget(7, this.width / 2 + 5, 166, 150, 20, ""));
        this.buttons.add(new ButtonWidget(8, this.width / 2 + 5, 190, 150, 20, "Layers..."));
        this.nameField = new SignTextField(this.fontRenderer, this.width / 2 - 100, 50, 200, 20);
        this.nameField.setFocused(true);
        this.nameField.setText(this.worldName);
        this.seedField = new SignTextField(this.fontRenderer, this.width / 2 - 100, 95, 200, 20);
        this.seedField.setText(this.seed);
        this.updateLabels();
    }

    private void updateLabels() {
        this.modeButton.label = "Game mode: " + GAME_MODES[this.gameMode].getName();
        this.hardcoreButton.label = "Hardcore: " + (this.hardcore ? "on" : "off");
        this.structuresButton.label = "Structures: " + (this.structures ? "on" : "off");
        String typeName = WORLD_TYPES[this.worldType].getLabel();
        this.typeButton.label = "World type: " + (MathHelper.isBlank(typeName) ? Integer.toString(this.worldType + 1) : typeName);
        this.bonusChestButton.label = "Bonus chest: " + (this.bonusChest && !this.hardcore ? "on" : "off");
        this.commandsButton.label = "Commands: " + (this.commands && !this.hardcore ? "on" : "off");
        this.bonusChestButton.enabled = !this.hardcore;
        this.commandsButton.enabled = !this.hardcore;
        this.createButton.enabled = this.nameField.getText().trim().length() > 0;
    }

    @Override
    public void onGuiClosed() {
        Keyboard.enableRepeatEvents(false);
    }

    @Override
    protected void buttonPressed(ButtonWidget button) {
        if (button.enabled) {
            if (button.buttonId == 1) {
                this.game.displayGuiScreen(this.parentScreen);
            } else if (button.buttonId == 0) {
                if (this.created) {
                    return;
                }
                this.created = true;
                String name = this.nameField.getText().trim();
                ComponentParams params = new ComponentParams(this.getSeed(), GAME_MODES[this.gameMode], this.structures, this.hardcore, WORLD_TYPES[this.worldType]);
                params.setGeneratorOptions(this.storedText);
                if (this.bonusChest && !this.hardcore) {
                    params.enableBonusChest();
                }
                if (this.commands && !this.hardcore) {
                    params.enableCommands();
                }
                this.game.displayGuiScreen((GuiScreen) null);
                this.game.unlockWorld(this.getFolderName(name), name, params);
            } else {
                if (button.buttonId == 2) {
                    this.gameMode = (this.gameMode + 1) % GAME_MODES.length;
                } else if (button.buttonId == 3) {
                    this.hardcore = !this.hardcore;
                } else if (button.buttonId == 4) {
                    this.structures = !this.structures;
                } else if (button.buttonId == 5) {
                    this.worldType = (this.worldType + 1) % WORLD_TYPES.length;
                    this.storedText = "";
                } else if (button.buttonId == 6) {
                    this.bonusChest = !this.bonusChest;
                } else if (button.buttonId == 7) {
                    this.commands = !this.commands;
                } else if (button.buttonId == 8) {
                    this.worldName = this.nameField.getText();
                    this.seed = this.seedField.getText();
                    this.game.displayGuiScreen(new FlatPresetScreen(this, this.storedText));
                    return;
                }
                this.updateLabels();
            }
        }
    }

    /** The seed typed: a number as it is, other text by its hash; none (or 0) gives a random one. */
    long getSeed() {
        String text = this.seedField.getText().trim();
        if (!MathHelper.isBlank(text)) {
            try {
                long value = Long.parseLong(text);
                if (value != 0L) {
                    return value;
                }
            } catch (NumberFormatException e) {
                return (long) text.hashCode();
            }
        }
        return new Random().nextLong();
    }

    /** A save folder for the name: characters no file name may hold become '_', and a taken one gets '_' added. */
    String getFolderName(String name) {
        String folder = name.replaceAll("[\\\\/:*?\"<>|.]", "_");
        if (MathHelper.isBlank(folder)) {
            folder = "world";
        }
        while (this.game.getDataStore().isLocked(folder)) {
            folder = folder + "_";
        }
        return folder;
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) {
        this.nameField.keyTyped(typedChar, keyCode);
        this.seedField.keyTyped(typedChar, keyCode);
        this.createButton.enabled = this.nameField.getText().trim().length() > 0;
        if (keyCode == Keyboard.KEY_RETURN || keyCode == Keyboard.KEY_NUMPADENTER) {
            this.buttonPressed(this.createButton);
        } else if (keyCode == Keyboard.KEY_ESCAPE) {
            this.game.displayGuiScreen(this.parentScreen);
        }
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        this.nameField.mouseClicked(mouseX, mouseY, mouseButton);
        this.seedField.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, "Create a new world", this.width / 2, 20, 16777215);
        this.drawString(this.fontRenderer, "World name", this.width / 2 - 100, 38, 10526880);
        this.drawString(this.fontRenderer, "Seed (leave empty for a random one)", this.width / 2 - 100, 83, 10526880);
        this.nameField.draw();
        this.seedField.draw();
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
