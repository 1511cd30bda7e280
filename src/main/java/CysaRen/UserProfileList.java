/*
 * Keeps game profiles in the inherited account map, keyed through toKey by the string form of each
 * profile's id, and builds each entry from JSON as a ProfileListEntry. getAccountNames and
 * getProfileByName both walk the map's values, and when Config.debugFlag is nonzero each loop
 * stops after the first entry.
 */
package CysaRen;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.Collection;

public class UserProfileList extends AltStorage {
   public UserProfileList(File file) {
      super(file);
   }

   @Override
   protected BanEntry parseAccount(JsonObject json) {
      return new ProfileListEntry(json);
   }

   @Override
   public String[] getAccountNames() {
	    int length = Config.debugFlag;
       // The array is sized to the whole map; when the loop stops early, the remaining slots stay
       // null.
       String[] aString = new String[this.getAccountMap().size()];
       int n = 0;
       for (ProfileListEntry authenticationDatabaseEntry : (Collection<ProfileListEntry>) this.getAccountMap().values()) {
           aString[n++] = ((GameProfile)authenticationDatabaseEntry.getValue()).getName();
           if (length != 0) break;
       }
       return aString;
   }

   protected String getProfileId(GameProfile profile) {
      return profile.getId().toString();
   }

   public GameProfile getProfileByName(String name) {
	   int instance = Config.debugFlag;
       for (ProfileListEntry entry : (Collection<ProfileListEntry>) this.getAccountMap().values()) {
    	   try {
               // Names are matched ignoring case, and the first match in the map's iteration order
               // wins. If no name matches, the method returns null.
               if (name.equalsIgnoreCase(((GameProfile)entry.getValue()).getName())) {
                   return (GameProfile)entry.getValue();
               }
           }
           catch (FormattedArgumentException runtimeException) {
               throw runtimeException;
           }
    	   if (instance != 0) break;
       }
       return null;
   }

	@Override
	protected String toKey(Object value) {
		return this.getProfileId((GameProfile)value);
	}
}
