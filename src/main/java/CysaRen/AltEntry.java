/*
 * Holds one account entry tied to a ScoreAggregate and an ItemTypeRegistry; the key is fixed,
 * while username and status can change and each change is reported to the manager.
 */
package CysaRen;

public class AltEntry {
   private final ScoreAggregate manager;
   private final String key;
   private final ItemTypeRegistry list;
   private NameParser status;
   private String username;

   public AltEntry(ScoreAggregate manager, String key, ItemTypeRegistry list) {
      this.manager = manager;
      this.key = key;
      this.list = list;
      // Username starts as the key and status as the registry's default until a setter replaces
      // them.
      this.username = key;
      this.status = list.getDefaultStatus();
   }

   public ScoreAggregate getManager() {
      return this.manager;
   }

   public String getKey() {
      return this.key;
   }

   public ItemTypeRegistry getList() {
      return this.list;
   }

   public String getUsername() {
      return this.username;
   }

   public void setUsername(String username) {
      this.username = username;
      // Assigned before notifying, so the manager reads the new value.
      this.manager.onEntryChanged(this);
   }

   public NameParser getStatus() {
      return this.status;
   }

   public void setStatus(NameParser status) {
      this.status = status;
      this.manager.onEntryChanged(this);
   }
}
