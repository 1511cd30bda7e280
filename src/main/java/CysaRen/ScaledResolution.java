package CysaRen;

/**
 * The size of the screen in GUI pixels: the window divided by the largest whole factor that still leaves at
 * least 320 by 240 of them, and is no larger than the GUI scale setting where one is chosen (0 chooses none).
 */
public class ScaledResolution {
    private final double scaledWidthD;
    private final double scaledHeightD;
    private final int scaledWidth;
    private final int scaledHeight;
    private final int scaleFactor;

    public ScaledResolution(GameClient client, int width, int height) {
        int scale = 1;
        int limit = client.settings.heldItemSlot != 0 ? client.settings.heldItemSlot : 1000;
        while (scale < limit && width / (scale + 1) >= 320 && height / (scale + 1) >= 240) {
            ++scale;
        }
        this.scaleFactor = scale;
        this.scaledWidthD = (double) width / (double) scale;
        this.scaledHeightD = (double) height / (double) scale;
        this.scaledWidth = (int) Math.ceil(this.scaledWidthD);
        this.scaledHeight = (int) Math.ceil(this.scaledHeightD);
    }

    public int getScaledWidth() {
        return this.scaledWidth;
    }

    public int getScaledHeight() {
        return this.scaledHeight;
    }

    public double getScaledWidthDouble() {
        return this.scaledWidthD;
    }

    public double getScaledHeightDouble() {
        return this.scaledHeightD;
    }

    public int getScaleFactor() {
        return this.scaleFactor;
    }
}
