package CysaRen;

import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.Locale;
import java.util.Map;

/**
 * Reads and writes the constants of an enum by their lower-case names.
 */
public class EnumTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public TypeAdapter create(Gson gson, TypeToken type) {
        Class rawType = type.getRawType();
        if (!rawType.isEnum()) {
            return null;
        }
        Map map = Maps.newHashMap();
        for (Object constant : rawType.getEnumConstants()) {
            map.put(this.serializedName(constant), constant);
        }
        return new MapTypeAdapter(this, map);
    }

    /** The name a constant is written under: its name in lower case. */
    String serializedName(Object constant) {
        return constant instanceof Enum ? ((Enum) constant).name().toLowerCase(Locale.US) : constant.toString().toLowerCase(Locale.US);
    }
}
