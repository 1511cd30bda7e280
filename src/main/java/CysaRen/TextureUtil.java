/*
 * Creates, sizes and fills OpenGL 2D textures from ARGB int arrays or BufferedImages, and prepares
 * pixel data by building gamma-weighted mipmap chains, wrapping borders, flipping rows and mixing
 * to grayscale. Pixel uploads pass through loadBuffer into one shared IntBuffer of 4194304 ints
 * and reach glTexSubImage2D in row chunks no larger than that buffer. Parameter and upload calls
 * act on whatever texture is bound to GL_TEXTURE_2D, so a bind (bindTexture, allocateTexture,
 * uploadPixels or uploadImageAt) must come first, and allocateTexture must size the levels before
 * uploadMipmaps fills them. saveTextureState and restoreTextureState pair up through three static
 * fields. Loops that read Config.loopFlag stop after one pass when it is nonzero.
 */
package CysaRen;

import client.BlendState;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.IntBuffer;

import javax.imageio.ImageIO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.EXTTextureFilterAnisotropic;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.opengl.GL14;

public class TextureUtil
{
    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * Shared buffer through which all pixel data is handed to OpenGL.
     */
    private static final IntBuffer uploadBuffer = DisplayListCache.createIntBuffer(4194304);
    /**
     * Sixteen by sixteen fallback texture; the static initializer paints a checkerboard into
     * missingTextureData and then calls missingTexture.uploadPixels.
     */
    public static final ImageTexture missingTexture = new ImageTexture(16, 16);
    public static final int[] missingTextureData = missingTexture.getPixels();
    /**
     * Filter state captured by saveTextureState; -1 in any of the three fields means nothing is
     * saved, and restoreTextureState then does nothing.
     */
    private static int savedMinFilter = -1;
    private static int savedMagFilter = -1;
    private static float savedAnisotropy = -1.0F;

    public static int genTexture()
    {
        return GL11.glGenTextures();
    }

    public static void deleteTexture(int texture)
    {
        GL11.glDeleteTextures(texture);
    }

    /**
     * Shorthand for the four-argument uploadImage with blur and clamp both false.
     */
    public static int uploadImage(int texture, BufferedImage image)
    {
        return uploadImage(texture, image, false, false);
    }

    /**
     * Binds the texture and uploads the pixels as mip level 0 at offset 0, 0.
     */
    public static void uploadPixels(int texture, int[] pixels, int width, int height)
    {
        bindTexture(texture);
        // Level 0 only, with nearest filtering, no mipmaps and repeat wrapping; pixels must hold
        // at least width * height entries.
        uploadMipLevel(0, pixels, width, height, 0, 0, false, false, false);
    }

