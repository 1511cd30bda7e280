/*
 * Produces a one-line OpenGL description through the Callable interface: renderer, version and
 * vendor, separated by two decoded strings.
 */
package CysaRen;

import java.util.concurrent.Callable;

import org.lwjgl.opengl.GL11;

class GlInfoCallable implements Callable
{
    /**
     * Index 1 goes between renderer and version, index 0 between version and vendor.
     */
    private static final String[] STRINGS = {decode(""), decode("")};

    final GameClient owner;

    GlInfoCallable(GameClient owner)
    {
        this.owner = owner;
    }

    /**
     * XORs each character with a key chosen by its index modulo 5, then interns the result.
     */
    private static String decode(String text)
    {
        char[] chars = text.toCharArray();

        for (int i = 0; i < chars.length; ++i)
        {
            int key;

            switch (i % 5)
            {
                case 0:
                    key = 99;
                    break;
                case 1:
                    key = 77;
                    break;
                case 2:
                    key = 28;
                    break;
                case 3:
                    key = 117;
                    break;
                default:
                    key = 39;
                    break;
            }

            chars[i] = (char)(chars[i] ^ key);
        }

        return new String(chars).intern();
    }

    public String buildReport()
    {
        // glGetString reads the OpenGL context that is current on the calling thread, so this must
        // run on a thread with a current context.
        return GL11.glGetString(GL11.GL_RENDERER) + STRINGS[1] + GL11.glGetString(GL11.GL_VERSION) + STRINGS[0] + GL11.glGetString(GL11.GL_VENDOR);
    }

    @Override
    public Object call()
    {
        return this.buildReport();
    }
}
