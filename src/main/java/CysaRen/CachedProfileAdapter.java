package CysaRen;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.mojang.authlib.GameProfile;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.Date;
import java.util.UUID;

// Writes and reads one user cache entry: name, id and expiry date.
class CachedProfileAdapter implements JsonDeserializer, JsonSerializer {
   final UserCache owner;

   CachedProfileAdapter(UserCache owner) {
      this.owner = owner;
   }

   @Override
   public JsonElement serialize(Object value, Type type, JsonSerializationContext context) {
      ProfileEntry entry = (ProfileEntry)value;
      JsonObject json = new JsonObject();
      json.addProperty("name", entry.getProfile().getName());
      json.addProperty("uuid", entry.getProfile().getId().toString());
      json.addProperty("validUntil", UserCache.DATE_FORMAT.format(entry.getDate()));
      return json;
   }

   @Override
   public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
      if (!element.isJsonObject()) {
         return null;
      }
      JsonObject json = element.getAsJsonObject();
      if (!json.has("name") || !json.has("uuid")) {
         return null;
      }
      UUID uuid;
      try {
         uuid = UUID.fromString(json.get("uuid").getAsString());
      } catch (IllegalArgumentException e) {
         return null;
      }
      Date expires = null;
      if (json.has("validUntil")) {
         try {
            expires = UserCache.DATE_FORMAT.parse(json.get("validUntil").getAsString());
         } catch (ParseException e) {
            expires = null;
         }
      }
      return new ProfileEntry(this.owner, new GameProfile(uuid, json.get("name").getAsString()), expires);
   }
}
