/*
 * Turns a JSON object into three 256-entry float tables wrapped in a FloatTriple, registered
 * through the base setting adapter under the name from getTypeName. deserialize hands straight to
 * parseColorTable. That method reads an optional section object and takes section-wide fallback
 * values from an optional nested defaults object. It then fills each index 0 to 255 from a child
 * keyed by its decimal number, or from those fallbacks. Every value read is checked to lie between
 * 0 and Float.MAX_VALUE, and lookup keys and messages come from STRINGS, filled once by the static
 * initializer.
 */
package CysaRen;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.apache.commons.lang3.Validate;

public class ColorTableDeserializer extends BaseSettingAdapter {
   private static final String[] STRINGS;

   @Override
   public String getTypeName() {
      return STRINGS[0];
   }

   public FloatTriple parseColorTable(JsonElement element, Type type, JsonDeserializationContext context) {
      int flag = Config.debugFlag;
      JsonObject root = element.getAsJsonObject();
      float[] firstValues = new float[256];
      float[] secondValues = new float[256];
      float[] thirdValues = new float[256];
      // Starting fallbacks: the first table defaults to 1.0 and the other two to 0.0, but these
      // only reach the tables once the section exists.
      float f = 1.0F;
      float f1 = 0.0F;
      float f2 = 0.0F;
      // Without the section no slot is written, so all three tables come back as 0.0 in every
      // entry, not as these fallbacks.
      if (root.has(STRINGS[3])) {
         if (!root.get(STRINGS[3]).isJsonObject()) {
            throw new JsonParseException(STRINGS[14] + root.get(STRINGS[3]));
         }

         JsonObject section = root.getAsJsonObject(STRINGS[3]);
         if (section.has(STRINGS[2])) {
            if (!section.get(STRINGS[2]).isJsonObject()) {
               throw new JsonParseException(STRINGS[4] + section.get(STRINGS[2]));
            }

            JsonObject defaults = section.getAsJsonObject(STRINGS[2]);
            f = JsonHelper.getFloatOrDefault(defaults, STRINGS[7], f);
            // Validate.inclusiveBetween throws IllegalArgumentException for a value outside the
            // range, so a -0.5 in the defaults aborts the whole parse.
            Validate.inclusiveBetween(0.0F, Float.MAX_VALUE, f, STRINGS[11], new Object[0]);
            f1 = JsonHelper.getFloatOrDefault(defaults, STRINGS[8], f1);
            Validate.inclusiveBetween(0.0F, Float.MAX_VALUE, f1, STRINGS[9], new Object[0]);
            f2 = JsonHelper.getFloatOrDefault(defaults, STRINGS[6], f2);
            Validate.inclusiveBetween(0.0F, Float.MAX_VALUE, f2, STRINGS[1], new Object[0]);
         }

         int i = 0;

         while(true) {
            if (i < 256) {
               // Children are keyed by the plain decimal index, so slot 12 reads key "12"; a
               // missing child leaves the slot at the section fallbacks.
               JsonElement entryElement = section.get(Integer.toString(i));
               float f3 = f;
               float f4 = f1;
               float f5 = f2;
               if (entryElement != null) {
                  JsonObject entry = JsonHelper.getJsonObject(entryElement, STRINGS[13] + i + "");
                  // A child may set any subset of the three values: a child for index 5 holding
                  // only this key gives firstValues[5] from the child and the other two slots from
                  // the section fallbacks.
                  f3 = JsonHelper.getFloatOrDefault(entry, STRINGS[7], f);
                  Validate.inclusiveBetween(0.0F, Float.MAX_VALUE, f3, STRINGS[5], new Object[0]);
                  f4 = JsonHelper.getFloatOrDefault(entry, STRINGS[8], f1);
                  Validate.inclusiveBetween(0.0F, Float.MAX_VALUE, f4, STRINGS[12], new Object[0]);
                  f5 = JsonHelper.getFloatOrDefault(entry, STRINGS[6], f2);
                  Validate.inclusiveBetween(0.0F, Float.MAX_VALUE, f5, STRINGS[10], new Object[0]);
               }

               firstValues[i] = f3;
               secondValues[i] = f4;
               thirdValues[i] = f5;
               ++i;
               // With Config.debugFlag nonzero the loop ends after index 0, so only slot 0 is
               // written and the rest stay 0.0.
               if (flag != 0) {
                  break;
               }

               continue;
            }

            // The third table is passed as the constructor's second argument and the second table
            // as its third.
            return new FloatTriple(firstValues, thirdValues, secondValues);
         }

         return new FloatTriple(firstValues, thirdValues, secondValues);
      } else {
         return new FloatTriple(firstValues, thirdValues, secondValues);
      }
   }

   public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
      return this.parseColorTable(element, type, context);
   }

   static {
      // Lookup strings are stored XOR-encoded with a five-step rolling key
      String[] encoded = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
      String[] strings = new String[15];
      // Each character is XORed with a key chosen by its position mod 5, so positions 0, 5 and 10
      // share a key, and the decoded text is interned.
      for (int index = 0; index < encoded.length; index++) {
         char[] chars = encoded[index].toCharArray();
         int position = 0;
         while (position < chars.length) {
            int key;
            switch (position % 5) {
               case 0:
                  key = 104;
                  break;
               case 1:
                  key = 27;
                  break;
               case 2:
                  key = 126;
                  break;
               case 3:
                  key = 59;
                  break;
               default:
                  key = 79;
                  break;
            }
            chars[position] = (char) (chars[position] ^ key);
            position++;
         }
         strings[index] = new String(chars).intern();
      }
      STRINGS = strings;
   }
}
