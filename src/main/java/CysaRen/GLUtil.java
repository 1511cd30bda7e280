/*
 * Tracks OpenGL display lists and texture ids in static collections so they can be freed in bulk.
 * genDisplayList records each list's range because glDeleteLists needs the count when the list is
 * freed. deleteAllDisplayLists frees every recorded list and then the textures. The buffer helpers
 * return direct, native-order buffers of the kind LWJGL passes to GL.
 */
package CysaRen;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.lwjgl.opengl.GL11;

public class GLUtil
{
    /**
     * Texture ids that deleteAllTextures deletes and then clears.
     */
    private final static List textureIds;
    
    /**
     * Maps the first id of each generated block to its range.
     */
    private final static Map displayLists;
    
    public static synchronized ByteBuffer createByteBuffer(final int size) {
        return ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
    }
    
    public static FloatBuffer createFloatBuffer(final int floats) {
        // Each float takes four bytes, so 16 floats request 64 bytes.
        return createByteBuffer(floats << 2).asFloatBuffer();
    }
    
    public static IntBuffer createIntBuffer(final int ints) {
        return createByteBuffer(ints << 2).asIntBuffer();
    }
    
    public static synchronized void deleteDisplayList(final int displayList) {
        // remove returns the stored range and drops the entry in one step. An id that
        // genDisplayList never recorded gives null, and unboxing it throws.
        GL11.glDeleteLists(displayList, (Integer) GLUtil.displayLists.remove(displayList));
    }
    
    public static synchronized void deleteAllDisplayLists() {
        // A non-zero client state skips the check before the first entry.
        boolean checkNext = GameClient.state == 0;
        final Iterator iterator = GLUtil.displayLists.entrySet().iterator();
        while (!checkNext || iterator.hasNext()) {
            final Map.Entry entry = (Map.Entry) iterator.next();
            GL11.glDeleteLists((Integer) entry.getKey(), (Integer) entry.getValue());
            checkNext = true;
        }
        // Clearing after the loop keeps later calls from deleting ids that were already freed.
        GLUtil.displayLists.clear();
        deleteAllTextures();
    }
    
    public static synchronized void deleteAllTextures() {
        // A non-zero client state skips the bounds check before the first texture.
        boolean checkBounds = GameClient.state == 0;
        int index;
        try {
            index = 0;
            while (!checkBounds || index < GLUtil.textureIds.size()) {
                GL11.glDeleteTextures((Integer) GLUtil.textureIds.get(index));
                ++index;
                checkBounds = true;
            }
            GLUtil.textureIds.clear();
        }
        catch (FormattedArgumentException e) {
            throw e;
        }
    }
    
    /**
     * glGenLists returns the first of range consecutive ids, and that first id is the key recorded
     * here.
     */
    public static synchronized int genDisplayList(final int range) {
        final int displayList = GL11.glGenLists(range);
        GLUtil.displayLists.put(displayList, range);
        return displayList;
    }
    
    static {
        textureIds = new ArrayList();
        displayLists = new HashMap();
    }
}
