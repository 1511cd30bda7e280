/*
 * Builds a record from a JSON object, taking a name, a last-seen time and a serial number from
 * three string fields whose keys come from a table decoded at class load.
 */
package CysaRen;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Date;

public class RecordEntry extends JsonLoaderBase {
   private static final String[] lookupKeys = decodeKeys();

   public String name;
   public Date lastSeen;
   public long serial;

   public static RecordEntry fromJson(JsonElement json) {
      JsonObject obj = json.getAsJsonObject();
      RecordEntry entry = new RecordEntry();

      try {
         entry.name = obj.get(lookupKeys[0]).getAsString();
         // The value is read as milliseconds since the epoch. Fields are read in the order name,
         // lastSeen, serial, so a value such as "abc" here leaves name set, lastSeen null and
         // serial 0.
         entry.lastSeen = new Date(Long.parseLong(obj.get(lookupKeys[2]).getAsString()));
         // Serial uses key 1 and lastSeen uses key 2, so the table's order differs from the order
         // of the fields.
         entry.serial = Long.parseLong(obj.get(lookupKeys[1]).getAsString());
      } catch (IllegalArgumentException ex) {
         // fields not read yet keep their defaults
      }

      return entry;
   }

   private static String[] decodeKeys() {
      String[] keys = new String[3];
      keys[0] = decode("");
      keys[1] = decode("");
      keys[2] = decode("");
      return keys;
   }

   // reverses the XOR applied to the stored literal, the key repeating every five chars
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      int index = 0;
      while (index < chars.length) {
         int key;
         switch (index % 5) {
            case 0:
               key = 5;
               break;
            case 1:
               key = 86;
               break;
            case 2:
               key = 93;
               break;
            case 3:
               key = 73;
               break;
            default:
               key = 122;
               break;
         }
         chars[index] = (char) (chars[index] ^ key);
         index++;
      }
      return new String(chars).intern();
   }
}
