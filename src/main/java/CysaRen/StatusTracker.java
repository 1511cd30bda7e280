/*
 * Creates, links and deletes shader programs through client.BlendState, as a singleton. init must
 * be called before getInstance returns anything but null. getCount creates a program handle and
 * rejects values that are not positive. unregister calls acquire on both shaders, then links the
 * program and logs warnings if linking fails. register calls release on both shaders, then deletes
 * the program.
 */
package CysaRen;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class StatusTracker {

    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * Null until init runs; calling init again replaces the instance.
     */
    private static StatusTracker INSTANCE;
    private static final String[] STRINGS;

    public static void init() {
        StatusTracker.INSTANCE = new StatusTracker();
    }

    public static StatusTracker getInstance() {
        return StatusTracker.INSTANCE;
    }

    private StatusTracker() {
    }

    public void register(final ShaderProgram renderContext) {
        renderContext.getSecondShader().release(renderContext);
        renderContext.getFirstShader().release(renderContext);
        // The program is deleted only after both shaders have been released from it.
        client.BlendState.deleteProgram(renderContext.getHandle());
    }

    public int getCount() {
        final int useYarn = client.BlendState.createProgram();
        // Zero or a negative handle counts as failure, and the thrown message ends with that
        // value.
        if (useYarn <= 0) {
            throw new ShaderLoadException(StatusTracker.STRINGS[0] + useYarn + "");
        }
        return useYarn;
    }

    public void unregister(final ShaderProgram renderContext) {
        renderContext.getSecondShader().acquire(renderContext);
        renderContext.getFirstShader().acquire(renderContext);
        client.BlendState.linkProgram(renderContext.getHandle());
        final int linkStatus = client.BlendState.getProgramParameter(renderContext.getHandle(), client.BlendState.linkStatusEnum);
        // A link status of 0 means failure; the program is kept and only warnings are logged.
        if (linkStatus == 0) {
            StatusTracker.LOGGER.warn(StatusTracker.STRINGS[1] + renderContext.getFirstShader().getName() + StatusTracker.STRINGS[2] + renderContext.getSecondShader().getName() + StatusTracker.STRINGS[3]);
            // The info log is read up to 32768 characters.
            StatusTracker.LOGGER.warn(client.BlendState.getProgramInfoLog(renderContext.getHandle(), 32768));
        }
    }

    static {
        // Each character is XOR-ed with a mask that repeats every five characters.
        final String[] encoded = {"", "", "", ""};
        // Same decoding as in FolderScreen, with masks 71, 80, 24, 44 and 58 repeating every five
        // characters.
        STRINGS = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            final char[] chars = encoded[index].toCharArray();
            for (int position = 0; position < chars.length; position++) {
                int mask;
                switch (position % 5) {
                    case 0:
                        mask = 71;
                        break;
                    case 1:
                        mask = 80;
                        break;
                    case 2:
                        mask = 24;
                        break;
                    case 3:
                        mask = 44;
                        break;
                    default:
                        mask = 58;
                }
                chars[position] = (char) (chars[position] ^ mask);
            }
            STRINGS[index] = new String(chars).intern();
        }
    }
}
