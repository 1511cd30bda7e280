/*
 * Reads JSON text into a list of PackMetadata entries taken from the array stored under a fixed
 * key, which is rebuilt once in the static initializer. parse creates a fresh ItemList, converts
 * each array element to a JSON object and adds the result. It returns the list whether or not
 * parsing succeeds.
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

public class ItemList extends JsonLoaderBase {
	
	   public List entries = Lists.newArrayList();

	   public static ItemList parse(String inputString) {
		   int guard = Config.guard;
		      ItemList list = new ItemList();

		      try {
		         JsonObject json = (new JsonParser()).parse(inputString).getAsJsonObject();
		         if (json.get(key).isJsonArray()) {
		            Iterator iterator = json.get(key).getAsJsonArray().iterator();

		            // The loop repeats only while Config.guard is zero; any other value stops
		            // after the first element and falls through to the final return.
		            do {
		               if (!iterator.hasNext()) {
		                  return list;
		               }

		               JsonElement element = (JsonElement)iterator.next();
		               list.entries.add(PackMetadata.fromJson(element.getAsJsonObject()));
		            } while(guard == 0);
		         }
		      } catch (JsonIOException e) {
		      } catch (JsonSyntaxException e) {
		      }

		      // Gson I/O or syntax errors end up here, returning either an empty list or the
		      // entries added before the failure. Other exceptions are not caught here.
		      return list;
		   }
		   
		   private static final String key;

		   static {
		      char[] chars = "".toCharArray();
		      int length = chars.length;
		      int index = 0;

		      // XOR-decodes the characters in place
		      while (index < length) {
		         int mask;
		         switch (index % 5) {
		         case 0:
		            mask = 115;
		            break;
		         case 1:
		            mask = 106;
		            break;
		         case 2:
		            mask = 92;
		            break;
		         case 3:
		            mask = 29;
		            break;
		         default:
		            mask = 87;
		         }

		         chars[index] = (char) (chars[index] ^ mask);
		         ++index;
		      }

		      key = new String(chars).intern();
		   }
}
