package CysaRen;

import java.io.IOException;
import java.util.List;
import java.util.Set;

/**
 * Finds resources by their namespaced id: the one of the highest source that has it, or all of them.
 */
public interface ResourceLookup {
    Set keys();

    ResourceSource find(NamespacedId location) throws IOException;

    List findAll(NamespacedId location) throws IOException;
}
