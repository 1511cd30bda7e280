package CysaRen;

/** Skull from a player skin (64 by 64): the head and, slightly larger, its hat layer turned with it. */
public class HeadLayerModel extends SkullModel {
    private final ModelPart hat = new ModelPart(this, 32, 0);

    public HeadLayerModel() {
        super(0, 0, 64, 64);
        this.hat.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, 0.25F);
        this.hat.setRotationPoint(0.0F, 0.0F, 0.0F);
    }

    @Override
    public void applyEffect(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale) {
        super.applyEffect(entity, limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale);
        this.hat.rotateAngleY = this.head.rotateAngleY;
        this.hat.rotateAngleX = this.head.rotateAngleX;
        this.hat.render(scale);
    }
}
