/*
 * Maps namespaced resource ids to entry paths inside a pack rooted at a file, and leaves opening
 * and testing those entries to subclasses. Ids pass through resourcePath and then openEntry or
 * hasEntry. The definition and the icon are read from fixed entries through the same openEntry.
 * The path and message formats come from a static table that is filled once at class load.
 */
package CysaRen;

import com.google.common.base.Charsets;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.imageio.ImageIO;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class FileResourcePack implements ResourceProvider {
   private static final Logger logger = LogManager.getLogger();
   protected final File root;
   private static final String[] templates = decodeTemplates();

   public FileResourcePack(File file) {
      this.root = file;
   }

   private static String resourcePath(NamespacedId location) {
      // Template 3 is the format string and gets template 2, the namespace and the path as its
      // three arguments, so reordering the table changes every lookup.
      return String.format(templates[3], templates[2], location.getNamespace(), location.getPath());
   }

   protected static String relativePath(File base, File file) {
      // If file is not under base, URI.relativize returns the file's URI unchanged, so the result
      // is its full path rather than a relative one.
      return base.toURI().relativize(file.toURI()).getPath();
   }

   @Override
   public InputStream openStream(NamespacedId location) {
      return this.openEntry(resourcePath(location));
   }

   @Override
   public boolean hasResource(NamespacedId location) {
      return this.hasEntry(resourcePath(location));
   }

   protected abstract InputStream openEntry(String path);

   protected abstract boolean hasEntry(String path);

   protected void logMissing(String resourceName) {
      logger.warn(templates[4], new Object[]{resourceName, this.root});
   }

   @Override
   public Marker2 getEntry(JsonConfigLoader loader, String name) {
      return parseDefinition(loader, this.openEntry(templates[1]), name);
   }

   static Marker2 parseDefinition(JsonConfigLoader loader, InputStream stream,
         String name) {
      BufferedReader reader = null;

      JsonObject json;
      try {
         reader = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8));
         // A document that is not a JSON object makes getAsJsonObject throw, and that failure,
         // like any parser failure, surfaces as JsonParseException; closing the reader also closes
         // the wrapped stream.
         json = new JsonParser().parse(reader).getAsJsonObject();
      } catch (RuntimeException ex) {
         throw new JsonParseException(ex);
      } finally {
         IOUtils.closeQuietly(reader);
      }

      // Deserialization runs after the stream is closed and outside the try, so its exceptions are
      // not wrapped.
      return loader.deserialize(name, json);
   }

   @Override
   public BufferedImage getIcon() {
      try (InputStream stream = this.openEntry(templates[0])) {
         // ImageIO.read returns null when no reader recognizes the data, and the stream is closed
         // either way.
         return ImageIO.read(stream);
      } catch (Throwable t) {
         throw rethrowUnchecked(t);
      }
   }

   @Override
   public String getName() {
      return this.root.getName();
   }

   /**
    * The cast to T is erased and T is inferred as RuntimeException at the call site, so checked
    * throwables such as IOException leave undeclared and unwrapped; the method never returns, and
    * its return type only lets callers write throw.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(
         Throwable t) throws T {
      throw (T) t;
   }

   private static String[] decodeTemplates() {
      String[] values = new String[5];
      values[0] = decode("");
      values[1] = decode("");
      values[2] = decode("");
      values[3] = decode("");
      values[4] = decode("");
      return values;
   }

   // reverses the XOR applied to the stored literal, the key repeating every five chars
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      int index = 0;
      while (index < chars.length) {
         int key;
         switch (index % 5) {
            case 0:
               key = 36;
               break;
            case 1:
               key = 9;
               break;
            case 2:
               key = 121;
               break;
            case 3:
               key = 65;
               break;
            default:
               key = 65;
               break;
         }
         // Each char is XORed on its own, so the output keeps the input's length.
         chars[index] = (char) (chars[index] ^ key);
         index++;
      }
      return new String(chars).intern();
   }
}
