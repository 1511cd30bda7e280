/*
 * Declares a resource origin: stream opening, availability check and lookup by identifier.
 */
package CysaRen;

import java.io.InputStream;

public interface ResourceSource {
    InputStream openStream();

    boolean isAvailable();

    Marker2 findResource(String identifier);
}
