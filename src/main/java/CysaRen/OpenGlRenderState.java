/*
 * Line-strip renderer that forwards each call to the GlApi obtained from ServiceRegistry when the
 * object is built. A caller sets width and color, calls beginLineStrip, sends vertex points and
 * closes with end. Dashing is ignored, and isSupported always reports true.
 */
package CysaRen;

public class OpenGlRenderState implements LineStripRenderer {
   private GlApi gl = ServiceRegistry.getSessionProvider();

   @Override
   public void end() {
      this.gl.endPrimitive();
   }

   @Override
   public void setSmooth(boolean smooth) {
      if(smooth) {
         this.gl.enable(2848);
         if(!ServiceRegistry.enabled) {
            return;
         }
      }

      this.gl.disable(2848);
   }

   @Override
   public void setLineWidth(float width) {
      this.gl.setLineWidth(width);
   }

   @Override
   public void beginLineStrip() {
      // Opens the primitive that end closes, so each vertex call belongs between these two.
      this.gl.beginPrimitive(3);
   }

   @Override
   public void vertex(float x, float y) {
      this.gl.vertex2f(x, y);
   }

   @Override
   public void color(float red, float green, float blue, float alpha) {
      this.gl.setColor(red, green, blue, alpha);
   }

   @Override
   public void setDashed(boolean dashed) {
   }

   @Override
   public boolean isSupported() {
      return true;
   }
}
