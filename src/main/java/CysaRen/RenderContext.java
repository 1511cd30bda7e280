package CysaRen;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

import org.lwjgl.opengl.GL11;

/**
 * An image of the 2D toolkit: a texture loaded from a resource, or a rectangle of another image's texture.
 */
public class RenderContext {
	/** Filter given by callers: 1 draws scaled images smoothly, 2 keeps hard pixel edges. */
	private static final int FILTER_NEAREST = 2;

	private RenderResource resource;
	private final int x;
	private final int y;
	private final int width;
	private final int height;
	private float offsetX;
	private float offsetY;

	public RenderContext(String ref, boolean flipped, int filter) throws CommandException {
		this(ref, flipped, filter, null);
	}

	/**
	 * Loads the image and makes its texture; pixels of the transparent colour (if any) become fully transparent.
	 */
	public RenderContext(String ref, boolean flipped, int filter, TextureRegistry transparent) throws CommandException {
		BufferedImage image;
		try (InputStream stream = ConfigReader.openStream(ref)) {
			image = ImageIO.read(stream);
		} catch (IOException e) {
			throw new CommandException(ref, e);
		}
		this.x = 0;
		this.y = 0;
		this.width = image.getWidth();
		this.height = image.getHeight();
		ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4);
		for (int row = 0; row < height; row++) {
			int sourceRow = flipped ? height - 1 - row : row;
			for (int col = 0; col < width; col++) {
				int argb = image.getRGB(col, sourceRow);
				int red = argb >> 16 & 255;
				int green = argb >> 8 & 255;
				int blue = argb & 255;
				int alpha = argb >>> 24;
				if (transparent != null && red == (int) (transparent.r * 255.0F) && green == (int) (transparent.g * 255.0F)
						&& blue == (int) (transparent.b * 255.0F)) {
					alpha = 0;
				}
				pixels.put((byte) red).put((byte) green).put((byte) blue).put((byte) alpha);
			}
		}
		pixels.flip();
		// 9728 = GL_NEAREST, 9729 = GL_LINEAR
		this.resource = TextureFactory.getInstance().createTexture(width, height, filter == FILTER_NEAREST ? 9728 : 9729);
		// 3553 = GL_TEXTURE_2D, 6408 = GL_RGBA, 5121 = GL_UNSIGNED_BYTE
		ServiceRegistry.getSessionProvider().texSubImage2D(3553, 0, 0, 0, width, height, 6408, 5121, pixels);
	}

	/**
	 * An empty image of the given size, e.g. to draw into.
	 */
	public RenderContext(int width, int height) {
		this(TextureFactory.getInstance().createTexture(width, height, 9729), 0, 0, width, height);
	}

	private RenderContext(RenderResource resource, int x, int y, int width, int height) {
		this.resource = resource;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * A rectangle of this image, sharing its texture; x and y count from this image's own corner.
	 */
	public RenderContext getRegion(int x, int y, int width, int height) {
		return new RenderContext(resource, this.x + x, this.y + y, width, height);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public RenderResource getResource() {
		return resource;
	}

	/**
	 * @return the GL filter the image's texture is drawn with when scaled, to make a texture like it.
	 */
	public int getFormat() {
		resource.restore();
		// 3553 = GL_TEXTURE_2D, 10241 = GL_TEXTURE_MIN_FILTER
		return GL11.glGetTexParameteri(3553, 10241);
	}

	/**
	 * Where the image starts in its texture, in texture coordinates.
	 */
	public void setOffset(float x, float y) {
		this.offsetX = x;
		this.offsetY = y;
	}

	/**
	 * Gives the image another texture, e.g. one a surface renders into.
	 */
	public void setResource(RenderResource resource) {
		this.resource = resource;
	}

	/**
	 * Called after the image was drawn into by GL code: the texture the toolkit took as bound may not be.
	 */
	public void refresh() {
		GlRuntime.afterDraw();
	}
}
