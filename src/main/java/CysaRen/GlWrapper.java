package CysaRen;

import org.lwjgl.opengl.GL14;

/** The GL calls the renderers share. */
public class GlWrapper {
    /** Sets the blend factors for the colour and the alpha apart. */
    public static void blendFuncSeparate(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) {
        GL14.glBlendFuncSeparate(srcRgb, dstRgb, srcAlpha, dstAlpha);
    }
}
