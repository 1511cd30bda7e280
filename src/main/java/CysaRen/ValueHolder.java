/*
 * Holds one fixed value. The JSON constructor ignores its json argument, isHidden reports false,
 * and loadFromJson does nothing.
 */
package CysaRen;

import com.google.gson.JsonObject;

public class ValueHolder {
   private final Object value;

   public ValueHolder(Object value) {
      this.value = value;
   }

   protected ValueHolder(Object value, JsonObject json) {
      this.value = value;
   }

   Object getValue() {
      return this.value;
   }

   boolean isHidden() {
      return false;
   }

   protected void loadFromJson(JsonObject json) {
   }
}
