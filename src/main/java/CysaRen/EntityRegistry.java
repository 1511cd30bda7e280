package CysaRen;

import com.google.common.collect.Maps;

import java.util.Map;

/**
 * The names structures and their pieces are saved under: each kind is registered once with its
 * name, and a saved piece is made again from the name it was saved with.
 */
public class EntityRegistry {
    private static final Map<String, Class> classesByName = Maps.newHashMap();
    private static final Map<Class, String> namesByClass = Maps.newHashMap();

    public static void registerComponent(Class type, String name) {
        classesByName.put(name, type);
        namesByClass.put(type, name);
    }

    /** The name the object's kind was registered under, or null. */
    public static String getTypeName(Object value) {
        return namesByClass.get(value.getClass());
    }

    /** The piece saved in the tag, made from its registered kind, or null where the kind is unknown. */
    public static StructurePiece readComponent(NbtCompound tag, World world) {
        Class type = classesByName.get(tag.getString("id"));
        if (type == null) {
            return null;
        }
        StructurePiece piece;
        try {
            piece = (StructurePiece) type.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        piece.readFromNbt(world, tag);
        return piece;
    }
}
