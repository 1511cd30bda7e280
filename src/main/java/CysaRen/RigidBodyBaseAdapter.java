package CysaRen;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Map;

import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

/**
 * Reads a model element: "from" and "to" (sixteenths), "pivot" (blocks, default the middle), "angles" (degrees) and
 * "scale". One with a "facing" is a single flat face ("face", "brightness", "bothSides"); else a box with "sides" by
 * side name and "shaded".
 */
public class RigidBodyBaseAdapter implements JsonDeserializer {
    @Override
    public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        JsonObject json = element.getAsJsonObject();
        Vector3d from = vector(json, "from", 0.0D), to = vector(json, "to", 0.0D);
        Vector3f fromCorner = new Vector3f(from), toCorner = new Vector3f(to);
        Vector3d pivot = vector(json, "pivot", 0.5D), angles = vector(json, "angles", 0.0D), scale = vector(json, "scale", 1.0D);
        if (json.has("facing")) {
            FaceConfig face = (FaceConfig)context.deserialize(json.get("face"), FaceConfig.class);
            float brightness = json.has("brightness") ? json.get("brightness").getAsFloat() : 1.0F;
            return new BeamAttackPattern(fromCorner, toCorner, pivot, angles, scale, face, brightness, facing(json.get("facing").getAsString()), json.has("bothSides") && json.get("bothSides").getAsBoolean());
        }
        FaceConfig[] faces = new FaceConfig[Facing.values().length];
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("sides").entrySet()) {
            faces[facing(entry.getKey()).getIndex()] = (FaceConfig)context.deserialize(entry.getValue(), FaceConfig.class);
        }
        return new ModelQuadBuilder(fromCorner, toCorner, pivot, angles, scale, faces, !json.has("shaded") || json.get("shaded").getAsBoolean());
    }

    /** The three numbers of the named array, or the given value thrice where there is none. */
    private static Vector3d vector(JsonObject json, String name, double fallback) {
        if (!json.has(name)) {
            return new Vector3d(fallback, fallback, fallback);
        }
        JsonArray array = json.getAsJsonArray(name);
        return new Vector3d(array.get(0).getAsDouble(), array.get(1).getAsDouble(), array.get(2).getAsDouble());
    }

    static Facing facing(String name) {
        return Facing.valueOf(name.toUpperCase(Locale.ROOT));
    }
}
