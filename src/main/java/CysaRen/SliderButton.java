/*
 * Horizontal slider that edits one float option in the client settings. A press inside it sets the
 * value from the mouse X and starts dragging, each render while dragging repeats that and redraws
 * the knob, and onMouseDrag ends the drag. Values pass through the option's normalize and
 * denormalize, so the knob works in 0 to 1 while the settings keep the option's own range.
 */
package CysaRen;

import org.lwjgl.opengl.GL11;

public class SliderButton extends ButtonWidget
{
    /** The value of this slider control. */
    private float sliderValue;

    /** Is this slider control being dragged. */
    public boolean dragging;

    /** The option this slider controls. */
    private ButtonEntry option;
    private final float minValue;
    private final float maxValue;

    public SliderButton(int id, int x, int y, ButtonEntry option) {
        this(id, x, y, option, 0f, 1f);
    }

    public SliderButton(int id, int x, int y, ButtonEntry option, float minValueIn, float maxValueIn)
    {
        // The size is fixed at 150 by 20. The initial 1.0 is replaced at once by the normalized
        // current setting, and the label by the setting's display string.
        super(id, x, y, 150, 20, "");
        this.sliderValue = 1.0F;
        this.option = option;
        this.minValue = minValueIn;
        this.maxValue = maxValueIn;
        GameClient gam = GameClient.getInstance();

        this.sliderValue = option.normalizeValue(gam.settings.getOptionFloat(option));
        this.label = gam.settings.getOptionDisplayString(option);
    }

    @Override
    protected int getHoverState(boolean mouseOver)
    {
        return 0;
    }

    /**
     * Updates the value while dragging and draws the slider knob.
     */
    @Override
    protected void renderExtra(GameClient mc, int mouseX, int mouseY)
    {
    	try {
            if (this.visible)
            {
                if (this.dragging)
                {
                    // The usable track is width minus 8 and starts 4 pixels in: with posX 10,
                    // width 150 and mouseX 85, (85 - 14) / 142 = 0.5. Normalizing the denormalized
                    // value back makes the knob follow the stored value.
                    this.sliderValue = (float)(mouseX - (this.posX + 4)) / (float)(this.width - 8);
                    this.sliderValue = MathHelper.clamp(sliderValue, 0.0F, 1.0F);
                    float f = this.option.denormalizeValue(this.sliderValue);
                    mc.settings.setOptionFloat(this.option, f);
                    this.sliderValue = this.option.normalizeValue(f);
                    this.label = mc.settings.getOptionDisplayString(this.option);
                }

                GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                // The knob is two 4-pixel halves taken from texture columns 0 and 196 at row 66.
                // It sits at posX plus value times (width - 8), for example posX + 71 at 0.5.
                this.drawTexturedModalRect(this.posX + (int)(this.sliderValue * (float)(this.width - 8)), this.posY, 0, 66, 4, 20);
                this.drawTexturedModalRect(this.posX + (int)(this.sliderValue * (float)(this.width - 8)) + 4, this.posY, 196, 66, 4, 20);
            }
    	} catch (FormattedArgumentException e) {
    		throw e;
    	}
    }

    /**
     * Returns true if the mouse has been pressed on this control.
     */
    @Override
    public boolean isMouseOver(GameClient mc, int mouseX, int mouseY)
    {
    	try {
            if (super.isMouseOver(mc, mouseX, mouseY))
            {
                // Same mapping as in renderExtra, but the knob keeps the raw clamped value until
                // the next render normalizes it again.
                this.sliderValue = (float)(mouseX - (this.posX + 4)) / (float)(this.width - 8);
                this.sliderValue = MathHelper.clamp(sliderValue, 0.0F, 1.0F);
                mc.settings.setOptionFloat(this.option, this.option.denormalizeValue(this.sliderValue));
                this.label = mc.settings.getOptionDisplayString(this.option);
                this.dragging = true;
                return true;
            }
            else {
                return false;
            }
    	} catch (FormattedArgumentException e) {
    		throw e;
    	}
    }

    /**
     * Ends dragging.
     */
    @Override
    public void onMouseDrag(int mouseX, int mouseY)
    {
        // Clearing the flag stops renderExtra from tracking the mouse.
        this.dragging = false;
    }
}
