package CysaRen;

/**
 * Texture switches of the toolkit, made through its {@link GlApi}.
 */
public class GlTextures {

	/** Turns 2D texturing on. */
	public static void enable() {
		ServiceRegistry.getSessionProvider().enable(3553);
	}

	public static void bindTexture(int target, int textureId) {
		ServiceRegistry.getSessionProvider().bindTexture(target, textureId);
		GlRuntime.afterDraw();
	}
}
