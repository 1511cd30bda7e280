/*
 * A Gson deserializer that can also report a type name.
 */
package CysaRen;

import com.google.gson.JsonDeserializer;

public interface NamedSource extends JsonDeserializer {
   String getTypeName();
}
