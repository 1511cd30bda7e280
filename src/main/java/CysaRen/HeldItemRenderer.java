/*
 * Draws Blocks.DEFAULT_BLOCK with the block sheet texture for a HostileMob, placed from the parent
 * model's leftArm rotation and lit by the entity's packed brightness. drawQuad is the QuadRenderer
 * entry point and forwards to renderItem, which returns without drawing while the angry timer is
 * zero.
 */
package CysaRen;

import client.BlendState;

import org.lwjgl.opengl.GL11;

public class HeldItemRenderer implements QuadRenderer
{
   private final WobbleMobRenderer parent;
   public HeldItemRenderer(WobbleMobRenderer renderer)
   {
      parent = renderer;
   }
public void renderItem(HostileMob entitylivingbaseIn, float swing, float swingAmount, float partialTicks, float age, float yaw, float pitch, float scale)
 {
	   
      try
	{
		 if ((entitylivingbaseIn).getAngryTimer() == 0) return;
	} catch (FormattedArgumentException ex)
	{
		throw ex;	}
      
      ItemRenderer itemRenderer = GameClient.getInstance().getItemRenderer();
      GL11.glEnable(32826);
      GL11.glPushMatrix();
      // Converts the arm's X angle from radians to degrees and adds 5, so an angle of π/2 gives 95
      // degrees.
      GL11.glRotatef(5 + 180 * ((ModelPig)parent.getModel()).leftArm.rotateAngleX / 3.1415927F, 1, 0, 0);
      GL11.glTranslatef(-11 / 16F, 1.25F, -15 / 16F);
      GL11.glRotatef(90, 1, 0, 0);
      float factor = 0.8F;
      GL11.glScalef(factor, -factor, factor);
      int brightness = entitylivingbaseIn.getBrightnessForRender(partialTicks);
      // Brightness packs two 16-bit light coordinates, so 15728880 splits into U 240 and V 240.
      int lightU = brightness % 65536;
      int lightV = brightness / 65536;
      BlendState.multiTexCoord2f(BlendState.texture1Unit, lightU / 1.0F, lightV / 1.0F);
      GL11.glColor4f(1, 1, 1, 1);
      parent.bindTexture(HeadTextures.BLOCK_SHEET);
      itemRenderer.renderBlockAsItem(Blocks.DEFAULT_BLOCK, 0, 1.0F);
      GL11.glPopMatrix();
      GL11.glDisable(32826);
   }
   
   @Override
public boolean isReady()
   {
      return false;
   }
   
   @Override
   public void drawQuad(LivingEntity entity, float swing, float swingAmount, float partialTicks, float age, float yaw, float pitch, float scale)
   {
      renderItem((HostileMob)entity, swing, swingAmount, partialTicks, age, yaw, pitch, scale);
   }
}
