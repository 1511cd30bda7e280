/*
 * Builds a two-legged model from seven boxes and poses it each frame. render first calls
 * setRotationAngles, which sets every part's angles and pivots from the walk cycle, head yaw and
 * pitch, age, riding, arm poses, swing progress and sneak state. render then draws the parts
 * inside a pushed GL matrix. Child models draw the head and the rest of the body at different
 * scales. Angles persist in the parts between frames, so each branch in setRotationAngles writes
 * back the values the other branch changes.
 */
package CysaRen;

import org.lwjgl.opengl.GL11;

/**
 * Two-legged model: head with a headwear layer, body, two arms and two legs. The renderers set the
 * arm poses (0 empty hand, 1 holding an item, 3 blocking) and the sneak flag before each frame;
 * isChild draws the child proportions, isRiding the riding pose and swingProgress the arm swing progress.
 */
public class HumanoidModel extends SpawnConfig
{
    public ModelPart head;
    public ModelPart headwear;
    public ModelPart body;
    public ModelPart rightArm;
    public ModelPart leftArm;
    public ModelPart rightLeg;
    public ModelPart leftLeg;
    public int leftArmPose;
    public int rightArmPose;
    public boolean isSneak;

    public HumanoidModel()
    {
        this(0.0F);
    }

    public HumanoidModel(float modelSize)
    {
        this(modelSize, 0.0F, 64, 32);
    }

