package CysaRen;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a block model: its "parts" and the flags "ambientOcclusion" (smooth lighting), "offsetX", "offsetY",
 * "offsetZ" (shifted by a random amount per block along that axis) and "glowing".
 */
public class ModelBakerAdapter implements JsonDeserializer {
    @Override
    public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        JsonObject json = element.getAsJsonObject();
        List elements = new ArrayList();
        for (JsonElement part : json.getAsJsonArray("parts")) {
            elements.add(context.deserialize(part, RigidBodyBase.class));
        }
        return new ModelBaker(!json.has("ambientOcclusion") || json.get("ambientOcclusion").getAsBoolean(), SettingsDeserializer.flag(json, "offsetX"),
                SettingsDeserializer.flag(json, "offsetY"), SettingsDeserializer.flag(json, "offsetZ"), SettingsDeserializer.flag(json, "glowing"), elements);
    }
}
