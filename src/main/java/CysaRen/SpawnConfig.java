package CysaRen;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class SpawnConfig {

	public boolean enabled = true;
	public List spawnEntries = Lists.newArrayList();
	private Map entryMap = Maps.newHashMap();
	public int minHeight;
	public int maxHeight;
	public boolean flying;
	public float speed;

	public SpawnConfig() {
		minHeight = 32;
		maxHeight = 64;
	}

	public void applyEffect(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
	}

	public void applyEffectAt(float f, float f1, float f2, float f3, float f4, float f5, Entity entity) {
	}

	public void playSound(LivingEntity config, float f, float f1, float f2) {
	}

	public CellPosition getEntry(String s) {
		return (CellPosition) entryMap.get(s);
	}

	public static void copyEntry(ModelPart source, ModelPart target) {

		target.rotateAngleX = source.rotateAngleX;
		target.rotateAngleY = source.rotateAngleY;
		target.rotateAngleZ = source.rotateAngleZ;
		target.rotationPointX = source.rotationPointX;
		target.rotationPointY = source.rotationPointY;
		target.rotationPointZ = source.rotationPointZ;
	}

	public ModelPart pickEntry(Random random) {

		return (ModelPart) spawnEntries.get(random.nextInt(spawnEntries.size()));
	}

	public void copyFrom(SpawnConfig other) {

		speed = other.speed;
		flying = other.flying;
		enabled = other.enabled;
	}

	protected void putEntry(String s, int x, int y) {

		entryMap.put(s, new CellPosition(x, y));
	}
}
