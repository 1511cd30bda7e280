/*
 * Base class for models, holding flags that are copied between models, a list of parts, and
 * texture offsets stored by part name. The texture size defaults to 64 by 32. The render and
 * animation hooks do nothing here, so subclasses supply behaviour. Offsets must be registered with
 * setTextureOffset before getTextureOffset can return them.
 */
package CysaRen;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class SpawnConfig {

	/**
	 * A new model starts with isChild set to true until a subclass or setModelAttributes changes
	 * it.
	 */
	public boolean isChild = true;
	public List parts = Lists.newArrayList();
	private Map textureOffsets = Maps.newHashMap();
	public int textureHeight;
	public int textureWidth;
	public boolean isRiding;
	public float swingProgress;

	public SpawnConfig() {
		textureHeight = 32;
		textureWidth = 64;
	}

	/**
	 * This hook and the two after it are empty, so a subclass that does not override them draws
	 * and animates nothing.
	 */
	public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale) {
	}

	public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale, Entity entity) {
	}

	public void setLivingAnimations(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks) {
	}

	public CellPosition getTextureOffset(String partName) {
		// Returns null for any part name that was never registered.
		return (CellPosition) textureOffsets.get(partName);
	}

	public static void copyModelAngles(ModelPart source, ModelPart target) {

		target.rotateAngleX = source.rotateAngleX;
		target.rotateAngleY = source.rotateAngleY;
		target.rotateAngleZ = source.rotateAngleZ;
		target.rotationPointX = source.rotationPointX;
		target.rotationPointY = source.rotationPointY;
		target.rotationPointZ = source.rotationPointZ;
	}

	public ModelPart getRandomPart(Random random) {

		// The list is raw, so each element is cast here; an empty list makes nextInt throw
		// IllegalArgumentException.
		return (ModelPart) parts.get(random.nextInt(parts.size()));
	}

	public void setModelAttributes(SpawnConfig other) {

		// Only the swing progress and the riding and child flags are copied; parts, texture size
		// and offsets stay as they are.
		swingProgress = other.swingProgress;
		isRiding = other.isRiding;
		isChild = other.isChild;
	}

	protected void setTextureOffset(String partName, int x, int y) {

		// Registering the same name again replaces the earlier offset.
		textureOffsets.put(partName, new CellPosition(x, y));
	}
}
