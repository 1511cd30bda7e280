/*
 * Draws a two-layer textured column rising from a living block entity, its height scaled by the
 * entity's halo strength. The inner layer is four quads around a small rotating square, drawn with
 * depth writes on. The outer layer is four quads around a fixed wider square, drawn with blending
 * on and depth writes off. Both layers scroll their V coordinate with world time plus partial
 * ticks, so the motion stays smooth between ticks.
 */
package CysaRen;

import render.Tessellator;

import org.lwjgl.opengl.GL11;

public class HaloRenderer extends Renderable {
	private static final String texturePath = "".intern();

	private static final NamespacedId texture = new NamespacedId(texturePath);

    /**
     * Casts to LivingBlockEntity before delegating, so any other BlockEntity passed here throws
     * ClassCastException.
     */
    @Override
    public void draw(BlockEntity object, double x, double y, double z, float partialTicks) {
    	draw((LivingBlockEntity)object, x, y, z, partialTicks);
    }

	public void draw(LivingBlockEntity object, double x, double y, double z, float partialTicks) {
		float strength = object.getHaloStrength();
		float alphaThreshold = 0.1F;
		// The alpha test is set before the strength check, so this state change happens even when
		// nothing is drawn.
		GL11.glAlphaFunc(516, alphaThreshold);
		// A strength of zero or less skips all drawing; otherwise strength scales the height, e.g.
		// 0.5 gives 256 * 0.5 = 128.
		if(strength > 0.0F) {
			Tessellator tessellator = Tessellator.instance;
			bindTexture(texture);
			GL11.glTexParameterf(3553, 10242, 10497.0F);
			GL11.glTexParameterf(3553, 10243, 10497.0F);
			GL11.glDisable(2896);
			GL11.glDisable(2884);
			GL11.glDisable(3042);
			GL11.glDepthMask(true);
			client.BlendState.blendFuncSeparate(770, 1, 1, 0);
			float time = object.getWorld().getTime() + partialTicks;
			// Scroll offset for V: at time 10 this is -2 - floor(-1) = -1, so vMin becomes -2.
			float textureOffset = -time * 0.2F - (float)MathHelper.floor(-time * 0.1F);
			int ring = 1;
			// With ring 1 the factor is 1 - 2.5 = -1.5, so the angle changes by -0.0375 per unit
			// of time and the inner square turns in the negative direction; at time 40 it is -1.5
			// radians.
			double angle = time * 0.025D * (1.0D - (ring & 1) * 2.5D);
			// inner rotating column
			tessellator.beginQuads();
			tessellator.setColorRgba(255, 255, 255, 32);
			double radius = ring * 0.2D;
			// Each corner lies at radius 0.2 around the block centre (0.5, 0.5), and the four
			// angle offsets spread the corners around that circle.
			double innerX1 = 0.5D + Math.cos(angle + 2.356194490192345D) * radius;
			double innerZ1 = 0.5D + Math.sin(angle + 2.356194490192345D) * radius;
			double innerX2 = 0.5D + Math.cos(angle + 0.7853981633974483D) * radius;
			double innerZ2 = 0.5D + Math.sin(angle + 0.7853981633974483D) * radius;
			double innerX3 = 0.5D + Math.cos(angle + 3.9269908169872414D) * radius;
			double innerZ3 = 0.5D + Math.sin(angle + 3.9269908169872414D) * radius;
			double innerX4 = 0.5D + Math.cos(angle + 5.497787143782138D) * radius;
			double innerZ4 = 0.5D + Math.sin(angle + 5.497787143782138D) * radius;
			double height = (double)(256.0F * strength);
			double uMin = 0.0D;
			double uMax = 1.0D;
			double vMin = (double)(-1.0F + textureOffset);
			// The V span is the height times 0.5 / radius: strength 0.5 with radius 0.2 gives 128
			// * 2.5 = 320 above vMin.
			double vMax = (double)(256.0F * strength) * (0.5D / radius) + vMin;
			// Four faces of four vertices each, top then bottom at one corner and bottom then top
			// at the next, joining corners 1-2, 4-3, 2-4 and 3-1.
			tessellator.addTexVertex(x + innerX1, y + height, z + innerZ1, uMax, vMax);
			tessellator.addTexVertex(x + innerX1, y, z + innerZ1, uMax, vMin);
			tessellator.addTexVertex(x + innerX2, y, z + innerZ2, uMin, vMin);
			tessellator.addTexVertex(x + innerX2, y + height, z + innerZ2, uMin, vMax);
			tessellator.addTexVertex(x + innerX4, y + height, z + innerZ4, uMax, vMax);
			tessellator.addTexVertex(x + innerX4, y, z + innerZ4, uMax, vMin);
			tessellator.addTexVertex(x + innerX3, y, z + innerZ3, uMin, vMin);
			tessellator.addTexVertex(x + innerX3, y + height, z + innerZ3, uMin, vMax);
			tessellator.addTexVertex(x + innerX2, y + height, z + innerZ2, uMax, vMax);
			tessellator.addTexVertex(x + innerX2, y, z + innerZ2, uMax, vMin);
			tessellator.addTexVertex(x + innerX4, y, z + innerZ4, uMin, vMin);
			tessellator.addTexVertex(x + innerX4, y + height, z + innerZ4, uMin, vMax);
			tessellator.addTexVertex(x + innerX3, y + height, z + innerZ3, uMax, vMax);
			tessellator.addTexVertex(x + innerX3, y, z + innerZ3, uMax, vMin);
			tessellator.addTexVertex(x + innerX1, y, z + innerZ1, uMin, vMin);
			tessellator.addTexVertex(x + innerX1, y + height, z + innerZ1, uMin, vMax);
			tessellator.draw();
			// Blending is turned on with a new blend function and depth writes are stopped before
			// the outer column is drawn over the inner one.
			GL11.glEnable(3042);
			client.BlendState.blendFuncSeparate(770, 771, 1, 0);
			GL11.glDepthMask(false);
			// outer translucent column
			tessellator.beginQuads();
			tessellator.setColorRgba(255, 255, 255, 32);
			// The outer corners form a fixed square from 0.2 to 0.8 that does not rotate.
			double outerX1 = 0.2D;
			double outerZ1 = 0.2D;
			double outerX2 = 0.8D;
			double outerZ2 = 0.2D;
			double outerX3 = 0.2D;
			double outerZ3 = 0.8D;
			double outerX4 = 0.8D;
			double outerZ4 = 0.8D;
			double outerHeight = (double)(256.0F * strength);
			double outerUMin = 0.0D;
			double outerUMax = 1.0D;
			double outerVMin = (double)(-1.0F + textureOffset);
			// Unlike the inner column, V spans exactly the height, with no radius scaling.
			double outerVMax = outerVMin + (double)(256.0F * strength);
			tessellator.addTexVertex(x + outerX1, y + outerHeight, z + outerZ1, outerUMax, outerVMax);
			tessellator.addTexVertex(x + outerX1, y, z + outerZ1, outerUMax, outerVMin);
			tessellator.addTexVertex(x + outerX2, y, z + outerZ2, outerUMin, outerVMin);
			tessellator.addTexVertex(x + outerX2, y + outerHeight, z + outerZ2, outerUMin, outerVMax);
			tessellator.addTexVertex(x + outerX4, y + outerHeight, z + outerZ4, outerUMax, outerVMax);
			tessellator.addTexVertex(x + outerX4, y, z + outerZ4, outerUMax, outerVMin);
			tessellator.addTexVertex(x + outerX3, y, z + outerZ3, outerUMin, outerVMin);
			tessellator.addTexVertex(x + outerX3, y + outerHeight, z + outerZ3, outerUMin, outerVMax);
			tessellator.addTexVertex(x + outerX2, y + outerHeight, z + outerZ2, outerUMax, outerVMax);
			tessellator.addTexVertex(x + outerX2, y, z + outerZ2, outerUMax, outerVMin);
			tessellator.addTexVertex(x + outerX4, y, z + outerZ4, outerUMin, outerVMin);
			tessellator.addTexVertex(x + outerX4, y + outerHeight, z + outerZ4, outerUMin, outerVMax);
			tessellator.addTexVertex(x + outerX3, y + outerHeight, z + outerZ3, outerUMax, outerVMax);
			tessellator.addTexVertex(x + outerX3, y, z + outerZ3, outerUMax, outerVMin);
			tessellator.addTexVertex(x + outerX1, y, z + outerZ1, outerUMin, outerVMin);
			tessellator.addTexVertex(x + outerX1, y + outerHeight, z + outerZ1, outerUMin, outerVMax);
			tessellator.draw();
			GL11.glEnable(2896);
			GL11.glEnable(3553);
			// Depth writes are turned back on here after the outer pass turned them off.
			GL11.glDepthMask(true);
		}

	}
}
