package CysaRen;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Locale;

/**
 * Reads and writes the style of chat text as JSON; only the values a style sets itself are written.
 */
public class PropertiesAdapter implements JsonDeserializer, JsonSerializer {
    @Override
    public Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        if (!json.isJsonObject()) {
            return null;
        }
        JsonObject obj = json.getAsJsonObject();
        TextStyle style = new TextStyle();
        if (obj.has("bold")) {
            style.setBold(obj.get("bold").getAsBoolean());
        }
        if (obj.has("italic")) {
            style.setItalic(obj.get("italic").getAsBoolean());
        }
        if (obj.has("underline")) {
            style.setUnderline(obj.get("underline").getAsBoolean());
        }
        if (obj.has("strike")) {
            style.setStrike(obj.get("strike").getAsBoolean());
        }
        if (obj.has("hidden")) {
            style.setHidden(obj.get("hidden").getAsBoolean());
        }
        if (obj.has("colour")) {
            style.setLabel((ChatFormatting) context.deserialize(obj.get("colour"), ChatFormatting.class));
        }
        if (obj.has("insert")) {
            style.setName(obj.get("insert").getAsString());
        }
        if (obj.has("click") && obj.get("click").isJsonObject()) {
            JsonObject click = obj.getAsJsonObject("click");
            ClickAction action = (ClickAction) context.deserialize(click.get("action"), ClickAction.class);
            if (action != null && click.has("value")) {
                style.setToken(new Token(action, click.get("value").getAsString()));
            }
        }
        return style;
    }

    @Override
    public JsonElement serialize(Object src, Type type, JsonSerializationContext context) {
        TextStyle style = (TextStyle) src;
        if (style.isUnset()) {
            return null;
        }
        JsonObject obj = new JsonObject();
        if (style.bold != null) {
            obj.addProperty("bold", style.bold);
        }
        if (style.italic != null) {
            obj.addProperty("italic", style.italic);
        }
        if (style.underline != null) {
            obj.addProperty("underline", style.underline);
        }
        if (style.strike != null) {
            obj.addProperty("strike", style.strike);
        }
        if (style.hidden != null) {
            obj.addProperty("hidden", style.hidden);
        }
        if (style.label != null) {
            obj.add("colour", context.serialize(style.label));
        }
        if (style.name != null) {
            obj.addProperty("insert", style.name);
        }
        if (style.token != null) {
            JsonObject click = new JsonObject();
            click.addProperty("action", style.token.getAction().name().toLowerCase(Locale.US));
            click.addProperty("value", style.token.getValue());
            obj.add("click", click);
        }
        return obj;
    }
}
