/*
 * Chooses and caches one off-screen renderer per context resource, preferring a framebuffer-object
 * path and falling back to pbuffer-based ones. getRenderer looks in a static map keyed by the
 * context's resource and calls createRenderer only on a miss. createRenderer reruns capability
 * detection, which narrows static flags shared by all callers, then tries ShaderRenderer before
 * PbufferRenderer or PbufferSurface. releaseRenderer removes the entry and releases the renderer.
 */
package CysaRen;

import java.util.HashMap;

import org.lwjgl.opengl.GLContext;
import org.lwjgl.opengl.Pbuffer;

public class RenderPathManager {
    private static HashMap renderers;
    private static boolean pbufferAvailable;
    private static boolean pbufferFboAvailable;
    private static boolean fboSupported;
    private static boolean initialized;
    private static final String[] messages;

    private static void detectCapabilities() throws CommandException {
        RenderPathManager.initialized = true;
        // The extension query runs only while the flag is still true. A false value set through
        // setFboSupported, or by an earlier failed ShaderRenderer, therefore stays false.
        if (fboSupported) {
            fboSupported = GLContext.getCapabilities().GL_EXT_framebuffer_object;
        }

        boolean renderTextureSupported;
        // In LWJGL's pbuffer capability mask, bit 1 means pbuffers are supported and bit 2 means
        // render-to-texture is supported; the latter is what pbufferFboAvailable records.
        pbufferAvailable = (Pbuffer.getCapabilities() & 1) != 0;
        renderTextureSupported = (Pbuffer.getCapabilities() & 2) != 0;

        pbufferFboAvailable = renderTextureSupported;
        // Detection fails only when none of the three render paths is usable.
        if (!fboSupported) {
            if (!pbufferAvailable && !pbufferFboAvailable) {
                throw new CommandException(messages[5]);
            }
        }

        Logger2.info(new StringBuilder(messages[4]).append(fboSupported).append(messages[3]).append(pbufferAvailable).append(messages[2]).append(pbufferFboAvailable).toString());
    }

    public static void setFboSupported(boolean supported) {
        fboSupported = supported;
    }

    public static boolean isFboSupported() {
        return fboSupported;
    }

    public static boolean usesPbuffer() {
        try {
            // Returns true only when the framebuffer-object path is off and plain pbuffers exist.
            if (!fboSupported) {
                return pbufferAvailable;
            } else {
                return false;
            }
        } catch (FormattedArgumentException e) {
            throw e;
        }
    }

    public static Renderer getRenderer(RenderContext context) throws CommandException {
        // A second call with the same resource returns the cached renderer without rerunning
        // detection or creating anything.
        Renderer renderer = (Renderer)renderers.get(context.getResource());
        if (renderer == null) {
            renderer = createRenderer(context);
            renderers.put(context.getResource(), renderer);
        }

        return renderer;
    }

    public static void releaseRenderer(RenderContext context) throws CommandException {
        Renderer renderer = (Renderer)renderers.remove(context.getResource());

        if (renderer != null) {
            renderer.release();
        }
    }

    private static Renderer createRenderer(RenderContext context) throws CommandException {
        // Detection runs on every creation, so the flags are refreshed each time a new renderer is
        // built.
        detectCapabilities();
        if (fboSupported) {
            try {
                return new ShaderRenderer(context);
            } catch (Exception e) {
                // Fall back to the pbuffer paths below
                fboSupported = false;
                Logger2.warn(messages[1]);
            }
        }

        // A plain pbuffer is required even when render-to-texture is reported, so this check comes
        // before choosing between the two pbuffer renderers.
        if (!pbufferAvailable) {
            throw new CommandException(messages[0]);
        }

        if (pbufferFboAvailable) {
            return new PbufferRenderer(context);
        } else {
            return new PbufferSurface(context);
        }
    }

    // Strings are stored XOR-encoded with a repeating five-value key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 73;
                    break;
                case 1:
                    key = 73;
                    break;
                case 2:
                    key = 83;
                    break;
                case 3:
                    key = 109;
                    break;
                default:
                    key = 82;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    static {
        messages = new String[] {decode(""), decode(""), decode(""), decode(""), decode(""), decode("")};
        renderers = new HashMap();
        // The flags start true so the first detection actually queries the driver.
        pbufferAvailable = true;
        pbufferFboAvailable = true;
        fboSupported = true;
        initialized = false;
    }
}
