/*
 * Declares a string-keyed store that opens a save source, lists and clears keys, and reads,
 * writes, adds, removes and lock-checks entries.
 */
package CysaRen;

import java.util.List;

public interface DataStore {
   WorldSaveSource openStore(String saveName, boolean isSelected);

   List listKeys();

   void clearAll();

   DataRecord getEntry(String key);

   boolean containsKey(String key);

   void putValue(String key, String value);

   boolean removeKey(String key);

   boolean addEntry(String key, ChatListener value);

   boolean isLocked(String key);
}
