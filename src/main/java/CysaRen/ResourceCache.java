/*
 * Keeps NamedToggle values in entries by key: register stores them and loadEntry reads them back,
 * ignoring its type argument. updateAll does nothing, and incrementCounter always returns 0.
 */
package CysaRen;

public class ResourceCache extends FileBackedRegistry {
   public ResourceCache() {
      super(null);
   }

   @Override
   public NamedToggle loadEntry(Class type, String key) {
      return (NamedToggle)this.entries.get(key);
   }

   @Override
   public void register(String key, NamedToggle value) {
      this.entries.put(key, value);
   }

   @Override
   public void updateAll() {
   }

   @Override
   public int incrementCounter(String key) {
      return 0;
   }
}
