/*
 * Four-legged model with a head, body, mane, tail and four legs, built once in the constructor and
 * reposed on each call. setLivingAnimations sets the pose from a HoundEntity's state (angry,
 * sitting, tilt, sway). render then calls setRotationAngles for the head's look angles and the
 * tail's angle, and draws every part, halving everything but the head for children. The parts are
 * plain fields, so all three methods overwrite the same ModelPart state on each call.
 */
package CysaRen;

import org.lwjgl.opengl.GL11;

public class QuadrupedModel extends SpawnConfig
{
    public ModelPart head;
    public ModelPart body;
    public ModelPart hindLeg1;
    public ModelPart hindLeg2;
    public ModelPart frontLeg1;
    public ModelPart frontLeg2;
    ModelPart tail;
    ModelPart mane;

    public QuadrupedModel()
    {
        float inflate = 0.0F;
        float headY = 13.5F;
        // Each ModelPart takes texture coordinates (u, v). All four legs use (0, 18), so they map
        // the same texture region.
        this.head = new ModelPart(this, 0, 0);
        this.head.addBox(-3.0F, -3.0F, -2.0F, 6, 6, 4, inflate);
        this.head.setRotationPoint(-1.0F, headY, -7.0F);
        this.body = new ModelPart(this, 18, 14);
        this.body.addBox(-4.0F, -2.0F, -3.0F, 6, 9, 6, inflate);
        this.body.setRotationPoint(0.0F, 14.0F, 2.0F);
        this.mane = new ModelPart(this, 21, 0);
        this.mane.addBox(-4.0F, -3.0F, -3.0F, 8, 6, 7, inflate);
        this.mane.setRotationPoint(-1.0F, 14.0F, 2.0F);
        this.hindLeg1 = new ModelPart(this, 0, 18);
        this.hindLeg1.addBox(-1.0F, 0.0F, -1.0F, 2, 8, 2, inflate);
        this.hindLeg1.setRotationPoint(-2.5F, 16.0F, 7.0F);
        this.hindLeg2 = new ModelPart(this, 0, 18);
        this.hindLeg2.addBox(-1.0F, 0.0F, -1.0F, 2, 8, 2, inflate);
        this.hindLeg2.setRotationPoint(0.5F, 16.0F, 7.0F);
        this.frontLeg1 = new ModelPart(this, 0, 18);
        this.frontLeg1.addBox(-1.0F, 0.0F, -1.0F, 2, 8, 2, inflate);
        this.frontLeg1.setRotationPoint(-2.5F, 16.0F, -4.0F);
        this.frontLeg2 = new ModelPart(this, 0, 18);
        this.frontLeg2.addBox(-1.0F, 0.0F, -1.0F, 2, 8, 2, inflate);
        this.frontLeg2.setRotationPoint(0.5F, 16.0F, -4.0F);
        this.tail = new ModelPart(this, 9, 18);
        this.tail.addBox(-1.0F, 0.0F, -1.0F, 2, 8, 2, inflate);
        this.tail.setRotationPoint(-1.0F, 12.0F, 8.0F);
        // These three boxes are added to the head part, so they turn with it. setTextureOffset
        // moves the texture origin before each box is added.
        this.head.setTextureOffset(16, 14).addBox(-3.0F, -5.0F, 0.0F, 2, 2, 1, inflate);
        this.head.setTextureOffset(16, 14).addBox(1.0F, -5.0F, 0.0F, 2, 2, 1, inflate);
        this.head.setTextureOffset(0, 10).addBox(-1.5F, 0.0F, -5.0F, 3, 3, 4, inflate);
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float tailRotation, float headYaw, float headPitch, float scale)
    {
        super.render(entity, limbSwing, limbSwingAmount, tailRotation, headYaw, headPitch, scale);
        // Look angles and the tail angle are applied here, on top of whatever pose
        // setLivingAnimations left, so the head's X and Y rotation comes only from this call.
        this.setRotationAngles(limbSwing, limbSwingAmount, tailRotation, headYaw, headPitch, scale, entity);

        // For children the head stays full size but is shifted: at a scale of 0.0625 it moves
        // 0.3125 on Y and 0.125 on Z. The other parts are halved, and because their translation
        // comes after glScalef it is halved too, so 24 * 0.0625 = 1.5 becomes 0.75.
        if (isChild)
        {
            float scaleDivisor = 2.0F;

            // Each push/pop pair keeps its translation and scaling from leaking into later drawing
            // or into the other pair.
            GL11.glPushMatrix();
            GL11.glTranslatef(0.0F, 5.0F * scale, 2.0F * scale);
            this.head.renderNoList(scale);
            GL11.glPopMatrix();
            GL11.glPushMatrix();
            GL11.glScalef(1.0F / scaleDivisor, 1.0F / scaleDivisor, 1.0F / scaleDivisor);
            GL11.glTranslatef(0.0F, 24.0F * scale, 0.0F);
            this.body.render(scale);
            this.hindLeg1.render(scale);
            this.hindLeg2.render(scale);
            this.frontLeg1.render(scale);
            this.frontLeg2.render(scale);
            this.tail.renderNoList(scale);
            this.mane.render(scale);
            GL11.glPopMatrix();
        }
        else
        {
            this.head.renderNoList(scale);
            this.body.render(scale);
            this.hindLeg1.render(scale);
            this.hindLeg2.render(scale);
            this.frontLeg1.render(scale);
            this.frontLeg2.render(scale);
            this.tail.renderNoList(scale);
            this.mane.render(scale);
        }
    }

