/*
 * Builds one texture by stacking images. apply resolves each non-null path through the given
 * ResourceLookup, decodes it with ImageIO, and draws it at the origin of an ARGB canvas sized by
 * the first layer read. The canvas then goes to TextureUtil.uploadImage under this handle's
 * priority. A read failure logs errorMessage and uploads nothing.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.imageio.ImageIO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ImageComposer extends CachedHandle {
    private static final Logger logger = LogManager.getLogger();
    /**
     * Raw list of resource paths in drawing order, with the first at the bottom; null entries are
     * allowed and are skipped.
     */
    public final List paths;

    public ImageComposer(String... paths) {
        // Lists.newArrayList copies the varargs into a new ArrayList, so later writes to the
        // caller's array do not reach this list.
        this.paths = Lists.newArrayList(paths);
    }

    @Override
    public void apply(ResourceLookup resourceLookup) {
        int flag = Config.FLAG;
        // release runs before any reading, so when an IOException ends apply early, release has
        // already happened and no new upload follows.
        this.release();
        BufferedImage bufferedImage = null;

        try {
            // When Config.FLAG is nonzero the loop stops after the first layer it draws; when it
            // is zero, every non-null path is layered.
            for (String path : (List<String>) this.paths) {
                if (path == null) {
                    continue;
                }
                BufferedImage layer;
                try (InputStream stream = resourceLookup.find(new NamespacedId(path)).openStream()) {
                    layer = ImageIO.read(stream);
                }
                if (bufferedImage == null) {
                    // Later layers are drawn at the origin without scaling, so any part beyond the
                    // first layer's width or height is clipped.
                    bufferedImage = new BufferedImage(layer.getWidth(), layer.getHeight(), BufferedImage.TYPE_INT_ARGB);
                }
                bufferedImage.getGraphics().drawImage(layer, 0, 0, null);
                if (flag != 0) {
                    break;
                }
            }
        } catch (IOException e) {
            logger.error(errorMessage, e);
            return;
        }

        TextureUtil.uploadImage(this.getPriority(), bufferedImage);
    }

    private static final String errorMessage;

    // Decodes the obfuscated error message.
    static {
        // Each character is XORed with one of five keys chosen by its position modulo 5. pos
        // advances one character per pass, and the text is interned once pos reaches end.
        char[] chars = "".toCharArray();
        int length = chars.length;
        int pos = 0;
        int end = length;
        char[] source = chars;
        int phase;
        if (length == 1) {
            phase = 0;
        } else {
            phase = 1;
        }
        while (true) {
            if (phase == 0) {
                char[] buffer = source;
                int at = pos;
                while (true) {
                    char c = buffer[at];
                    int key;
                    switch (pos % 5) {
                        case 0:
                            key = 21;
                            break;
                        case 1:
                            key = 21;
                            break;
                        case 2:
                            key = 64;
                            break;
                        case 3:
                            key = 22;
                            break;
                        default:
                            key = 59;
                            break;
                    }
                    buffer[at] = (char) (c ^ key);
                    pos++;
                    if (end != 0) {
                        break;
                    }
                    buffer = source;
                    at = end;
                }
                phase = 1;
                continue;
            }
            if (end <= pos) {
                errorMessage = new String(source).intern();
                break;
            }
            phase = 0;
        }
    }
}
