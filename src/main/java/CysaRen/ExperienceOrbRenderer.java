package CysaRen;

import client.BlendState;

import render.Tessellator;

import org.lwjgl.opengl.GL11;

public class ExperienceOrbRenderer extends EntityRenderer {
   private static final NamespacedId texture;
   private static final String textureName;


   public ExperienceOrbRenderer(RenderManager context) {
      super(context);
      this.shadowSize = 0.15F;
      this.shadowOpacity = 0.75F;
   }

   public void render(ExperienceOrb entity, double x, double y, double z, float yaw, float partialTicks) {
      GL11.glPushMatrix();
      GL11.glTranslatef((float)x, (float)y, (float)z);
      this.bindEntityTexture(entity);
      int textureIndex = entity.getTextureIndex();
      float minU = (float)(textureIndex % 4 * 16 + 0) / 64.0F;
      float maxU = (float)(textureIndex % 4 * 16 + 16) / 64.0F;
      float minV = (float)(textureIndex / 4 * 16 + 0) / 64.0F;
      float maxV = (float)(textureIndex / 4 * 16 + 16) / 64.0F;
      float width = 1.0F;
      float offsetX = 0.5F;
      float offsetY = 0.25F;
      int brightness = entity.getBrightnessForRender(partialTicks);
      int lightU = brightness % 65536;
      int lightV = brightness / 65536;
      BlendState.multiTexCoord2f(BlendState.texture1Unit, (float)lightU / 1.0F, (float)lightV / 1.0F);
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      float maxColor = 255.0F;
      float colorPhase = ((float)entity.currentTick + partialTicks) / 2.0F;
      // red and blue cycle over time, green stays at full
      int color = (int)((MathHelper.sin(colorPhase + 0.0F) + 1.0F) * 0.5F * maxColor) << 16 | (int)maxColor << 8 | (int)((MathHelper.sin(colorPhase + 4.1887903F) + 1.0F) * 0.1F * maxColor);
      GL11.glRotatef(180.0F - this.renderManager.viewYaw, 0.0F, 1.0F, 0.0F);
      GL11.glRotatef(-this.renderManager.viewPitch, 1.0F, 0.0F, 0.0F);
      float scale = 0.3F;
      GL11.glScalef(scale, scale, scale);
      Tessellator tessellator = Tessellator.instance;
      tessellator.beginQuads();
      tessellator.setColorWithAlpha(color, 128);
      tessellator.setNormal(0.0F, 1.0F, 0.0F);
      tessellator.addTexVertex(0.0F - offsetX, 0.0F - offsetY, 0.0D, minU, maxV);
      tessellator.addTexVertex(width - offsetX, 0.0F - offsetY, 0.0D, maxU, maxV);
      tessellator.addTexVertex(width - offsetX, 1.0F - offsetY, 0.0D, maxU, minV);
      tessellator.addTexVertex(0.0F - offsetX, 1.0F - offsetY, 0.0D, minU, minV);
      tessellator.draw();
      GL11.glDisable(3042);
      GL11.glDisable(32826);
      GL11.glPopMatrix();
   }

   protected NamespacedId getEntityTexture(ExperienceOrb entity) {
      return texture;
   }

   @Override
   protected NamespacedId getEntityTexture(Entity entity) {
      return this.getEntityTexture((ExperienceOrb)entity);
   }

   @Override
   public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
      this.render((ExperienceOrb)entity, x, y, z, yaw, partialTicks);
   }

   static {
      // XOR-decode the obfuscated string
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;

      // an empty text has nothing to decode
      while (index < length) {
         int key;
         switch(index % 5) {
         case 0:
            key = 49;
            break;
         case 1:
            key = 12;
            break;
         case 2:
            key = 100;
            break;
         case 3:
            key = 93;
            break;
         default:
            key = 93;
         }

         chars[index] = (char)(chars[index] ^ key);
         ++index;
      }

      textureName = (new String(chars)).intern();
      texture = new NamespacedId(textureName);
   }
}
