package CysaRen;

/**
 * Hands out the toolkit's GL implementation.
 */
public class ServiceRegistry {
	public static boolean enabled;
	private static final GlApi gl = new OpenGlRenderer();

	public static GlApi getSessionProvider() {
		return gl;
	}
}
