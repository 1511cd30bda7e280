package CysaRen;

import com.google.common.base.Charsets;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.io.Files;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

// A list of entries (profiles or addresses) kept in a JSON file as an array of objects.
public class UserList {
   private static final Logger LOGGER = LogManager.getLogger();
   private final File file;
   private final Map values = Maps.newLinkedHashMap();
   private boolean enabled = true;

   public UserList(File file) {
      this.file = file;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public void addEntry(BanEntry entry) {
      this.values.put(getKey(entry.getValue()), entry);
      this.save();
   }

   public BanEntry getEntry(Object value) {
      this.removeExpired();
      return (BanEntry)this.values.get(getKey(value));
   }

   public boolean hasEntry(Object value) {
      return this.getEntry(value) != null;
   }

   public void removeEntry(Object value) {
      this.values.remove(getKey(value));
      this.save();
   }

   public GameProfile getProfile(String name) {
      Iterator iterator = this.values.values().iterator();
      while (iterator.hasNext()) {
         Object value = ((BanEntry)iterator.next()).getValue();
         if (value instanceof GameProfile && name.equalsIgnoreCase(((GameProfile)value).getName())) {
            return (GameProfile)value;
         }
      }
      return null;
   }

   public String[] getEntries() {
      List names = Lists.newArrayList();
      Iterator iterator = this.values.values().iterator();
      while (iterator.hasNext()) {
         Object value = ((BanEntry)iterator.next()).getValue();
         names.add(value instanceof GameProfile ? ((GameProfile)value).getName() : String.valueOf(value));
      }
      return (String[])names.toArray(new String[names.size()]);
   }

   private static String getKey(Object value) {
      if (value instanceof GameProfile) {
         return ((GameProfile)value).getId().toString();
      }
      return String.valueOf(value);
   }

   private void removeExpired() {
      Iterator iterator = this.values.values().iterator();
      while (iterator.hasNext()) {
         if (((BanEntry)iterator.next()).isHidden()) {
            iterator.remove();
         }
      }
   }

   public void save() {
      JsonArray array = new JsonArray();
      Iterator iterator = this.values.values().iterator();
      while (iterator.hasNext()) {
         JsonObject json = new JsonObject();
         ((BanEntry)iterator.next()).loadFromJson(json);
         array.add(json);
      }
      try {
         Files.write(new GsonBuilder().setPrettyPrinting().create().toJson(array), this.file, Charsets.UTF_8);
      } catch (IOException e) {
         LOGGER.warn(this.file.getPath(), e);
      }
   }

   public void load() throws IOException {
      if (!this.file.exists()) {
         return;
      }
      JsonElement root = new JsonParser().parse(Files.toString(this.file, Charsets.UTF_8));
      this.values.clear();
      if (!root.isJsonArray()) {
         return;
      }
      Iterator iterator = root.getAsJsonArray().iterator();
      while (iterator.hasNext()) {
         JsonObject json = ((JsonElement)iterator.next()).getAsJsonObject();
         BanEntry entry = json.has("ip") ? new BanEntry(json.get("ip").getAsString(), json) : new ProfileListEntry(json);
         if (entry.getValue() != null) {
            this.values.put(getKey(entry.getValue()), entry);
         }
      }
   }
}
