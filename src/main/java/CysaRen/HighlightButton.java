/*
 * Draws a 20x20 unlabeled button from texture row 106, or from the row one button-height lower
 * while the mouse is over it.
 */
package CysaRen;

import org.lwjgl.opengl.GL11;

public class HighlightButton extends ButtonWidget {
   public HighlightButton(int x, int y, int id) {
      super(x, y, id, 20, 20, "");
   }

   @Override
   public void render(GameClient host, int mouseX, int mouseY) {
      if(this.visible) {
         host.getTextureManager().bindTexture(this.texture);
         GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
         // The right and bottom edges are exclusive, so a mouse at posX + width counts as outside.
         boolean hovered = mouseX >= this.posX && mouseY >= this.posY && mouseX < this.posX + this.width && mouseY < this.posY + this.height;
         int textureY = 106;
         if(hovered) {
            textureY += this.height;
         }

         this.drawTexturedModalRect(this.posX, this.posY, 0, textureY, this.width, this.height);
      }

   }
}
