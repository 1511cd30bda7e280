package CysaRen;

import com.google.common.collect.ImmutableSet;

import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * The resources built into the client: assets/NAMESPACE/PATH on the class path (the client's own jar), for the
 * client's own namespace. It is the first of the resource packs, the one every other pack lies over.
 */
public class DefaultResourcePack implements ResourceProvider {
   private static final Set NAMES = ImmutableSet.of(new NamespacedId("").getNamespace());

   private static String resourcePath(NamespacedId id) {
      return "/assets/" + id.getNamespace() + "/" + id.getPath();
   }

   @Override
   public InputStream openStream(NamespacedId id) {
      return DefaultResourcePack.class.getResourceAsStream(resourcePath(id));
   }

   @Override
   public boolean hasResource(NamespacedId id) {
      return DefaultResourcePack.class.getResource(resourcePath(id)) != null;
   }

   @Override
   public Set getNames() {
      return NAMES;
   }

   /** Reads a section of the description of the built-in resources (pack-info.json on the class path). */
   @Override
   public Marker2 getEntry(JsonConfigLoader loader, String name) throws IOException {
      InputStream stream = DefaultResourcePack.class.getResourceAsStream("/pack-info.json");
      if (stream == null) {
         throw new FileNotFoundException("pack-info.json");
      }
      return FileResourcePack.parseDefinition(loader, stream, name);
   }

   /** The icon of the built-in resources (pack-icon.png on the class path); a blank one while the jar has none. */
   @Override
   public BufferedImage getIcon() throws IOException {
      try (InputStream stream = DefaultResourcePack.class.getResourceAsStream("/pack-icon.png")) {
         return stream == null ? new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB) : ImageIO.read(stream);
      }
   }

   @Override
   public String getName() {
      return "Default";
   }
}