    /**
     * offsetY moves every pivot down by the same amount. The box sizes are in model units and
     * modelSize inflates every box evenly.
     */
    public HumanoidModel(float modelSize, float offsetY, int textureWidth, int textureHeight)
    {
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
        this.head = new ModelPart(this, 0, 0);
        this.head.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, modelSize);
        this.head.setRotationPoint(0.0F, 0.0F + offsetY, 0.0F);
        this.headwear = new ModelPart(this, 32, 0);
        // The headwear uses the same box as the head, inflated by a further 0.5, so it wraps
        // around the head as an outer layer.
        this.headwear.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, modelSize + 0.5F);
        this.headwear.setRotationPoint(0.0F, 0.0F + offsetY, 0.0F);
        this.body = new ModelPart(this, 16, 16);
        this.body.addBox(-4.0F, 0.0F, -2.0F, 8, 12, 4, modelSize);
        this.body.setRotationPoint(0.0F, 0.0F + offsetY, 0.0F);
        this.rightArm = new ModelPart(this, 40, 16);
        this.rightArm.addBox(-3.0F, -2.0F, -2.0F, 4, 12, 4, modelSize);
        this.rightArm.setRotationPoint(-5.0F, 2.0F + offsetY, 0.0F);
        this.leftArm = new ModelPart(this, 40, 16);
        // Both arms share one texture region, and mirroring flips it for the left side. The legs
        // do the same further down.
        this.leftArm.mirrored = true;
        this.leftArm.addBox(-1.0F, -2.0F, -2.0F, 4, 12, 4, modelSize);
        this.leftArm.setRotationPoint(5.0F, 2.0F + offsetY, 0.0F);
        this.rightLeg = new ModelPart(this, 0, 16);
        this.rightLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize);
        this.rightLeg.setRotationPoint(-1.9F, 12.0F + offsetY, 0.0F);
        this.leftLeg = new ModelPart(this, 0, 16);
        this.leftLeg.mirrored = true;
        this.leftLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize);
        this.leftLeg.setRotationPoint(1.9F, 12.0F + offsetY, 0.0F);
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale)
    {
        // Angles must be set before any part renders, because render reads them straight from the
        // parts.
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);
        GL11.glPushMatrix();

        if (this.isChild) {
            float scaleDivisor = 2.0F;
            // A child's head is drawn at 1.5 / 2 = 0.75 scale and the rest at 1 / 2. Each part is
            // shifted down by 16 or 24 model units so its feet stay on the ground.
            GL11.glScalef(1.5F / scaleDivisor, 1.5F / scaleDivisor, 1.5F / scaleDivisor);
            GL11.glTranslatef(0.0F, 16.0F * scale, 0.0F);
            this.head.render(scale);
            this.headwear.render(scale);
            GL11.glPopMatrix();
            GL11.glPushMatrix();
            GL11.glScalef(1.0F / scaleDivisor, 1.0F / scaleDivisor, 1.0F / scaleDivisor);
            GL11.glTranslatef(0.0F, 24.0F * scale, 0.0F);
        }
        else {
            if (this.isSneak) {
                // A sneaking adult is lowered by 0.2 as a whole, on top of the leg and head pivot
                // changes made in setRotationAngles.
                GL11.glTranslatef(0.0F, 0.2F, 0.0F);
            }

            this.head.render(scale);
            this.headwear.render(scale);
        }

        this.body.render(scale);
        this.rightArm.render(scale);
        this.leftArm.render(scale);
        this.rightLeg.render(scale);
        this.leftLeg.render(scale);
        GL11.glPopMatrix();
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale, Entity entity)
    {
        // Yaw and pitch arrive in degrees and are divided by 57.2958 to get radians.
        float degreesPerRadian = 57.295776F;
        this.head.rotateAngleY = headYaw / degreesPerRadian;
        this.head.rotateAngleX = headPitch / degreesPerRadian;
        // Adding π puts each arm in opposite phase to the leg on its own side. The factors 2 × 0.5
        // give the arms a peak of limbSwingAmount radians, against 1.4 × limbSwingAmount for the
        // legs.
        this.rightArm.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + 3.1415927F) * 2.0F * limbSwingAmount * 0.5F;
        this.leftArm.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F;
        this.rightArm.rotateAngleZ = 0.0F;
        this.leftArm.rotateAngleZ = 0.0F;
        this.rightLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.leftLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
        this.rightLeg.rotateAngleY = 0.0F;
        this.leftLeg.rotateAngleY = 0.0F;

        // Riding tilts both arms forward and fixes the legs raised and splayed outward, overriding
        // the walk swing.
        if (this.isRiding) {
            this.rightArm.rotateAngleX += -0.6F;
            this.leftArm.rotateAngleX += -0.6F;
            this.rightLeg.rotateAngleX = -1.3F;
            this.leftLeg.rotateAngleX = -1.3F;
            this.rightLeg.rotateAngleY = 0.3F;
            this.leftLeg.rotateAngleY = -0.3F;
        }

        // a held item lowers the arm by 0.3 radians per pose step
        if (this.leftArmPose != 0) {
            // Halving the walk swing keeps some motion. With a walk angle of 0.2 and pose 1, the
            // arm ends at 0.1 − 0.3 = −0.2.
            this.leftArm.rotateAngleX = this.leftArm.rotateAngleX * 0.5F - 0.3F * (float)this.leftArmPose;
        }

        this.rightArm.rotateAngleY = 0.0F;
        this.leftArm.rotateAngleY = 0.0F;

        if (this.rightArmPose != 0) {
            this.rightArm.rotateAngleX = this.rightArm.rotateAngleX * 0.5F - 0.3F * (float)this.rightArmPose;
        }

        // arm swing: swingProgress runs from 0 to 1 while the arm strikes
        float swing = this.swingProgress;
        // sin(√p · 2π) is zero at p = 0 and p = 1, so the body twists up to 0.25 radians during a
        // swing and returns to straight.
        this.body.rotateAngleY = MathHelper.sin(MathHelper.sqrt(swing) * 3.1415927F * 2.0F) * 0.25F;
        // The arm pivots ride on a circle of radius 5 around the body axis, so they follow the
        // body's twist.
        this.rightArm.rotationPointZ = MathHelper.sin(this.body.rotateAngleY) * 5.0F;
        this.rightArm.rotationPointX = -MathHelper.cos(this.body.rotateAngleY) * 5.0F;
        this.leftArm.rotationPointZ = -MathHelper.sin(this.body.rotateAngleY) * 5.0F;
        this.leftArm.rotationPointX = MathHelper.cos(this.body.rotateAngleY) * 5.0F;
        this.rightArm.rotateAngleY += this.body.rotateAngleY;
        this.leftArm.rotateAngleY += this.body.rotateAngleY;
        this.leftArm.rotateAngleX += this.body.rotateAngleY;
        // This gives 1 − (1 − p)⁴, which rises fast early in the swing. For p = 0.5 it gives 1 −
        // 0.0625 = 0.9375, and lift = sin(0.9375π) ≈ 0.20.
        swing = 1.0F - this.swingProgress;
        swing *= swing;
        swing *= swing;
        swing = 1.0F - swing;
        float lift = MathHelper.sin(swing * 3.1415927F);
        // The extra raise grows as the head looks further up, since it scales with 0.6 minus the
        // head pitch.
        float pitchLift = MathHelper.sin(this.swingProgress * 3.1415927F) * -(this.head.rotateAngleX - 0.6F) * 0.7F;
        this.rightArm.rotateAngleX = (float)((double)this.rightArm.rotateAngleX - ((double)lift * 1.1D + (double)pitchLift));
        this.rightArm.rotateAngleY += this.body.rotateAngleY * 2.0F;
        this.rightArm.rotateAngleZ += MathHelper.sin(this.swingProgress * 3.1415927F) * -0.35F;

        // Sneaking leans the body 0.45 radians forward and moves the leg and head pivots to match
        // the bend.
        if (this.isSneak) {
            this.body.rotateAngleX = 0.45F;
            this.rightArm.rotateAngleX += 0.35F;
            this.leftArm.rotateAngleX += 0.35F;
            this.rightLeg.rotationPointZ = 3.5F;
            this.leftLeg.rotationPointZ = 3.5F;
            this.rightLeg.rotationPointY = 9.5F;
            this.leftLeg.rotationPointY = 9.5F;
            this.head.rotationPointY = 1.2F;
        }
        else {
            // These resets are needed because the sneak branch's values would otherwise stay in
            // the parts after sneaking ends.
            this.body.rotateAngleX = 0.0F;
            this.rightLeg.rotationPointZ = 0.1F;
            this.leftLeg.rotationPointZ = 0.1F;
            this.rightLeg.rotationPointY = 12.0F;
            this.leftLeg.rotationPointY = 12.0F;
            this.head.rotationPointY = 0.0F;
        }

        // idle breathing sway of the arms
        this.rightArm.rotateAngleZ += MathHelper.cos(ageInTicks * 0.09F) * 0.05F + 0.05F;
        this.leftArm.rotateAngleZ -= MathHelper.cos(ageInTicks * 0.09F) * 0.05F + 0.05F;
        this.rightArm.rotateAngleX += MathHelper.sin(ageInTicks * 0.067F) * 0.05F;
        this.leftArm.rotateAngleX -= MathHelper.sin(ageInTicks * 0.067F) * 0.05F;
        // This runs last, so the headwear takes the head's final angles for this frame.
        copyModelAngles(this.head, this.headwear);
    }

    /**
     * Toggles all seven parts together. Callers wanting a partial view set showModel on single
     * parts afterwards.
     */
    public void setVisible(boolean visible)
    {
        this.head.showModel = visible;
        this.headwear.showModel = visible;
        this.body.showModel = visible;
        this.rightArm.showModel = visible;
        this.leftArm.showModel = visible;
        this.rightLeg.showModel = visible;
        this.leftLeg.showModel = visible;
    }
}
