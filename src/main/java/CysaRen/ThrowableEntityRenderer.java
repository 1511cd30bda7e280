/*
 * Draws a primed TNT entity as a block that swells during the last ten ticks of its fuse, with a
 * translucent white flash drawn on alternating five-tick spans.
 */
package CysaRen;

import org.lwjgl.opengl.GL11;

public class ThrowableEntityRenderer extends EntityRenderer {
   public ThrowableEntityRenderer(RenderManager renderManager) {
      super(renderManager);
      this.shadowSize = 0.5F;
   }

   public void renderEntity(PrimedTnt tnt, double x, double y, double z, float yaw, float partialTicks) {
      ItemRenderer itemRenderer = GameClient.getInstance().getItemRenderer();
      GL11.glPushMatrix();
      GL11.glTranslatef((float)x, (float)y + 0.5F, (float)z);
      // Fuse 5 at partialTicks 0 gives 6, which is below 10, so progress is 0.4, its fourth power
      // is 0.0256, and the scale becomes 1.00768.
      if((float)tnt.fuse - partialTicks + 1.0F < 10.0F) {
         float progress = 1.0F - ((float)tnt.fuse - partialTicks + 1.0F) / 10.0F;
         progress = MathHelper.clamp(progress, 0.0F, 1.0F);
         progress *= progress;
         progress *= progress;
         float scale = 1.0F + progress * 0.3F;
         GL11.glScalef(scale, scale, scale);
      }

      // Flash opacity is (1 - 6/100) * 0.8 = 0.752 at fuse 5.
      float alpha = (1.0F - ((float)tnt.fuse - partialTicks + 1.0F) / 100.0F) * 0.8F;

      try {
         this.bindEntityTexture(tnt);
         itemRenderer.renderBlockAsItem(Blocks.tnt, 0, tnt.getBrightness(partialTicks));
         // Integer division makes fuse values 0-4 and 10-14 flash and 5-9 not; the overlay draws
         // with texture and lighting off, and each changed state is restored afterwards.
         if(tnt.fuse / 5 % 2 == 0) {
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_DST_ALPHA);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, alpha);
            itemRenderer.renderBlockAsItem(Blocks.tnt, 0, 1.0F);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
         }
      } catch (FormattedArgumentException ex) {
         throw ex;
      }

      GL11.glPopMatrix();
   }

   protected NamespacedId getEntityTexture(PrimedTnt tnt) {
      return HeadTextures.BLOCK_SHEET;
   }

   @Override
   protected NamespacedId getEntityTexture(Entity entity) {
      return this.getEntityTexture((PrimedTnt)entity);
   }

   @Override
   public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
      this.renderEntity((PrimedTnt)entity, x, y, z, yaw, partialTicks);
   }
}
