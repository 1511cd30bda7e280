/*
 * Contract for a named resource source: callers look up streams by NamespacedId, list names, and
 * load entries or an icon, which may throw IOException.
 */
package CysaRen;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

public interface ResourceProvider {
   InputStream openStream(NamespacedId id);

   boolean hasResource(NamespacedId id);

   Set getNames();

   Marker2 getEntry(JsonConfigLoader loader, String name) throws IOException;

   BufferedImage getIcon() throws IOException;

   String getName();
}
