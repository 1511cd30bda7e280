/*
 * Keeps one KeyEntry per label, created the first time release or setPressed names that label, and
 * forwards those calls to it. releaseAll deactivates each entry's location through the shared
 * TicketManager and then empties the map, so later calls start fresh entries. A static initializer
 * unmasks a stored character string and builds the shared NamespacedId from it.
 */
package CysaRen;

import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Map;

public class KeyRegistry {

   static final NamespacedId instance;

   final TicketManager handler;
   private final Map entries = Maps.newHashMap();
   private static final String decodedKey;


   public KeyRegistry(TicketManager handler) {
      this.handler = handler;
   }

   public void release(LevelInfo info) {
      this.getEntry(info).release();
   }

   public void setPressed(LevelInfo info, boolean pressed) {
      this.getEntry(info).setPressed(pressed);
   }

   /**
    * Keys by info.label rather than by info, so two LevelInfo objects with the same label share
    * one entry; a miss creates the entry with this registry and stores it.
    */
   private KeyEntry getEntry(LevelInfo info) {
      KeyEntry entry = (KeyEntry)this.entries.get(info.label);
      if(entry == null) {
         entry = new KeyEntry(this, info);
         this.entries.put(info.label, entry);
      }

      return entry;
   }

   public void releaseAll() {
      for(KeyEntry entry : (Collection<KeyEntry>)this.entries.values()) {
         this.handler.deactivate(entry.location);
      }

      // Clearing only after the loop keeps the map unchanged while its values view is being
      // iterated.
      this.entries.clear();
   }

   static {
      // the key is stored XOR-masked with a repeating five-value pattern
      char[] chars = "".toCharArray();
      for (int index = 0; index < chars.length; index++) {
         int mask;
         // The mask depends only on index % 5, so index 7 takes the case 2 mask and index 10 takes
         // the case 0 mask again.
         switch (index % 5) {
            case 0:
               mask = 114;
               break;
            case 1:
               mask = 63;
               break;
            case 2:
               mask = 103;
               break;
            case 3:
               mask = 60;
               break;
            default:
               mask = 78;
               break;
         }
         chars[index] = (char) (chars[index] ^ mask);
      }
      decodedKey = new String(chars).intern();
      instance = new NamespacedId(decodedKey);
   }

}
