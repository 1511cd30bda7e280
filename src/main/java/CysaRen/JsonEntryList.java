/*
 * Builds a list of ClientSession entries from a JSON string by reading the root object's array
 * under arrayKey and converting each element with ClientSession.fromJson.
 */
package CysaRen;

import com.google.common.collect.Lists;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.Iterator;
import java.util.List;

public class JsonEntryList extends JsonLoaderBase {
   public List entries;
   private static final String arrayKey = "54'9=$\u007f";

   public static JsonEntryList fromJson(String json) {
      // While Config.loopFlag is zero the loop covers every element; any other value stops it
      // after the first.
      int loopFlag = Config.loopFlag;
      JsonEntryList list = new JsonEntryList();
      list.entries = Lists.newArrayList();

      // Syntax and I/O errors are swallowed, so the caller gets whatever entries were added before
      // the error, none if parsing itself failed.
      try {
         JsonObject root = (new JsonParser()).parse(json).getAsJsonObject();
         // A missing key or a non-array value also yields an empty list.
         if (root.has(arrayKey) && root.get(arrayKey).isJsonArray()) {
            Iterator iterator = root.get(arrayKey).getAsJsonArray().iterator();

            do {
               if (!iterator.hasNext()) {
                  break;
               }

               JsonElement element = (JsonElement)iterator.next();
               list.entries.add(ClientSession.fromJson(element.getAsJsonObject()));
            } while(loopFlag == 0);
         }
      } catch (JsonIOException e) {
      } catch (JsonSyntaxException e) {
      }

      return list;
   }
}