    /**
     * Returns a mip-mapped set of 2D textures
     * based on the primary texture and the defined number of mipmap levels
     */
    public static int[][] generateMipmaps(int mipmapLevels, int width, int[][] pixels)
    {
        int loopFlag = Config.loopFlag;
        // One slot per level plus level 0; level 0 is the caller's own pixels[0] array rather than
        // a new one, and pixels must have at least mipmapLevels + 1 entries.
        int[][] mipmaps = new int[mipmapLevels + 1][];
        mipmaps[0] = pixels[0];

        if (mipmapLevels > 0)
        {
            boolean hasTransparency = false;

            // hasTransparency becomes true as soon as one level-0 pixel has alpha 0 (only then
            // does the top byte shift to exactly 0; alpha 128 and above gives a negative value),
            // and that one choice sets the blend mode for every generated level.
            for (int i = 0; i < pixels[0].length; ++i)
            {
                if (pixels[0][i] >> 24 == 0)
                {
                    hasTransparency = true;
                    break;
                }

                if (loopFlag != 0)
                {
                    break;
                }
            }

            for (int mipLevel = 1; mipLevel <= mipmapLevels; ++mipLevel)
            {
                // A level supplied in pixels is used as given; otherwise, or whenever loopFlag is
                // nonzero, the level is rebuilt by halving the one before it, overwriting any
                // supplied array.
                if (pixels[mipLevel] != null && loopFlag == 0)
                {
                    mipmaps[mipLevel] = pixels[mipLevel];
                }
                else
                {
                    if (pixels[mipLevel] != null)
                    {
                        mipmaps[mipLevel] = pixels[mipLevel];
                    }

                    int[] previousLevel = mipmaps[mipLevel - 1];
                    // Each level keeps a quarter of the previous pixel count; once width >>
                    // mipLevel reaches 0 the division below throws ArithmeticException, so
                    // mipmapLevels must not exceed the floor of log2 of width.
                    int[] level = new int[previousLevel.length >> 2];
                    // Level mipLevel is width >> mipLevel wide, and its height follows from the pixel count. For
                    // example, width 16 and level 1 take 256 pixels down to 64, giving levelWidth = 8 rows
                    // of 8, with the previous row stride sourceStride = 16.
                    int levelWidth = width >> mipLevel;
                    int levelHeight = level.length / levelWidth;
                    int sourceStride = levelWidth << 1;

                    for (int x = 0; x < levelWidth; ++x)
                    {
                        for (int y = 0; y < levelHeight; ++y)
                        {
                            // This is the top-left of the 2x2 source block: column 2 * x, row 2 *
                            // y, in rows of stride sourceStride.
                            int sourceIndex = 2 * (x + y * sourceStride);
                            // Each output pixel blends the four source pixels at (2x, 2y), (2x+1,
                            // 2y), (2x, 2y+1) and (2x+1, 2y+1).
                            level[x + y * levelWidth] = blendPixels(previousLevel[sourceIndex + 0], previousLevel[sourceIndex + 1], previousLevel[sourceIndex + 0 + sourceStride], previousLevel[sourceIndex + 1 + sourceStride], hasTransparency);
                            if (loopFlag != 0) break;
                        }

                        if (loopFlag != 0) break;
                    }

                    mipmaps[mipLevel] = level;
                }

                if (loopFlag != 0)
                {
                    break;
                }
            }
        }

        return mipmaps;
    }

    /**
     * Averages a 2x2 block in linear space: each 8-bit channel is scaled to 0..1, raised to 2.2,
     * averaged, raised back by 1/2.2 and scaled to 255 with truncation. Without transparency every
     * channel, alpha included, goes through blendChannel.
     */
    private static int blendPixels(int pixel0, int pixel1, int pixel2, int pixel3, boolean hasTransparency)
    {
        int loopFlag = Config.loopFlag;

        if (!hasTransparency)
        {
            int alpha = blendChannel(pixel0, pixel1, pixel2, pixel3, 24);
            int red = blendChannel(pixel0, pixel1, pixel2, pixel3, 16);
            int green = blendChannel(pixel0, pixel1, pixel2, pixel3, 8);
            int blue = blendChannel(pixel0, pixel1, pixel2, pixel3, 0);
            return alpha << 24 | red << 16 | green << 8 | blue;
        }
        else
        {
            // The four samples go into the shared channelScratch array so the loop below can index
            // them.
            int[] samples = channelScratch;
            samples[0] = pixel0;
            samples[1] = pixel1;
            samples[2] = pixel2;
            samples[3] = pixel3;
            float alphaSum = 0.0F;
            float redSum = 0.0F;
            float greenSum = 0.0F;
            float blueSum = 0.0F;

            // Only non-transparent samples contribute, but the sum is still divided by four
            for (int n = 0; n < 4; ++n)
            {
                // The colour of a fully transparent sample never leaks into the result, but such a
                // sample still pulls every channel toward zero.
                if (samples[n] >> 24 != 0)
                {
                    alphaSum += (float)Math.pow((double)((float)(samples[n] >> 24 & 255) / 255.0F), 2.2D);
                    redSum += (float)Math.pow((double)((float)(samples[n] >> 16 & 255) / 255.0F), 2.2D);
                    greenSum += (float)Math.pow((double)((float)(samples[n] >> 8 & 255) / 255.0F), 2.2D);
                    blueSum += (float)Math.pow((double)((float)(samples[n] >> 0 & 255) / 255.0F), 2.2D);
                }

                if (loopFlag != 0)
                {
                    break;
                }
            }

            alphaSum /= 4.0F;
            redSum /= 4.0F;
            greenSum /= 4.0F;
            blueSum /= 4.0F;
            int alpha = (int)(Math.pow((double)alphaSum, 0.45454545454545453D) * 255.0D);
            int red = (int)(Math.pow((double)redSum, 0.45454545454545453D) * 255.0D);
            int green = (int)(Math.pow((double)greenSum, 0.45454545454545453D) * 255.0D);
            int blue = (int)(Math.pow((double)blueSum, 0.45454545454545453D) * 255.0D);

            // For one opaque sample with alpha a among three transparent ones, the result is about
            // a * 0.533, since 0.25 to the power 1/2.2 is 0.533. So a = 255 gives 135 and is kept,
            // while any a of 180 or less ends fully transparent.
            if (alpha < 96)
            {
                alpha = 0;
            }

            return alpha << 24 | red << 16 | green << 8 | blue;
        }
    }

