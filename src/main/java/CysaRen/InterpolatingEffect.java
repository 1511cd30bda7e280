/*
 * A three-tick particle that redraws the start entity's model at a point sliding from the start
 * entity toward the end entity, raised by offset. tick advances age and kills the particle when
 * age reaches duration.
 */
package CysaRen;

import render.Tessellator;

import org.lwjgl.opengl.GL11;

public class InterpolatingEffect extends Particle {

	private Entity start;
	private Entity end;
	private int age;
	private int duration;
	private float offset;
	
	public InterpolatingEffect(World world,Entity start, Entity end, float offset) {
		super(world,start.posX, start.posY, start.posZ, start.motionX, start.motionY, start.motionZ);
		this.start =start;
		this.end =end;
		this.duration = 3;
		this.offset =offset;
	}
	@Override
	public void renderParticle(Tessellator tessellator, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
	{
		// Squaring the age fraction makes the motion speed up. With duration 3, age 1 and
		// partialTicks 0.5, the fraction is 1.5/3 = 0.5, which squares to 0.25 of the way.
		float ageNorm = (age+partialTicks)/duration;
		ageNorm =ageNorm*ageNorm;
		
		double testX0 = start.posX;
		double testY0 = start.posY;
		double testZ0 = start.posZ;
		// The target is smoothed between the end entity's previous and current tick positions,
		// while the start point uses only the current position.
		double testX1 = end.prevPosX +(end.posX -end.prevPosX)*partialTicks;
		double testY1 = end.prevPosY +(end.posY -end.prevPosY)*partialTicks +offset;
		double testZ1 = end.prevPosZ +(end.posZ -end.prevPosZ)*partialTicks;
		
		double testX = testX0 +(testX1 -testX0)*ageNorm;
		double testY = testY0 +(testY1 -testY0)*ageNorm;
		double testZ = testZ0 +(testZ1 -testZ0)*ageNorm;
		
		int brightness = this.getBrightnessForRender(partialTicks);
		// The packed brightness splits into two lightmap coordinates: the remainder and the
		// quotient of 65536.
		int lightU = brightness % 65536;
		int lightV = brightness / 65536;
		client.BlendState.multiTexCoord2f(client.BlendState.texture1Unit, (float)lightU / 1.0F, (float)lightV / 1.0F);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		// Rendering takes positions relative to the camera, not world coordinates.
		double relX = testX -cameraX;
		double relY = testY -cameraY;
		double relZ = testZ -cameraZ;
		RenderManager.entityRenderer.renderEntity(start, (float)relX, (float)relY, (float)relZ, start.rotationYaw, partialTicks);
	}
	
	 @Override
	 public void tick()
	 {
		 this.age++;
		 if(age ==duration)
			 setDead();
	}
	 
	@Override
	public int getRenderType() {
		return 3;
	}
}
