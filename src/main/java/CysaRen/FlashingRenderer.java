/*
 * Renders a timed entity's held block with a countdown effect, swelling it as its tick count nears
 * zero and drawing a blended white copy of the flash block over it.
 */
package CysaRen;

import org.lwjgl.opengl.GL11;

public class FlashingRenderer extends ProjectileItemRenderer {
	public FlashingRenderer(RenderManager renderManager) {
		super(renderManager);
	}

	protected void renderHeldItem(TimedEntity entity, float partialTicks, BlockState astate, int i) {
		int ticks = entity.getTicks();
		if(ticks > -1 && ticks - partialTicks + 1.0F < 10.0F)
		{
			// Scale eases in over the last ten ticks: ticks 4 with partialTicks 0 gives 1 − 5/10 =
			// 0.5, squared twice 0.0625, so scale 1.019; at ticks 0 it reaches 1.197, and it can
			// approach 1.3.
			float scale = 1.0F - ((float)ticks - partialTicks + 1.0F) / 10.0F;
			scale = MathHelper.clamp(scale, 0.0F, 1.0F);
			scale *= scale;
			scale *= scale;
			scale = 1.0F + scale * 0.3F;
			GL11.glScalef(scale, scale, scale);
		}

		super.renderHeldItem(entity, partialTicks, astate, i);

		// Flash overlay, drawn on alternating five-tick intervals
		if(ticks > -1 && ticks / 5 % 2 == 0) {
			ItemRenderer itemRenderer = GameClient.getInstance().getItemRenderer();
			GL11.glDisable(GL11.GL_TEXTURE_2D);
			GL11.glDisable(GL11.GL_LIGHTING);
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_DST_ALPHA);
			final float f = 0.8F;
			// Overlay alpha starts from 0.8 and drops as ticks grow: ticks 10 with partialTicks 0
			// gives (1 − 11/100) × 0.8 = 0.712.
			final float f1 = (1.0F - (ticks - partialTicks + 1.0F) / 100.0F) * f;

			GL11.glColor4f(1.0F, 1.0F, 1.0F, f1);
			GL11.glPushMatrix();
			itemRenderer.renderBlockAsItem(Blocks.flashBlock, 0, 1.0F);
			GL11.glPopMatrix();
			// Color and GL capabilities are restored afterward so that later rendering is not
			// tinted, blended or drawn untextured.
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

			GL11.glDisable(GL11.GL_BLEND);
			GL11.glEnable(GL11.GL_LIGHTING);
			GL11.glEnable(GL11.GL_TEXTURE_2D);
		}
	}

	@Override
	protected void renderHeldItem(GameState entity, float partialTicks, BlockState astate, int i) {
		// A GameState that is not a TimedEntity throws ClassCastException here.
		renderHeldItem((TimedEntity)entity, partialTicks, astate, i);
	}
}
