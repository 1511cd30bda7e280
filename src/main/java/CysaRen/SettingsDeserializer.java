package CysaRen;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Reads a face of a model element: "uv" (minU, minV, maxU, maxV in pixels of the icon), "texture" (the side of the
 * block whose icon it is drawn in) and the flags "cull", "tint", "overlay" and "overlayTint".
 */
public class SettingsDeserializer implements JsonDeserializer {
    @Override
    public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        JsonObject json = element.getAsJsonObject();
        JsonArray uv = json.getAsJsonArray("uv");
        float[] uvs = new float[4];
        for (int i = 0; i < uvs.length; ++i) {
            uvs[i] = uv.get(i).getAsFloat();
        }
        FaceUv sprite = new FaceUv(uvs, RigidBodyBaseAdapter.facing(json.get("texture").getAsString()));
        return new FaceConfig(sprite, flag(json, "cull"), flag(json, "tint"), flag(json, "overlay"), flag(json, "overlayTint"));
    }

    static boolean flag(JsonObject json, String name) {
        return json.has(name) && json.get(name).getAsBoolean();
    }
}
