/*
 * Builds a four-legged model with its own head and body boxes, then drives the head from entity
 * state. Each living-animation pass lowers the head pivot by the entity's bob progress times 9 and
 * caches its swing progress. The rotation pass that follows applies that cached value as the
 * head's pitch. The entity must be a ColorTable, or the casts throw ClassCastException.
 */
package CysaRen;

public class HeadModel extends FourLeggedModel {
    /**
     * This is written by setLivingAnimations and read by setRotationAngles, so it is stale if the
     * rotation pass runs first.
     */
    private float animProgress;

    public HeadModel() {
        super(12, 0.0F);
        this.head = new ModelPart(this, 0, 0);
        this.head.addBox(-3.0F, -4.0F, -6.0F, 6, 6, 8, 0.0F);
        this.head.setRotationPoint(0.0F, 6.0F, -8.0F);
        this.body = new ModelPart(this, 28, 8);
        this.body.addBox(-4.0F, -10.0F, -7.0F, 8, 16, 6, 0.0F);
        this.body.setRotationPoint(0.0F, 5.0F, 2.0F);
    }

    @Override
    public void setLivingAnimations(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks) {
        super.setLivingAnimations(entity, limbSwing, limbSwingAmount, ageInTicks);
        // For example, a bob progress of 0.5 moves the pivot from 6.0 to 10.5.
        this.head.rotationPointY = 6.0F + ((ColorTable) entity).getBobProgress(ageInTicks) * 9.0F;
        this.animProgress = ((ColorTable) entity).getSwingProgress(ageInTicks);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        // This is set after the super call so that it replaces any head pitch assigned there.
        this.head.rotateAngleX = this.animProgress;
    }
}
