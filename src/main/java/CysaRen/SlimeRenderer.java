/*
 * Renders ChargedMob entities with a SlimeModel, passing 0.5 to the LineRenderer constructor, and
 * picks one of two textures by whether the mob is charged. Before each render, preRender casts the
 * entity and applies a fixed scale and opaque white color. Both textures are built once, from
 * strings decoded when the class loads.
 */
package CysaRen;

import org.lwjgl.opengl.GL11;

public class SlimeRenderer extends LineRenderer {
	private static final NamespacedId normalTexture;
	private static final NamespacedId hurtTexture;

	public SlimeRenderer(RenderManager renderManager) {
		super(renderManager, new SlimeModel(), 0.5F);
	}

	protected NamespacedId getEntityTexture(ChargedMob mob) {
		// Charged mobs use the texture made from lookupStrings[0], all others the one made from
		// index 1.
		return mob.isCharged() ? hurtTexture : normalTexture;
	}

	protected void scale(ChargedMob mob, float partialTicks) {
		// factor is fixed at 1.0, so scaleY = (8 + 1) / 2 = 4.5 and scaleXZ = (8 + 1/1) / 2 = 4.5,
		// giving a uniform 4.5 scale.
		float factor = 1.0F;
		float scaleY = (8.0F + factor) / 2.0F;
		float scaleXZ = (8.0F + 1.0F / factor) / 2.0F;
		GL11.glScalef(scaleXZ, scaleY, scaleXZ);
		// Resets the GL color to opaque white so a tint set earlier does not carry into this
		// model.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	}

	@Override
	protected void preRender(LivingEntity entity, float partialTicks) {
		// The cast requires every entity given to this renderer to be a ChargedMob; any other type
		// throws ClassCastException.
		this.scale((ChargedMob) entity, partialTicks);
	}

	@Override
	protected NamespacedId getEntityTexture(Entity entity) {
		return this.getEntityTexture((ChargedMob) entity);
	}

	private static final String[] lookupStrings;
	// Decodes the XOR-encoded lookup strings and builds the textures from them.
	static {
		String[] result;
		result = new String[2];
		String[] target = result;
		int index = 0;
		String encoded = "";
		int step = -1;
		loop: while (true) {
			int currentStep = step;
			char[] chars = encoded.toCharArray();
			int length = chars.length;
			int pos = 0;
			int end = length;
			char[] buffer = chars;
			boolean decoded;
			if (length == 1) {
				decoded = false;
			} else {
				decoded = true;
			}
			while (true) {
				while (true) {
					if (!decoded) {
						char[] work = buffer;
						int workPos = pos;
						while (true) {
							char c = work[workPos];
							int key = -1;
							switch (pos % 5) {
							case 0:
								key = 26;
								break;
							case 1:
								key = 84;
								break;
							case 2:
								key = 42;
								break;
							case 3:
								key = 96;
								break;
							default:
								key = 9;
							}
							work[workPos] = (char) (c ^ key);
							++pos;
							if ((end = end) != 0) {
								break;
							}
							work = buffer;
							workPos = end;
						}
						decoded = true;
						continue;
					}
					if ((end = end) <= pos) {
						break;
					}
					decoded = false;
				}
				String value = new String(buffer).intern();
				int remaining = end;
				// Step -1 fills index 0 and step 0 fills index 1, after which the textures are
				// built.
				switch (currentStep) {
				default:
					target[index] = value;
					target = result;
					index = 1;
					encoded = "";
					step = 0;
					continue loop;
				case 0:
					target[index] = value;
					// The textures are created here, once both strings exist, because the final
					// fields depend on them.
					lookupStrings = result;
					normalTexture = new NamespacedId(SlimeRenderer.lookupStrings[1]);
					hurtTexture = new NamespacedId(SlimeRenderer.lookupStrings[0]);
					break loop;
				}
			}
		}
	}
}
