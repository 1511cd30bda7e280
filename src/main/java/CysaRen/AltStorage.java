package CysaRen;

import com.google.common.base.Charsets;
import com.google.common.collect.Maps;
import com.google.common.io.Files;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

/**
 * A list of accounts kept in a JSON file as an array of objects, one per entry, keyed by what toKey makes of an
 * entry's value. Adding or removing an entry saves the file.
 */
public abstract class AltStorage {
   private final File file;
   private final Map accounts = Maps.newLinkedHashMap();

   public AltStorage(File file) {
      this.file = file;
   }

   /** Makes an entry of one object of the file. */
   protected abstract BanEntry parseAccount(JsonObject json);

   public abstract String[] getAccountNames();

   protected String toKey(Object value) {
      return value.toString();
   }

   public Map getAccountMap() {
      return this.accounts;
   }

   public boolean containsAccount(Object value) {
      return this.accounts.containsKey(this.toKey(value));
   }

   public void addAccount(BanEntry entry) throws IOException {
      this.accounts.put(this.toKey(entry.getValue()), entry);
      this.save();
   }

   public void removeAccount(Object value) throws IOException {
      this.accounts.remove(this.toKey(value));
      this.save();
   }

   public void save() throws IOException {
      JsonArray array = new JsonArray();
      Iterator iterator = this.accounts.values().iterator();
      while (iterator.hasNext()) {
         JsonObject json = new JsonObject();
         ((BanEntry)iterator.next()).loadFromJson(json);
         array.add(json);
      }
      Files.write(new GsonBuilder().setPrettyPrinting().create().toJson(array), this.file, Charsets.UTF_8);
   }

   public void load() throws IOException {
      if (!this.file.exists()) {
         return;
      }
      JsonElement root = new JsonParser().parse(Files.toString(this.file, Charsets.UTF_8));
      this.accounts.clear();
      Iterator iterator = root.getAsJsonArray().iterator();
      while (iterator.hasNext()) {
         BanEntry entry = this.parseAccount(((JsonElement)iterator.next()).getAsJsonObject());
         if (entry.getValue() != null) {
            this.accounts.put(this.toKey(entry.getValue()), entry);
         }
      }
   }
}
