/*
 * Converts NameIndexPair values to and from a JSON object holding one string member and one
 * integer member. Gson calls the untyped serialize and deserialize methods, which forward to the
 * typed writeToJson and readFromJson. Reading and writing use the same member names, keys[2] for
 * the label string and keys[0] for the count, so members written by one are the ones read by the
 * other. keys[1] is used only when reading, passed to JsonHelper.getJsonObject.
 */
package CysaRen;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class ItemDataJsonAdapter implements JsonDeserializer, JsonSerializer {

   private static final String[] keys;

   static {
      String[] decoded = new String[3];
      decoded[0] = decode("");
      decoded[1] = decode("");
      decoded[2] = decode("");
      keys = decoded;
   }

   // Strings are stored XOR-encoded with a five-character key.
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      int index = 0;
      while (index < chars.length) {
         int key;
         switch (index % 5) {
            case 0:
               key = 73;
               break;
            case 1:
               key = 118;
               break;
            case 2:
               key = 98;
               break;
            case 3:
               key = 80;
               break;
            default:
               key = 47;
               break;
         }
         chars[index] = (char) (chars[index] ^ key);
         index++;
      }
      return new String(chars).intern();
   }


   public ItemDataJsonAdapter() {
   }

   public NameIndexPair readFromJson(JsonElement element, Type type, JsonDeserializationContext context) {
      JsonObject object = JsonHelper.getJsonObject(element, keys[1]);
      return new NameIndexPair(JsonHelper.getStringMember(object, keys[2]), JsonHelper.getIntMember(object, keys[0]));
   }

   public JsonElement writeToJson(NameIndexPair pair, Type type, JsonSerializationContext context) {
      JsonObject object = new JsonObject();
      object.addProperty(keys[2], pair.getLabel());
      // The count is stored as a JSON number, matching the getIntMember read.
      object.addProperty(keys[0], Integer.valueOf(pair.getCount()));
      return object;
   }

   public JsonElement serialize(Object o, Type type, JsonSerializationContext context) {
      // The cast throws ClassCastException if this adapter is asked to serialize anything other
      // than a NameIndexPair.
      return this.writeToJson((NameIndexPair) o, type, context);
   }

   public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
      return this.readFromJson(element, type, context);
   }
}
