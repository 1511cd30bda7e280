/*
 * Builds a six-part blocky model on a 128 by 128 texture and poses it before drawing. render calls
 * setRotationAngles, which turns the head from yaw and pitch and swings the legs, then draws each
 * part at scale par7. setLivingAnimations poses only the arms, from the mob's attack cooldown,
 * angry timer or walk cycle, and Config.controlFlag decides whether the first matching pose stands
 * or later ones overwrite it. Both animation methods use triangleWave for their periodic motion.
 */
package CysaRen;

public class ModelPig extends SpawnConfig {
	
	public ModelPart head;
	public ModelPart leftArm;
	public ModelPart rightArm;
	public ModelPart leftLeg;
	public ModelPart rightLeg;
	public ModelPart body;
    
    public ModelPig() {
        this(0.0F);
    }
    
    public ModelPig(float expand) {
    	// The default offset of -7 raises the head, body and legs; the arms pivot at -7 whatever
    	// yOffset is passed.
    	this(expand,-7f);
    }

    public ModelPig(float expand, float yOffset)
    {
    	int textureX=128;
    	int textureY=128;
		head = new ModelPart(this).setTextureSize(textureX, textureY);
		head.setRotationPoint(0.0F, 0.0F + yOffset, -2F);
		head.setTextureOffset(0, 0).addBox(-4F, -12F, -5.5F, 8, 10, 8, expand);
		head.setTextureOffset(24, 0).addBox(-1F, -5F, -7.5F, 2, 4, 2, expand);
		
		body = new ModelPart(this).setTextureSize(textureX, textureY);
		body.setRotationPoint(0.0F, 0.0F + yOffset, 0.0F);
		body.setTextureOffset(0, 40).addBox(-9F, -2F, -6F, 18, 12, 11, expand);
		body.setTextureOffset(0, 70).addBox(-4.5F, 10F, -3F, 9, 5, 6, expand+.5f);

		leftArm = new ModelPart(this).setTextureSize(textureX, textureY);
		leftArm.setRotationPoint(0.0F, -7F, 0.0F);
		leftArm.setTextureOffset(60, 21).addBox(-13F, -2.5F, -3F, 4, 30, 6, expand);

		rightArm = new ModelPart(this).setTextureSize(textureX, textureY);
		rightArm.setRotationPoint(0.0F, -7F, 0.0F);
		rightArm.setTextureOffset(60, 58).addBox(9F, -2.5F, -3F, 4, 30, 6, expand);

		leftLeg =  new ModelPart(this, 0, 22).setTextureSize(textureX, textureY);
		leftLeg.setRotationPoint(-4F, 18.0F+ yOffset, 0.0F);
		leftLeg.setTextureOffset(37, 0).addBox(-3.5F, -3F, -3F, 6, 16, 5, expand);
		rightLeg = new ModelPart(this,0,22).setTextureSize(textureX, textureY);
		rightLeg.mirrored = true;
		rightLeg.setTextureOffset(60, 0).setRotationPoint(5F, 18.0F+yOffset, 0.0F);
		rightLeg.addBox(-3.5F, -3F, -3F, 6, 16, 5, expand);
    }
    
    @Override
    public void render(Entity entityIn, float limbSwing, float limbSwingAmount,
            float partialTickTime, float entityYaw, float entityPitch, float par7) {
    	this.setRotationAngles(limbSwing, limbSwingAmount, partialTickTime,
                entityYaw, entityPitch, par7, entityIn);
    	head.render(par7);
    	body.render(par7);
    	leftLeg.render(par7);
    	rightLeg.render(par7);
    	leftArm.render(par7);
    	rightArm.render(par7);
	}
    

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float partialTickTime,
            float entityYaw, float entityPitch, float par7, Entity entityType) {
        // Dividing degrees by about 57.3 gives radians, so a yaw of 90 becomes about 1.571.
        head.rotateAngleY = entityYaw / (180F / (float)Math.PI);
        head.rotateAngleX = entityPitch / (180F / (float)Math.PI);
        
        // Opposite signs make one leg swing forward while the other swings back; at limbSwing 0
        // the wave is 1, giving -1.5 and +1.5 times limbSwingAmount.
        leftLeg.rotateAngleX = -1.5F * this.triangleWave(limbSwing, 13F) * limbSwingAmount;
        rightLeg.rotateAngleX = 1.5F * this.triangleWave(limbSwing, 13F) * limbSwingAmount;
        leftLeg.rotateAngleY = 0.0F;
        rightLeg.rotateAngleY = 0.0F;
    }
    
    @Override
    public void setLivingAnimations(LivingEntity mob, float limbSwing, float limbSwingAmount, float partialTickTime){
    	int flag=Config.controlFlag;
    	
    	// The cast throws ClassCastException for any mob that is not a HostileMob.
    	HostileMob entity = (HostileMob)mob;
    	
    	// a non-zero control flag lets the later poses overwrite the earlier ones
    	int attackTime = entity.getAttackCooldown();
    	if (attackTime > 0) {
    		// With attackTime 10 and partialTickTime 0 the wave is 1, so both arms sit at -0.5
    		// radians.
    		this.leftArm.rotateAngleX = -2.0F + 1.5F * this.triangleWave((float)attackTime - partialTickTime, 10.0F);
    		this.rightArm.rotateAngleX = -2.0F + 1.5F * this.triangleWave((float)attackTime - partialTickTime, 10.0F);
    		// With flag zero the priority is attack, then angry, then walking, and the first that
    		// applies is kept.
    		if (flag == 0) {
    			return;
    		}
    	}
    	int angryTimer = entity.getAngryTimer();
    	if (angryTimer>0){
    		// Only the left arm is raised, near -0.8 radians with a slow wobble of at most 0.025,
    		// while the right arm hangs straight.
    		leftArm.rotateAngleX = -0.8f + 0.025f * this.triangleWave((float)angryTimer, 70f);
    		rightArm.rotateAngleX  = 0f;
    		if (flag == 0) {
    			return;
    		}
    	}
    	// Arms swing opposite each other and both fall to zero when limbSwingAmount is zero.
    	leftArm.rotateAngleX = (-.2f + 1.5f * this.triangleWave(limbSwing, 13f)) * limbSwingAmount;
        rightArm.rotateAngleX = (-.2f - 1.5f * this.triangleWave(limbSwing, 13f)) * limbSwingAmount;
    }

    /**
     * For non-negative value this returns a triangle wave between -1 and 1 with period period. With
     * period 13, value 0 gives 1 and value 6.5 gives -1. A negative value gives values of 1 or more.
     */
    private float triangleWave(float value, float period)
    {
        return (Math.abs(value % period - period * 0.5F) - period * 0.25F) / (period * 0.25F);
    }
}