    /**
     * Gamma-weighted mean of the one channel picked by shift (24 alpha, 16 red, 8 green, 0 blue).
     * For example the values 0, 0, 255, 255 become 0, 0, 1, 1, whose mean 0.5 raised to 1/2.2 is
     * about 0.73, giving 186 rather than the plain average 127.
     */
    private static int blendChannel(int pixel0, int pixel1, int pixel2, int pixel3, int shift)
    {
        float value0 = (float)Math.pow((double)((float)(pixel0 >> shift & 255) / 255.0F), 2.2D);
        float value1 = (float)Math.pow((double)((float)(pixel1 >> shift & 255) / 255.0F), 2.2D);
        float value2 = (float)Math.pow((double)((float)(pixel2 >> shift & 255) / 255.0F), 2.2D);
        float value3 = (float)Math.pow((double)((float)(pixel3 >> shift & 255) / 255.0F), 2.2D);
        float mean = (float)Math.pow((double)(value0 + value1 + value2 + value3) * 0.25D, 0.45454545454545453D);
        return (int)((double)mean * 255.0D);
    }

    /**
     * Uploads every array in mipmaps as consecutive levels of the bound texture. It binds nothing
     * itself, and the levels must already be allocated at least as large, for example by
     * allocateTexture.
     */
    public static void uploadMipmaps(int[][] mipmaps, int width, int height, int xoffset, int yoffset, boolean blur, boolean clamp)
    {
        int loopFlag = Config.loopFlag;
        int mipLevel = 0;

        while (true)
        {
            if (mipLevel >= mipmaps.length)
            {
                break;
            }

            int[] levelPixels = mipmaps[mipLevel];
            // Level mipLevel uses the size and offset shifted right by mipLevel. Mipmapped filtering is chosen
            // whenever more than one level is given.
            int levelWidth = width >> mipLevel;
            int levelHeight = height >> mipLevel;
            // For example an xoffset of 48 at level 2 becomes 12, and a width of 64 becomes 16.
            int levelX = xoffset >> mipLevel;
            int levelY = yoffset >> mipLevel;
            uploadMipLevel(mipLevel, levelPixels, levelWidth, levelHeight, levelX, levelY, blur, clamp, mipmaps.length > 1);
            ++mipLevel;

            if (loopFlag != 0)
            {
                break;
            }
        }
    }

