package CysaRen;

import com.google.common.base.Charsets;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.io.Files;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mojang.authlib.Agent;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.ProfileLookupCallback;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.io.IOUtils;

public class UserCache {
   public static final SimpleDateFormat DATE_FORMAT;
   private final Map profilesByName = Maps.newHashMap();
   private final Map profilesByUuid = Maps.newHashMap();
   private final LinkedList recentProfiles = Lists.newLinkedList();
   private final MinecraftServer server;
   protected final Gson gson;
   private final File file;
   private static final ParameterizedType listType;
   private static final String datePattern;

   public UserCache(MinecraftServer server, File file) {
      super();
      this.server = server;
      this.file = file;
      GsonBuilder builder = new GsonBuilder();
      builder.registerTypeHierarchyAdapter(ProfileEntry.class, new CachedProfileAdapter(this));
      this.gson = builder.create();
      this.load();
   }

   private static GameProfile lookupProfile(MinecraftServer server, String name) {
      final GameProfile[] result = new GameProfile[1];
      ProfileLookupCallback callback = new ProfileResultCollector(result);

      server.getProfileRepository().findProfilesByNames(new String[]{name}, Agent.MINECRAFT, callback);
      if (!server.isSpawnAnimals() && result[0] == null) {
         // fall back to a locally derived profile
         UUID uuid = Player.uuidFromProfile(new GameProfile((UUID)null, name));
         GameProfile profile = new GameProfile(uuid, name);
         callback.onProfileLookupSucceeded(profile);
      }

      return result[0];
   }

   public void add(GameProfile profile) {
      this.addEntry(profile, (Date)null);
   }

   private void addEntry(GameProfile profile, Date expiry) {
      UUID uuid = profile.getId();
      if (expiry == null) {
         // entries expire one month from now by default
         Calendar calendar = Calendar.getInstance();
         calendar.setTime(new Date());
         calendar.add(2, 1);
         expiry = calendar.getTime();
      }

      String key = profile.getName().toLowerCase(Locale.ROOT);
      ProfileEntry entry = new ProfileEntry(this, profile, expiry);

      if (this.profilesByUuid.containsKey(uuid)) {
         this.recentProfiles.remove(profile);
      } else {
         this.profilesByUuid.put(uuid, entry);
         this.profilesByName.put(key, entry);
      }

      this.recentProfiles.addFirst(profile);
   }

   public GameProfile getProfile(String name) {
      String key = name.toLowerCase(Locale.ROOT);
      ProfileEntry entry = (ProfileEntry)this.profilesByName.get(key);
      if (entry != null && (new Date()).getTime() >= entry.date.getTime()) {
         this.profilesByUuid.remove(entry.getProfile().getId());
         this.profilesByName.remove(entry.getProfile().getName().toLowerCase(Locale.ROOT));
         this.recentProfiles.remove(entry.getProfile());
         entry = null;
      }

      if (entry != null) {
         GameProfile profile = entry.getProfile();
         this.recentProfiles.remove(profile);
         this.recentProfiles.addFirst(profile);
      } else {
         GameProfile looked = lookupProfile(this.server, key);
         if (looked != null) {
            this.add(looked);
            entry = (ProfileEntry)this.profilesByName.get(key);
         }
      }

      this.save();
      return entry == null ? null : entry.getProfile();
   }

   public String[] getNames() {
      ArrayList names = Lists.newArrayList(this.profilesByName.keySet());
      return (String[])names.toArray(new String[names.size()]);
   }

   private ProfileEntry getEntry(UUID uuid) {
      ProfileEntry entry = (ProfileEntry)this.profilesByUuid.get(uuid);
      if (entry != null) {
         GameProfile profile = entry.getProfile();
         this.recentProfiles.remove(profile);
         this.recentProfiles.addFirst(profile);
      }

      return entry;
   }

   public void load() {
      BufferedReader reader = null;

      try {
         reader = Files.newReader(this.file, Charsets.UTF_8);
         List entries = (List)this.gson.fromJson(reader, listType);
         if (entries != null) {
            this.profilesByName.clear();
            this.profilesByUuid.clear();
            this.recentProfiles.clear();
            Iterator iterator = Lists.reverse(entries).iterator();

            while (iterator.hasNext()) {
               ProfileEntry entry = (ProfileEntry)iterator.next();
               if (entry != null) {
                  this.addEntry(entry.getProfile(), entry.getDate());
               }
            }
         }
      } catch (FileNotFoundException e) {
         // no cache file yet
      } finally {
         IOUtils.closeQuietly(reader);
      }

   }

   public void save() {
      String json = this.gson.toJson(this.getRecentEntries(1000));
      BufferedWriter writer = null;

      try {
         writer = Files.newWriter(this.file, Charsets.UTF_8);
         writer.write(json);
      } catch (FileNotFoundException e) {
         return;
      } catch (IOException e) {
         return;
      } finally {
         IOUtils.closeQuietly(writer);
      }

   }

   private List getRecentEntries(int limit) {
      ArrayList entries = Lists.newArrayList();

      List profiles = Lists.newArrayList(Iterators.limit(this.recentProfiles.iterator(), limit));
      Iterator iterator = profiles.iterator();

      while (iterator.hasNext()) {
         GameProfile profile = (GameProfile)iterator.next();
         ProfileEntry entry = this.getEntry(profile.getId());
         if (entry != null) {
            entries.add(entry);
         }
      }

      return entries;
   }

   static {
      // decode the obfuscated date pattern
      char[] chars = "".toCharArray();
      for (int i = 0; i < chars.length; i++) {
         chars[i] = (char)(chars[i] ^ "w\u0005R\u001cq".charAt(i % 5));
      }
      datePattern = new String(chars).intern();
      DATE_FORMAT = new SimpleDateFormat(datePattern);
      listType = new ProfileEntryListType();
   }
}
