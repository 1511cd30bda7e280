package CysaRen;

/**
 * Keeps track of the texture the toolkit bound last.
 */
public class GlRuntime {
	public static boolean resetAfterRestore;
	static RenderResource lastBound;

	/**
	 * @return the texture bound last, or null when none is known to be bound.
	 */
	public static RenderResource capture() {
		return lastBound;
	}

	/**
	 * Unbinds any 2D texture.
	 */
	public static void reset() {
		ServiceRegistry.getSessionProvider().bindTexture(3553, 0);
		lastBound = null;
	}

	/**
	 * Forgets the bound texture after GL code that may have bound another one (a display list, an upload).
	 */
	public static void afterDraw() {
		lastBound = null;
	}
}
