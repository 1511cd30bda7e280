package CysaRen;

import org.lwjgl.opengl.GL11;

/**
 * A slider widget bound to a float option. Dragging updates the option and the button
 * label; releasing plays a sound.
 */
class SoundSliderButton extends ButtonWidget {

    /**
     * Decoded strings: [0] names the sound played on release, [1] is put before the
     * option key for translation, [2] sits between the name and the value on the label.
     */
    private static final String[] labelStrings;

    /** The option this slider adjusts. */
    private final SoundCategory option;

    /** Translated option name shown on the label (without the value). */
    private final String titleText;

    /** The current slider position in the range [0, 1]. */
    public float sliderValue = 1.0F;

    /** Whether the slider is currently being dragged. */
    public boolean dragging;

    final SoundSettingsScreen parent;

    public SoundSliderButton(SoundSettingsScreen parent, int id, int x, int y, SoundCategory option,
                        boolean wide) {
        super(id, x, y, wide ? 310 : 150, 20, "");
        this.parent = parent;
        this.option = option;
        this.titleText = I18n.translate(labelStrings[1] + option.getName());
        this.label = this.titleText + labelStrings[2] + parent.getValueText(option);
        this.sliderValue = parent.optionsSource.getSoundVolume(option);
    }

    @Override
    protected int getHoverState(boolean hovered) {
        return 0;
    }

    @Override
    protected void renderExtra(GameClient client, int mouseX, int mouseY) {
        if (!this.visible) {
            return;
        }
        if (this.dragging) {
            this.sliderValue = (float) (mouseX - (this.posX + 4)) / (float) (this.width - 8);
            this.sliderValue = MathHelper.clamp(this.sliderValue, 0.0F, 1.0F);
            client.settings.setSoundVolume(this.option, this.sliderValue);
            client.settings.saveOptions();
            this.label = this.titleText + labelStrings[2] + this.parent.getValueText(this.option);
        }
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.drawTexturedModalRect(this.posX + (int) (this.sliderValue * (float) (this.width - 8)),
                this.posY, 0, 66, 4, 20);
        this.drawTexturedModalRect(this.posX + (int) (this.sliderValue * (float) (this.width - 8)) + 4,
                this.posY, 196, 66, 4, 20);
    }

    @Override
    public boolean isMouseOver(GameClient client, int mouseX, int mouseY) {
        if (super.isMouseOver(client, mouseX, mouseY)) {
            this.sliderValue = (float) (mouseX - (this.posX + 4)) / (float) (this.width - 8);
            this.sliderValue = MathHelper.clamp(this.sliderValue, 0.0F, 1.0F);
            client.settings.setSoundVolume(this.option, this.sliderValue);
            client.settings.saveOptions();
            this.label = this.titleText + labelStrings[2] + this.parent.getValueText(this.option);
            this.dragging = true;
            return true;
        }
        return false;
    }

    @Override
    public void addTooltip(ModelRegistry tooltip) {
    }

    @Override
    public void onMouseDrag(int mouseX, int mouseY) {
        if (this.dragging) {
            float previous = this.option == SoundCategory.Tier
                    ? 1.0F
                    : this.parent.optionsSource.getSoundVolume(this.option);
            this.parent.game.getSoundHandler().addTarget(
                    ParticleBuilder.create(new NamespacedId(labelStrings[0]), 1.0F));
        }
        this.dragging = false;
    }

    // Repeating XOR key used to decode the string table.
    private static int keyFor(int index) {
        switch (index % 5) {
            case 0:
                return 9;
            case 1:
                return 69;
            case 2:
                return 45;
            case 3:
                return 14;
            default:
                return 32;
        }
    }

    static {
        String[] parts = new String[3];
        String[] target = parts;
        int index = 0;
        String chunk = "";
        int nextStep = -1;

        label:
        while (true) {
            int step = nextStep;
            char[] data = chunk.toCharArray();
            int length = data.length;
            boolean more = length != 1;

            for (int i = 0; more ? i < length : i == 0; i++) {
                data[i] = (char) (data[i] ^ keyFor(i));
            }

            String value = new String(data).intern();
            switch (step) {
                case 0:
                    target[index] = value;
                    target = parts;
                    index = 2;
                    chunk = "";
                    nextStep = 1;
                    break;
                case 1:
                    target[index] = value;
                    labelStrings = parts;
                    break label;
                default:
                    target[index] = value;
                    target = parts;
                    index = 1;
                    chunk = "";
                    nextStep = 0;
                    break;
            }
        }
    }
}
