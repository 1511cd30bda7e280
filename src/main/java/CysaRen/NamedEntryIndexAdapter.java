package CysaRen;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/** Reads the models of a block's states: "states", each by its name with its "model" and the turn "x", "y" in degrees. */
public class NamedEntryIndexAdapter implements JsonDeserializer {
    @Override
    public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        Collection variants = new ArrayList();
        for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().getAsJsonObject("states").entrySet()) {
            JsonObject json = entry.getValue().getAsJsonObject();
            int x = json.has("x") ? json.get("x").getAsInt() : 0;
            int y = json.has("y") ? json.get("y").getAsInt() : 0;
            variants.add(new ModelElement(entry.getKey(), json.get("model").getAsString(), Direction.byAngles(x, y)));
        }
        return new NamedEntryIndex(variants);
    }
}
