/*
 * Sets up fixed-function OpenGL lighting: two directional lights of equal diffuse strength plus a
 * global ambient term. enableLighting and disableLighting switch the same four capabilities.
 * setupInventoryLighting rotates the modelview matrix before calling enableLighting, so the light
 * directions are fixed in that rotated frame, then restores the matrix. Every light parameter
 * passes through one shared float buffer that is refilled for each call.
 */
package CysaRen;

import java.nio.FloatBuffer;

import org.lwjgl.opengl.GL11;

public class LightingHelper {
	public static void disableLighting() {
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glDisable(GL11.GL_LIGHT0);
		GL11.glDisable(GL11.GL_LIGHT1);
		GL11.glDisable(GL11.GL_COLOR_MATERIAL);
	}

	public static void enableLighting() {
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glEnable(GL11.GL_LIGHT0);
		GL11.glEnable(GL11.GL_LIGHT1);
		GL11.glEnable(GL11.GL_COLOR_MATERIAL);
		GL11.glColorMaterial(GL11.GL_FRONT_AND_BACK, GL11.GL_AMBIENT_AND_DIFFUSE);

		float ambientLightLevel = 0.4F;
		float diffuse = 0.6F;
		float specular = 0.0F;
		// A w of 0 makes GL treat the position as a direction, and GL transforms it by the
		// modelview matrix current at this call, which is why setupInventoryLighting rotates
		// first.
		GL11.glLight(GL11.GL_LIGHT0, GL11.GL_POSITION, toFloatBuffer(lightDirection0.x, lightDirection0.y, lightDirection0.z, 0.0D));
		GL11.glLight(GL11.GL_LIGHT0, GL11.GL_DIFFUSE, fillFloatBuffer(diffuse, diffuse, diffuse, 1.0F));
		GL11.glLight(GL11.GL_LIGHT0, GL11.GL_AMBIENT, fillFloatBuffer(0.0F, 0.0F, 0.0F, 1.0F));
		GL11.glLight(GL11.GL_LIGHT0, GL11.GL_SPECULAR, fillFloatBuffer(specular, specular, specular, 1.0F));
		GL11.glLight(GL11.GL_LIGHT1, GL11.GL_POSITION, toFloatBuffer(lightDirection1.x, lightDirection1.y, lightDirection1.z, 0.0D));
		GL11.glLight(GL11.GL_LIGHT1, GL11.GL_DIFFUSE, fillFloatBuffer(diffuse, diffuse, diffuse, 1.0F));
		GL11.glLight(GL11.GL_LIGHT1, GL11.GL_AMBIENT, fillFloatBuffer(0.0F, 0.0F, 0.0F, 1.0F));
		GL11.glLight(GL11.GL_LIGHT1, GL11.GL_SPECULAR, fillFloatBuffer(specular, specular, specular, 1.0F));
		GL11.glShadeModel(GL11.GL_FLAT);

		// Per-light ambient is zero, so this global 0.4 is the only ambient term and faces facing
		// away from both lights still get 0.4 gray.
		GL11.glLightModel(GL11.GL_LIGHT_MODEL_AMBIENT, fillFloatBuffer(ambientLightLevel, ambientLightLevel, ambientLightLevel, 1.0F));
	}

	/**
	 * Reused for every parameter: each fill overwrites the last, which works because glLight reads
	 * the values during its call.
	 */
	private static FloatBuffer buffer = DisplayListCache.createFloatBuffer(16);

	private static FloatBuffer toFloatBuffer(double d1, double d2, double d3, double d4) {
		return fillFloatBuffer((float) d1, (float) d2, (float) d3, (float) d4);
	}

	private static FloatBuffer fillFloatBuffer(float f1, float f2, float f3, float f4) {
		// clear sets position 0, the four puts advance it to 4, and flip sets limit 4 and position
		// 0, so GL reads exactly the four floats written.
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

	/**
	 * Normalized once; the two directions share the upward y component and mirror x and z, so both
	 * light from above on opposite horizontal sides.
	 */
	private static final Vec3 lightDirection0 = (new Vec3(0.20000000298023224D, 1.0D, -0.699999988079071D)).normalize();

	private static final Vec3 lightDirection1 = (new Vec3(-0.20000000298023224D, 1.0D, 0.699999988079071D)).normalize();
}
