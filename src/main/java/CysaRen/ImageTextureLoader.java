/*
 * Reloads a texture from a resource location. It releases the current handle, reads the image
 * through the lookup, takes two mode flags from the source's optional settings resource, and
 * uploads the image under this handle's priority. The settings key and the warning prefix come
 * from a two-slot array that the static initializer fills once at class load, before any instance
 * can use it. Any failure, checked or unchecked, reaches the caller as the original throwable.
 */
package CysaRen;

import java.awt.image.BufferedImage;
import java.io.InputStream;

import javax.imageio.ImageIO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ImageTextureLoader extends CachedHandle {
   private static final String[] names;
   private static final Logger logger;
   protected final NamespacedId location;

   public ImageTextureLoader(NamespacedId location) {
      this.location = location;
   }

   @Override
   public void apply(ResourceLookup lookup) {
      try {
         // Runs before the new image is read, so the old handle is released even when the load
         // below throws.
         this.release();
         // Both flags stay false when the source is unavailable, when it has no settings resource,
         // or when reading that resource throws.
         boolean advanced = false;
         boolean enabled = false;
         InputStream stream = null;
         boolean failed = false;

         try {
            // Set before any work and cleared only after the upload, so the finally block closes
            // the stream only on the failure path.
            failed = true;
            ResourceSource source = lookup.find(this.location);
            stream = source.openStream();
            BufferedImage image = ImageIO.read(stream);
            if(source.isAvailable()) {
               try {
                  // A RuntimeException here, including a failed cast, is logged with the location
                  // and the load continues with the default flags.
                  ModeSettings settings = (ModeSettings)source.findResource(names[0]);
                  if(settings != null) {
                     advanced = settings.isAdvanced();
                     enabled = settings.isEnabled();
                  }
               } catch (RuntimeException e) {
                  logger.warn(names[1] + this.location, e);
               }
            }

            TextureUtil.uploadImage(this.getPriority(), image, advanced, enabled);
            failed = false;
         } finally {
            if(failed) {
               if(stream != null) {
                  stream.close();
               }

            }
         }

         // On the success path the stream is closed here, because the finally block skipped it.
         if(stream != null) {
            stream.close();
         }
      } catch (Throwable thrown) {
         // Rethrows IOException from reading or closing, and any other throwable, without wrapping
         // it.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast lets a checked throwable pass the compiler. The method never returns
      // normally, and its return type only lets callers write throw.
      throw (T) thrown;
   }

   static {
      // decodes the two strings, one slot per pass
      String[] decoded = new String[2];
      // Each pass of the outer loop xors one string with keys that repeat every five positions and
      // stores it in the current slot. Stage -1 fills slot 0 and moves to slot 1. Stage 0 fills
      // slot 1, publishes the array and exits.
      String[] slots = decoded;
      int slot = 0;
      String encoded = "";
      int stage = -1;

      decode:
      while(true) {
         char[] chars;
         int length = (chars = encoded.toCharArray()).length;

         for(int index = 0; index < length; ++index) {
            char[] buffer = chars;
            int position = index;

            while(true) {
               char c = buffer[position];
               byte key;
               switch(index % 5) {
               case 0:
                  key = 89;
                  break;
               case 1:
                  key = 6;
                  break;
               case 2:
                  key = 100;
                  break;
               case 3:
                  key = 67;
                  break;
               default:
                  key = 5;
               }

               buffer[position] = (char)(c ^ key);
               ++index;
               if(length <= index) {
                  break;
               }

               buffer = chars;
               position = index;
            }
         }

         String value = (new String(chars)).intern();
         switch(stage) {
         case 0:
            slots[slot] = value;
            names = decoded;
            // The logger is assigned on the same single exit path as names, so both static finals
            // are set exactly once.
            logger = LogManager.getLogger();
            break decode;
         default:
            slots[slot] = value;
            slots = decoded;
            slot = 1;
            encoded = "";
            stage = 0;
         }
      }
   }
}
