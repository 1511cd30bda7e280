/*
 * Renders mob entities with a robed model, choosing a texture identifier from the entity's size
 * and shrinking young entities. The preRender hook casts to EntityMob and calls applyScale, which
 * sets the GL scale and the shadow size before drawing. getEntityTexture casts the same way and
 * uses getModelFor. The six identifiers are built once at class load and shared by every instance.
 */
package CysaRen;

import org.lwjgl.opengl.GL11;

public class EntityScaleRenderer extends LineRenderer {
	public EntityScaleRenderer(RenderManager renderManager) {
		super(renderManager, new RobedModel(0f), 0.5f);
	}

	protected NamespacedId getModelFor(EntityMob entity) {
		// Sizes 0 to 4 map to named identifiers, and any other size, negative or above 4, falls to
		// smallModel; the cases do not follow array order, e.g. size 2 returns MODELS[5].
		switch (entity.getSize()) {
		case 0:
			return normalModel;
		case 1:
			return defaultModel;
		case 2:
			return bigModel;
		case 3:
			return mediumModel;
		case 4:
			return tallModel;
		default:
			return smallModel;
		}
	}

	protected void applyScale(EntityMob entity, float partialTick) {
		// Base scale is 0.9375; negative growing age halves it to 0.46875 with a 0.25 shadow,
		// unless LivingEntity.branchFlag is nonzero, which keeps the shadow at 0.5.
		float scale = 0.9375F;
		if (entity.getGrowingAge() < 0) {
			scale *= 0.5D;
			this.shadowSize = 0.25F;
			if (LivingEntity.branchFlag != 0) {
				this.shadowSize = 0.5F;
			}
		} else {
			this.shadowSize = 0.5F;
		}
		// Multiplies the current GL matrix, so the scale applies to everything drawn after it
		// until that matrix is restored.
		GL11.glScalef(scale, scale, scale);
	}

	@Override
	protected void preRender(LivingEntity entity, float partialTick) {
		// The cast throws ClassCastException for a living entity that is not an EntityMob.
		applyScale((EntityMob) entity, partialTick);
	}

	@Override
	protected NamespacedId getEntityTexture(Entity entity) {
		return getModelFor((EntityMob) entity);
	}

	// Each embedded string is XOR-ed with a repeating five-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 64;
				break;
			case 1:
				key = 72;
				break;
			case 2:
				key = 58;
				break;
			case 3:
				key = 45;
				break;
			default:
				key = 48;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	private static final String[] strings = new String[] { decode(""), decode(""), decode(""), decode(""),
			decode(""), decode("") };
	/**
	 * The field assignments below fix which index each size uses, so reordering this array changes
	 * the mapping.
	 */
	private static final NamespacedId[] MODELS = new NamespacedId[] {
			new NamespacedId(strings[0]), new NamespacedId(strings[1]),
			new NamespacedId(strings[2]), new NamespacedId(strings[3]),
			new NamespacedId(strings[4]), new NamespacedId(strings[5]) };
	private static final NamespacedId normalModel = MODELS[0];
	private static final NamespacedId mediumModel = MODELS[1];
	private static final NamespacedId defaultModel = MODELS[2];
	private static final NamespacedId smallModel = MODELS[3];
	private static final NamespacedId tallModel = MODELS[4];
	private static final NamespacedId bigModel = MODELS[5];
}
