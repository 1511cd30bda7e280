/*
 * Converts values to and from JSON strings. write emits the name the factory gives a value, and
 * read maps a string back through the map handed to the constructor. JSON null passes through both
 * ways as Java null.
 */
package CysaRen;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

class MapTypeAdapter extends TypeAdapter {
   final Map map;
   final EnumTypeAdapterFactory adapter;

   MapTypeAdapter(EnumTypeAdapterFactory adapter, Map map) {
      this.adapter = adapter;
      this.map = map;
   }

   public void write(JsonWriter writer, Object value) throws IOException {
      try {
         if (value == null) {
            writer.nullValue();
            if (Config.controlFlag == 0) {
               return;
            }
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      try {
         writer.value(this.adapter.serializedName(value));
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   public Object read(JsonReader reader) throws IOException {
      try {
         if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      // The whole string is the lookup key, so a name that is not in the map yields whatever
      // map.get returns for a missing key.
      return this.map.get(reader.nextString());
   }
}
