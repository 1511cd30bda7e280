package CysaRen;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/** The type List<String>, for reading a list of strings with Gson. */
class ListTypeToken implements ParameterizedType {
    @Override
    public Type[] getActualTypeArguments() {
        return new Type[] {String.class};
    }

    @Override
    public Type getRawType() {
        return List.class;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