    /**
     * Sets filtering and wrapping for the bound texture on every call, then streams the pixels to
     * level mipLevel in row chunks.
     */
    private static void uploadMipLevel(int mipLevel, int[] pixels, int width, int height, int xoffset, int yoffset, boolean blur, boolean clamp, boolean mipmapped)
    {
        // Most rows that fit the shared buffer: width 1024 gives 4096 rows per chunk, so a
        // 1024x1024 level goes up in one call; width 0 would throw ArithmeticException.
        int rowsPerChunk = 4194304 / width;
        setFilter(blur, mipmapped);
        setWrap(clamp);
        int offset = 0;

        // Upload in chunks of rows that fit into the shared buffer
        while (offset < width * height)
        {
            int row = offset / width;
            int rows = Math.min(rowsPerChunk, height - row);
            int count = width * rows;
            loadBuffer(pixels, offset, count);
            GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, mipLevel, xoffset, yoffset + row, width, rows, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, uploadBuffer);
            // Steps a full chunk even after a shorter last chunk, which just pushes offset past
            // width * height and ends the loop.
            offset += width * rowsPerChunk;
        }
    }

    /**
     * Recreates the texture at the image's size with one level and anisotropy 1.0, then uploads at
     * 0, 0 and returns the texture id.
     */
    public static int uploadImage(int texture, BufferedImage image, boolean blur, boolean clamp)
    {
        createTexture(texture, image.getWidth(), image.getHeight());
        return uploadImageAt(texture, image, 0, 0, blur, clamp);
    }

    public static void createTexture(int texture, int width, int height)
    {
        allocateTexture(texture, 0, width, height, 1.0F);
    }

    /**
     * Deletes the id and binds it again, so the name starts over as a new texture object with
     * default parameters. It then reserves every level from 0 to mipmapLevels without data, and
     * level contents stay undefined until uploaded.
     */
    public static void allocateTexture(int texture, int mipmapLevels, int width, int height, float anisotropicFiltering)
    {
        deleteTexture(texture);
        bindTexture(texture);

        if (BlendState.anisotropySupported)
        {
            GL11.glTexParameterf(GL11.GL_TEXTURE_2D, EXTTextureFilterAnisotropic.GL_TEXTURE_MAX_ANISOTROPY_EXT, anisotropicFiltering);
        }

        // MAX_LEVEL and MAX_LOD stop sampling at the last allocated level; with 0 levels these
        // stay at their defaults.
        if (mipmapLevels > 0)
        {
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL12.GL_TEXTURE_MAX_LEVEL, mipmapLevels);
            GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL12.GL_TEXTURE_MIN_LOD, 0.0F);
            GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL12.GL_TEXTURE_MAX_LOD, (float)mipmapLevels);
            GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL14.GL_TEXTURE_LOD_BIAS, 0.0F);
        }

        // Level i is width >> i by height >> i, so 64x32 with two mipmap levels reserves 64x32,
        // 32x16 and 16x8.
        for (int i = 0; i <= mipmapLevels; ++i)
        {
            GL11.glTexImage2D(GL11.GL_TEXTURE_2D, i, GL11.GL_RGBA, width >> i, height >> i, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, (IntBuffer)null);
        }
    }

    /**
     * Binds the texture and writes the image into level 0 at xoffset, yoffset without resizing, so
     * the image must fit inside the existing level.
     */
    public static int uploadImageAt(int texture, BufferedImage image, int xoffset, int yoffset, boolean blur, boolean clamp)
    {
        bindTexture(texture);
        uploadImageData(image, xoffset, yoffset, blur, clamp);
        return texture;
    }

    /**
     * Works like uploadMipLevel but pulls pixels from the image a chunk at a time with getRGB into
     * rowPixels, which is refilled from index 0 for each chunk, so only one chunk of rows is
     * copied out of the image at once.
     */
    private static void uploadImageData(BufferedImage image, int xoffset, int yoffset, boolean blur, boolean clamp)
    {
        int loopFlag = Config.loopFlag;
        int width = image.getWidth();
        int height = image.getHeight();
        int rowsPerChunk = 4194304 / width;
        int[] rowPixels = new int[rowsPerChunk * width];
        setFilterBlur(blur);
        setWrap(clamp);
        int offset = 0;

        while (true)
        {
            if (offset >= width * height)
            {
                break;
            }

            int row = offset / width;
            int rows = Math.min(rowsPerChunk, height - row);
            int count = width * rows;
            // getRGB returns ARGB ints, which the BGRA with UNSIGNED_INT_8_8_8_8_REV format hands
            // to GL without reordering.
            image.getRGB(0, row, width, rows, rowPixels, 0, width);
            fillBuffer(rowPixels, count);
            GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, xoffset, yoffset + row, width, rows, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, uploadBuffer);
            offset += width * rowsPerChunk;

            if (loopFlag != 0)
            {
                break;
            }
        }
    }

    /**
     * Clamp selects GL_CLAMP on both axes, otherwise GL_REPEAT; the choice applies to the bound
     * texture.
     */
    private static void setWrap(boolean clamp)
    {
        if (clamp)
        {
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_CLAMP);
        }
        else
        {
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_REPEAT);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_REPEAT);
        }
    }

    private static void setFilterBlur(boolean blur)
    {
        setFilter(blur, false);
    }

    /**
     * Remembers the bound texture's current min and mag filters and anisotropy, then applies the
     * new filter and anisotropy. restoreTextureState must run while the same texture is bound to
     * put them back.
     */
    public static void saveTextureState(boolean blur, boolean mipmapped, float anisotropicFiltering)
    {
        savedMinFilter = GL11.glGetTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER);
        savedMagFilter = GL11.glGetTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER);
        savedAnisotropy = GL11.glGetTexParameterf(GL11.GL_TEXTURE_2D, EXTTextureFilterAnisotropic.GL_TEXTURE_MAX_ANISOTROPY_EXT);
        setFilter(blur, mipmapped);
        setAnisotropy(anisotropicFiltering);
    }

    public static void restoreTextureState()
    {
        // Runs only after a save; resetting the fields to -1 makes a second restore do nothing.
        if (savedMinFilter >= 0 && savedMagFilter >= 0 && !(savedAnisotropy < 0.0F))
        {
            applyFilter(savedMinFilter, savedMagFilter);
            setAnisotropy(savedAnisotropy);
            savedAnisotropy = -1.0F;
            savedMinFilter = -1;
            savedMagFilter = -1;
        }
    }

    private static void applyFilter(int minFilter, int magFilter)
    {
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, minFilter);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, magFilter);
    }

    private static void setAnisotropy(float anisotropy)
    {
        GL11.glTexParameterf(GL11.GL_TEXTURE_2D, EXTTextureFilterAnisotropic.GL_TEXTURE_MAX_ANISOTROPY_EXT, anisotropy);
    }

    /**
     * Sets the minification and magnification filters of the bound texture.
     */
    private static void setFilter(boolean blur, boolean mipmapped)
    {
        if (blur)
        {
            // Mipmapped minification blends between levels; with blur it also blends within a
            // level, and without blur it picks the nearest texel. Magnification never uses
            // mipmaps.
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, mipmapped ? GL11.GL_LINEAR_MIPMAP_LINEAR : GL11.GL_LINEAR);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        }
        else
        {
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, mipmapped ? GL11.GL_NEAREST_MIPMAP_LINEAR : GL11.GL_NEAREST);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        }
    }

    private static void fillBuffer(int[] pixels, int length)
    {
        loadBuffer(pixels, 0, length);
    }

    /**
     * With Config.grayscale set, the whole array is converted into a new copy on each call, of
     * which only length entries from offset are copied. clear, put and then
     * position(0).limit(length) leave exactly those entries readable from index 0, and length must
     * not exceed the buffer's 4194304 ints.
     */
    private static void loadBuffer(int[] pixels, int offset, int length)
    {
        int[] bufferPixels = pixels;

        if (Config.grayscale)
        {
            bufferPixels = toGrayscale(pixels);
        }

        uploadBuffer.clear();
        uploadBuffer.put(bufferPixels, offset, length);
        uploadBuffer.position(0).limit(length);
    }

    static void bindTexture(int texture)
    {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
    }

    /**
     * Reads the image at the given location into an array of ARGB pixels
     */
    public static int[] readImagePixels(ResourceLookup resources, NamespacedId location) throws IOException
    {
        // ImageIO.read returns null when no reader fits the stream, which makes the getWidth call
        // below throw a NullPointerException. The result is row-major ARGB of length width * height.
        BufferedImage bufferedimage;

        try (InputStream inputstream = resources.find(location).openStream())
        {
            bufferedimage = ImageIO.read(inputstream);
        }
        int width = bufferedimage.getWidth();
        int height = bufferedimage.getHeight();
        int[] imagePixels = new int[width * height];
        bufferedimage.getRGB(0, 0, width, height, imagePixels, 0, width);
        return imagePixels;
    }

    /**
     * Returns a copy of the pixel data with the colour channels mixed by fixed weights; alpha is kept.
     */
    public static int[] toGrayscale(int[] pixels)
    {
        // Red becomes a 30/59/11 weighted mix of red, green and blue, while green mixes red and
        // green 30/70 and blue mixes red and blue 30/70, each truncated. Pure green 0,255,0 thus
        // becomes 150,178,0, and pure red becomes 76,76,76.
        int[] converted = new int[pixels.length];

        for (int i = 0; i < pixels.length; ++i)
        {
            int alpha = pixels[i] >> 24 & 255;
            int red = pixels[i] >> 16 & 255;
            int green = pixels[i] >> 8 & 255;
            int blue = pixels[i] & 255;
            converted[i] = alpha << 24 | (red * 30 + green * 59 + blue * 11) / 100 << 16 | (red * 30 + green * 70) / 100 << 8 | (red * 30 + blue * 70) / 100;
        }

        return converted;
    }

    /**
     * Grows an image in place into a (width + 2 * border) by (height + 2 * border) layout with
     * wrap-around borders, so pixels must already be that large, with the source image in its
     * first width * height entries. Rows move bottom up because each row's new position is at or
     * beyond its old one, so no row is overwritten before it is moved.
     */
    public static int[] padBorders(int[] pixels, int width, int height, int border)
    {
        int loopFlag = Config.loopFlag;
        // i is the padded row stride.
        int i = width + 2 * border;

        for (int j = height - 1; j >= 0; --j)
        {
            int k = j * width;
            int l = border + (j + border) * i;

            // The left border repeats the end of the same row, and stepping by width lets a border
            // wider than the image repeat it more than once. With width 4, height 4 and border 1
            // (stride 6), row 3, pixels 12 to 15, lands at 25 to 28, pixel 15 goes to 24 and pixel
            // 12 to 29.
            for (int i1 = 0; i1 < border; i1 += width)
            {
                int j1 = Math.min(width, border - i1);
                System.arraycopy(pixels, k + width - j1, pixels, l - i1 - j1, j1);

                if (loopFlag != 0)
                {
                    break;
                }
            }

            System.arraycopy(pixels, k, pixels, l, width);

            // The right border repeats the start of the row, read from its old position k, which
            // the row copy above does not overlap.
            for (int k1 = 0; k1 < border; k1 += width)
            {
                int l1 = Math.min(width, border - k1);
                System.arraycopy(pixels, k, pixels, l + width + k1, l1);

                if (loopFlag != 0)
                {
                    break;
                }
            }

            if (loopFlag != 0)
            {
                break;
            }
        }

        // Top border rows copy whole padded rows, corners included, from the bottom of the padded
        // image, and the bottom border copies from its top, so corners wrap diagonally. In the 4x4
        // example, row 4 (index 24) fills row 0 and row 1 fills row 5.
        for (int i2 = 0; i2 < border; i2 += height)
        {
            int j2 = Math.min(height, border - i2);
            System.arraycopy(pixels, (border + height - j2) * i, pixels, (border - i2 - j2) * i, i * j2);

            if (loopFlag != 0)
            {
                break;
            }
        }

        for (int k2 = 0; k2 < border; k2 += height)
        {
            int l2 = Math.min(height, border - k2);
            System.arraycopy(pixels, border * i, pixels, (height + border + k2) * i, i * l2);

            if (loopFlag != 0)
            {
                break;
            }
        }

        return pixels;
    }

    /**
     * Swaps row j with row height - 1 - j through a one-row buffer; height 5 swaps 0 with 4 and 1
     * with 3 and leaves row 2 in place.
     */
    public static void flipVertical(int[] pixels, int width, int height)
    {
        int loopFlag = Config.loopFlag;
        int[] row = new int[width];
        int i = height / 2;

        for (int j = 0; j < i; ++j)
        {
            System.arraycopy(pixels, j * width, row, 0, width);
            System.arraycopy(pixels, (height - 1 - j) * width, pixels, j * width, width);
            System.arraycopy(row, 0, pixels, (height - 1 - j) * width, width);

            if (loopFlag != 0)
            {
                break;
            }
        }
    }

    /**
     * Rows 0 to 7 take lightRow on the left half and darkRow on the right, and rows 8 to 15 the
     * reverse, giving four 8x8 tiles. k, the row length 8, is both the half-width and the row
     * where the pattern flips.
     */
    static
    {
        int i = -16777216;
        int j = -524040;
        int[] lightRow = new int[] {-524040, -524040, -524040, -524040, -524040, -524040, -524040, -524040};
        int[] darkRow = new int[] {-16777216, -16777216, -16777216, -16777216, -16777216, -16777216, -16777216, -16777216};
        int k = lightRow.length;

        // Fill the missing texture with a checkerboard of 8x8 tiles
        for (int l = 0; l < 16; ++l)
        {
            System.arraycopy(l < k ? lightRow : darkRow, 0, missingTextureData, 16 * l, k);
            System.arraycopy(l < k ? darkRow : lightRow, 0, missingTextureData, 16 * l + k, k);
        }

        missingTexture.uploadPixels();
    }
    /**
     * Four-slot scratch reused by every transparent blend in blendPixels; it is initialized after
     * the static block above, which does not use it.
     */
    private static final int[] channelScratch = new int[4];
}
