/*
 * Gson adapter that converts ItemSlotHolder to and from a JSON object with four optional members:
 * a description, player info, version and favicon. Nested values go through the Gson context, so
 * any adapters registered for ChatComponent, ServerPingInfo and NameIndexPair handle them, while
 * the favicon is a plain string. Reading sets only the members present, and writing emits only the
 * non-null ones, so the two directions mirror each other.
 */
package CysaRen;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class StackDataAdapter implements JsonDeserializer, JsonSerializer {

    /**
     * Slot 0 holds the player info key, 1 the favicon, 2 the version, 3 the description and 4 the
     * name passed to JsonHelper.getJsonObject.
     */
    private static final String[] fieldNames = {decode(""), decode(""), decode(""), decode(""), decode("")};

    // Strings are stored XOR-encoded with a repeating five-value key.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 83;
                    break;
                case 1:
                    key = 18;
                    break;
                case 2:
                    key = 100;
                    break;
                case 3:
                    key = 73;
                    break;
                default:
                    key = 26;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * A missing key leaves its setter uncalled, so that member keeps whatever a new ItemSlotHolder
     * starts with.
     */
    public ItemSlotHolder fromJson(JsonElement json, Type type, JsonDeserializationContext ctx) {
        JsonObject obj = JsonHelper.getJsonObject(json, fieldNames[4]);
        ItemSlotHolder itemMatcher = new ItemSlotHolder();
        if (obj.has(fieldNames[3])) {
            // Deserializing through ctx rather than by hand applies the Gson instance's
            // configuration to the nested object.
            itemMatcher.setDescription((ChatComponent) ctx.deserialize(obj.get(fieldNames[3]), ChatComponent.class));
        }

        if (obj.has(fieldNames[0])) {
            itemMatcher.setPlayerInfo((ServerPingInfo) ctx.deserialize(obj.get(fieldNames[0]), ServerPingInfo.class));
        }

        if (obj.has(fieldNames[2])) {
            itemMatcher.setVersion((NameIndexPair) ctx.deserialize(obj.get(fieldNames[2]), NameIndexPair.class));
        }

        if (obj.has(fieldNames[1])) {
            // JsonHelper.getStringMember reads the member as a string, not as a nested object.
            itemMatcher.setFavicon(JsonHelper.getStringMember(obj, fieldNames[1]));
        }

        return itemMatcher;
    }

    /**
     * Null members are left out rather than written as JSON null, which fromJson would pass to the
     * nested deserializers.
     */
    public JsonElement toJson(ItemSlotHolder itemMatcher, Type type, JsonSerializationContext ctx) {
        JsonObject json = new JsonObject();
        if (itemMatcher.getDescription() != null) {
            // Gson's JsonObject keeps insertion order, so keys come out as description, player
            // info, version, favicon.
            json.add(fieldNames[3], ctx.serialize(itemMatcher.getDescription()));
        }
        if (itemMatcher.getPlayerInfo() != null) {
            json.add(fieldNames[0], ctx.serialize(itemMatcher.getPlayerInfo()));
        }

        if (itemMatcher.getVersion() != null) {
            json.add(fieldNames[2], ctx.serialize(itemMatcher.getVersion()));
        }
        if (itemMatcher.getFavicon() != null) {
            json.addProperty(fieldNames[1], itemMatcher.getFavicon());
        }
        return json;
    }

    /**
     * These raw interface methods bridge to the typed ones; type is ignored and a
     * non-ItemSlotHolder source fails the cast.
     */
    public JsonElement serialize(Object src, Type type, JsonSerializationContext ctx) {
        return toJson((ItemSlotHolder) src, type, ctx);
    }

    public Object deserialize(JsonElement json, Type type, JsonDeserializationContext ctx) {
        return fromJson(json, type, ctx);
    }
}
