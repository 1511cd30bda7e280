package CysaRen;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

/**
 * Makes the toolkit's GL textures.
 */
public class TextureFactory {
	private static final TextureFactory instance = new TextureFactory();

	public static TextureFactory getInstance() {
		return instance;
	}

	/**
	 * Makes an empty RGBA texture, e.g. to render into.
	 *
	 * @param filter the GL filter used when the texture is drawn scaled
	 */
	public RenderResource createTexture(int width, int height, int filter) {
		GlApi gl = ServiceRegistry.getSessionProvider();
		IntBuffer ids = ByteBuffer.allocateDirect(4).order(ByteOrder.nativeOrder()).asIntBuffer();
		gl.genTextures(ids);
		RenderResource texture = new RenderResource(ids.get(0), width, height);
		texture.restore();
		// 3553 = GL_TEXTURE_2D, 10241/10240 = min/mag filter, 6408 = GL_RGBA, 5121 = GL_UNSIGNED_BYTE
		gl.setTexParameter(3553, 10241, filter);
		gl.setTexParameter(3553, 10240, filter);
		gl.texImage2D(3553, 0, 6408, width, height, 0, 6408, 5121, null);
		return texture;
	}
}
