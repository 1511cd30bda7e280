package CysaRen;

import org.lwjgl.opengl.GL11;

import render.Tessellator;

/**
 * Draws one kind of entity at a position relative to the camera. The render dispatcher keeps one
 * of these for each entity class.
 */
public abstract class EntityRenderer {
   protected final RenderManager renderManager;
   protected float shadowSize;
   protected float shadowOpacity = 1.0F;

   protected EntityRenderer(RenderManager renderManager) {
      this.renderManager = renderManager;
   }

   public abstract void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks);

   protected abstract NamespacedId getEntityTexture(Entity entity);

   /** Binds the entity's texture; false when it has none. */
   protected boolean bindEntityTexture(Entity entity) {
      NamespacedId texture = this.getEntityTexture(entity);
      if(texture == null) {
         return false;
      } else {
         this.bindTexture(texture);
         return true;
      }
   }

   public void bindTexture(NamespacedId location) {
      this.renderManager.textureManager.activate(location);
   }

   public RenderManager getRenderManager() {
      return this.renderManager;
   }

   public FontRenderer getFontRenderer() {
      return this.renderManager.fontRenderer;
   }

   /** Whether the entities drawn by this renderer are drawn with the chunks, so that chunks are built anew when one comes or goes. */
   public boolean isEnabled() {
      return false;
   }

   /**
    * Draws the text on a dark plate above the entity, facing the camera, when the camera entity
    * is within the given distance.
    */
   protected void renderLivingLabel(Entity entity, String text, double x, double y, double z, int maxDistance) {
      double distanceSq = entity.getDistanceSq(this.renderManager.viewEntity);
      if(distanceSq <= (double)(maxDistance * maxDistance)) {
         FontRenderer fontRenderer = this.getFontRenderer();
         float scale = 0.016666668F * 1.6F;
         GL11.glPushMatrix();
         GL11.glTranslatef((float)x + 0.0F, (float)y + entity.height + 0.5F, (float)z);
         GL11.glNormal3f(0.0F, 1.0F, 0.0F);
         GL11.glRotatef(-this.renderManager.viewYaw, 0.0F, 1.0F, 0.0F);
         GL11.glRotatef(this.renderManager.viewPitch, 1.0F, 0.0F, 0.0F);
         GL11.glScalef(-scale, -scale, scale);
         GL11.glDisable(GL11.GL_LIGHTING);
         GL11.glDepthMask(false);
         GL11.glDisable(GL11.GL_DEPTH_TEST);
         GL11.glEnable(GL11.GL_BLEND);
         GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
         int halfWidth = fontRenderer.getStringWidth(text) / 2;
         GL11.glDisable(GL11.GL_TEXTURE_2D);
         Tessellator tessellator = Tessellator.instance;
         tessellator.beginQuads();
         tessellator.setColorRgbaF(0.0F, 0.0F, 0.0F, 0.25F);
         tessellator.addVertex((double)(-halfWidth - 1), -1.0D, 0.0D);
         tessellator.addVertex((double)(-halfWidth - 1), 8.0D, 0.0D);
         tessellator.addVertex((double)(halfWidth + 1), 8.0D, 0.0D);
         tessellator.addVertex((double)(halfWidth + 1), -1.0D, 0.0D);
         tessellator.draw();
         GL11.glEnable(GL11.GL_TEXTURE_2D);
         fontRenderer.drawString(text, -halfWidth, 0, 553648127);
         GL11.glEnable(GL11.GL_DEPTH_TEST);
         GL11.glDepthMask(true);
         fontRenderer.drawString(text, -halfWidth, 0, -1);
         GL11.glEnable(GL11.GL_LIGHTING);
         GL11.glDisable(GL11.GL_BLEND);
         GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
         GL11.glPopMatrix();
      }
   }
}
