/*
 * Wraps LWJGL mouse grabbing for mouse-look. poll stores the relative motion since the last read.
 * grab and release toggle capture, and grab may first re-centre the cursor.
 */
package CysaRen;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

public class MouseHelper {
   public int deltaX;
   public int deltaY;

   public void grab() {
      if (GameClient.centerCursorOnGrab) {
         if (!Mouse.isInsideWindow()) {
            Mouse.setCursorPosition(Display.getWidth() / 2, Display.getHeight() / 2);
         }
      }

      Mouse.setGrabbed(true);
      // Zeroed so code reading the deltas before the next poll sees no motion.
      this.deltaX = 0;
      this.deltaY = 0;
   }

   public void release() {
      Mouse.setCursorPosition(Display.getWidth() / 2, Display.getHeight() / 2);
      Mouse.setGrabbed(false);
   }

   public void poll() {
      this.deltaX = Mouse.getDX();
      this.deltaY = Mouse.getDY();
   }
}
