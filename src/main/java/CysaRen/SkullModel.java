package CysaRen;

/** A lone head box, turned by the yaw and pitch it is given: the skull standing on a block. */
public class SkullModel extends SpawnConfig {
    public ModelPart head;

    public SkullModel() {
        this(0, 0, 64, 32);
    }

    public SkullModel(int textureOffsetX, int textureOffsetY, int textureWidth, int textureHeight) {
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
        this.head = new ModelPart(this, textureOffsetX, textureOffsetY);
        this.head.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F);
        this.head.setRotationPoint(0.0F, 0.0F, 0.0F);
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale) {
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);
        this.head.render(scale);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale, Entity entity) {
        this.head.rotateAngleY = headYaw / 57.295776F;
        this.head.rotateAngleX = headPitch / 57.295776F;
    }
}
