package CysaRen;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/**
 * Loads each texture once from assets/NAMESPACE/PATH on the class path into GL and binds it by its name; a
 * texture that can't be found is a blank placeholder.
 */
public class TextureManager {
    private static final Logger LOGGER = LogManager.getLogger();
    private final Map<NamespacedId, Integer> textures = new HashMap<NamespacedId, Integer>();

    public void bindTexture(NamespacedId location) {
        Integer id = this.textures.get(location);
        if (id == null) {
            id = upload(load(location));
            this.textures.put(location, id);
        }
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
    }

    private static BufferedImage load(NamespacedId location) {
        String path = "/assets/" + location.getNamespace() + "/" + location.getPath();
        InputStream in = TextureManager.class.getResourceAsStream(path);
        if (in != null) {
            try {
                try {
                    BufferedImage image = ImageIO.read(in);
                    if (image != null) {
                        return image;
                    }
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                LOGGER.warn("Failed to load texture: " + location, e);
            }
        }
        return new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
    }

    static int upload(BufferedImage image) {
        int w = image.getWidth();
        int h = image.getHeight();
        int[] pixels = image.getRGB(0, 0, w, h, null, 0, w);
        ByteBuffer buffer = BufferUtils.createByteBuffer(w * h * 4);
        for (int p : pixels) {
            buffer.put((byte) (p >> 16)).put((byte) (p >> 8)).put((byte) p).put((byte) (p >> 24));
        }
        buffer.flip();
        int id = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, w, h, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buffer);
        return id;
    }
}
