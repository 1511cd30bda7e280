/*
 * Draws a HumanoidModel with an eyes layer, and also an armor layer when built through the
 * three-argument constructor. Every entity gets the same texture id, which is built once at class
 * load from a decoded path string.
 */
package CysaRen;

import org.lwjgl.opengl.GL11;

public class ShadowRenderer extends LineRenderer {

	protected HumanoidModel entity;
	protected float shadowSize;
	private static final NamespacedId defaultModel;
	private static final String modelPath;

	public ShadowRenderer(RenderManager manager, HumanoidModel model, float size) {
		// Delegates with shadowSize 1.0, so the eyes layer is added before the armor layer.
		this(manager, model, size, 1.0F);
		this.addLayer(new ArmorLayer(this));
	}

	public ShadowRenderer(RenderManager manager, HumanoidModel model, float size, float shadowSize) {
		super(manager, model, size);
		this.entity = model;
		this.shadowSize = shadowSize;
		this.addLayer(new EyesLayer(this.renderManager, model.head));
	}

	protected NamespacedId getModel(Attachable target) {
		return defaultModel;
	}

	@Override
	public void translateModel() {
		// Raises the model by 0.1875 units before it is drawn.
		GL11.glTranslatef(0.0F, 0.1875F, 0.0F);
	}

	@Override
	protected NamespacedId getEntityTexture(Entity target) {
		// Entities that are not Attachable fail this cast; getModel ignores its argument and
		// always returns defaultModel.
		return this.getModel((Attachable)target);
	}

	static {
		// Decodes the model path
		char[] chars = "".toCharArray();
		int length = chars.length;
		int pos = 0;
		int end = length;
		char[] buffer = chars;
		int state;
		if(length == 1) {
			state = 0;
		} else {
			state = 1;
		}

		while(true) {
			if(state == 0) {
				char[] work = buffer;
				int at = pos;
				while(true) {
					char c = work[at];
					int key;
					switch(pos % 5) {
					case 0:
						key = 109;
						break;
					case 1:
						key = 8;
						break;
					case 2:
						key = 40;
						break;
					case 3:
						key = 71;
						break;
					default:
						key = 23;
					}

					work[at] = (char)(c ^ key);
					pos++;
					if(end != 0) {
						break;
					}

					work = buffer;
					at = end;
				}

				state = 1;
				continue;
			}

			if(end <= pos) {
				modelPath = (new String(buffer)).intern();
				defaultModel = new NamespacedId(modelPath);
				break;
			}

			state = 0;
		}
	}
}
