/*
 * Captures the current OpenGL frame as an image file in a subdirectory of the given directory, and
 * returns a chat message that links to the saved file. When BlendState reports a ready context,
 * pixels are read from the framebuffer's texture and cropped to its viewport. Otherwise they are
 * read from the current read buffer at the size the caller gives. Pixels pass through a static
 * IntBuffer and int array that are reused across calls, so calls from several threads would share
 * them. Every text value comes from a string table that the static initializer builds once.
 */
package CysaRen;

import client.BlendState;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.IntBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class ScreenshotTaker {

    private static final Logger logger;

    private static final DateFormat dateFormat;
    /**
     * Reused staging buffer for pixels. It is replaced only when a capture needs more pixels than
     * it can hold, so it may be larger than the current frame.
     */
    private static IntBuffer pixelBuffer;
    /**
     * Allocated together with pixelBuffer and at the same size, since the bulk get fills the whole
     * array.
     */
    private static int[] pixelArray;

    /**
     * Passes a null file name, which makes the overload pick a timestamped name that does not yet
     * exist.
     */
    public static ChatComponent captureScreenshot(File screenshotsDir, int scaledWidth, int scaledHeight, RenderTarget framebuffer) {
        return captureScreenshot(screenshotsDir, (String)null, scaledWidth, scaledHeight, framebuffer);
    }

    /**
     * Returns a ChatMessage in both outcomes. On success it holds an underlined, clickable link to
     * the written file. On any exception the error is logged and its message is returned instead,
     * so callers never see the exception.
     */
    public static ChatComponent captureScreenshot(File screenshotsDir, String fileName, int scaledWidth, int scaledHeight, RenderTarget framebuffer) {
        int controlFlag = Config.controlFlag;
        try {
            // The result of mkdir is ignored, so a directory that already exists is simply reused.
            File file = new File(screenshotsDir, strings[3]);
            file.mkdir();

            if(BlendState.isContextReady()) {
                // The whole texture is read, so its size replaces the caller's size; it can be
                // larger than the visible viewport.
                scaledWidth = framebuffer.texWidth;
                scaledHeight = framebuffer.texHeight;
            }

            // Pixel count, for example 1920 by 1080 gives 2,073,600 ints.
            int i = scaledWidth * scaledHeight;

            // The buffer only grows: a 1280x720 capture after a 1920x1080 one reuses the larger
            // buffer.
            if(pixelBuffer == null || pixelBuffer.capacity() < i) {
                pixelBuffer = BufferUtils.createIntBuffer(i);
                pixelArray = new int[i];
            }

            // An alignment of 1 packs rows with no padding, which matches the plain
            // width-times-height indexing used below.
            GL11.glPixelStorei(GL11.GL_PACK_ALIGNMENT, 1);
            GL11.glPixelStorei(GL11.GL_UNPACK_ALIGNMENT, 1);
            // Resets the position to zero so the read fills the buffer from the start.
            pixelBuffer.clear();

            boolean textureRead = false;
            if(BlendState.isContextReady()) {
                GL11.glBindTexture(GL11.GL_TEXTURE_2D, framebuffer.textureId);
                GL11.glGetTexImage(GL11.GL_TEXTURE_2D, 0, 32993, 33639, pixelBuffer);
                // The texture read counts as done only when controlFlag is zero. Otherwise
                // glReadPixels reads again and overwrites the buffer.
                textureRead = controlFlag == 0;
            }
            if(!textureRead) {
                GL11.glReadPixels(0, 0, scaledWidth, scaledHeight, 32993, 33639, pixelBuffer);
            }
            pixelBuffer.get(pixelArray);
            // OpenGL returns the bottom row first, so the rows are flipped to make row 0 the top
            // row, as BufferedImage expects.
            TextureUtil.flipVertical(pixelArray, scaledWidth, scaledHeight);

            BufferedImage bufferedimage = null;

            if(BlendState.isContextReady()) {
                bufferedimage = new BufferedImage(framebuffer.viewportWidth, framebuffer.viewportHeight, BufferedImage.TYPE_INT_RGB);
                // Number of rows to skip after the flip. For example, a texture height of 1024
                // with a viewport height of 768 skips 256 rows, so rows 256 to 1023 become image
                // rows 0 to 767.
                i = framebuffer.texHeight - framebuffer.viewportHeight;

                for(int j = i; j < framebuffer.texHeight; ++j) {
                    for(int k = 0; k < framebuffer.viewportWidth; ++k) {
                        // The row stride is texWidth, because the array holds full texture rows;
                        // columns past viewportWidth are dropped.
                        bufferedimage.setRGB(k, j - i, pixelArray[j * framebuffer.texWidth + k]);
                        if(controlFlag != 0) break;
                    }
                    if(controlFlag != 0) break;
                }
            } else {
                bufferedimage = new BufferedImage(scaledWidth, scaledHeight, BufferedImage.TYPE_INT_RGB);
                // The whole array is written in one call, with the scan size equal to scaledWidth.
                bufferedimage.setRGB(0, 0, scaledWidth, scaledHeight, pixelArray, 0, scaledWidth);
            }
            // A given fileName is used as it is and may replace an existing file.
            File file2 = fileName == null && controlFlag == 0 ? uniqueFile(file) : new File(file, fileName);
            ImageIO.write(bufferedimage, strings[1], file2);
            ChatComponent chatcomponenttext = new ChatComponentText(file2.getName());
            // Clicking the link opens the saved file by its absolute path.
            chatcomponenttext.getProperties().setToken(new Token(ClickAction.OPEN_FILE, file2.getAbsolutePath()));
            chatcomponenttext.getProperties().setUnderline(Boolean.valueOf(true));
            return new ChatMessage(strings[4], chatcomponenttext);
        } catch (Exception exception) {
            logger.warn(strings[2], exception);
            return new ChatMessage(strings[0], exception.getMessage());
        }
    }

    /**
     * The first name tried has no number, and then 2, 3 and so on are appended to the timestamp.
     * If the plain name and the one with 2 both exist, the one with 3 is returned.
     */
    private static File uniqueFile(File screenshotsDir) {
        String s = dateFormat.format(new Date()).toString();
        int i = 1;
        while (true) {
            File file = new File(screenshotsDir, s + ((i == 1) ? ("") : ("" + i)) + strings[5]);
            if (!file.exists()) {
                return file;
            }
            ++i;
        }
    }
    /**
     * Filled once by the static initializer. The methods above read indices 0 to 6.
     */
    private static final String[] strings;
    // Decodes the string table, one entry after another, with a repeating five-value xor mask
    static {
        // The loop below fills the slots in order 0 to 6. index starts at -1 and so hits the
        // default case first; case 5 stores the last slot and leaves the loop.
        String[] decoded = new String[7];
        String[] clinit = decoded;
        int slot = 0;
        String key = "";
        int index = -1;
        clinit:
        while (true) {
            int current = index;
            char[] char0 = key.toCharArray();
            int n = char0.length;
            int charIndex = 0;
            int end = n;
            char[] char1 = char0;
            boolean checkEnd = n != 1;
            while (true) {
                if (!checkEnd) {
                    char[] buffer = char1;
                    int position = charIndex;
                    while (true) {
                        char c = buffer[position];
                        int mask;
                        // The mask depends only on the character's position modulo five, so
                        // positions 0 and 5 share one mask.
                        switch (charIndex % 5) {
                            case 0:
                                mask = 4;
                                break;
                            case 1:
                                mask = 12;
                                break;
                            case 2:
                                mask = 116;
                                break;
                            case 3:
                                mask = 44;
                                break;
                            default:
                                mask = 29;
                                break;
                        }
                        buffer[position] = (char) (c ^ mask);
                        charIndex++;
                        if (end != 0) {
                            break;
                        }
                        buffer = char1;
                        position = end;
                    }
                    checkEnd = true;
                    continue;
                }
                if (end <= charIndex) {
                    // Interned so that equal strings share one instance.
                    String string = new String(char1).intern();
                    switch (current) {
                        case 0:
                            clinit[slot] = string;
                            clinit = decoded;
                            slot = 2;
                            key = "";
                            index = 1;
                            continue clinit;
                        case 1:
                            clinit[slot] = string;
                            clinit = decoded;
                            slot = 3;
                            key = "";
                            index = 2;
                            continue clinit;
                        case 2:
                            clinit[slot] = string;
                            clinit = decoded;
                            slot = 4;
                            key = "";
                            index = 3;
                            continue clinit;
                        case 3:
                            clinit[slot] = string;
                            clinit = decoded;
                            slot = 5;
                            key = "";
                            index = 4;
                            continue clinit;
                        case 4:
                            clinit[slot] = string;
                            clinit = decoded;
                            slot = 6;
                            key = "";
                            index = 5;
                            continue clinit;
                        case 5:
                            clinit[slot] = string;
                            break clinit;
                        default:
                            clinit[slot] = string;
                            clinit = decoded;
                            slot = 1;
                            key = "";
                            index = 0;
                            continue clinit;
                    }
                }
                checkEnd = false;
            }
        }
        strings = decoded;
        logger = LogManager.getLogger();
        // Set after strings because the date pattern is taken from the table; uniqueFile depends
        // on it.
        dateFormat = new SimpleDateFormat(strings[6]);
    }
}
