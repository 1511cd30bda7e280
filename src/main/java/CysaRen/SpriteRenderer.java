/*
 * Draws a visible entity with a textured model, copying the pose attributes from the parent
 * renderer's model each call and wrapping the draw in alpha blending and normal rescaling.
 */
package CysaRen;

import org.lwjgl.opengl.GL11;

public class SpriteRenderer implements QuadRenderer {

	private final ScaledEntityRenderer parent;
	private final SpawnConfig model = new TextureRenderer(0);

	public SpriteRenderer(ScaledEntityRenderer parent) {
		this.parent = parent;
	}

	/**
	 * White color keeps the texture untinted; blend and normalize are turned off again after
	 * drawing.
	 */
	public void renderEntity(Entity entity, float x, float y, float z, float yaw, float pitch, float size, float alpha) {
		if (entity.isInvisible())
			return;

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glEnable(GL11.GL_NORMALIZE);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

		model.setModelAttributes(parent.getModel());
		model.render(entity, x, y, yaw, pitch, size, alpha);

		GL11.glDisable(GL11.GL_BLEND);
		GL11.glDisable(GL11.GL_NORMALIZE);

	}

	@Override
	public boolean isReady() {
		return true;
	}

	@Override
	public void drawQuad(LivingEntity entity, float x, float y, float z, float yaw, float pitch, float size, float alpha) {
		renderEntity(entity, x, y, z, yaw, pitch, size, alpha);
	}

}
