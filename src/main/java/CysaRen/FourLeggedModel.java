package CysaRen;

import org.lwjgl.opengl.GL11;

public class FourLeggedModel extends SpawnConfig
{
    public ModelPart head;
    public ModelPart body;
    public ModelPart rightLeg;
    public ModelPart leftLeg;
    public ModelPart rightArm;
    public ModelPart leftArm;
    protected float childYOffset = 8.0F;
    protected float childZOffset = 4.0F;

    /**
     * legHeight sets the limb box height and offsets every rotation point. For example, legHeight
     * 6 puts the legs at y 18, the body at 11 and the head at 12.
     */
    public FourLeggedModel(int legHeight, float scale)
    {
        this.head = new ModelPart(this, 0, 0);
        this.head.addBox(-4.0F, -4.0F, -8.0F, 8, 8, 8, scale);
        this.head.setRotationPoint(0.0F, (float)(18 - legHeight), -6.0F);
        this.body = new ModelPart(this, 28, 8);
        this.body.addBox(-5.0F, -10.0F, -7.0F, 10, 16, 8, scale);
        this.body.setRotationPoint(0.0F, (float)(17 - legHeight), 2.0F);
        this.rightLeg = new ModelPart(this, 0, 16);
        this.rightLeg.addBox(-2.0F, 0.0F, -2.0F, 4, legHeight, 4, scale);
        this.rightLeg.setRotationPoint(-3.0F, (float)(24 - legHeight), 7.0F);
        this.leftLeg = new ModelPart(this, 0, 16);
        this.leftLeg.addBox(-2.0F, 0.0F, -2.0F, 4, legHeight, 4, scale);
        this.leftLeg.setRotationPoint(3.0F, (float)(24 - legHeight), 7.0F);
        this.rightArm = new ModelPart(this, 0, 16);
        this.rightArm.addBox(-2.0F, 0.0F, -2.0F, 4, legHeight, 4, scale);
        this.rightArm.setRotationPoint(-3.0F, (float)(24 - legHeight), -5.0F);
        this.leftArm = new ModelPart(this, 0, 16);
        this.leftArm.addBox(-2.0F, 0.0F, -2.0F, 4, legHeight, 4, scale);
        this.leftArm.setRotationPoint(3.0F, (float)(24 - legHeight), -5.0F);
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale)
    {
        // The pose is set before any part renders, so every part draws with this frame's angles.
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);

        // When isChild is set, the head keeps full size but is shifted by the child offsets. The other
        // parts draw at half size, lowered by 24 * scale. Each push has a matching pop, so the GL
        // matrix stack stays balanced.
        if (this.isChild) {
            float scaleDivisor = 2.0F;
            GL11.glPushMatrix();
            GL11.glTranslatef(0.0F, this.childYOffset * scale, this.childZOffset * scale);
            this.head.render(scale);
            GL11.glPopMatrix();
            GL11.glPushMatrix();
            GL11.glScalef(1.0F / scaleDivisor, 1.0F / scaleDivisor, 1.0F / scaleDivisor);
            GL11.glTranslatef(0.0F, 24.0F * scale, 0.0F);
            this.body.render(scale);
            this.rightLeg.render(scale);
            this.leftLeg.render(scale);
            this.rightArm.render(scale);
            this.leftArm.render(scale);
            GL11.glPopMatrix();
        }
        else {
            this.head.render(scale);
            this.body.render(scale);
            this.rightLeg.render(scale);
            this.leftLeg.render(scale);
            this.rightArm.render(scale);
            this.leftArm.render(scale);
        }
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale, Entity entity)
    {
        // Divides by 180/pi to turn degrees into radians.
        float degreesPerRadian = 57.295776F;
        this.head.rotateAngleX = headPitch / degreesPerRadian;
        this.head.rotateAngleY = headYaw / degreesPerRadian;
        // pi/2 tips the body 90 degrees so it lies horizontal.
        this.body.rotateAngleX = 1.5707964F;
        this.rightLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        // Adding pi puts opposite limbs half a cycle apart, so the right leg and left arm swing
        // together. The factor 1.4 * limbSwingAmount sets the swing amplitude.
        this.leftLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
        this.rightArm.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
        this.leftArm.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
    }
}
