package CysaRen;

/**
 * A colour of the 2D toolkit (red, green, blue and alpha from 0 to 1): text colour, an image's transparent colour,
 * and the colour GL draws with once bound.
 */
public class TextureRegistry {
	/** Plain white: drawing with it leaves textures unchanged. */
	public static final TextureRegistry instance = new TextureRegistry(1.0F, 1.0F, 1.0F, 1.0F);

	public float r;
	public float g;
	public float b;
	public float a;

	public TextureRegistry(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
	}

	/**
	 * Makes this the colour GL draws with.
	 */
	public void invalidate() {
		ServiceRegistry.getSessionProvider().setColor(r, g, b, a);
	}
}
