/*
 * Reads one string field out of a JSON object into parsedValue.
 */
package CysaRen;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

public class ProfileParser extends JsonLoaderBase {
  public String parsedValue;
  
  private static final String fieldKey = "".intern();
  
  public static ProfileParser fromJson(String rawJson) {
    JsonParser parser = new JsonParser();
    ProfileParser result = new ProfileParser();
    // Malformed JSON or read errors leave parsedValue null. A non-object root throws
    // IllegalStateException, and a missing field gives a null element, so getAsString throws
    // NullPointerException; both propagate.
    try {
      JsonElement root = parser.parse(rawJson);
      JsonObject fields = root.getAsJsonObject();
      JsonElement valueElement = fields.get(fieldKey);
      result.parsedValue = valueElement.getAsString();
    } catch (JsonIOException e) {
    
    } catch (JsonSyntaxException e) {}
    return result;
  }
}
