package CysaRen;

/**
 * A GL texture of the toolkit.
 */
public class RenderResource {
	private final int textureId;
	private final int width;
	private final int height;

	public RenderResource(int textureId, int width, int height) {
		this.textureId = textureId;
		this.width = width;
		this.height = height;
	}

	public int getTextureId() {
		return textureId;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * Binds this texture again, e.g. after other GL code changed the binding.
	 */
	public void restore() {
		ServiceRegistry.getSessionProvider().bindTexture(3553, textureId);
		GlRuntime.lastBound = this;
	}
}
