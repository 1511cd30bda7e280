/*
 * Tracks OpenGL display-list ranges so they can be freed later, and hands out direct
 * native-ordered buffers for passing data to GL. createList records each range's starting id and
 * length, and deleteList or deleteAllLists use that record to free the same range. All access to
 * the map goes through synchronized methods.
 */
package CysaRen;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.lwjgl.opengl.GL11;

public class DisplayListCache {
   /**
    * Maps each range's first id to the count that was passed to glGenLists.
    */
   private static final Map listIds = Maps.newHashMap();
   private static final List lists = Lists.newArrayList();


   public static synchronized int createList(int count) {
      int listId = GL11.glGenLists(count);
      listIds.put(Integer.valueOf(listId), Integer.valueOf(count));
      return listId;
   }

   public static synchronized void deleteList(int listId) {
      // An id not in the map makes remove return null, and unboxing that throws
      // NullPointerException.
      GL11.glDeleteLists(listId, ((Integer)listIds.remove(Integer.valueOf(listId))).intValue());
   }

   public static synchronized void deleteAllLists() {
      int flag = ControlFlags.branchFlag;
      Iterator iterator = listIds.entrySet().iterator();

      while(iterator.hasNext()) {
         Entry entry = (Entry)iterator.next();
         GL11.glDeleteLists(((Integer)entry.getKey()).intValue(), ((Integer)entry.getValue()).intValue());
         if(flag != 0) {
            break;
         }
      }

      listIds.clear();
   }

   public static synchronized ByteBuffer allocateBuffer(int size) {
      return ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
   }

   public static IntBuffer createIntBuffer(int size) {
      // Four bytes per int or float, so 16 elements allocate 64 bytes.
      return allocateBuffer(size << 2).asIntBuffer();
   }

   public static FloatBuffer createFloatBuffer(int size) {
      return allocateBuffer(size << 2).asFloatBuffer();
   }
}
