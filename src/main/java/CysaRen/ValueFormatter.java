package CysaRen;

/**
 * Turns the slider position (0 to 1) of three options into the value their label shows: a frame count, a whole
 * number and a decimal. Nothing in the project reads these values for more than the label, so the ranges are
 * plain ones of this class: 0 to 60 frames, 0 to 100, and 0.0 to 10.0.
 */
public class ValueFormatter {
    public static int scaleMipmap(float fraction) {
        return Math.round(fraction * 60.0F);
    }

    public static int scaleShadow(float fraction) {
        return Math.round(fraction * 100.0F);
    }

    public static float scaleLighting(float fraction) {
        return fraction * 10.0F;
    }
}
