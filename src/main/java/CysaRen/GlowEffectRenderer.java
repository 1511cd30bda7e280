/*
 * Draws an additive, scrolling glow over charged entities by re-rendering a scaled model with a
 * shifted texture matrix. drawQuad is the QuadRenderer entry point and forwards to renderEffect.
 * renderEffect changes the texture matrix, blending, lighting and depth mask, then undoes the
 * matrix, lighting and blend changes after drawing. The glow texture id is built once, at class
 * load, from a decoded string.
 */
package CysaRen;

import org.lwjgl.opengl.GL11;

public class GlowEffectRenderer implements QuadRenderer {

	public GlowEffectRenderer(final BreathingLayerRenderer textureManager) {
		this.textureManager = textureManager;
	}

	public void renderEffect(final CountedEntity renderer, final float x, final float y, final float scroll, final float width, final float height, final float minX, final float minY) {
		// Uncharged entities return before any GL state is touched, so nothing needs restoring.
		if (!renderer.isCharged())
			return;
		// Depth writes are turned off for invisible entities, so their glow does not hide what is
		// behind them.
		GL11.glDepthMask(renderer.isInvisible() == false);
		textureManager.bindTexture(glowShader);
		GL11.glMatrixMode(GL11.GL_TEXTURE);
		GL11.glLoadIdentity();
		// The offset grows with age, for example ticksExisted 100 and scroll 0.5 give 1.005 on
		// both texture axes.
		final float time = 0.01F * (renderer.ticksExisted + scroll);
		GL11.glTranslatef(time, time, 0.0f);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glEnable(GL11.GL_BLEND);
		final float color = 0.5F;
		GL11.glColor4f(color, color, color, 1.0F);
		GL11.glDisable(GL11.GL_LIGHTING);
		// ONE/ONE blending adds the half-grey tinted glow onto what is already drawn instead of
		// replacing it.
		GL11.glBlendFunc(GL11.GL_ONE, GL11.GL_ONE);
		blurFilter.setModelAttributes(textureManager.getModel());
		blurFilter.render(renderer, x, y, width, height, minX, minY);
		// Resetting the texture matrix keeps the scroll offset from shifting textures drawn after
		// this effect.
		GL11.glMatrixMode(GL11.GL_TEXTURE);
		GL11.glLoadIdentity();
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glDisable(GL11.GL_BLEND);
	}

	@Override
	public boolean isReady() {
		return false;
	}

	@Override
	public void drawQuad(final LivingEntity target, final float x, final float y, final float scroll, final float width, final float height, final float minX, final float minY) {
		// The cast throws ClassCastException for any target that is not a CountedEntity.
		renderEffect((CountedEntity) target, x, y, scroll, width, height, minX, minY);
	}

	// Recovers a string constant stored XOR-masked with a five-value rotating key
	private static String decode(final String text) {
		final char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			final int key;
			switch (i % 5) {
				case 0:
					key = 103;
					break;
				case 1:
					key = 81;
					break;
				case 2:
					key = 36;
					break;
				case 3:
					key = 76;
					break;
				default:
					key = 22;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	private final BreathingLayerRenderer textureManager;
	/**
	 * The 2.0 argument is passed to the ShortLeggedModel constructor; renderEffect copies the
	 * current model's attributes onto this instance before each draw.
	 */
	private final ShortLeggedModel blurFilter = new ShortLeggedModel(2.0f);

	private static final String shaderPath = decode("");
	private static final NamespacedId glowShader = new NamespacedId(shaderPath);
}
