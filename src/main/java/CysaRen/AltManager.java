/*
 * Keeps a file-backed store of game profiles, read from JSON as ProfileListEntry objects and keyed
 * by each profile's UUID string. Name lookups scan the stored entries, and a nonzero
 * Config.controlFlag stops each scan after its first entry.
 */
package CysaRen;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.Iterator;

public class AltManager extends AltStorage {
   public AltManager(File place) {
      super(place);
   }

   @Override
   protected BanEntry parseAccount(JsonObject json) {
      return new ProfileListEntry(json);
   }

   public boolean contains(GameProfile profile) {
      return this.containsAccount(profile);
   }

   @Override
   public String[] getAccountNames() {
      int controlFlag = Config.controlFlag;
      // The array is sized to the whole map, so if the scan stops early the unfilled slots stay
      // null.
      String[] names = new String[this.getAccountMap().size()];
      int index = 0;
      Iterator iterator = this.getAccountMap().values().iterator();

      while(iterator.hasNext()) {
         ProfileListEntry entry = (ProfileListEntry)iterator.next();
         names[index++] = ((GameProfile)entry.getValue()).getName();
         if (controlFlag != 0) {
            break;
         }
      }

      return names;
   }

   /**
    * Keys come from the UUID rather than the name, so profiles sharing a name get distinct keys.
    */
   protected String getProfileKey(GameProfile profile) {
      return profile.getId().toString();
   }

   public GameProfile findProfileByName(String name) {
      int controlFlag = Config.controlFlag;
      Iterator iterator = this.getAccountMap().values().iterator();

      while(iterator.hasNext()) {
         ProfileListEntry entry = (ProfileListEntry)iterator.next();

         try {
            // Matching ignores case and returns the first hit in map iteration order; no match
            // yields null.
            if (name.equalsIgnoreCase(((GameProfile)entry.getValue()).getName())) {
               return (GameProfile)entry.getValue();
            }
         } catch (GameException e) {
            throw e;
         }

         if (controlFlag != 0) {
            break;
         }
      }

      return null;
   }

   @Override
   protected String toKey(Object key) {
      return this.getProfileKey((GameProfile)key);
   }
}
