package CysaRen;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

// One entry of a JSON entry list: the listed value with when, by whom, until when and why.
public class BanEntry {
   private final Object value;
   public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss Z");
   protected final Date created;
   protected final String source;
   protected final Date expires;
   protected final String reason;

   public BanEntry(Object value, Date created, String source, Date expires, String reason) {
      this.value = value;
      this.created = created == null ? new Date() : created;
      this.source = source;
      this.expires = expires;
      this.reason = reason;
   }

   public BanEntry(Object value, JsonObject json) {
      this.value = value;
      Date added = parseDate(json, "added");
      this.created = added == null ? new Date() : added;
      this.source = json.has("addedBy") ? json.get("addedBy").getAsString() : null;
      this.expires = parseDate(json, "until");
      this.reason = json.has("reason") ? json.get("reason").getAsString() : null;
   }

   private static Date parseDate(JsonObject json, String key) {
      if (!json.has(key)) {
         return null;
      }
      try {
         return DATE_FORMAT.parse(json.get(key).getAsString());
      } catch (ParseException e) {
         return null;
      }
   }

   public Object getValue() {
      return this.value;
   }

   boolean isHidden() {
      return this.expires != null && this.expires.before(new Date());
   }

   // writes this entry's fields into json
   protected void loadFromJson(JsonObject json) {
      if (this.getValue() instanceof String) {
         json.addProperty("ip", (String)this.getValue());
      }
      json.addProperty("added", DATE_FORMAT.format(this.created));
      if (this.source != null) {
         json.addProperty("addedBy", this.source);
      }
      if (this.expires != null) {
         json.addProperty("until", DATE_FORMAT.format(this.expires));
      }
      if (this.reason != null) {
         json.addProperty("reason", this.reason);
      }
   }
}
