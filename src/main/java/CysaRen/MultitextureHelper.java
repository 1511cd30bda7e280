/*
 * Chooses between ARB multitexture and OpenGL 1.3 entry points and routes texture-unit selection
 * and texture coordinates through the chosen path. initMultitexture must run first, because it
 * sets the shared flag and the unit constants that the other methods read.
 */
package CysaRen;

import org.lwjgl.opengl.ARBMultitexture;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GLContext;

public class MultitextureHelper {
   private static boolean multitextureSupported;
   public static int textureUnit0;
   public static int textureUnit1;

   public static void initMultitexture() {
      boolean useArb;
      // the ARB extension is only used where OpenGL 1.3 is missing
      if(GLContext.getCapabilities().GL_ARB_multitexture && !GLContext.getCapabilities().OpenGL13) {
         useArb = true;
      } else {
         useArb = false;
      }

      // When Config.branchFlag is non-zero the ARB branch falls through, so the GL13 unit
      // constants replace the ARB ones.
      multitextureSupported = useArb;
      if(multitextureSupported) {
         textureUnit0 = ARBMultitexture.GL_TEXTURE0_ARB;
         textureUnit1 = ARBMultitexture.GL_TEXTURE1_ARB;
         if(Config.branchFlag == 0) {
            return;
         }
      }

      textureUnit0 = GL13.GL_TEXTURE0;
      textureUnit1 = GL13.GL_TEXTURE1;
   }

   public static void setActiveTexture(int texture) {
      // Each setter follows the same pattern: on the ARB path with a zero flag only the ARB call
      // runs; with a non-zero flag the GL13 call runs as well, and it runs alone when ARB is off.
      if(multitextureSupported) {
         ARBMultitexture.glActiveTextureARB(texture);
         if(Config.branchFlag == 0) {
            return;
         }
      }

      GL13.glActiveTexture(texture);
   }

   public static void setClientActiveTexture(int texture) {
      if(multitextureSupported) {
         ARBMultitexture.glClientActiveTextureARB(texture);
         if(Config.branchFlag == 0) {
            return;
         }
      }

      GL13.glClientActiveTexture(texture);
   }

   public static void setMultiTexCoord(int texture, float s, float t) {
      if(multitextureSupported) {
         ARBMultitexture.glMultiTexCoord2fARB(texture, s, t);
         if(Config.branchFlag == 0) {
            return;
         }
      }

      GL13.glMultiTexCoord2f(texture, s, t);
   }
}
