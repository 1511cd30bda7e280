package CysaRen;

import java.nio.FloatBuffer;

import org.lwjgl.opengl.GL11;

public class LightingHelper {
	public static void disableLighting() {
		GL11.glDisable(2896);
		GL11.glDisable(16384);
		GL11.glDisable(16385);
		GL11.glDisable(2903);
	}

	public static void enableLighting() {
		GL11.glEnable(2896);
		GL11.glEnable(16384);
		GL11.glEnable(16385);
		GL11.glEnable(2903);
		GL11.glColorMaterial(1032, 5634);

		float ambientLightLevel = 0.4F;
		float l1 = 0.6F;
		float l2 = 0.0F;
		GL11.glLight(16384, 4611, toFloatBuffer(lightDirection0.x, lightDirection0.y, lightDirection0.z, 0.0D));
		GL11.glLight(16384, 4609, fillFloatBuffer(l1, l1, l1, 1.0F));
		GL11.glLight(16384, 4608, fillFloatBuffer(0.0F, 0.0F, 0.0F, 1.0F));
		GL11.glLight(16384, 4610, fillFloatBuffer(l2, l2, l2, 1.0F));
		GL11.glLight(16385, 4611, toFloatBuffer(lightDirection1.x, lightDirection1.y, lightDirection1.z, 0.0D));
		GL11.glLight(16385, 4609, fillFloatBuffer(l1, l1, l1, 1.0F));
		GL11.glLight(16385, 4608, fillFloatBuffer(0.0F, 0.0F, 0.0F, 1.0F));
		GL11.glLight(16385, 4610, fillFloatBuffer(l2, l2, l2, 1.0F));
		GL11.glShadeModel(7424);

		GL11.glLightModel(2899, fillFloatBuffer(ambientLightLevel, ambientLightLevel, ambientLightLevel, 1.0F));
	}

	private static FloatBuffer buffer = DisplayListCache.createFloatBuffer(16);

	private static FloatBuffer toFloatBuffer(double d1, double d2, double d3, double d4) {
		return fillFloatBuffer((float) d1, (float) d2, (float) d3, (float) d4);
	}

	private static FloatBuffer fillFloatBuffer(float f1, float f2, float f3, float f4) {
		buffer.clear();
		buffer.put(f1).put(f2).put(f3).put(f4);
		buffer.flip();
		return buffer;
	}

	public static void setupInventoryLighting() {
		GL11.glPushMatrix();
		GL11.glRotatef(-30.0F, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(165.0F, 1.0F, 0.0F, 0.0F);
		enableLighting();
		GL11.glPopMatrix();
	}

	private static final Vec3 lightDirection0 = (new Vec3(0.20000000298023224D, 1.0D, -0.699999988079071D)).normalize();

	private static final Vec3 lightDirection1 = (new Vec3(-0.20000000298023224D, 1.0D, 0.699999988079071D)).normalize();
}
