/*
 * Texture backed by a width-by-height int pixel array; edits made through getPixels reach the
 * texture only when uploadPixels runs, which the image constructor does once after copying.
 */
package CysaRen;

import java.awt.image.BufferedImage;

public class ImageTexture extends CachedHandle
{
	private final int[] pixels;
	private final int width;
	private final int height;
	
	public ImageTexture(BufferedImage image)
	{
		this(image.getWidth(), image.getHeight());
		// A scan size equal to the width packs the rows back to back, so pixel (x, y) lands at
		// index y * width + x.
		image.getRGB(0, 0, image.getWidth(), image.getHeight(), this.pixels, 0, image.getWidth());
		this.uploadPixels();
	}
	
	public ImageTexture(int width, int height)
	{
		super();
		this.width = width;
		this.height = height;
		this.pixels = new int[width * height];
		TextureUtil.createTexture(this.getPriority(), width, height);
	}
	
	@Override
	public void apply(ResourceLookup resourceManager)
	{
		
	}
	
	public void uploadPixels()
	{
		TextureUtil.uploadPixels(this.getPriority(), this.pixels, this.width, this.height);
	}

	public int[] getPixels()
	{
		return this.pixels;
	}
}
