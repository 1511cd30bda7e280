/*
 * Draws copies of a book block on a living entity. Two copies go in the entity's own frame and one
 * is attached to its head. Each group sits inside its own matrix push/pop, so its transforms never
 * leak to the other group or to later rendering.
 */
package CysaRen;

import org.lwjgl.opengl.GL11;

public class BookRenderer implements QuadRenderer {
   private final LivingRenderer context;

   public BookRenderer(LivingRenderer context) {
      this.context = context;
   }

   public void renderBook(LivingEntity entity, float swing, float swingAmount, float partialTicks, float age, float yaw, float pitch, float scale) {
      // Dead or invisible entities get nothing drawn, and culling is left untouched.
      if (!entity.isDead() && !entity.isInvisible()) {
         ItemRenderer itemRenderer = GameClient.getInstance().getItemRenderer();
         this.context.bindTexture(HeadTextures.BLOCK_SHEET);
         GL11.glEnable(GL11.GL_CULL_FACE);
         GL11.glPushMatrix();
         // Negative Y scale flips the vertical axis before the books are placed.
         GL11.glScalef(1.0F, -1.0F, 1.0F);
         GL11.glTranslatef(0.2F, 0.4F, 0.5F);
         GL11.glRotatef(42.0F, 0.0F, 1.0F, 0.0F);
         itemRenderer.renderBlockAsItem(Blocks.bookBlock, 0, 1.0F);
         // This translate acts in the frame already rotated by the first 42 degrees, so the second
         // book is placed relative to the first and turned a further 42 degrees.
         GL11.glTranslatef(0.1F, 0.0F, -0.6F);
         GL11.glRotatef(42.0F, 0.0F, 1.0F, 0.0F);
         itemRenderer.renderBlockAsItem(Blocks.bookBlock, 0, 1.0F);
         GL11.glPopMatrix();
         GL11.glPushMatrix();
         ((HumanoidModel)this.context.getModel()).head.postRender(0.0625F);
         GL11.glScalef(1.0F, -1.0F, 1.0F);
         GL11.glTranslatef(0.0F, 0.75F, -0.2F);
         GL11.glRotatef(12.0F, 0.0F, 1.0F, 0.0F);
         itemRenderer.renderBlockAsItem(Blocks.bookBlock, 0, 1.0F);
         GL11.glPopMatrix();
         // Culling is enabled only around these draws and is switched off again afterwards.
         GL11.glDisable(GL11.GL_CULL_FACE);
      }
   }

   @Override
   public boolean isReady() {
      return true;
   }

   @Override
   public void drawQuad(LivingEntity entity, float swing, float swingAmount, float partialTicks, float age, float yaw, float pitch, float scale) {
      // Passes the arguments straight to renderBook.
      this.renderBook((LivingEntity)entity, swing, swingAmount, partialTicks, age, yaw, pitch, scale);
   }
}