    @Override
    public void setLivingAnimations(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks)
    {
        // The cast throws ClassCastException for any other LivingEntity, so this model must only
        // be given HoundEntity instances.
        HoundEntity creature = (HoundEntity)entity;

        // An angry hound holds its tail at zero yaw; otherwise the tail swings with the gait. For
        // example, limbSwing 0 and limbSwingAmount 1 give cos(0) * 1.4 = 1.4 rad.
        if (creature.isAngry())
        {
            this.tail.rotateAngleY = 0.0F;
        }
        else
        {
            this.tail.rotateAngleY = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        }

        // The sitting pose lowers the body and tips it to π/4 (0.7853982), folds both hind legs to
        // 3π/2 and moves the front legs; the head is not touched here.
        if (creature.isSitting())
        {
            this.mane.setRotationPoint(-1.0F, 16.0F, -3.0F);
            this.mane.rotateAngleX = 1.2566371F;
            this.mane.rotateAngleY = 0.0F;
            this.body.setRotationPoint(0.0F, 18.0F, 0.0F);
            this.body.rotateAngleX = 0.7853982F;
            this.tail.setRotationPoint(-1.0F, 21.0F, 6.0F);
            this.hindLeg1.setRotationPoint(-2.5F, 22.0F, 2.0F);
            this.hindLeg1.rotateAngleX = ((float)Math.PI * 3F / 2F);
            this.hindLeg2.setRotationPoint(0.5F, 22.0F, 2.0F);
            this.hindLeg2.rotateAngleX = ((float)Math.PI * 3F / 2F);
            this.frontLeg1.rotateAngleX = 5.811947F;
            this.frontLeg1.setRotationPoint(-2.49F, 17.0F, -4.0F);
            this.frontLeg2.rotateAngleX = 5.811947F;
            this.frontLeg2.setRotationPoint(0.51F, 17.0F, -4.0F);
        }
        else
        {
            // The standing branch resets every position the sitting branch moved, so a hound that
            // stops sitting returns to its standing layout.
            this.body.setRotationPoint(0.0F, 14.0F, 2.0F);
            this.body.rotateAngleX = ((float)Math.PI / 2F);
            this.mane.setRotationPoint(-1.0F, 14.0F, -3.0F);
            this.mane.rotateAngleX = this.body.rotateAngleX;
            this.tail.setRotationPoint(-1.0F, 12.0F, 8.0F);
            this.hindLeg1.setRotationPoint(-2.5F, 16.0F, 7.0F);
            this.hindLeg2.setRotationPoint(0.5F, 16.0F, 7.0F);
            this.frontLeg1.setRotationPoint(-2.5F, 16.0F, -4.0F);
            this.frontLeg2.setRotationPoint(0.5F, 16.0F, -4.0F);
            // Diagonal legs share a phase: hindLeg1 moves with frontLeg2, and hindLeg2 moves with
            // frontLeg1 offset by π. So at limbSwing 0 and amount 1, one pair sits at +1.4 rad and
            // the other at -1.4 rad.
            this.hindLeg1.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
            this.hindLeg2.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
            this.frontLeg1.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
            this.frontLeg2.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        }

        // Each part passes a different offset to getSwayAngle (0, -0.08, -0.16 and -0.2, from head
        // to tail), so each part gets its own roll; the head also adds its tilt.
        this.head.rotateAngleZ = creature.getHeadTilt(partialTicks) + creature.getSwayAngle(partialTicks, 0.0F);
        this.mane.rotateAngleZ = creature.getSwayAngle(partialTicks, -0.08F);
        this.body.rotateAngleZ = creature.getSwayAngle(partialTicks, -0.16F);
        this.tail.rotateAngleZ = creature.getSwayAngle(partialTicks, -0.2F);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float tailRotation, float headYaw, float headPitch, float scale, Entity entity)
    {
        super.setRotationAngles(limbSwing, limbSwingAmount, tailRotation, headYaw, headPitch, scale, entity);
        // Dividing by 180/π converts degrees to radians; for example, a headPitch of 90 gives
        // about 1.5708. tailRotation is used unchanged, as radians.
        this.head.rotateAngleX = headPitch / (180F / (float)Math.PI);
        this.head.rotateAngleY = headYaw / (180F / (float)Math.PI);
        this.tail.rotateAngleX = tailRotation;
    }
}
