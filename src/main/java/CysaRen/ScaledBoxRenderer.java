/*
 * Draws a thrown projectile as a single textured square, scaled by a fixed size and turned to face
 * the viewer. The texture coordinates come from the thrown item's icon. doRender passes each
 * entity to renderPart, and getEntityTexture always returns the item sheet.
 */
package CysaRen;

import render.Tessellator;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class ScaledBoxRenderer extends EntityRenderer
{
	private float size;
	
	public ScaledBoxRenderer(RenderManager renderManager, float size)
	{
		super(renderManager);
		this.size = size;
	}
	
	public void renderPart(ThrownProjectile projectile, double x, double y, double z, float yaw, float partialTicks)
	{
		// Pushing and popping the matrix keeps the translate, scale and rotations from leaking
		// into later draws.
		GL11.glPushMatrix();
		bindEntityTexture(projectile);
		
		GL11.glTranslatef((float)x, (float)y, (float)z);
		// Rescaling normals keeps the lighting normal at unit length after the scale is applied.
		GL11.glEnable(GL12.GL_RESCALE_NORMAL);
		float scale = this.size;
		GL11.glScalef(scale / 1.0F, scale / 1.0F, scale / 1.0F);
		
		ScreenMetrics screenMetrics = Items.thrownItem.getIcon(0);
		
		Tessellator tessellator = Tessellator.instance;
		
		float uMin = screenMetrics.getMinU();
		float uMax = screenMetrics.getMaxU();
		// The names are swapped: vMin holds the icon's max V and vMax its min V, so the bottom
		// edge gets the min V.
		float vMin = screenMetrics.getMaxV();
		float vMax = screenMetrics.getMinV();
		
		float offset = 0.5F;
		float offset1 = 0.25F;
		
		// Applying the yaw of 180 minus the view yaw, then the negative view pitch, turns the quad
		// toward the camera.
		float rx = 180.0F - this.renderManager.viewYaw;
		float rz = -this.renderManager.viewPitch;
		
		GL11.glRotatef(rx, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(rz, 1.0F, 0.0F, 0.0F);
		
		// The quad spans x from -0.5 to 0.5 and y from -0.25 to 0.75, so it is centred sideways
		// with a quarter of it below the origin.
		float xMin = 0.0F - offset;
		float xMax = 1.0F - offset;
		
		float yMin = 0.0F - offset1;
		float yMax = 1.0F - offset1;
		
		tessellator.beginQuads();
		tessellator.setNormal(0.0F, 1.0F, 0.0F);
		tessellator.addTexVertex(xMin, yMin, 0.0D, uMin, vMax);
		tessellator.addTexVertex(xMax, yMin, 0.0D, uMax, vMax);
		tessellator.addTexVertex(xMax, yMax, 0.0D, uMax, vMin);
		tessellator.addTexVertex(xMin, yMax, 0.0D, uMin, vMin);
		tessellator.draw();
		
		GL11.glDisable(GL12.GL_RESCALE_NORMAL);
		GL11.glPopMatrix();
	}
	
	protected NamespacedId getRenderType(ThrownProjectile thrownProjectile)
	{
		return HeadTextures.ITEM_SHEET;
	}
	
	@Override
	protected NamespacedId getEntityTexture(Entity entity)
	{
		return getRenderType((ThrownProjectile)entity);
	}
	
	@Override
	public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		// Any entity that is not a ThrownProjectile fails the cast here.
		renderPart((ThrownProjectile)entity, x, y, z, yaw, partialTicks);
	}
}
