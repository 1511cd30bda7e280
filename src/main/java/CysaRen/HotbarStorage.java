/*
 * Keeps an ordered in-memory list of SaveEntry records mirrored to an NBT file in the game's save
 * directory. The constructor loads at once. load clears the list and rebuilds it from a list tag
 * in that file, and save builds the list tag again from memory and writes it back. Index-based
 * edits stay in memory, except swapHotbars, which saves at once. replaceMatching works on a new
 * instance, so other instances see its change only after they load again, and read or write
 * failures are logged, not thrown.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.io.File;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class HotbarStorage {
   private static final Logger LOGGER;
   private final GameClient game;
   /**
    * Raw list holding SaveEntry values; its order sets the indices the accessors use and the order
    * written to disk.
    */
   private final List hotbars = Lists.newArrayList();
   private static final String[] FILE_KEYS;

   public HotbarStorage(GameClient game) {
      this.game = game;
      this.load();
   }

   public void load() {
      int flag = Config.FLAG;

      try {
         // Clearing first means a null root (no file) leaves an empty list, and the second load in
         // replaceMatching rebuilds the list instead of doubling it.
         this.hotbars.clear();
         NbtCompound root = TagIo.readFile(new File(this.game.saveDirectory, FILE_KEYS[1]));
         if (root == null) {
            return;
         }

         ListTag entries = root.getList(FILE_KEYS[2], 10);

         for(int index = 0; index < entries.size(); ++index) {
            this.hotbars.add(SaveEntry.fromTag(entries.get(index)));
            if (flag != 0) {
               break;
            }
         }
      } catch (Exception e) {
         // An exception part-way through leaves whatever entries were already added before it.
         LOGGER.error(FILE_KEYS[3], e);
      }

   }

   public void save() {
      int flag = Config.FLAG;

      try {
         ListTag entries = new ListTag();

         for (SaveEntry entry : (List<SaveEntry>) this.hotbars) {
            entries.add(entry.toTag());
            if (flag != 0) {
               break;
            }
         }

         NbtCompound root = new NbtCompound();
         root.put(FILE_KEYS[2], entries);
         // Uses the same file key and list key as load, so a save followed by a load gives back
         // the same entries.
         TagIo.saveToFile(root, new File(this.game.saveDirectory, FILE_KEYS[1]));
      } catch (Exception e) {
         LOGGER.error(FILE_KEYS[0], e);
      }

   }

   /**
    * ArrayList access, so an index outside 0..size()-1 throws IndexOutOfBoundsException.
    */
   public SaveEntry getHotbar(int index) {
      return (SaveEntry) this.hotbars.get(index);
   }

   /**
    * Later entries shift down by one; nothing is written until save is called.
    */
   public void removeHotbar(int index) {
      this.hotbars.remove(index);
   }

   public void addHotbar(SaveEntry entry) {
      this.hotbars.add(entry);
   }

   public int size() {
      return this.hotbars.size();
   }

   /**
    * firstEntry is held before the first set overwrites its slot; e.g. [A,B,C] with swap(0,2)
    * becomes [C,B,A], then is saved. Equal indices leave the list unchanged but still save.
    */
   public void swapHotbars(int first, int second) {
      SaveEntry firstEntry = this.getHotbar(first);
      this.hotbars.set(first, this.getHotbar(second));
      this.hotbars.set(second, firstEntry);
      this.save();
   }

   public void setHotbar(int index, SaveEntry entry) {
      this.hotbars.set(index, entry);
   }

   /**
    * Replaces the entry whose name and address both equal the replacement's under equals; a null
    * name or address on a stored entry throws NullPointerException. The file is saved even when
    * nothing matched.
    */
   public static void replaceMatching(SaveEntry replacement) {
      int flag = Config.FLAG;
      HotbarStorage storage = new HotbarStorage(GameClient.getInstance());
      storage.load();

      for(int index = 0; index < storage.size(); ++index) {
         SaveEntry current = storage.getHotbar(index);

         try {
            if (current.name.equals(replacement.name)) {
               try {
                  if (current.address.equals(replacement.address)) {
                     storage.setHotbar(index, replacement);
                     if (flag == 0) {
                        break;
                     }
                  }
               } catch (FormattedArgumentException e) {
                  throw e;
               }
            }
         } catch (FormattedArgumentException e) {
            throw e;
         }

         if (flag != 0) {
            break;
         }
      }

      storage.save();
   }

   static {
      // Unmasks each stored key with a repeating five-value XOR mask
      String[] keys = new String[]{"", "", "", ""};

      for (int index = 0; index < keys.length; ++index) {
         char[] chars = keys[index].toCharArray();
         int position = 0;

         while (position < chars.length) {
            int mask;
            switch(position % 5) {
            case 0:
               mask = 69;
               break;
            case 1:
               mask = 62;
               break;
            case 2:
               mask = 107;
               break;
            case 3:
               mask = 26;
               break;
            default:
               mask = 12;
            }

            chars[position] = (char)(chars[position] ^ mask);
            ++position;
         }

         keys[index] = (new String(chars)).intern();
      }

      // Slots 0 and 3 are the save and load error messages, slot 1 the file name, slot 2 the list
      // key.
      FILE_KEYS = keys;
      // Set after FILE_KEYS, inside the same static block.
      LOGGER = LogManager.getLogger();
   }
}
