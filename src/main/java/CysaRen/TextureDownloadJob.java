/*
 * Obtains a texture image from a local file when one exists, and otherwise from a background
 * daemon LoaderThread. apply may first defer to the superclass, then reads the file with ImageIO
 * and passes the result through the optional listener. The upload is lazy: getPriority calls
 * ensureLoaded, which uploads the held image at most once and then sets the loaded flag. setImage
 * stores a new image and resets the listener.
 */
package CysaRen;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TextureDownloadJob extends ImageTextureLoader
{
    static final Logger LOG;
    private static final AtomicInteger threadCounter;
    final File file;
    final String sourceName;
    final ImageTransform listener;
    private BufferedImage image;
    private Thread loaderThread;
    private boolean loaded;
    private static final String[] messages;
    
    public TextureDownloadJob(final File file, final String sourceName, final NamespacedId textureLocation, final ImageTransform listener) {
        super(textureLocation);
        this.file = file;
        this.sourceName = sourceName;
        this.listener = listener;
    }
    
    /**
     * Does nothing until an image is held, so an early call leaves loaded false and a later call
     * can still upload.
     */
    private void ensureLoaded() {
        if (this.loaded) {
            return;
        }
        if (this.image == null) {
            return;
        }
        if (this.location != null) {
            this.release();
        }
        // Calls super.getPriority directly, because this class's getPriority would re-enter
        // ensureLoaded while loaded is still false.
        TextureUtil.uploadImage(super.getPriority(), this.image);
        // The flag is set only after the upload, so an exception thrown by uploadImage leaves it
        // false and the next call tries again.
        this.loaded = true;
    }
    
    @Override
    public int getPriority() {
        // Each call runs the lazy upload first, so callers get the value only after any held image
        // has been uploaded.
        this.ensureLoaded();
        return super.getPriority();
    }
    
    public void setImage(final BufferedImage image) {
        this.image = image;
        if (this.listener != null) {
            this.listener.reset();
        }
    }
    
    @Override
    public void apply(final ResourceLookup resourceManager) {
        if (this.image == null && this.location != null) {
            super.apply(resourceManager);
        }
        // An existing loader thread means loading has already started, so apply returns without
        // reading the file or starting a second thread.
        if (this.loaderThread != null) {
            return;
        }
        // A null path, or a path that is not a regular file, hands loading to a background thread.
        if (this.file == null || !this.file.isFile()) {
            this.startLoaderThread();
            return;
        }
        TextureDownloadJob.LOG.debug(TextureDownloadJob.messages[0], this.file);
        try {
            this.image = ImageIO.read(this.file);
            if (this.listener != null) {
                // The listener's result replaces the raw image through setImage, which also resets
                // the listener.
                this.setImage(this.listener.apply(this.image));
            }
        }
        catch (IOException ex) {
            TextureDownloadJob.LOG.error(String.valueOf(TextureDownloadJob.messages[1]) + this.file, (Throwable)ex);
            this.startLoaderThread();
            if (Config.retryOnFailure == 0 || this.loaderThread != null) {
                return;
            }
            this.startLoaderThread();
        }
    }
    
    protected void startLoaderThread() {
        // The shared atomic counter gives each thread name a distinct suffix across all instances,
        // for example 1, then 2.
        this.loaderThread = new LoaderThread(this, String.valueOf(TextureDownloadJob.messages[2]) + TextureDownloadJob.threadCounter.incrementAndGet());
        // Daemon status must be set before start, and it keeps this thread from holding the JVM
        // open.
        this.loaderThread.setDaemon(true);
        this.loaderThread.start();
    }
    
    // Reverses the character-wise XOR applied to the stored message texts.
    private static String decode(final String encoded) {
        final char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 60;
                    break;
                case 1:
                    key = 120;
                    break;
                case 2:
                    key = 104;
                    break;
                case 3:
                    key = 92;
                    break;
                default:
                    key = 42;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
    
    static {
        messages = new String[] { decode(""), decode(""), decode("") };
        LOG = LogManager.getLogger();
        threadCounter = new AtomicInteger(0);
    }
}
