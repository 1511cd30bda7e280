/*
 * Builds a head-only model from cube parts and draws it. A positive texture offset replaces the
 * 8-unit head with a 6-unit cube and adds two eyes and a snout. render sets the rotation angles
 * first, then draws the head and, when they exist, the extra parts.
 */
package CysaRen;

public class TextureRenderer extends SpawnConfig
{
    ModelPart headPart;
    ModelPart leftEye;
    ModelPart rightEye;
    ModelPart snout;

    public TextureRenderer(int textureOffsetY)
    {
        this.headPart = new ModelPart(this, 0, textureOffsetY);
        this.headPart.addBox(-4.0F, 16.0F, -4.0F, 8, 8, 8);

        // With an offset of zero or less, only the 8x8x8 cube is built and the eye and snout parts
        // stay null, which render checks through leftEye.
        if (textureOffsetY > 0)
        {
            this.headPart = new ModelPart(this, 0, textureOffsetY);
            this.headPart.addBox(-3.0F, 17.0F, -3.0F, 6, 6, 6);

            this.leftEye = new ModelPart(this, 32, 0);
            this.leftEye.addBox(-3.25F, 18.0F, -3.5F, 2, 2, 2);
            this.rightEye = new ModelPart(this, 32, 4);
            this.rightEye.addBox(1.25F, 18.0F, -3.5F, 2, 2, 2);
            this.snout = new ModelPart(this, 32, 8);
            this.snout.addBox(0.0F, 21.0F, -3.5F, 1, 1, 1);
        }
    }

    @Override
    public void render(Entity entity, float deltaY, float iterations, float lastVelocity, float dist, float cosYaw, float scale)
    {
        this.setRotationAngles(deltaY, iterations, lastVelocity, dist, cosYaw, scale, entity);
        this.headPart.render(scale);

        if (this.leftEye != null)
        {
            this.leftEye.render(scale);
            this.rightEye.render(scale);
            this.snout.render(scale);
        }
    }
}
